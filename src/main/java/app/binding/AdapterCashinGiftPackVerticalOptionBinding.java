/*
 * Binds the adapter_cashin_gift_pack_vertical_option layout to typed fields for its ten required
 * child views, plus its RelativeLayout root, which is exposed twice. Both inflate overloads
 * inflate the layout and hand its root to bind. A caller that already holds the root view can call
 * bind directly. bind resolves each ID in a fixed order. At the first ID it cannot find, it throws
 * NullPointerException naming that resource, so it never returns a partly filled object. Because
 * the constructor is private, every instance comes out of bind with every field non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

import androidx.viewbinding.ViewBinding;
import app.viewbinding.ViewUtils;

public final class AdapterCashinGiftPackVerticalOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and into rootView_, so both fields refer
   * to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout rltHighPricedRewardOption;

  /**
   * Not looked up by ID. bind casts the root itself into this field, so it is always the same view
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final AppTextView tvChoose;

  @NonNull
  public final AppTextView tvContent;

  /**
   * Declared as a plain TextView, unlike its AppTextView neighbours. The cast in bind throws
   * ClassCastException if the view under tv_content_temp is not a TextView.
   */
  @NonNull
  public final TextView tvContentTemp;

  @NonNull
  public final AppTextView tvHighPricedRewardDesc;

  @NonNull
  public final AppTextView tvMinimumRechargeAmount;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final AppTextView tvRewardCountdown;

  /**
   * Private, so instances come only from bind, after bind has checked every argument for null.
   */
  private AdapterCashinGiftPackVerticalOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerClickAnimation, @NonNull ImageView ivGift,
      @NonNull LinearLayout rltHighPricedRewardOption, @NonNull RelativeLayout rootView_,
      @NonNull AppTextView tvChoose, @NonNull AppTextView tvContent, @NonNull TextView tvContentTemp,
      @NonNull AppTextView tvHighPricedRewardDesc, @NonNull AppTextView tvMinimumRechargeAmount,
      @NonNull TextView tvRecommendTip, @NonNull AppTextView tvRewardCountdown) {
    this.rootView = rootView;
    this.fingerClickAnimation = fingerClickAnimation;
    this.ivGift = ivGift;
    this.rltHighPricedRewardOption = rltHighPricedRewardOption;
    this.rootView_ = rootView_;
    this.tvChoose = tvChoose;
    this.tvContent = tvContent;
    this.tvContentTemp = tvContentTemp;
    this.tvHighPricedRewardDesc = tvHighPricedRewardDesc;
    this.tvMinimumRechargeAmount = tvMinimumRechargeAmount;
    this.tvRecommendTip = tvRecommendTip;
    this.tvRewardCountdown = tvRewardCountdown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container. The caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static AdapterCashinGiftPackVerticalOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The inflater is always told not to
   * attach, so it returns the layout's own root rather than parent, and bind receives the right
   * view. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AdapterCashinGiftPackVerticalOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cashin_gift_pack_vertical_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCashinGiftPackVerticalOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID in id and breaks out of this block to the throw
    // below. Only the first missing view in this order is reported, and the later lookups are
    // skipped.
    missingId: {
      LottieAnimationView fingerClickAnimation = (LottieAnimationView) ViewUtils.findViewByIdRecursive(rootView, R.id.finger_click_animation);
      if (fingerClickAnimation == null) {
        id = R.id.finger_click_animation;
        break missingId;
      }

      ImageView ivGift = (ImageView) ViewUtils.findViewByIdRecursive(rootView, R.id.iv_gift);
      if (ivGift == null) {
        id = R.id.iv_gift;
        break missingId;
      }

      LinearLayout rltHighPricedRewardOption = (LinearLayout) ViewUtils.findViewByIdRecursive(rootView, R.id.rlt_high_priced_reward_option);
      if (rltHighPricedRewardOption == null) {
        id = R.id.rlt_high_priced_reward_option;
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, but only after the first three lookups have succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      AppTextView tvChoose = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_choose);
      if (tvChoose == null) {
        id = R.id.tv_choose;
        break missingId;
      }

      AppTextView tvContent = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvContentTemp = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_content_temp);
      if (tvContentTemp == null) {
        id = R.id.tv_content_temp;
        break missingId;
      }

      AppTextView tvHighPricedRewardDesc = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_high_priced_reward_desc);
      if (tvHighPricedRewardDesc == null) {
        id = R.id.tv_high_priced_reward_desc;
        break missingId;
      }

      AppTextView tvMinimumRechargeAmount = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_minimum_recharge_amount);
      if (tvMinimumRechargeAmount == null) {
        id = R.id.tv_minimum_recharge_amount;
        break missingId;
      }

      TextView tvRecommendTip = (TextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_recommend_tip);
      if (tvRecommendTip == null) {
        id = R.id.tv_recommend_tip;
        break missingId;
      }

      AppTextView tvRewardCountdown = (AppTextView) ViewUtils.findViewByIdRecursive(rootView, R.id.tv_reward_countdown);
      if (tvRewardCountdown == null) {
        id = R.id.tv_reward_countdown;
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast again for the
      // private rootView field.
      return new AdapterCashinGiftPackVerticalOptionBinding((RelativeLayout) rootView,
          fingerClickAnimation, ivGift, rltHighPricedRewardOption, rootView_, tvChoose, tvContent,
          tvContentTemp, tvHighPricedRewardDesc, tvMinimumRechargeAmount, tvRecommendTip,
          tvRewardCountdown);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing tv_choose gives a message ending in id/tv_choose. Reusing the label's name for this
    // String compiles because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
