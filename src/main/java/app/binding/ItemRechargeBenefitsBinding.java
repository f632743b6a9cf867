/*
 * Inflates the recharge benefits item layout, or wraps one already inflated, and keeps its root
 * plus thirteen child views in final typed fields so callers need no repeated lookups. Both
 * inflate overloads end in bind, which is the only place the views are located, and bind can also
 * be called directly on an existing view. Once built, the object holds no other state and its
 * references never change. A child missing from the hierarchy stops construction with an exception
 * naming that view's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.trade211.R;

public final class ItemRechargeBenefitsBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the supplied view to TintRelativeLayout, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  private final TintRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView likeAnimation;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final AppTextView tvCountDown;

  @NonNull
  public final AppTextView tvGiftRatio;

  @NonNull
  public final TextView tvMaximumReward;

  @NonNull
  public final TextView tvMinimumRechargeLimit;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUsersNumber;

  /**
   * Private so instances come only from bind, which null-checks every child before calling this.
   */
  private ItemRechargeBenefitsBinding(@NonNull TintRelativeLayout rootView,
      @NonNull LottieAnimationView likeAnimation, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRecharge, @NonNull LinearLayout llRight,
      @NonNull AppTextView tvCountDown, @NonNull AppTextView tvGiftRatio,
      @NonNull TextView tvMaximumReward, @NonNull TextView tvMinimumRechargeLimit,
      @NonNull TextView tvRecharge, @NonNull TextView tvRewardText, @NonNull TextView tvTip,
      @NonNull TextView tvUsersNumber) {
    this.rootView = rootView;
    this.likeAnimation = likeAnimation;
    this.llLeft = llLeft;
    this.llLike = llLike;
    this.llRecharge = llRecharge;
    this.llRight = llRight;
    this.tvCountDown = tvCountDown;
    this.tvGiftRatio = tvGiftRatio;
    this.tvMaximumReward = tvMaximumReward;
    this.tvMinimumRechargeLimit = tvMinimumRechargeLimit;
    this.tvRecharge = tvRecharge;
    this.tvRewardText = tvRewardText;
    this.tvTip = tvTip;
    this.tvUsersNumber = tvUsersNumber;
  }

  /**
   * Returns the root as its concrete container type rather than plain View, a covariant override,
   * so callers can use container methods without a cast.
   */
  @Override
  @NonNull
  public TintRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds it to a hierarchy later.
   */
  @NonNull
  public static ItemRechargeBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout parameters for the root; when attachToParent is true it
   * must be non-null, or the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ItemRechargeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, because with true the
    // inflater would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.item_recharge_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in a fixed order inside a labelled block; the first lookup that
   * returns null breaks out with id still holding that view's resource, so the error names exactly
   * the first missing view and later ones are never checked.
   */
  @NonNull
  public static ItemRechargeBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.like_animation;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      // findChildViewById returns an unchecked generic type, so a view of another class under this
      // id fails with ClassCastException on this assignment rather than with the missing-view
      // exception.
      AppTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_gift_ratio;
      AppTextView tvGiftRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRatio == null) {
        break missingId;
      }

      id = R.id.tv_maximum_reward;
      TextView tvMaximumReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumReward == null) {
        break missingId;
      }

      id = R.id.tv_minimum_recharge_limit;
      TextView tvMinimumRechargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRechargeLimit == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_reward_text;
      TextView tvRewardText = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_users_number;
      TextView tvUsersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ItemRechargeBenefitsBinding((TintRelativeLayout) rootView, likeAnimation, llLeft,
          llLike, llRecharge, llRight, tvCountDown, tvGiftRatio, tvMaximumReward,
          tvMinimumRechargeLimit, tvRecharge, tvRewardText, tvTip, tvUsersNumber);
    }
    // Converts the numeric id into a readable resource name of the form package:id/tv_tip for the
    // message; getResourceName throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
