/*
 * Binds the VIP card mall content layout, R.layout.adapter_vip_card_mall_content, whose root is a
 * ConstraintLayout. inflate inflates that layout and passes the root to bind, which resolves
 * fifteen child views by id in a fixed order and throws on the first one not found. The private
 * constructor stores them only when all are present, so every public field of a built instance is
 * non-null. The fields include a CardListRecycler, several title, date and status text views, and
 * two views typed only as View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.brilaria.fastxtrend.module.vipcard.view.CardListRecycler;
import com.brilaria.trade211.R;

/**
 * getRoot returns a ConstraintLayout, matching the cast made in bind.
 */
public final class AdapterVipCardMallContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardListRecycler cardListRecycler;

  @NonNull
  public final LinearLayout llNotActiveDesc;

  @NonNull
  public final LinearLayout llRepeatBuyDesc;

  @NonNull
  public final RelativeLayout rltHeadTitle;

  @NonNull
  public final RelativeLayout rltRepeatBuy;

  @NonNull
  public final TextView tvCardStatusText;

  @NonNull
  public final TextView tvCardSubtitleText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRepeatBuyTitle01;

  @NonNull
  public final TextView tvRepeatBuyTitle02;

  @NonNull
  public final TextView tvTitle01;

  @NonNull
  public final TextView tvTitle02;

  @NonNull
  public final TextView tvTitle03;

  /**
   * Typed as plain View, so callers get only View methods, such as visibility and layout params,
   * unless they cast.
   */
  @NonNull
  public final View viewHeadMargin;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the type
   * TextView, so a swap would still compile and would wire the wrong views.
   */
  private AdapterVipCardMallContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardListRecycler cardListRecycler, @NonNull LinearLayout llNotActiveDesc,
      @NonNull LinearLayout llRepeatBuyDesc, @NonNull RelativeLayout rltHeadTitle,
      @NonNull RelativeLayout rltRepeatBuy, @NonNull TextView tvCardStatusText,
      @NonNull TextView tvCardSubtitleText, @NonNull TextView tvDate,
      @NonNull TextView tvRepeatBuyTitle01, @NonNull TextView tvRepeatBuyTitle02,
      @NonNull TextView tvTitle01, @NonNull TextView tvTitle02, @NonNull TextView tvTitle03,
      @NonNull View viewHeadMargin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cardListRecycler = cardListRecycler;
    this.llNotActiveDesc = llNotActiveDesc;
    this.llRepeatBuyDesc = llRepeatBuyDesc;
    this.rltHeadTitle = rltHeadTitle;
    this.rltRepeatBuy = rltRepeatBuy;
    this.tvCardStatusText = tvCardStatusText;
    this.tvCardSubtitleText = tvCardSubtitleText;
    this.tvDate = tvDate;
    this.tvRepeatBuyTitle01 = tvRepeatBuyTitle01;
    this.tvRepeatBuyTitle02 = tvRepeatBuyTitle02;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
    this.tvTitle03 = tvTitle03;
    this.viewHeadMargin = viewHeadMargin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipCardMallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipCardMallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout params. The root is added to it below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_vip_card_mall_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipCardMallContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // A null lookup breaks out of this block with id naming the missing view, and the constructor
    // call at the end of the block is then skipped.
    missingId: {
      id = R.id.card_list_recycler;
      CardListRecycler cardListRecycler = ViewUtils.findViewByIdRecursive(rootView, id);
      if (cardListRecycler == null) {
        break missingId;
      }

      id = R.id.ll_not_active_desc;
      LinearLayout llNotActiveDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llNotActiveDesc == null) {
        break missingId;
      }

      id = R.id.ll_repeat_buy_desc;
      LinearLayout llRepeatBuyDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRepeatBuyDesc == null) {
        break missingId;
      }

      id = R.id.rlt_head_title;
      RelativeLayout rltHeadTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltHeadTitle == null) {
        break missingId;
      }

      id = R.id.rlt_repeat_buy;
      RelativeLayout rltRepeatBuy = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRepeatBuy == null) {
        break missingId;
      }

      id = R.id.tv_card_status_text;
      TextView tvCardStatusText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardStatusText == null) {
        break missingId;
      }

      id = R.id.tv_card_subtitle_text;
      TextView tvCardSubtitleText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_repeat_buy_title_01;
      TextView tvRepeatBuyTitle01 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRepeatBuyTitle01 == null) {
        break missingId;
      }

      id = R.id.tv_repeat_buy_title_02;
      TextView tvRepeatBuyTitle02 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRepeatBuyTitle02 == null) {
        break missingId;
      }

      id = R.id.tv_title_01;
      TextView tvTitle01 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = R.id.tv_title_02;
      TextView tvTitle02 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = R.id.tv_title_03;
      TextView tvTitle03 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle03 == null) {
        break missingId;
      }

      id = R.id.view_head_margin;
      // Looked up as View, so any widget class under this id passes the check.
      View viewHeadMargin = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewHeadMargin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new AdapterVipCardMallContentBinding((ConstraintLayout) rootView, cardListRecycler,
          llNotActiveDesc, llRepeatBuyDesc, rltHeadTitle, rltRepeatBuy, tvCardStatusText,
          tvCardSubtitleText, tvDate, tvRepeatBuyTitle01, tvRepeatBuyTitle02, tvTitle01, tvTitle02,
          tvTitle03, viewHeadMargin, viewLine);
    }
    // If view_line alone is absent, id is R.id.view_line here, and the message is "Missing
    // required view with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
