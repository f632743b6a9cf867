/*
 * Holds typed references to the views of the adapter_cashin_gift_pack_option1 layout, whose root
 * is a RelativeLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by id and passes them all to the private constructor. Callers then
 * reach the views through the public final fields and the tree through getRoot. If any required
 * child is missing, bind throws instead of returning a partial binding, so every field of a built
 * instance is non-null.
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
import androidx.viewbinding.ViewBindings;

public final class CashinGiftPackOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final LinearLayout highPricedRewardOption;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppTextView chooseText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTempText;

  @NonNull
  public final AppTextView highPricedRewardDescText;

  @NonNull
  public final TextView minimumRechargeAmountText;

  @NonNull
  public final TextView recommendTipText;

  @NonNull
  public final AppTextView rewardCountdownText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no null checks are
   * repeated here.
   */
  private CashinGiftPackOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerClickAnimation, @NonNull ImageView giftImage,
      @NonNull LinearLayout highPricedRewardOption, @NonNull RelativeLayout rootLayout,
      @NonNull AppTextView chooseText, @NonNull TextView contentText,
      @NonNull TextView contentTempText, @NonNull AppTextView highPricedRewardDescText,
      @NonNull TextView minimumRechargeAmountText, @NonNull TextView recommendTipText,
      @NonNull AppTextView rewardCountdownText) {
    this.rootView = rootView;
    this.fingerClickAnimation = fingerClickAnimation;
    this.giftImage = giftImage;
    this.highPricedRewardOption = highPricedRewardOption;
    this.rootLayout = rootLayout;
    this.chooseText = chooseText;
    this.contentText = contentText;
    this.contentTempText = contentTempText;
    this.highPricedRewardDescText = highPricedRewardDescText;
    this.minimumRechargeAmountText = minimumRechargeAmountText;
    this.recommendTipText = recommendTipText;
    this.rewardCountdownText = rewardCountdownText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashinGiftPackOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout attributes in the XML are not applied until something adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashinGiftPackOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams suited to it, but always with attach
    // set to false. With true, inflate would return parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.adapter_cashin_gift_pack_option1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView in a fixed order, and id always holds the id tried last. On
   * a miss it therefore names the first absent view: if both tv_choose and tv_content are missing,
   * the message names tv_choose.
   */
  @NonNull
  public static CashinGiftPackOptionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.finger_click_animation;
      LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.rlt_high_priced_reward_option;
      LinearLayout highPricedRewardOption = ViewBindings.findChildViewById(rootView, id);
      if (highPricedRewardOption == null) {
        break missingId;
      }

      // The root itself becomes rootLayout, with no lookup and no null check. A root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_choose;
      AppTextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_content_temp;
      TextView contentTempText = ViewBindings.findChildViewById(rootView, id);
      if (contentTempText == null) {
        break missingId;
      }

      id = R.id.tv_high_priced_reward_desc;
      AppTextView highPricedRewardDescText = ViewBindings.findChildViewById(rootView, id);
      if (highPricedRewardDescText == null) {
        break missingId;
      }

      id = R.id.tv_minimum_recharge_amount;
      TextView minimumRechargeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (minimumRechargeAmountText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tip;
      TextView recommendTipText = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipText == null) {
        break missingId;
      }

      id = R.id.tv_reward_countdown;
      AppTextView rewardCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountdownText == null) {
        break missingId;
      }

      // rootView is cast once more for the private root field, so getRoot and rootLayout return
      // the same object.
      return new CashinGiftPackOptionBinding((RelativeLayout) rootView, fingerClickAnimation,
          giftImage, highPricedRewardOption, rootLayout, chooseText, contentText, contentTempText,
          highPricedRewardDescText, minimumRechargeAmountText, recommendTipText,
          rewardCountdownText);
    }
    // Reached only through a break, so id has always been assigned to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
