/*
 * Holds typed references to the views of the gift-pack cash-in layout so callers reach them as
 * fields instead of repeating id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both paths end in bind. bind looks
 * up each required id under the root in a fixed order and hands all results to the private
 * constructor. Each field is assigned once and the root is exposed through getRoot. If any
 * required view is absent, bind throws NullPointerException naming the first missing id, so no
 * partly filled binding is returned.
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
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * View binding for the layout R.layout.frag_cashin_gift_pack.
 */
public final class CashinGiftPackBinding5 implements ViewBinding {
  /**
   * The layout's outermost view, kept private and handed out only through getRoot; bind gets it by
   * casting the view it was given, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and assigned exactly once by the constructor from the
   * matching bind lookup; the binding only holds references and never changes the views itself.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final DeleteIconEditText amountEditText;

  @NonNull
  public final FrameLayout unpaidFrame;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeRechargeGiveRewardImage;

  @NonNull
  public final ImageView giftCenterImage;

  @NonNull
  public final ImageView guideAuthenticationImage;

  @NonNull
  public final ImageView helpUpImage;

  @NonNull
  public final ImageView highRewardTipImage;

  @NonNull
  public final ImageView iconHelpImage;

  @NonNull
  public final ImageView keyboardCloseImage;

  /**
   * Bound from R.id.keyboard_view; the layout must declare AmountKeyboardViewV3 or a subclass
   * under that id, since bind assigns the lookup straight into this type.
   */
  @NonNull
  public final AmountKeyboardViewV3 keyboardView;

  /**
   * Bound from R.id.ll_deposit_recommend but typed RelativeLayout, so the view under that id must
   * be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout depositRecommendLayout;

  @NonNull
  public final LinearLayout depositRecommendTipLayout;

  /**
   * Bound from R.id.ll_guide_authentication as a TintRelativeLayout, so the ll_ prefix on the id
   * does not mean this is a LinearLayout.
   */
  @NonNull
  public final TintRelativeLayout guideAuthenticationLayout;

  @NonNull
  public final LinearLayout highRewardTipLayout;

  @NonNull
  public final CustomGiftPackLinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Bound from R.id.ll_nsv; this is a separate view from scrollView, which comes from R.id.nsv.
   */
  @NonNull
  public final LinearLayout nsvLayout;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final LinearLayout qaLayout;

  @NonNull
  public final LinearLayout rechargeContentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The NestedScrollView under R.id.nsv; keep it apart from nsvLayout when editing, since the two
   * ids differ only by prefix.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView giftPackRecycler;

  @NonNull
  public final RelativeLayout agreementLayout;

  /**
   * Bound from R.id.rl_recharge_give_reward_banner, while rechargeGiveRewardBannerRoundLayout
   * comes from R.id.rlt_recharge_give_reward_banner; both are RCRelativeLayout, so swapping the
   * two ids would still compile and bind without error.
   */
  @NonNull
  public final RCRelativeLayout rechargeGiveRewardBannerLayout;

  @NonNull
  public final RelativeLayout rechargeGiveRewardLayout;

  /**
   * Bound from R.id.rlt_recharge_give_reward_banner, the rlt-prefixed twin of the id behind
   * rechargeGiveRewardBannerLayout.
   */
  @NonNull
  public final RCRelativeLayout rechargeGiveRewardBannerRoundLayout;

  @NonNull
  public final RelativeLayout rechargeGiveRewardTextLayout;

  @NonNull
  public final RecyclerView moneyChooseRecycler;

  /**
   * Bound from R.id.rv_payment_method, yet typed ListViewForScrollView rather than RecyclerView,
   * so code that fills it must use that type's adapter model.
   */
  @NonNull
  public final ListViewForScrollView paymentMethodList;

  @NonNull
  public final RecyclerView qaRecycler;

  @NonNull
  public final TextView agreementTextView;

  /**
   * Bound from R.id.tv_agreement_text, whereas agreementTextView comes from R.id.tv_agreement.
   */
  @NonNull
  public final TextView agreementContentTextView;

  @NonNull
  public final AppTextView depositTextView;

  @NonNull
  public final AppTextView depositAnotherTextView;

  @NonNull
  public final AppTextView depositRecommendTextView;

  @NonNull
  public final TextView giveAmountTextView;

  @NonNull
  public final MarqueeForeverTextView guideAuthenticationTextView;

  @NonNull
  public final AppTextView highRewardBannerTextView;

  @NonNull
  public final TextView highRewardTipTextView;

  @NonNull
  public final TextView leftTitleTextView;

  @NonNull
  public final TextView moreQaTextView;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final TextView rechargeGiveRewardTextView;

  @NonNull
  public final AppTextView rechargeGiveRewardBannerTextView;

  @NonNull
  public final TextView recommendAmountTextView;

  @NonNull
  public final TextView recommendAmountDescribeTextView;

  @NonNull
  public final TextView symbolTextView;

  @NonNull
  public final TextView tipTextView;

  /**
   * Typed as plain View from R.id.view_line, so any view type under that id satisfies bind; it is
   * the last of the lookups.
   */
  @NonNull
  public final View lineView;

  /**
   * Only bind calls this constructor, passing the views in the order it looked them up; parameters
   * keep id-based names while fields use descriptive ones, and each assignment below maps one onto
   * the other.
   */
  private CashinGiftPackBinding5(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull DeleteIconEditText etAmount,
      @NonNull FrameLayout framelayoutUnpaid, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCloseRechargeGiveReward, @NonNull ImageView ivGiftCenter,
      @NonNull ImageView ivGuideAuthentication, @NonNull ImageView ivHelpUp,
      @NonNull ImageView ivHighRewardTip, @NonNull ImageView ivIconHelp,
      @NonNull ImageView ivKeyboardClose, @NonNull AmountKeyboardViewV3 keyboardView,
      @NonNull RelativeLayout llDepositRecommend, @NonNull LinearLayout llDepositRecommendTip,
      @NonNull TintRelativeLayout llGuideAuthentication, @NonNull LinearLayout llHighRewardTip,
      @NonNull CustomGiftPackLinearLayout llKeyboard, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNsv, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llQa, @NonNull LinearLayout llRechargeContent,
      @NonNull LinearLayout llRoot, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView recyclerGiftPack, @NonNull RelativeLayout rlAgreement,
      @NonNull RCRelativeLayout rlRechargeGiveRewardBanner,
      @NonNull RelativeLayout rltRechargeGiveReward,
      @NonNull RCRelativeLayout rltRechargeGiveRewardBanner,
      @NonNull RelativeLayout rltRechargeGiveRewardText, @NonNull RecyclerView rvMoneyChoose,
      @NonNull ListViewForScrollView rvPaymentMethod, @NonNull RecyclerView rvQa,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText,
      @NonNull AppTextView tvDeposit, @NonNull AppTextView tvDepositAnother,
      @NonNull AppTextView tvDepositRecommend, @NonNull TextView tvGiveAmount,
      @NonNull MarqueeForeverTextView tvGuideAuthentication,
      @NonNull AppTextView tvHighRewardBannerText, @NonNull TextView tvHighRewardTip,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMoreQa,
      @NonNull TextView tvPaymentMethodText, @NonNull TextView tvRechargeGiveReward,
      @NonNull AppTextView tvRechargeGiveRewardBannerText, @NonNull TextView tvRecommendAmount,
      @NonNull TextView tvRecommendAmountDescribe, @NonNull TextView tvSymbol,
      @NonNull TextView tvTip, @NonNull View viewLine) {
    // No argument is null-checked here; non-null is ensured because bind leaves its block at the
    // first null lookup and never reaches this call.
    this.rootView = rootView;
    this.agreementCheckBox = cbAgreement;
    this.amountEditText = etAmount;
    this.unpaidFrame = framelayoutUnpaid;
    this.arrowImage = ivArrow;
    this.closeRechargeGiveRewardImage = ivCloseRechargeGiveReward;
    this.giftCenterImage = ivGiftCenter;
    this.guideAuthenticationImage = ivGuideAuthentication;
    this.helpUpImage = ivHelpUp;
    this.highRewardTipImage = ivHighRewardTip;
    this.iconHelpImage = ivIconHelp;
    this.keyboardCloseImage = ivKeyboardClose;
    this.keyboardView = keyboardView;
    this.depositRecommendLayout = llDepositRecommend;
    this.depositRecommendTipLayout = llDepositRecommendTip;
    this.guideAuthenticationLayout = llGuideAuthentication;
    this.highRewardTipLayout = llHighRewardTip;
    this.keyboardLayout = llKeyboard;
    this.leftLayout = llLeft;
    this.nsvLayout = llNsv;
    this.paymentMethodLayout = llPaymentMethod;
    this.qaLayout = llQa;
    this.rechargeContentLayout = llRechargeContent;
    this.rootLayout = llRoot;
    this.scrollView = nsv;
    this.giftPackRecycler = recyclerGiftPack;
    this.agreementLayout = rlAgreement;
    this.rechargeGiveRewardBannerLayout = rlRechargeGiveRewardBanner;
    this.rechargeGiveRewardLayout = rltRechargeGiveReward;
    this.rechargeGiveRewardBannerRoundLayout = rltRechargeGiveRewardBanner;
    this.rechargeGiveRewardTextLayout = rltRechargeGiveRewardText;
    this.moneyChooseRecycler = rvMoneyChoose;
    this.paymentMethodList = rvPaymentMethod;
    this.qaRecycler = rvQa;
    this.agreementTextView = tvAgreement;
    this.agreementContentTextView = tvAgreementText;
    this.depositTextView = tvDeposit;
    this.depositAnotherTextView = tvDepositAnother;
    this.depositRecommendTextView = tvDepositRecommend;
    this.giveAmountTextView = tvGiveAmount;
    this.guideAuthenticationTextView = tvGuideAuthentication;
    this.highRewardBannerTextView = tvHighRewardBannerText;
    this.highRewardTipTextView = tvHighRewardTip;
    this.leftTitleTextView = tvLeftTitle;
    this.moreQaTextView = tvMoreQa;
    this.paymentMethodTextView = tvPaymentMethodText;
    this.rechargeGiveRewardTextView = tvRechargeGiveReward;
    this.rechargeGiveRewardBannerTextView = tvRechargeGiveRewardBannerText;
    this.recommendAmountTextView = tvRecommendAmount;
    this.recommendAmountDescribeTextView = tvRecommendAmountDescribe;
    this.symbolTextView = tvSymbol;
    this.tipTextView = tvTip;
    this.lineView = viewLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout and returns the instance handed to the
   * constructor, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater does not turn
   * the root's layout_ attributes into layout params, so the caller must supply params or add the
   * root to a container.
   */
  @NonNull
  public static CashinGiftPackBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; the returned binding's
   * getRoot is the inflated layout root, never parent.
   */
  @NonNull
  public static CashinGiftPackBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false here even when attachToParent is true, because inflating
    // with true would return parent instead of the new root that bind needs, while a non-null
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.frag_cashin_gift_pack, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if a view is missing the exception is thrown while the
    // inflated root is already inside parent.
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and stops at the first absent one; each found view
   * is assigned to a variable of its expected type, so a view of the wrong type throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static CashinGiftPackBinding5 bind(@NonNull View rootView) {
    // Holds the id being looked up; it is written before every lookup so that, when the block is
    // left by break, it names the view that was not found.
    int id;
    // Labeled block used as a forward jump: break lands just past its closing brace at the error
    // path, while the success path returns from inside, so code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.cb_agreement;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // check below turns that null into the missing-view error.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, R.id.et_amount);
      // Example trace: if cb_agreement is found but et_amount is not, id already holds
      // R.id.et_amount, this check breaks out, and the exception names the et_amount resource
      // while the later lookups are skipped.
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.framelayout_unpaid;
      FrameLayout framelayoutUnpaid = ViewBindings.findChildViewById(rootView, R.id.framelayout_unpaid);
      if (framelayoutUnpaid == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_close_recharge_give_reward;
      ImageView ivCloseRechargeGiveReward = ViewBindings.findChildViewById(rootView, R.id.iv_close_recharge_give_reward);
      if (ivCloseRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.iv_gift_center;
      ImageView ivGiftCenter = ViewBindings.findChildViewById(rootView, R.id.iv_gift_center);
      if (ivGiftCenter == null) {
        break missingId;
      }

      id = R.id.iv_guide_authentication;
      ImageView ivGuideAuthentication = ViewBindings.findChildViewById(rootView, R.id.iv_guide_authentication);
      if (ivGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_help_up;
      ImageView ivHelpUp = ViewBindings.findChildViewById(rootView, R.id.iv_help_up);
      if (ivHelpUp == null) {
        break missingId;
      }

      id = R.id.iv_high_reward_tip;
      ImageView ivHighRewardTip = ViewBindings.findChildViewById(rootView, R.id.iv_high_reward_tip);
      if (ivHighRewardTip == null) {
        break missingId;
      }

      id = R.id.iv_icon_help;
      ImageView ivIconHelp = ViewBindings.findChildViewById(rootView, R.id.iv_icon_help);
      if (ivIconHelp == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_close;
      ImageView ivKeyboardClose = ViewBindings.findChildViewById(rootView, R.id.iv_keyboard_close);
      if (ivKeyboardClose == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      AmountKeyboardViewV3 keyboardView = ViewBindings.findChildViewById(rootView, R.id.keyboard_view);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend;
      RelativeLayout llDepositRecommend = ViewBindings.findChildViewById(rootView, R.id.ll_deposit_recommend);
      if (llDepositRecommend == null) {
        break missingId;
      }

      id = R.id.ll_deposit_recommend_tip;
      LinearLayout llDepositRecommendTip = ViewBindings.findChildViewById(rootView, R.id.ll_deposit_recommend_tip);
      if (llDepositRecommendTip == null) {
        break missingId;
      }

      id = R.id.ll_guide_authentication;
      TintRelativeLayout llGuideAuthentication = ViewBindings.findChildViewById(rootView, R.id.ll_guide_authentication);
      if (llGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.ll_high_reward_tip;
      LinearLayout llHighRewardTip = ViewBindings.findChildViewById(rootView, R.id.ll_high_reward_tip);
      if (llHighRewardTip == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      CustomGiftPackLinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, R.id.ll_keyboard);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_nsv;
      LinearLayout llNsv = ViewBindings.findChildViewById(rootView, R.id.ll_nsv);
      if (llNsv == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.ll_payment_method);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, R.id.ll_qa);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.ll_recharge_content;
      LinearLayout llRechargeContent = ViewBindings.findChildViewById(rootView, R.id.ll_recharge_content);
      if (llRechargeContent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      // The scroll view comes from R.id.nsv; the R.id.ll_nsv step above is a separate lookup for a
      // LinearLayout.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler_gift_pack;
      RecyclerView recyclerGiftPack = ViewBindings.findChildViewById(rootView, R.id.recycler_gift_pack);
      if (recyclerGiftPack == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, R.id.rl_agreement);
      if (rlAgreement == null) {
        break missingId;
      }

      // This step and the rlt_ step below both expect RCRelativeLayout; the final constructor call
      // passes them positionally, and because they share a type a swapped argument would still
      // compile.
      id = R.id.rl_recharge_give_reward_banner;
      RCRelativeLayout rlRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, R.id.rl_recharge_give_reward_banner);
      if (rlRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward;
      RelativeLayout rltRechargeGiveReward = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_give_reward);
      if (rltRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_banner;
      RCRelativeLayout rltRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_give_reward_banner);
      if (rltRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_text;
      RelativeLayout rltRechargeGiveRewardText = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_give_reward_text);
      if (rltRechargeGiveRewardText == null) {
        break missingId;
      }

      id = R.id.rv_money_choose;
      RecyclerView rvMoneyChoose = ViewBindings.findChildViewById(rootView, R.id.rv_money_choose);
      if (rvMoneyChoose == null) {
        break missingId;
      }

      // Expected type is ListViewForScrollView although the id carries an rv_ prefix; a
      // RecyclerView under this id would fail this assignment with ClassCastException.
      id = R.id.rv_payment_method;
      ListViewForScrollView rvPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.rv_payment_method);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, R.id.rv_qa);
      if (rvQa == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, R.id.tv_agreement_text);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppTextView tvDeposit = ViewBindings.findChildViewById(rootView, R.id.tv_deposit);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_another;
      AppTextView tvDepositAnother = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_another);
      if (tvDepositAnother == null) {
        break missingId;
      }

      id = R.id.tv_deposit_recommend;
      AppTextView tvDepositRecommend = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_recommend);
      if (tvDepositRecommend == null) {
        break missingId;
      }

      id = R.id.tv_give_amount;
      TextView tvGiveAmount = ViewBindings.findChildViewById(rootView, R.id.tv_give_amount);
      if (tvGiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_guide_authentication;
      MarqueeForeverTextView tvGuideAuthentication = ViewBindings.findChildViewById(rootView, R.id.tv_guide_authentication);
      if (tvGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_high_reward_banner_text;
      AppTextView tvHighRewardBannerText = ViewBindings.findChildViewById(rootView, R.id.tv_high_reward_banner_text);
      if (tvHighRewardBannerText == null) {
        break missingId;
      }

      id = R.id.tv_high_reward_tip;
      TextView tvHighRewardTip = ViewBindings.findChildViewById(rootView, R.id.tv_high_reward_tip);
      if (tvHighRewardTip == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, R.id.tv_left_title);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, R.id.tv_more_qa);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_text;
      TextView tvPaymentMethodText = ViewBindings.findChildViewById(rootView, R.id.tv_payment_method_text);
      if (tvPaymentMethodText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward;
      TextView tvRechargeGiveReward = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_give_reward);
      if (tvRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.tv_recharge_give_reward_banner_text;
      AppTextView tvRechargeGiveRewardBannerText = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_give_reward_banner_text);
      if (tvRechargeGiveRewardBannerText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount;
      TextView tvRecommendAmount = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_amount);
      if (tvRecommendAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_amount_describe;
      TextView tvRecommendAmountDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_recommend_amount_describe);
      if (tvRecommendAmountDescribe == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, R.id.tv_symbol);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Last check; getting past it means all 52 child lookups found their views.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView itself must be a RelativeLayout or
      // ClassCastException is thrown here after every lookup succeeded; arguments are positional
      // and several share a type, so their order must match the constructor's parameter list.
      return new CashinGiftPackBinding5((RelativeLayout) rootView, cbAgreement, etAmount,
          framelayoutUnpaid, ivArrow, ivCloseRechargeGiveReward, ivGiftCenter,
          ivGuideAuthentication, ivHelpUp, ivHighRewardTip, ivIconHelp, ivKeyboardClose,
          keyboardView, llDepositRecommend, llDepositRecommendTip, llGuideAuthentication,
          llHighRewardTip, llKeyboard, llLeft, llNsv, llPaymentMethod, llQa, llRechargeContent,
          llRoot, nsv, recyclerGiftPack, rlAgreement, rlRechargeGiveRewardBanner, rltRechargeGiveReward,
          rltRechargeGiveRewardBanner, rltRechargeGiveRewardText, rvMoneyChoose, rvPaymentMethod,
          rvQa, tvAgreement, tvAgreementText, tvDeposit, tvDepositAnother, tvDepositRecommend,
          tvGiveAmount, tvGuideAuthentication, tvHighRewardBannerText, tvHighRewardTip,
          tvLeftTitle, tvMoreQa, tvPaymentMethodText, tvRechargeGiveReward,
          tvRechargeGiveRewardBannerText, tvRecommendAmount, tvRecommendAmountDescribe, tvSymbol,
          tvTip, viewLine);
    }
    // Reached only by break; getResourceName turns the numeric id into its full resource name, in
    // the package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException reaches callers of both inflate methods and bind, and no
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
