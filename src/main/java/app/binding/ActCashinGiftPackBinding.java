/*
 * Holds typed references to the views of the act_cashin_gift_pack layout so callers can reach each
 * one without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up every required view id under that root, stops at the first one that is absent and
 * throws, and otherwise passes all found views to the private constructor in one call. The
 * resulting object does not change after that: every field is final and set once, and getRoot
 * returns the RelativeLayout the lookups started from.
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
import app.viewbinding.ViewUtils;

import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.SignInFlowBannerView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding, so code written against that interface can get the layout root through
 * getRoot without knowing the concrete view fields. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActCashinGiftPackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts its argument
   * to RelativeLayout before storing it here, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found for one id. Each is marked NonNull because bind
   * builds an instance only after every lookup has returned a value. The fields appear in the same
   * order as the lookups in bind and the constructor parameters.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final DeleteIconEditText etAmount;

  @NonNull
  public final SignInFlowBannerView flowBannerView;

  @NonNull
  public final FrameLayout framelayoutUnpaid;

  @NonNull
  public final ImageView gobackView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCloseRechargeGiveReward;

  @NonNull
  public final ImageView ivGiftCenter;

  @NonNull
  public final ImageView ivGuideAuthentication;

  @NonNull
  public final ImageView ivHelpUp;

  @NonNull
  public final ImageView ivHighRewardTip;

  @NonNull
  public final ImageView ivIconHelp;

  @NonNull
  public final ImageView ivKeyboardClose;

  @NonNull
  public final ImageView ivRechargeRules;

  @NonNull
  public final AmountKeyboardViewV3 keyboardView;

  /**
   * Declared as RelativeLayout despite its ll prefix and bound from R.id.ll_deposit_recommend, so
   * callers must treat it as a RelativeLayout, not a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llDepositRecommend;

  @NonNull
  public final LinearLayout llDepositRecommendTip;

  /**
   * Declared as TintRelativeLayout rather than a LinearLayout, which matches the variable the
   * R.id.ll_guide_authentication lookup is assigned to.
   */
  @NonNull
  public final TintRelativeLayout llGuideAuthentication;

  @NonNull
  public final LinearLayout llHighRewardTip;

  /**
   * Typed as CustomGiftPackLinearLayout rather than plain LinearLayout, so callers can reach that
   * class's own methods without a cast.
   */
  @NonNull
  public final CustomGiftPackLinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llRechargeContent;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * nsv and nsvGiftPack share the type NestedScrollView but come from different ids. Swapping them
   * in the constructor call would still compile but would bind each field to the other view.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final NestedScrollView nsvGiftPack;

  @NonNull
  public final RecyclerView recyclerGiftPack;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * rlRechargeGiveRewardBanner and rltRechargeGiveRewardBanner are two separate RCRelativeLayout
   * fields bound from two distinct ids that differ only in the rl or rlt prefix. Check the exact
   * id before choosing which one to change.
   */
  @NonNull
  public final RCRelativeLayout rlRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rltRechargeGiveReward;

  @NonNull
  public final RCRelativeLayout rltRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rltRechargeGiveRewardText;

  /**
   * rvMoneyChoose, rvQa and recyclerGiftPack are all RecyclerViews, each looked up by its own id.
   */
  @NonNull
  public final RecyclerView rvMoneyChoose;

  /**
   * Typed as ListViewForScrollView rather than RecyclerView like the other rv fields, so the API
   * available on it comes from that class.
   */
  @NonNull
  public final ListViewForScrollView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementText;

  /**
   * The AppTextView fields are typed to that class rather than TextView, so its own methods are
   * reachable without a cast. The remaining text fields are plain TextView.
   */
  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final AppTextView tvDepositAnother;

  @NonNull
  public final AppTextView tvDepositRecommend;

  @NonNull
  public final TextView tvFinancialSecurityCashin;

  @NonNull
  public final TextView tvGiveAmount;

  /**
   * Typed as MarqueeForeverTextView, the only field of that class in this binding.
   */
  @NonNull
  public final MarqueeForeverTextView tvGuideAuthentication;

  @NonNull
  public final AppTextView tvHighRewardBannerText;

  @NonNull
  public final TextView tvHighRewardTip;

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
  public final TextView tvRecommendAmount;

  @NonNull
  public final TextView tvRecommendAmountDescribe;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so whatever class sits at R.id.view_line, callers get only the View API.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only stores its arguments and does no lookups or checks. Parameters are positional and several
   * share a type, including ten ImageViews, so swapped arguments in the call from bind would
   * compile yet bind the wrong views. When adding a view, add the field, parameter, assignment,
   * lookup and argument at matching positions.
   */
  private ActCashinGiftPackBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull DeleteIconEditText etAmount, @NonNull SignInFlowBannerView flowBannerView,
      @NonNull FrameLayout framelayoutUnpaid, @NonNull ImageView gobackView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCloseRechargeGiveReward,
      @NonNull ImageView ivGiftCenter, @NonNull ImageView ivGuideAuthentication,
      @NonNull ImageView ivHelpUp, @NonNull ImageView ivHighRewardTip,
      @NonNull ImageView ivIconHelp, @NonNull ImageView ivKeyboardClose,
      @NonNull ImageView ivRechargeRules, @NonNull AmountKeyboardViewV3 keyboardView,
      @NonNull RelativeLayout llDepositRecommend, @NonNull LinearLayout llDepositRecommendTip,
      @NonNull TintRelativeLayout llGuideAuthentication, @NonNull LinearLayout llHighRewardTip,
      @NonNull CustomGiftPackLinearLayout llKeyboard, @NonNull LinearLayout llNsv,
      @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llQa,
      @NonNull LinearLayout llRechargeContent, @NonNull LinearLayout llRoot,
      @NonNull NestedScrollView nsv, @NonNull NestedScrollView nsvGiftPack,
      @NonNull RecyclerView recyclerGiftPack, @NonNull RelativeLayout rlAgreement,
      @NonNull RCRelativeLayout rlRechargeGiveRewardBanner,
      @NonNull RelativeLayout rltRechargeGiveReward,
      @NonNull RCRelativeLayout rltRechargeGiveRewardBanner,
      @NonNull RelativeLayout rltRechargeGiveRewardText, @NonNull RecyclerView rvMoneyChoose,
      @NonNull ListViewForScrollView rvPaymentMethod, @NonNull RecyclerView rvQa,
      @NonNull TextView titleTv, @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
      @NonNull AppTextView tvDeposit, @NonNull AppTextView tvDepositAnother,
      @NonNull AppTextView tvDepositRecommend, @NonNull TextView tvFinancialSecurityCashin,
      @NonNull TextView tvGiveAmount, @NonNull MarqueeForeverTextView tvGuideAuthentication,
      @NonNull AppTextView tvHighRewardBannerText, @NonNull TextView tvHighRewardTip,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMoreQa,
      @NonNull TextView tvPaymentMethodText, @NonNull TextView tvRechargeGiveReward,
      @NonNull AppTextView tvRechargeGiveRewardBannerText, @NonNull TextView tvRecommendAmount,
      @NonNull TextView tvRecommendAmountDescribe, @NonNull TextView tvSymbol,
      @NonNull TextView tvTip, @NonNull View viewLine) {
    // Assignments follow the field order. Because all fields are final, each must be assigned
    // exactly once here or the class does not compile.
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.flowBannerView = flowBannerView;
    this.framelayoutUnpaid = framelayoutUnpaid;
    this.gobackView = gobackView;
    this.ivArrow = ivArrow;
    this.ivCloseRechargeGiveReward = ivCloseRechargeGiveReward;
    this.ivGiftCenter = ivGiftCenter;
    this.ivGuideAuthentication = ivGuideAuthentication;
    this.ivHelpUp = ivHelpUp;
    this.ivHighRewardTip = ivHighRewardTip;
    this.ivIconHelp = ivIconHelp;
    this.ivKeyboardClose = ivKeyboardClose;
    this.ivRechargeRules = ivRechargeRules;
    this.keyboardView = keyboardView;
    this.llDepositRecommend = llDepositRecommend;
    this.llDepositRecommendTip = llDepositRecommendTip;
    this.llGuideAuthentication = llGuideAuthentication;
    this.llHighRewardTip = llHighRewardTip;
    this.llKeyboard = llKeyboard;
    this.llNsv = llNsv;
    this.llPaymentMethod = llPaymentMethod;
    this.llQa = llQa;
    this.llRechargeContent = llRechargeContent;
    this.llRoot = llRoot;
    this.nsv = nsv;
    this.nsvGiftPack = nsvGiftPack;
    this.recyclerGiftPack = recyclerGiftPack;
    this.rlAgreement = rlAgreement;
    this.rlRechargeGiveRewardBanner = rlRechargeGiveRewardBanner;
    this.rltRechargeGiveReward = rltRechargeGiveReward;
    this.rltRechargeGiveRewardBanner = rltRechargeGiveRewardBanner;
    this.rltRechargeGiveRewardText = rltRechargeGiveRewardText;
    this.rvMoneyChoose = rvMoneyChoose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvQa = rvQa;
    this.titleTv = titleTv;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvDeposit = tvDeposit;
    this.tvDepositAnother = tvDepositAnother;
    this.tvDepositRecommend = tvDepositRecommend;
    this.tvFinancialSecurityCashin = tvFinancialSecurityCashin;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGuideAuthentication = tvGuideAuthentication;
    this.tvHighRewardBannerText = tvHighRewardBannerText;
    this.tvHighRewardTip = tvHighRewardTip;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMoreQa = tvMoreQa;
    this.tvPaymentMethodText = tvPaymentMethodText;
    this.tvRechargeGiveReward = tvRechargeGiveReward;
    this.tvRechargeGiveRewardBannerText = tvRechargeGiveRewardBannerText;
    this.tvRecommendAmount = tvRecommendAmount;
    this.tvRecommendAmountDescribe = tvRecommendAmountDescribe;
    this.tvSymbol = tvSymbol;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; on the inflate paths this is the view
   * just created from R.layout.act_cashin_gift_pack. Narrowing ViewBinding's View return type to
   * RelativeLayout is allowed in Java as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. The root therefore
   * gets no layout params from a parent and is not added anywhere, so the caller must place
   * getRoot itself.
   */
  @NonNull
  public static ActCashinGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.act_cashin_gift_pack and binds it. When attachToParent is true, parent must
   * be non-null, because the code calls parent.addView and a null parent raises
   * NullPointerException there.
   */
  @NonNull
  public static ActCashinGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so it returns the layout's own root rather than the
    // parent. A non-null parent still lets the inflater build layout params for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_cashin_gift_pack, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing view is detected only after the root is already in parent.
      // If bind then throws, the root stays attached.
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, so the RelativeLayout cast in bind
    // applies to the layout's top element.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means, as long as it is a RelativeLayout and contains every id
   * looked up below. Returns a new binding on each call; nothing is cached.
   */
  @NonNull
  public static ActCashinGiftPackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just tried,
    // then falls through to the error code after the block. Only the final return leaves the block
    // normally, so reaching the code after it means some view was absent.
    missingId: {
      // Worked trace: if cb_agreement is found, id becomes R.id.et_amount next. If et_amount is
      // missing, the break at that step leaves id equal to R.id.et_amount, so the message below
      // names et_amount, not cb_agreement.
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewUtils.findViewByIdRecursive(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      DeleteIconEditText etAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.flow_banner_view;
      SignInFlowBannerView flowBannerView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (flowBannerView == null) {
        break missingId;
      }

      id = R.id.framelayout_unpaid;
      FrameLayout framelayoutUnpaid = ViewUtils.findViewByIdRecursive(rootView, id);
      if (framelayoutUnpaid == null) {
        break missingId;
      }

      // Looked up by R.id.gobackView, whose id is written in camel case unlike the others.
      // Renaming that id in the layout requires renaming it here too.
      id = R.id.gobackView;
      ImageView gobackView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (gobackView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close_recharge_give_reward;
      ImageView ivCloseRechargeGiveReward = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivCloseRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.iv_gift_center;
      ImageView ivGiftCenter = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivGiftCenter == null) {
        break missingId;
      }

      id = R.id.iv_guide_authentication;
      ImageView ivGuideAuthentication = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_help_up;
      ImageView ivHelpUp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivHelpUp == null) {
        break missingId;
      }

      id = R.id.iv_high_reward_tip;
      ImageView ivHighRewardTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivHighRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_icon_help;
      ImageView ivIconHelp = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivIconHelp == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_close;
      ImageView ivKeyboardClose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivKeyboardClose == null) {
        break missingId;
      }

      id = R.id.iv_recharge_rules;
      ImageView ivRechargeRules = ViewUtils.findViewByIdRecursive(rootView, id);
      if (ivRechargeRules == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      AmountKeyboardViewV3 keyboardView = ViewUtils.findViewByIdRecursive(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend;
      RelativeLayout llDepositRecommend = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llDepositRecommend == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend_tip;
      LinearLayout llDepositRecommendTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llDepositRecommendTip == null) {
        break missingId;
      }

      id = R.id.ll_guide_authentication;
      TintRelativeLayout llGuideAuthentication = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.ll_high_reward_tip;
      LinearLayout llHighRewardTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llHighRewardTip == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      CustomGiftPackLinearLayout llKeyboard = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_nsv;
      LinearLayout llNsv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llNsv == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.ll_recharge_content;
      LinearLayout llRechargeContent = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRechargeContent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewUtils.findViewByIdRecursive(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.nsv_gift_pack;
      NestedScrollView nsvGiftPack = ViewUtils.findViewByIdRecursive(rootView, id);
      if (nsvGiftPack == null) {
        break missingId;
      }

      id = R.id.recycler_gift_pack;
      RecyclerView recyclerGiftPack = ViewUtils.findViewByIdRecursive(rootView, id);
      if (recyclerGiftPack == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_recharge_give_reward_banner;
      RCRelativeLayout rlRechargeGiveRewardBanner = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rlRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward;
      RelativeLayout rltRechargeGiveReward = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_banner;
      RCRelativeLayout rltRechargeGiveRewardBanner = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_text;
      RelativeLayout rltRechargeGiveRewardText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rltRechargeGiveRewardText == null) {
        break missingId;
      }

      id = R.id.rv_money_choose;
      RecyclerView rvMoneyChoose = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvMoneyChoose == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      ListViewForScrollView rvPaymentMethod = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewUtils.findViewByIdRecursive(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_another;
      AppTextView tvDepositAnother = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDepositAnother == null) {
        break missingId;
      }

      id = R.id.tv_deposit_recommend;
      AppTextView tvDepositRecommend = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvDepositRecommend == null) {
        break missingId;
      }

      id = R.id.tv_financial_security_cashin;
      TextView tvFinancialSecurityCashin = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvFinancialSecurityCashin == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_guide_authentication;
      MarqueeForeverTextView tvGuideAuthentication = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_high_reward_banner_text;
      AppTextView tvHighRewardBannerText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHighRewardBannerText == null) {
        break missingId;
      }

      id = R.id.tv_high_reward_tip;
      TextView tvHighRewardTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvHighRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_text;
      TextView tvPaymentMethodText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward;
      TextView tvRechargeGiveReward = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward_banner_text;
      AppTextView tvRechargeGiveRewardBannerText = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRechargeGiveRewardBannerText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount;
      TextView tvRecommendAmount = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRecommendAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount_describe;
      TextView tvRecommendAmountDescribe = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvRecommendAmountDescribe == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewUtils.findViewByIdRecursive(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view is known to be non-null, so the
      // constructor call below cannot receive a null.
      id = R.id.view_line;
      View viewLine = ViewUtils.findViewByIdRecursive(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups succeed. A root of the
      // wrong class that has every id therefore fails with ClassCastException rather than the
      // missing-view error. Arguments must stay in constructor order.
      return new ActCashinGiftPackBinding((RelativeLayout) rootView, cbAgreement, etAmount,
          flowBannerView, framelayoutUnpaid, gobackView, ivArrow, ivCloseRechargeGiveReward,
          ivGiftCenter, ivGuideAuthentication, ivHelpUp, ivHighRewardTip, ivIconHelp,
          ivKeyboardClose, ivRechargeRules, keyboardView, llDepositRecommend,
          llDepositRecommendTip, llGuideAuthentication, llHighRewardTip, llKeyboard, llNsv,
          llPaymentMethod, llQa, llRechargeContent, llRoot, nsv, nsvGiftPack, recyclerGiftPack,
          rlAgreement, rlRechargeGiveRewardBanner, rltRechargeGiveReward,
          rltRechargeGiveRewardBanner, rltRechargeGiveRewardText, rvMoneyChoose, rvPaymentMethod,
          rvQa, titleTv, tvAgreement, tvAgreementText, tvDeposit, tvDepositAnother,
          tvDepositRecommend, tvFinancialSecurityCashin, tvGiveAmount, tvGuideAuthentication,
          tvHighRewardBannerText, tvHighRewardTip, tvLeftTitle, tvMoreQa, tvPaymentMethodText,
          tvRechargeGiveReward, tvRechargeGiveRewardBannerText, tvRecommendAmount,
          tvRecommendAmountDescribe, tvSymbol, tvTip, viewLine);
    }
    // id still holds the last id assigned before the break, so getResourceName yields that view's
    // full resource name in the form package:id/entry. For example, the name ends in id/tv_tip
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never receive a
    // binding with an absent view. The message carries the resource name to help find the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
