/*
 * Holds typed references to the dialog_recharge_activity_02 layout, whose root is an
 * RCRelativeLayout. inflate builds the tree and hands it to bind. bind looks up thirteen children
 * in a fixed order and passes them, with the root, to the private constructor. Every public field
 * here comes from a child lookup, so contentLayout is a different view from rootView even though
 * both are RCRelativeLayout. A missing child makes bind throw naming that id.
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

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeActivity02DialogBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is set only through the cast in bind.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout rewardContentLayout;

  /**
   * Found among the children, which never include the root itself, so this is a nested container
   * and not rootView.
   */
  @NonNull
  public final RCRelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout receiveRewardLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView receiveRewardText;

  @NonNull
  public final TextView receiveRewardUserCountText;

  @NonNull
  public final TextView rechargeDescText;

  @NonNull
  public final AppTextView rechargeDetailText;

  @NonNull
  public final AppTextView rewardAmountText;

  @NonNull
  public final AppTextView rewardText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class with the id view_bottom_margin passes; bind checks only
   * that it is present.
   */
  @NonNull
  public final View bottomMarginView;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null views.
   */
  private RechargeActivity02DialogBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout rewardContentLayout,
      @NonNull RCRelativeLayout contentLayout, @NonNull RelativeLayout receiveRewardLayout,
      @NonNull TextView countDownText, @NonNull TextView receiveRewardText,
      @NonNull TextView receiveRewardUserCountText, @NonNull TextView rechargeDescText,
      @NonNull AppTextView rechargeDetailText, @NonNull AppTextView rewardAmountText,
      @NonNull AppTextView rewardText, @NonNull TextView titleText,
      @NonNull View bottomMarginView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.rewardContentLayout = rewardContentLayout;
    this.contentLayout = contentLayout;
    this.receiveRewardLayout = receiveRewardLayout;
    this.countDownText = countDownText;
    this.receiveRewardText = receiveRewardText;
    this.receiveRewardUserCountText = receiveRewardUserCountText;
    this.rechargeDescText = rechargeDescText;
    this.rechargeDetailText = rechargeDetailText;
    this.rewardAmountText = rewardAmountText;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.bottomMarginView = bottomMarginView;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeActivity02DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root receives no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeActivity02DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root. A true attachToParent needs
    // a non-null parent, or addView below throws.
    View root = inflater.inflate(R.layout.dialog_recharge_activity_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeActivity02DialogBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    // The error names whichever missing view comes first in this order. For example, with
    // tv_count_down and tv_title_text both missing, only tv_count_down is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_reward_content;
      LinearLayout rewardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardContentLayout == null) {
        break missingId;
      }

      id = R.id.rlt_content;
      RCRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlt_receive_reward;
      RelativeLayout receiveRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveRewardLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_receive_reward;
      TextView receiveRewardText = ViewBindings.findChildViewById(rootView, id);
      if (receiveRewardText == null) {
        break missingId;
      }

      id = R.id.tv_receive_reward_user_count;
      TextView receiveRewardUserCountText = ViewBindings.findChildViewById(rootView, id);
      if (receiveRewardUserCountText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc_text;
      TextView rechargeDescText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDescText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_detail;
      AppTextView rechargeDetailText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDetailText == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      AppTextView rewardAmountText = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountText == null) {
        break missingId;
      }

      id = R.id.tv_reward_text;
      AppTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bottom_margin;
      View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginView == null) {
        break missingId;
      }

      // This cast is the only check of the root's type. A root that is not an RCRelativeLayout
      // throws ClassCastException only after all thirteen lookups succeed.
      return new RechargeActivity02DialogBinding((RCRelativeLayout) rootView, closeIcon,
          rewardContentLayout, contentLayout, receiveRewardLayout, countDownText, receiveRewardText,
          receiveRewardUserCountText, rechargeDescText, rechargeDetailText, rewardAmountText,
          rewardText, titleText, bottomMarginView);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
