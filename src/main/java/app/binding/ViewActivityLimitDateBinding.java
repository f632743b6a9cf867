/*
 * Binds the view_activity_limit_date layout, whose RelativeLayout root holds close and logo icons,
 * buy and head layouts, and five text views. inflate creates the view and passes it to bind. bind
 * looks up each child by id and builds the binding once all are present. contentLayout is not
 * looked up at all: bind passes the root itself for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class ViewActivityLimitDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final RelativeLayout buyLayout;

  /**
   * The same object as root, since bind passes the cast root for both arguments. No separate
   * content id is resolved.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * TintRelativeLayout from the common library, so the rlt_head view must be declared with that
   * class.
   */
  @NonNull
  public final TintRelativeLayout headLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView buyAmountText;

  @NonNull
  public final TextView cardType01Text;

  @NonNull
  public final TextView cardType02Text;

  @NonNull
  public final TextView dateText;

  /**
   * The argument order here differs from the field declaration order. bind supplies the root in
   * both the first and fifth positions.
   */
  private ViewActivityLimitDateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rltBuy, @NonNull RelativeLayout rltContent,
      @NonNull TintRelativeLayout rltHead, @NonNull TextView tvAmount,
      @NonNull TextView tvBuyAmount, @NonNull TextView tvCardType01,
      @NonNull TextView tvCardType02, @NonNull TextView tvDate) {
    this.root = rootView;
    this.closeIcon = ivClose;
    this.logoIcon = ivLogo;
    this.buyLayout = rltBuy;
    this.contentLayout = rltContent;
    this.headLayout = rltHead;
    this.amountText = tvAmount;
    this.buyAmountText = tvBuyAmount;
    this.cardType01Text = tvCardType01;
    this.cardType02Text = tvCardType02;
    this.dateText = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewActivityLimitDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityLimitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. Attachment, if requested, happens in the next step
    // through addView.
    View root = inflater.inflate(R.layout.view_activity_limit_date, parent, false);
    // Passing true with no parent fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityLimitDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlt_buy;
      RelativeLayout rltBuy = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltBuy == null) {
        break missingId;
      }

      // The cast runs after three successful lookups. A wrong root type is reported as
      // ClassCastException only when close, logo and buy were all found first.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.rlt_head;
      TintRelativeLayout rltHead = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltHead == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy_amount;
      TextView tvBuyAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvBuyAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_type_01;
      TextView tvCardType01 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardType01 == null) {
        break missingId;
      }

      id = R.id.tv_card_type_02;
      TextView tvCardType02 = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvCardType02 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootRelativeLayout fills both the root and contentLayout parameters, so getRoot() and
      // contentLayout return the same view.
      return new ViewActivityLimitDateBinding(rootRelativeLayout, ivClose, ivLogo, rltBuy,
          rootRelativeLayout, rltHead, tvAmount, tvBuyAmount, tvCardType01, tvCardType02, tvDate);
    }
    // The exception names the first missing id in the order close, logo, buy, head, amount, buy
    // amount, card types, date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
