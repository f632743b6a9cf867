/*
 * Wraps the item_vip_card_week_not_use_record layout, binding eight children of a ConstraintLayout
 * root: a button, text views, two nested constraint layouts, a spacer view and a tag icon. inflate
 * builds the view tree and forwards it to bind. bind checks each child id in a fixed order and
 * constructs the binding only when none is missing. The button and the card id text use the
 * AppButton and AppTextView classes from the common library, so the layout must declare those
 * exact classes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class ItemVipCardWeekNotUseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppButton activityTradeButton;

  @NonNull
  public final TextView cardAmountText;

  @NonNull
  public final AppTextView cardIdText;

  @NonNull
  public final ConstraintLayout cardRecordView;

  @NonNull
  public final ConstraintLayout contentInfoView;

  @NonNull
  public final TextView notReturnText;

  /**
   * A plain View reference, which suits a view used only for its size or position rather than its
   * content.
   */
  @NonNull
  public final View marginView;

  @NonNull
  public final ImageView useTagIcon;

  /**
   * The arguments follow a different order from the lookups in bind, where the tag icon comes
   * second but is passed here last. Only the parameter order matters for which field receives
   * which view.
   */
  private ItemVipCardWeekNotUseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnActivityTrade, @NonNull TextView tvCardAmount,
      @NonNull AppTextView tvCardId, @NonNull ConstraintLayout viewCardRecord,
      @NonNull ConstraintLayout viewContentInfo, @NonNull TextView tvNotReturn,
      @NonNull View viewMargin, @NonNull ImageView ivUseTag) {
    this.root = rootView;
    this.activityTradeButton = btnActivityTrade;
    this.cardAmountText = tvCardAmount;
    this.cardIdText = tvCardId;
    this.cardRecordView = viewCardRecord;
    this.contentInfoView = viewContentInfo;
    this.notReturnText = tvNotReturn;
    this.marginView = viewMargin;
    this.useTagIcon = ivUseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipCardWeekNotUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardWeekNotUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is decided by the flag below rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_vip_card_week_not_use_record, parent, false);
    // A true flag with a null parent throws from addView, since nothing guards the parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardWeekNotUseRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: button, tag icon, amount, card id, not-return text, record
      // view, content view, margin. The first one that comes back null decides which id the
      // exception reports.
      id = R.id.btn_activity_trade;
      AppButton btnActivityTrade = ViewUtils.findViewByIdRecursive(rootView, id);
      if (btnActivityTrade == null) {
        break missingId;
      }

      id = R.id.iv_use_tag;
      ImageView ivUseTag = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivUseTag == null) {
        break missingId;
      }

      id = R.id.tv_card_amount;
      TextView tvCardAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      AppTextView tvCardId = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_not_return;
      TextView tvNotReturn = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvNotReturn == null) {
        break missingId;
      }

      id = R.id.view_card_record;
      ConstraintLayout viewCardRecord = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewCardRecord == null) {
        break missingId;
      }

      id = R.id.view_content_info;
      ConstraintLayout viewContentInfo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewContentInfo == null) {
        break missingId;
      }

      id = R.id.view_margin;
      View viewMargin = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      return new ItemVipCardWeekNotUseRecordBinding((ConstraintLayout) rootView, btnActivityTrade,
          tvCardAmount, tvCardId, viewCardRecord, viewContentInfo, tvNotReturn, viewMargin,
          ivUseTag);
    }
    // id keeps the value of the lookup that failed, so getResourceName resolves the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
