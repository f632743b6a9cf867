/*
 * Binds the adapter_vip_card_mall_content_buy layout, whose root is a ConstraintLayout, to typed
 * fields for eight required child views and the root. Both inflate overloads inflate the layout
 * and pass its root to bind. bind can also be called on a root the caller already has. bind
 * resolves the IDs one after another and throws NullPointerException with the resource name of the
 * first one it cannot find, so any returned instance has every field set.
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

import com.common.lib.language.AppButton;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class AdapterVipCardMallContentBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButton btnActivityTrade;

  @NonNull
  public final ImageView ivUseTag;

  /**
   * Holds the root itself, cast in bind, so it is the same object getRoot returns rather than a
   * separately found view.
   */
  @NonNull
  public final ConstraintLayout rltRootViewItem;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final AppTextView tvCardId;

  @NonNull
  public final TextView tvStartDateText;

  @NonNull
  public final ConstraintLayout viewCardRecord;

  @NonNull
  public final ConstraintLayout viewContentInfo;

  /**
   * Kept as a plain View, so its lookup in bind needs no cast and accepts any view type under
   * view_margin.
   */
  @NonNull
  public final View viewMargin;

  /**
   * Private, so the only way in is bind, which has already rejected any null argument.
   */
  private AdapterVipCardMallContentBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButton btnActivityTrade, @NonNull ImageView ivUseTag,
      @NonNull ConstraintLayout rltRootViewItem, @NonNull TextView tvCardAmount,
      @NonNull AppTextView tvCardId, @NonNull TextView tvStartDateText,
      @NonNull ConstraintLayout viewCardRecord, @NonNull ConstraintLayout viewContentInfo,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.btnActivityTrade = btnActivityTrade;
    this.ivUseTag = ivUseTag;
    this.rltRootViewItem = rltRootViewItem;
    this.tvCardAmount = tvCardAmount;
    this.tvCardId = tvCardId;
    this.tvStartDateText = tvStartDateText;
    this.viewCardRecord = viewCardRecord;
    this.viewContentInfo = viewContentInfo;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipCardMallContentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. parent only shapes layout params, and attaching is done here with
   * addView, so bind always gets the layout root. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static AdapterVipCardMallContentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vip_card_mall_content_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipCardMallContentBuyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its ID and breaks to the throw after the block. For example, if
    // iv_use_tag is missing, id becomes R.id.iv_use_tag and tv_card_amount onward are never looked
    // up.
    missingId: {
      AppButton btnActivityTrade = (AppButton) ViewUtils.findViewByIdRecursive(rootView, R.id.btn_activity_trade);
      if (btnActivityTrade == null) {
        id = R.id.btn_activity_trade;
        break missingId;
      }

      ImageView ivUseTag = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_use_tag);
      if (ivUseTag == null) {
        id = R.id.iv_use_tag;
        break missingId;
      }

      // No lookup for this field. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after btn_activity_trade and iv_use_tag were found.
      ConstraintLayout rltRootViewItem = (ConstraintLayout) rootView;

      TextView tvCardAmount = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_card_amount);
      if (tvCardAmount == null) {
        id = R.id.tv_card_amount;
        break missingId;
      }

      AppTextView tvCardId = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_card_id);
      if (tvCardId == null) {
        id = R.id.tv_card_id;
        break missingId;
      }

      TextView tvStartDateText = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_start_date_text);
      if (tvStartDateText == null) {
        id = R.id.tv_start_date_text;
        break missingId;
      }

      ConstraintLayout viewCardRecord = (ConstraintLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.view_card_record);
      if (viewCardRecord == null) {
        id = R.id.view_card_record;
        break missingId;
      }

      ConstraintLayout viewContentInfo = (ConstraintLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.view_content_info);
      if (viewContentInfo == null) {
        id = R.id.view_content_info;
        break missingId;
      }

      View viewMargin = ViewUtils.findViewByIdRecursive(rootView, R.id.view_margin);
      if (viewMargin == null) {
        id = R.id.view_margin;
        break missingId;
      }

      // Only reached when all eight lookups succeeded.
      return new AdapterVipCardMallContentBuyBinding((ConstraintLayout) rootView, btnActivityTrade,
          ivUseTag, rltRootViewItem, tvCardAmount, tvCardId, tvStartDateText, viewCardRecord,
          viewContentInfo, viewMargin);
    }
    // The numeric ID is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
