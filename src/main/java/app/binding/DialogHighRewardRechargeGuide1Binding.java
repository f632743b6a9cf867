/*
 * Gives typed access to the views of the dialog_high_reward_recharge_guide1 layout. inflate leads
 * to bind, which looks up seven descendants of a LinearLayout root and reuses the root itself as
 * rootLayout. bind then creates the instance through the private constructor. A missing view ends
 * bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class DialogHighRewardRechargeGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final AppTextView depositAmountText;

  @NonNull
  public final AppTextView rewardAmountText;

  @NonNull
  public final TextView titleText;

  /**
   * tvContent, tvDeposit and tvTitle share the TextView type, and the two amount views share
   * AppTextView. Only the argument order in bind keeps each view on its field.
   */
  private DialogHighRewardRechargeGuide1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvContent, @NonNull TextView tvDeposit,
      @NonNull AppTextView tvDepositAmount, @NonNull AppTextView tvRewardAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeImage = ivClose;
    this.couponLayout = llCoupon;
    this.rootLayout = llRoot;
    this.contentText = tvContent;
    this.depositText = tvDeposit;
    this.depositAmountText = tvDepositAmount;
    this.rewardAmountText = tvRewardAmount;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHighRewardRechargeGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHighRewardRechargeGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case and uses parent only for the root's layout params. addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_high_reward_recharge_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHighRewardRechargeGuide1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path can report exactly which id was absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      // This is not a lookup, because findChildViewById never matches the root, so the root is
      // reused here. A root that is not a LinearLayout throws ClassCastException at this point,
      // after iv_close and ll_coupon were found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      // Example: if tv_deposit is found but tv_deposit_amount is not, id holds
      // R.id.tv_deposit_amount at the break and that name goes into the message.
      id = R.id.tv_deposit_amount;
      AppTextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      AppTextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogHighRewardRechargeGuide1Binding((LinearLayout) rootView, ivClose,
          llCoupon, llRoot, tvContent, tvDeposit, tvDepositAmount, tvRewardAmount, tvTitle);
    }
    // Only reached through a break. getResourceName converts the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
