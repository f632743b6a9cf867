/*
 * Maps the act_trade_reward layout, whose root is a RelativeLayout, onto sixteen typed view
 * fields. These are five ImageViews, three LinearLayouts, three RelativeLayouts, two RadioButtons,
 * one XRadioGroup and two TextViews. Both inflate overloads end in bind, which finds each id in
 * field order below the root and builds the binding only when all sixteen exist. On the first
 * missing id it throws instead, naming that id, so callers never receive a binding with a missing
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

public final class TradeRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftPackRed;

  @NonNull
  public final ImageView ivTradeReward;

  @NonNull
  public final ImageView ivTradeRewardClose;

  @NonNull
  public final ImageView ivTradeRewardRule;

  @NonNull
  public final LinearLayout llRewardAmount;

  @NonNull
  public final LinearLayout llRootBg;

  /**
   * A child LinearLayout found by id below the root, separate from the private rootView field that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRootView;

  /**
   * Typed RadioButton despite the rg prefix; only rgTradeRewardTab is the XRadioGroup.
   */
  @NonNull
  public final RadioButton rgTradeReward;

  @NonNull
  public final RadioButton rgTradeRewardRule;

  @NonNull
  public final XRadioGroup rgTradeRewardTab;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlTradeReward;

  @NonNull
  public final RelativeLayout rlTradeRewardRule;

  /**
   * An ImageView, though its name starts with tv; bind casts the lookup to ImageView.
   */
  @NonNull
  public final ImageView tvAmountAddIcon;

  @NonNull
  public final TextView tvAmountRewardAmount;

  @NonNull
  public final TextView tvAmountRewardSymbol;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the NonNull marks on all
   * sixteen views hold.
   */
  private TradeRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftPackRed,
      @NonNull ImageView ivTradeReward, @NonNull ImageView ivTradeRewardClose,
      @NonNull ImageView ivTradeRewardRule, @NonNull LinearLayout llRewardAmount,
      @NonNull LinearLayout llRootBg, @NonNull LinearLayout llRootView,
      @NonNull RadioButton rgTradeReward, @NonNull RadioButton rgTradeRewardRule,
      @NonNull XRadioGroup rgTradeRewardTab, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlTradeReward, @NonNull RelativeLayout rlTradeRewardRule,
      @NonNull ImageView tvAmountAddIcon, @NonNull TextView tvAmountRewardAmount,
      @NonNull TextView tvAmountRewardSymbol) {
    this.rootView = rootView;
    this.ivGiftPackRed = ivGiftPackRed;
    this.ivTradeReward = ivTradeReward;
    this.ivTradeRewardClose = ivTradeRewardClose;
    this.ivTradeRewardRule = ivTradeRewardRule;
    this.llRewardAmount = llRewardAmount;
    this.llRootBg = llRootBg;
    this.llRootView = llRootView;
    this.rgTradeReward = rgTradeReward;
    this.rgTradeRewardRule = rgTradeRewardRule;
    this.rgTradeRewardTab = rgTradeRewardTab;
    this.rlLeft = rlLeft;
    this.rlTradeReward = rlTradeReward;
    this.rlTradeRewardRule = rlTradeRewardRule;
    this.tvAmountAddIcon = tvAmountAddIcon;
    this.tvAmountRewardAmount = tvAmountRewardAmount;
    this.tvAmountRewardSymbol = tvAmountRewardSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller gets a detached root with
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even if attaching is requested, so the value returned is the
    // RelativeLayout root needed by bind rather than parent; an attachToParent of true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.act_trade_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with every view present but rl_left, the first ten lookups succeed, id is set to
    // rl_left, its null result breaks out of the block, and the five later lookups and the
    // constructor are skipped.
    missingId: {
      id = R.id.iv_gift_pack_red;
      ImageView ivGiftPackRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPackRed == null) {
        break missingId;
      }

      id = R.id.iv_trade_reward;
      ImageView ivTradeReward = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeReward == null) {
        break missingId;
      }

      id = R.id.iv_trade_reward_close;
      ImageView ivTradeRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeRewardClose == null) {
        break missingId;
      }

      id = R.id.iv_trade_reward_rule;
      ImageView ivTradeRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeRewardRule == null) {
        break missingId;
      }

      id = R.id.ll_reward_amount;
      LinearLayout llRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRewardAmount == null) {
        break missingId;
      }

      id = R.id.ll_root_bg;
      LinearLayout llRootBg = ViewBindings.findChildViewById(rootView, id);
      if (llRootBg == null) {
        break missingId;
      }

      id = R.id.ll_root_view;
      LinearLayout llRootView = ViewBindings.findChildViewById(rootView, id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.rg_trade_reward;
      RadioButton rgTradeReward = ViewBindings.findChildViewById(rootView, id);
      if (rgTradeReward == null) {
        break missingId;
      }

      id = R.id.rg_trade_reward_rule;
      RadioButton rgTradeRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (rgTradeRewardRule == null) {
        break missingId;
      }

      id = R.id.rg_trade_reward_tab;
      // The generic lookup is cast to XRadioGroup on assignment, so a different widget under this
      // id throws ClassCastException rather than reaching the missing-id path.
      XRadioGroup rgTradeRewardTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTradeRewardTab == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_trade_reward;
      RelativeLayout rlTradeReward = ViewBindings.findChildViewById(rootView, id);
      if (rlTradeReward == null) {
        break missingId;
      }

      id = R.id.rl_trade_reward_rule;
      RelativeLayout rlTradeRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (rlTradeRewardRule == null) {
        break missingId;
      }

      id = R.id.tv_amount_add_icon;
      ImageView tvAmountAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAddIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount_reward_amount;
      TextView tvAmountRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_reward_symbol;
      TextView tvAmountRewardSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountRewardSymbol == null) {
        break missingId;
      }

      // The root cast is last, so a missing child id is reported before any mismatch in the root's
      // class.
      return new TradeRewardBinding((RelativeLayout) rootView, ivGiftPackRed, ivTradeReward,
          ivTradeRewardClose, ivTradeRewardRule, llRewardAmount, llRootBg, llRootView,
          rgTradeReward, rgTradeRewardRule, rgTradeRewardTab, rlLeft, rlTradeReward,
          rlTradeRewardRule, tvAmountAddIcon, tvAmountRewardAmount, tvAmountRewardSymbol);
    }
    // Resolves the id left by the failed step into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
