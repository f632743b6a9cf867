/*
 * Gives typed access to the views of the adapter_activity_signin_reward layout. Both inflate
 * overloads end in bind. bind looks up thirteen descendants of a RelativeLayout root in a fixed
 * order and passes them to the private constructor, so an instance exists only when every view was
 * found. A missing view makes bind throw a NullPointerException that names its resource. Each
 * instance holds only these final references, set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

public final class AdapterActivitySigninRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgRewardImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout amountAddLayout;

  @NonNull
  public final RCRelativeLayout clickLayout;

  @NonNull
  public final RelativeLayout optiontradeGuideLayout;

  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final TextView amountAddAmountText;

  /**
   * Bound from the id tv_amount_add_icon but typed ImageView, so the view with that id must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView amountAddIconImage;

  @NonNull
  public final TextView amountAddSymbolText;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppTextView rewardAmountText;

  /**
   * Private, so only bind creates instances, and only after all lookups have passed. Four
   * parameters are ImageViews and four are TextViews, so a swapped argument in bind would still
   * compile but put the wrong view in a field.
   */
  private AdapterActivitySigninRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgReward, @NonNull ImageView ivStatus, @NonNull ImageView ivTag,
      @NonNull LinearLayout llAmountAdd, @NonNull RCRelativeLayout rltClick,
      @NonNull RelativeLayout rltOptiontradeGuide, @NonNull RelativeLayout rltReward,
      @NonNull TextView tvAmountAddAmount, @NonNull ImageView tvAmountAddIcon,
      @NonNull TextView tvAmountAddSymbol, @NonNull TextView tvClick, @NonNull TextView tvDate,
      @NonNull AppTextView tvRewardAmount) {
    this.rootView = rootView;
    this.bgRewardImage = ivBgReward;
    this.statusImage = ivStatus;
    this.tagImage = ivTag;
    this.amountAddLayout = llAmountAdd;
    this.clickLayout = rltClick;
    this.optiontradeGuideLayout = rltOptiontradeGuide;
    this.rewardLayout = rltReward;
    this.amountAddAmountText = tvAmountAddAmount;
    this.amountAddIconImage = tvAmountAddIcon;
    this.amountAddSymbolText = tvAmountAddSymbol;
    this.clickText = tvClick;
    this.dateText = tvDate;
    this.rewardAmountText = tvRewardAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActivitySigninRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActivitySigninRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only supplies the kind of layout params
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_activity_signin_reward, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActivitySigninRewardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path below.
    // Reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.iv_bg_reward;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id.
      ImageView ivBgReward = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReward == null) {
        break missingId;
      }

      // Example: if iv_bg_reward is found but iv_status is not, id still holds R.id.iv_status at
      // the break. The message names that resource, and no later lookup runs.
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_amount_add;
      LinearLayout llAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAmountAdd == null) {
        break missingId;
      }

      id = R.id.rlt_click;
      RCRelativeLayout rltClick = ViewBindings.findChildViewById(rootView, id);
      if (rltClick == null) {
        break missingId;
      }

      id = R.id.rlt_optiontrade_guide;
      RelativeLayout rltOptiontradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (rltOptiontradeGuide == null) {
        break missingId;
      }

      id = R.id.rlt_reward;
      RelativeLayout rltReward = ViewBindings.findChildViewById(rootView, id);
      if (rltReward == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_amount;
      TextView tvAmountAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_icon;
      ImageView tvAmountAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_symbol;
      TextView tvAmountAddSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddSymbol == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      AppTextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here even though all its children were found.
      return new AdapterActivitySigninRewardBinding((RelativeLayout) rootView, ivBgReward, ivStatus,
          ivTag, llAmountAdd, rltClick, rltOptiontradeGuide, rltReward, tvAmountAddAmount,
          tvAmountAddIcon, tvAmountAddSymbol, tvClick, tvDate, tvRewardAmount);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
