/*
 * Binds the frag_cashin_gift_pack_vertical layout, exposing its root RelativeLayout and 41 typed
 * children to callers. Those children are text, image and check views, containers, a
 * NestedScrollView, two RecyclerViews, a ListViewForScrollView, an edit text and a keyboard view.
 * inflate creates the view tree and always finishes in bind. bind looks up each child by id in a
 * fixed order and throws on the first one absent. The binding is built only when all of them are
 * found. The fields are final and assigned once, so a binding keeps pointing at one view tree for
 * its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * All 41 child fields are required: no lookup in bind is optional, so a layout variant without any
 * one of these ids cannot be bound at all.
 */
public final class FragCashinGiftPackVerticalBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the argument of bind cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the framework CheckBox, so the view at cb_agreement must be a CheckBox or a subclass
   * of it.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Declared with the type DeleteIconEditText, so the lookup for et_amount casts to that class and
   * throws ClassCastException if the layout uses a plain EditText.
   */
  @NonNull
  public final DeleteIconEditText etAmount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseRechargeGiveReward;

  @NonNull
  public final ImageView ivHelpUp;

  @NonNull
  public final ImageView ivIconHelp;

  @NonNull
  public final ImageView ivKeyboardArrow;

  @NonNull
  public final ImageView ivKeyboardClose;

  /**
   * Typed as AmountKeyboardViewV3; the view at keyboard_view must be that class for the cast in
   * bind to pass.
   */
  @NonNull
  public final AmountKeyboardViewV3 keyboardView;

  /**
   * ll_keyboard is typed as CustomGiftPackLinearLayout rather than LinearLayout, unlike the other
   * ll fields.
   */
  @NonNull
  public final CustomGiftPackLinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Declared here among the layouts, but the constructor takes viewLine as its second-to-last
   * parameter and bind looks it up near the end; the declaration order has no effect on binding.
   */
  @NonNull
  public final View viewLine;

  /**
   * Children that sit inside this scroll view are still found, because findChildViewById searches
   * below the whole root.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * rl_recharge_give_reward_banner and rlt_recharge_give_reward_banner are two distinct ids bound
   * to two RCRelativeLayout fields, and both are required.
   */
  @NonNull
  public final RCRelativeLayout rlRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rltRechargeGiveReward;

  @NonNull
  public final RCRelativeLayout rltRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rltRechargeGiveRewardText;

  @NonNull
  public final RecyclerView rvMoneyChoose;

  /**
   * The field is named rv but is typed as ListViewForScrollView, so rv_payment_method in the
   * layout must be that class.
   */
  @NonNull
  public final ListViewForScrollView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final AppTextView tvDepositAnother;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvMoreQa;

  @NonNull
  public final TextView tvPaymentMethodText;

  @NonNull
  public final TextView tvRechargeGiveReward;

  @NonNull
  public final AppTextView tvRechargeGiveRewardBannerText;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTip;

  /**
   * viewTop and viewLine are typed as plain View, so any view class at those ids is accepted.
   */
  @NonNull
  public final View viewTop;

  /**
   * The 42 parameters are matched by position, not by name, and many share a type such as
   * TextView, ImageView, LinearLayout or RCRelativeLayout, so reordering them or the call in bind
   * can swap views without a compile error.
   */
  private FragCashinGiftPackVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull DeleteIconEditText etAmount,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivArrow, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseRechargeGiveReward, @NonNull ImageView ivHelpUp,
      @NonNull ImageView ivIconHelp, @NonNull ImageView ivKeyboardArrow,
      @NonNull ImageView ivKeyboardClose, @NonNull AmountKeyboardViewV3 keyboardView,
      @NonNull CustomGiftPackLinearLayout llKeyboard, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNsv, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlAgreement,
      @NonNull RCRelativeLayout rlRechargeGiveRewardBanner, @NonNull RelativeLayout rltRechargeGiveReward,
      @NonNull RCRelativeLayout rltRechargeGiveRewardBanner, @NonNull RelativeLayout rltRechargeGiveRewardText,
      @NonNull RecyclerView rvMoneyChoose, @NonNull ListViewForScrollView rvPaymentMethod,
      @NonNull RecyclerView rvQa, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementText, @NonNull AppTextView tvDeposit,
      @NonNull AppTextView tvDepositAnother, @NonNull TextView tvGiveAmount,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMoreQa,
      @NonNull TextView tvPaymentMethodText, @NonNull TextView tvRechargeGiveReward,
      @NonNull AppTextView tvRechargeGiveRewardBannerText, @NonNull TextView tvSymbol,
      @NonNull TextView tvTip, @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.frameLayout = frameLayout;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivCloseRechargeGiveReward = ivCloseRechargeGiveReward;
    this.ivHelpUp = ivHelpUp;
    this.ivIconHelp = ivIconHelp;
    this.ivKeyboardArrow = ivKeyboardArrow;
    this.ivKeyboardClose = ivKeyboardClose;
    this.keyboardView = keyboardView;
    this.llKeyboard = llKeyboard;
    this.llLeft = llLeft;
    this.llNsv = llNsv;
    this.llPaymentMethod = llPaymentMethod;
    this.llQa = llQa;
    this.llRoot = llRoot;
    this.llTop = llTop;
    // viewLine is assigned by name, so its place in the parameter list does not matter here; only
    // the call in bind must follow the parameter order.
    this.viewLine = viewLine;
    this.nsv = nsv;
    this.rlAgreement = rlAgreement;
    this.rlRechargeGiveRewardBanner = rlRechargeGiveRewardBanner;
    this.rltRechargeGiveReward = rltRechargeGiveReward;
    this.rltRechargeGiveRewardBanner = rltRechargeGiveRewardBanner;
    this.rltRechargeGiveRewardText = rltRechargeGiveRewardText;
    this.rvMoneyChoose = rvMoneyChoose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvQa = rvQa;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvDeposit = tvDeposit;
    this.tvDepositAnother = tvDepositAnother;
    this.tvGiveAmount = tvGiveAmount;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMoreQa = tvMoreQa;
    this.tvPaymentMethodText = tvPaymentMethodText;
    this.tvRechargeGiveReward = tvRechargeGiveReward;
    this.tvRechargeGiveRewardBannerText = tvRechargeGiveRewardBannerText;
    this.tvSymbol = tvSymbol;
    this.tvTip = tvTip;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the RelativeLayout passed to bind, not the ll_root LinearLayout, which is a
    // separate child.
    return rootView;
  }

  @NonNull
  public static FragCashinGiftPackVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCashinGiftPackVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the flag below, and true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_cashin_gift_pack_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a failed lookup throws after addView
    // has already run.
    return bind(root);
  }

  @NonNull
  public static FragCashinGiftPackVerticalBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the error path with id set to the failing lookup; falling
    // through to the return means all 41 views were found.
    missingId: {
      // Each step sets id first, so if cb_agreement is missing the exception names cb_agreement
      // and no later id is tried.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // frameLayout is the id as written in the layout, in camel case unlike the others.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_recharge_give_reward;
      ImageView ivCloseRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.iv_help_up;
      ImageView ivHelpUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpUp == null) {
        break missingId;
      }

      id = R.id.iv_icon_help;
      ImageView ivIconHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconHelp == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_arrow;
      ImageView ivKeyboardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardArrow == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_close;
      ImageView ivKeyboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardClose == null) {
        break missingId;
      }

      // A later lookup runs only after all earlier ones succeed; if keyboard_view and tv_tip are
      // both absent, only keyboard_view is reported.
      id = R.id.keyboard_view;
      AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      CustomGiftPackLinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_nsv;
      LinearLayout llNsv = ViewBindings.findChildViewById(rootView, id);
      if (llNsv == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      // ll_root is looked up below the root like any other child; it is not the root view itself.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // nsv is checked before the views held inside it in the field list, but lookup order only
      // decides which missing id is reported first.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_recharge_give_reward_banner;
      RCRelativeLayout rlRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward;
      RelativeLayout rltRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeGiveReward == null) {
        break missingId;
      }

      // This id differs from rl_recharge_give_reward_banner found earlier by the rlt prefix; the
      // two must not be confused when editing the layout.
      id = R.id.rlt_recharge_give_reward_banner;
      RCRelativeLayout rltRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_text;
      RelativeLayout rltRechargeGiveRewardText = ViewBindings.findChildViewById(rootView, id);
      if (rltRechargeGiveRewardText == null) {
        break missingId;
      }

      id = R.id.rv_money_choose;
      RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvMoneyChoose == null) {
        break missingId;
      }

      // The generic lookup casts to ListViewForScrollView here, so a RecyclerView at
      // rv_payment_method would throw ClassCastException.
      id = R.id.rv_payment_method;
      ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_another;
      AppTextView tvDepositAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAnother == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_text;
      TextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward;
      TextView tvRechargeGiveReward = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward_banner_text;
      AppTextView tvRechargeGiveRewardBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeGiveRewardBannerText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // view_line is looked up second to last to match its place in the constructor, not its field
      // declaration.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The last check; passing it means every required view exists and the binding can be built.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order with viewLine before viewTop at the
      // end; the root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragCashinGiftPackVerticalBinding((RelativeLayout) rootView, cbAgreement,
          etAmount, frameLayout, ivArrow, ivClose, ivCloseRechargeGiveReward, ivHelpUp, ivIconHelp,
          ivKeyboardArrow, ivKeyboardClose, keyboardView, llKeyboard, llLeft, llNsv,
          llPaymentMethod, llQa, llRoot, llTop, nsv, rlAgreement, rlRechargeGiveRewardBanner,
          rltRechargeGiveReward, rltRechargeGiveRewardBanner, rltRechargeGiveRewardText,
          rvMoneyChoose, rvPaymentMethod, rvQa, tvAgreement, tvAgreementText, tvDeposit,
          tvDepositAnother, tvGiveAmount, tvLeftTitle, tvMoreQa, tvPaymentMethodText,
          tvRechargeGiveReward, tvRechargeGiveRewardBannerText, tvSymbol, tvTip, viewLine, viewTop);
    }
    // The resource name is the full package, type and entry form, so a missing tv_symbol yields a
    // message ending in id/tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
