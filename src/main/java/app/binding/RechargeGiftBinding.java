/*
 * Holds typed references to the twelve required child views of the dialog_recharge_gift layout
 * plus its RelativeLayout root. The two inflate overloads build that layout and pass the root to
 * bind, and bind can also take a tree inflated elsewhere. bind finds each view by id in a fixed
 * order. It either returns a binding with every field non-null or throws an exception naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.trade211.R;

public final class RechargeGiftBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and typed as RelativeLayout because bind casts the tree root to
   * that type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout lineBackground;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView couponContentText;

  @NonNull
  public final TextView couponTypeText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, once all twelve lookups have succeeded.
   */
  private RechargeGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRechargeTop, @NonNull LinearLayout lineBg,
      @NonNull LinearLayout llCoupon, @NonNull TextView tvCountDown,
      @NonNull TextView tvCouponContent, @NonNull TextView tvCouponType, @NonNull TextView tvDeposit,
      @NonNull TextView tvPercentage, @NonNull TextView tvReward, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.closeImage = ivClose;
    this.topImage = ivRechargeTop;
    this.lineBackground = lineBg;
    this.couponLayout = llCoupon;
    this.countDownText = tvCountDown;
    this.couponContentText = tvCouponContent;
    this.couponTypeText = tvCouponType;
    this.depositText = tvDeposit;
    this.percentageText = tvPercentage;
    this.rewardText = tvReward;
    this.subTitleText = tvSubTitle;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller decides where
   * the root goes.
   */
  @NonNull
  public static RechargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflated root, not parent, is
    // returned and handed to bind; parent then only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_recharge_gift, parent, false);
    // A true flag with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeGiftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view leaves this block early with id naming it; only full success returns from
    // inside.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_recharge_top;
      ImageView ivRechargeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTop == null) {
        break missingId;
      }

      id = R.id.line_bg;
      LinearLayout lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RechargeGiftBinding((RelativeLayout) rootView, ivClose, ivRechargeTop, lineBg,
          llCoupon, tvCountDown, tvCouponContent, tvCouponType, tvDeposit, tvPercentage, tvReward,
          tvSubTitle, tvTitle);
    }
    // Reached with id holding the first view not found, and resolves it to a name such as
    // package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
