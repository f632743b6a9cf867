/*
 * Binds the gift-pack option row layout, R.layout.adapter_cashin_gift_pack_option. inflate builds
 * the view tree, and bind looks up ten required child views by id, throwing on the first one
 * missing. The result keeps the root and those views as final fields, so a holder can set text and
 * visibility on them without looking them up again.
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
import app.viewbinding.ViewUtils;

import com.brilaria.trade211.R;

/**
 * Implements ViewBinding, whose getRoot returns the root LinearLayout.
 */
public final class AdapterCashinGiftPackOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftTemp;

  @NonNull
  public final RelativeLayout rltHighPricedRewardOption;

  @NonNull
  public final RelativeLayout rltOtherOption;

  @NonNull
  public final RelativeLayout rltRewardOption;

  /**
   * Holds the same object as rootView, because bind sets it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvHighPricedRewardDesc;

  @NonNull
  public final TextView tvHighPricedRewardRate;

  @NonNull
  public final TextView tvOtherOption;

  @NonNull
  public final TextView tvRewardCountdown;

  @NonNull
  public final TextView tvRewardRate;

  /**
   * Private, and bind is its only caller; bind passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private AdapterCashinGiftPackOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftTemp,
      @NonNull RelativeLayout rltHighPricedRewardOption, @NonNull RelativeLayout rltOtherOption,
      @NonNull RelativeLayout rltRewardOption, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvHighPricedRewardDesc, @NonNull TextView tvHighPricedRewardRate,
      @NonNull TextView tvOtherOption, @NonNull TextView tvRewardCountdown,
      @NonNull TextView tvRewardRate) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftTemp = ivGiftTemp;
    this.rltHighPricedRewardOption = rltHighPricedRewardOption;
    this.rltOtherOption = rltOtherOption;
    this.rltRewardOption = rltRewardOption;
    this.rootLayout = rootLayout;
    this.tvHighPricedRewardDesc = tvHighPricedRewardDesc;
    this.tvHighPricedRewardRate = tvHighPricedRewardRate;
    this.tvOtherOption = tvOtherOption;
    this.tvRewardCountdown = tvRewardCountdown;
    this.tvRewardRate = tvRewardRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCashinGiftPackOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCashinGiftPackOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it with
    // addView. parent is still passed to the inflater so that the root's layout params come from
    // it.
    View root = inflater.inflate(R.layout.adapter_cashin_gift_pack_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCashinGiftPackOptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Labelled block: each failed lookup breaks out with id holding that view's id, which skips
    // the constructor call.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_temp;
      ImageView ivGiftTemp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivGiftTemp == null) {
        break missingId;
      }

      id = R.id.rlt_high_priced_reward_option;
      RelativeLayout rltHighPricedRewardOption = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltHighPricedRewardOption == null) {
        break missingId;
      }

      id = R.id.rlt_other_option;
      RelativeLayout rltOtherOption = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltOtherOption == null) {
        break missingId;
      }

      id = R.id.rlt_reward_option;
      RelativeLayout rltRewardOption = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRewardOption == null) {
        break missingId;
      }

      // No lookup and no check happen here. A root that is not a LinearLayout fails with
      // ClassCastException at this cast, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_high_priced_reward_desc;
      TextView tvHighPricedRewardDesc = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHighPricedRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_priced_reward_rate;
      TextView tvHighPricedRewardRate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHighPricedRewardRate == null) {
        break missingId;
      }

      id = R.id.tv_other_option;
      TextView tvOtherOption = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvOtherOption == null) {
        break missingId;
      }

      id = R.id.tv_reward_countdown;
      TextView tvRewardCountdown = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRewardCountdown == null) {
        break missingId;
      }

      id = R.id.tv_reward_rate;
      TextView tvRewardRate = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRewardRate == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new AdapterCashinGiftPackOptionBinding((LinearLayout) rootView, ivGift, ivGiftTemp,
          rltHighPricedRewardOption, rltOtherOption, rltRewardOption, rootLayout,
          tvHighPricedRewardDesc, tvHighPricedRewardRate, tvOtherOption, tvRewardCountdown,
          tvRewardRate);
    }
    // For example, if tv_reward_countdown is absent, id still holds R.id.tv_reward_countdown and
    // the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
