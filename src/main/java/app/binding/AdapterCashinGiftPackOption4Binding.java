/*
 * Gives typed access to the views of one gift pack option row: several images, the layouts for the
 * high-priced reward, other option, countdown and reward option sections, their text labels, and a
 * divider. bind resolves fourteen children in a fixed order and throws on the first missing one;
 * inflate builds the layout and passes its root to bind. The root LinearLayout is exposed twice,
 * through getRoot and through contentRoot, and both refer to the same object.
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

public final class AdapterCashinGiftPackOption4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same view object as contentRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final ImageView giftImageAlt;

  @NonNull
  public final ImageView giftTempImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final RelativeLayout highPricedRewardOption;

  @NonNull
  public final RelativeLayout otherOptionLayout;

  @NonNull
  public final RelativeLayout rewardCountdownLayout;

  @NonNull
  public final LinearLayout rewardOptionLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is rootLayout under
   * another name rather than a child of it.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView highPricedRewardDesc;

  @NonNull
  public final TextView highPricedRewardRate;

  @NonNull
  public final TextView otherOptionText;

  @NonNull
  public final TextView rewardCountdownText;

  @NonNull
  public final TextView rewardRateText;

  @NonNull
  public final View dividerView;

  private AdapterCashinGiftPackOption4Binding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView giftImage, @NonNull ImageView giftImageAlt,
      @NonNull ImageView giftTempImage, @NonNull ImageView selectedImage,
      @NonNull RelativeLayout highPricedRewardOption, @NonNull RelativeLayout otherOptionLayout,
      @NonNull RelativeLayout rewardCountdownLayout, @NonNull LinearLayout rewardOptionLayout,
      @NonNull LinearLayout contentRoot, @NonNull TextView highPricedRewardDesc,
      @NonNull TextView highPricedRewardRate, @NonNull TextView otherOptionText,
      @NonNull TextView rewardCountdownText, @NonNull TextView rewardRateText,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.giftImage = giftImage;
    this.giftImageAlt = giftImageAlt;
    this.giftTempImage = giftTempImage;
    this.selectedImage = selectedImage;
    this.highPricedRewardOption = highPricedRewardOption;
    this.otherOptionLayout = otherOptionLayout;
    this.rewardCountdownLayout = rewardCountdownLayout;
    this.rewardOptionLayout = rewardOptionLayout;
    this.contentRoot = contentRoot;
    this.highPricedRewardDesc = highPricedRewardDesc;
    this.highPricedRewardRate = highPricedRewardRate;
    this.otherOptionText = otherOptionText;
    this.rewardCountdownText = rewardCountdownText;
    this.rewardRateText = rewardRateText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static AdapterCashinGiftPackOption4Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; a null result breaks out of this block with id still
    // naming that view, and the code after the block builds the error from it.
    missingId: {
      id = R.id.iv_gift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_gift1;
      ImageView giftImageAlt = ViewBindings.findChildViewById(rootView, id);
      if (giftImageAlt == null) {
        break missingId;
      }

      id = R.id.iv_gift_temp;
      ImageView giftTempImage = ViewBindings.findChildViewById(rootView, id);
      if (giftTempImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.rlt_high_priced_reward_option;
      RelativeLayout highPricedRewardOption = ViewBindings.findChildViewById(rootView, id);
      if (highPricedRewardOption == null) {
        break missingId;
      }

      id = R.id.rlt_other_option;
      RelativeLayout otherOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionLayout == null) {
        break missingId;
      }

      id = R.id.rlt_reward_countdown;
      RelativeLayout rewardCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountdownLayout == null) {
        break missingId;
      }

      // Resolved as a LinearLayout, unlike the three RelativeLayout lookups before it, so the
      // layout must declare a view of a matching class under this id.
      id = R.id.rlt_reward_option;
      LinearLayout rewardOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardOptionLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining ids
      // are checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tv_high_priced_reward_desc;
      TextView highPricedRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (highPricedRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_priced_reward_rate;
      TextView highPricedRewardRate = ViewBindings.findChildViewById(rootView, id);
      if (highPricedRewardRate == null) {
        break missingId;
      }

      id = R.id.tv_other_option;
      TextView otherOptionText = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionText == null) {
        break missingId;
      }

      id = R.id.tv_reward_countdown;
      TextView rewardCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountdownText == null) {
        break missingId;
      }

      id = R.id.tv_reward_rate;
      TextView rewardRateText = ViewBindings.findChildViewById(rootView, id);
      if (rewardRateText == null) {
        break missingId;
      }

      id = R.id.view_spilt;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout and is also passed as contentRoot, so both fields
      // refer to the same view.
      return new AdapterCashinGiftPackOption4Binding((LinearLayout) rootView, giftImage, giftImageAlt, giftTempImage, selectedImage, highPricedRewardOption, otherOptionLayout, rewardCountdownLayout, rewardOptionLayout, contentRoot, highPricedRewardDesc, highPricedRewardRate, otherOptionText, rewardCountdownText, rewardRateText, dividerView);
    }
    // Reached only through a break; getResourceName gives the full name of the first id, in lookup
    // order, that was not found. For example, if iv_gift and iv_gift1 exist but iv_gift_temp does
    // not, the message names iv_gift_temp and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AdapterCashinGiftPackOption4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; attaching happens below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_cashin_gift_pack_option4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCashinGiftPackOption4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
