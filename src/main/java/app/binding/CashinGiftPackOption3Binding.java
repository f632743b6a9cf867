/*
 * Holds typed references to the views of the adapter_cashin_gift_pack_option3 layout, so callers
 * reach them without their own id lookups. Either inflate overload inflates the layout and hands
 * the result to bind, and bind can also wrap a tree the caller already has. bind resolves ten
 * child views by id and throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes them to the private constructor, which stores them in final fields.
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

import com.common.lib.language.AppTextView;
import com.brilaria.trade211.R;

public final class CashinGiftPackOption3Binding implements ViewBinding {
  /**
   * The top-level view of the bound tree; body refers to this same object, because bind passes
   * rootView for both.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Not a child view: bind fills it by casting rootView, so body and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RelativeLayout desc;

  @NonNull
  public final AppTextView highPricedRewardDesc;

  @NonNull
  public final AppTextView minimumRechargeAmount;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final LinearLayout recommendTip;

  @NonNull
  public final TextView rewardCountdown;

  @NonNull
  public final LinearLayout rewardOption;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView title;

  private CashinGiftPackOption3Binding(@NonNull LinearLayout root, @NonNull ImageView ivGift,
      @NonNull ImageView ivSelected, @NonNull LinearLayout llRecommendTip,
      @NonNull LinearLayout llRewardOption, @NonNull RelativeLayout rlDesc,
      @NonNull LinearLayout body, @NonNull AppTextView tvHighPricedRewardDesc,
      @NonNull AppTextView tvMinimumRechargeAmount, @NonNull TextView tvRewardCountdown,
      @NonNull TextView tvTitle, @NonNull View viewSpilt) {
    // Parameters arrive in id order rather than field order. ivGift and ivSelected share a type,
    // so swapping them at the call in bind would compile but store the wrong view.
    this.root = root;
    this.gift = ivGift;
    this.selected = ivSelected;
    this.recommendTip = llRecommendTip;
    this.rewardOption = llRewardOption;
    this.desc = rlDesc;
    this.body = body;
    this.highPricedRewardDesc = tvHighPricedRewardDesc;
    this.minimumRechargeAmount = tvMinimumRechargeAmount;
    this.rewardCountdown = tvRewardCountdown;
    this.title = tvTitle;
    this.splitLine = viewSpilt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashinGiftPackOption3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinGiftPackOption3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false turns the root's layout attributes into the parent's
    // LayoutParams and still returns the inflated root, which bind needs. With true, the inflater
    // would return the parent instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_cashin_gift_pack_option3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; otherwise the cast at body throws ClassCastException once the
   * first five lookups have succeeded.
   */
  @NonNull
  public static CashinGiftPackOption3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block with id still set to that lookup's resource id.
    // Completing normally always ends in the return, so the code after the block runs only on a
    // missing view.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_recommend_tip;
      LinearLayout llRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTip == null) {
        break missingId;
      }

      id = R.id.ll_reward_option;
      LinearLayout llRewardOption = ViewBindings.findChildViewById(rootView, id);
      if (llRewardOption == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      // The child lookups search below rootView, so the root itself is taken by cast instead.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.tv_high_priced_reward_desc;
      AppTextView tvHighPricedRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPricedRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_minimum_recharge_amount;
      AppTextView tvMinimumRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tv_reward_countdown;
      TextView tvRewardCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View viewSpilt = ViewBindings.findChildViewById(rootView, id);
      if (viewSpilt == null) {
        break missingId;
      }

      return new CashinGiftPackOption3Binding((LinearLayout) rootView, ivGift, ivSelected,
          llRecommendTip, llRewardOption, rlDesc, body, tvHighPricedRewardDesc,
          tvMinimumRechargeAmount, tvRewardCountdown, tvTitle, viewSpilt);
    }
    // getResourceName gives the full entry name, so a missing title view produces a message ending
    // in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
