/*
 * Turns one inflated view tree into a holder of typed references: the tree's root, which must be a
 * RelativeLayout, plus 65 descendant views found by id. Callers either pass an already inflated
 * root to bind, or call inflate, which inflates R.layout.frag_cashin_gift_pack_4, adds it to a
 * parent if asked, and then hands it to bind. bind looks up every id in a fixed order and stops at
 * the first one that is absent, throwing an exception that names that id. Only when every lookup
 * succeeds does it call the private constructor, so an instance from bind never holds a null field
 * and keeps the same view objects for its whole life.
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
import com.common.lib.tint.TintLinearLayout;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.funds.view.CustomGiftPackLinearLayout;
import com.brilaria.fastxtrend.view.DeleteIconEditText;
import com.brilaria.fastxtrend.view.GridViewForScrollView;
import com.brilaria.fastxtrend.view.ListViewForScrollView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.fastxtrend.view.cashinkeyboard.AmountKeyboardViewV3;
import com.brilaria.fastxtrend.view.rclayout.RCRelativeLayout;
import com.brilaria.trade211.R;

/**
 * Implements ViewBinding, whose only method is getRoot; every other member here is static factory
 * logic or a final field set once in the constructor.
 */
public final class CashinGiftPackBinding4 implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept private and exposed through getRoot with
   * its RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once, from bind's lookup of the matching id, and refers to
   * a view inside this binding's own tree rather than a copy, so changing its text, visibility or
   * listeners changes what that tree shows.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final DeleteIconEditText etAmount;

  @NonNull
  public final FrameLayout framelayoutUnpaid;

  @NonNull
  public final GridViewForScrollView gvPaymentMethod;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBannerGift;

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
  public final ImageView ivKeyboardArrow;

  @NonNull
  public final ImageView ivKeyboardClose;

  @NonNull
  public final ImageView ivOneMoneyArrow;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final AmountKeyboardViewV3 keyboardView;

  /**
   * Declared as a RelativeLayout even though its name starts with ll; the field type, not the
   * prefix, is what the layout must match for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llDepositRecommend;

  @NonNull
  public final LinearLayout llDepositRecommendTip;

  @NonNull
  public final TintRelativeLayout llGuideAuthentication;

  @NonNull
  public final LinearLayout llHighRewardTip;

  /**
   * Typed as CustomGiftPackLinearLayout rather than plain LinearLayout, so that class's own
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final CustomGiftPackLinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNsv;

  @NonNull
  public final TintLinearLayout llOneMoneyBanner;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final LinearLayout llQaContent;

  /**
   * llRoot and rlRoot are ordinary descendants found by id; neither is the binding's root, which
   * is rootView and is returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recyclerGiftPack;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * rlRechargeGiveRewardBanner and rltRechargeGiveRewardBanner are both RCRelativeLayout but come
   * from two different ids, so changing one leaves the other untouched.
   */
  @NonNull
  public final RCRelativeLayout rlRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rltRechargeGiveReward;

  @NonNull
  public final RCRelativeLayout rltRechargeGiveRewardBanner;

  @NonNull
  public final RelativeLayout rltRechargeGiveRewardText;

  @NonNull
  public final RecyclerView rvMoneyChoose;

  /**
   * Its type is ListViewForScrollView, not RecyclerView, despite the rv prefix it shares with the
   * RecyclerView fields; check the type before calling adapter methods on it.
   */
  @NonNull
  public final ListViewForScrollView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementText;

  /**
   * Typed as plain View, so any view class under tv_agreement_view is accepted despite the tv
   * prefix, and only View methods are available without a cast.
   */
  @NonNull
  public final View tvAgreementView;

  @NonNull
  public final AppTextView tvDeposit;

  @NonNull
  public final AppTextView tvDepositAnother;

  @NonNull
  public final AppTextView tvDepositBottom;

  @NonNull
  public final AppTextView tvDepositRecommend;

  @NonNull
  public final TextView tvGiveAmount;

  @NonNull
  public final MarqueeForeverTextView tvGuideAuthentication;

  @NonNull
  public final AppTextView tvHighRewardBannerText;

  @NonNull
  public final TextView tvHighRewardTip;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvMorePaymentMethod;

  @NonNull
  public final TextView tvMoreQa;

  @NonNull
  public final MarqueeForeverTextView tvOneMoneyBanner;

  @NonNull
  public final TextView tvOneMoneyCountDown;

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
   * viewLine and viewQa, like tvAgreementView, are plain View references, so their lookups in bind
   * can fail only by absence, never by type.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewQa;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * argument order must match the call in bind one for one: many neighbouring parameters share a
   * type, so a swapped pair would still compile and would silently bind the wrong views.
   */
  private CashinGiftPackBinding4(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull DeleteIconEditText etAmount, @NonNull FrameLayout framelayoutUnpaid,
      @NonNull GridViewForScrollView gvPaymentMethod, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBannerGift, @NonNull ImageView ivCloseRechargeGiveReward,
      @NonNull ImageView ivGiftCenter, @NonNull ImageView ivGuideAuthentication,
      @NonNull ImageView ivHelpUp, @NonNull ImageView ivHighRewardTip,
      @NonNull ImageView ivIconHelp, @NonNull ImageView ivKeyboardArrow,
      @NonNull ImageView ivKeyboardClose, @NonNull ImageView ivOneMoneyArrow,
      @NonNull ImageView ivTriangle, @NonNull AmountKeyboardViewV3 keyboardView,
      @NonNull RelativeLayout llDepositRecommend, @NonNull LinearLayout llDepositRecommendTip,
      @NonNull TintRelativeLayout llGuideAuthentication, @NonNull LinearLayout llHighRewardTip,
      @NonNull CustomGiftPackLinearLayout llKeyboard, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llNsv, @NonNull TintLinearLayout llOneMoneyBanner,
      @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llQa,
      @NonNull LinearLayout llQaContent, @NonNull LinearLayout llRoot, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView recyclerGiftPack, @NonNull RelativeLayout rlAgreement,
      @NonNull RCRelativeLayout rlRechargeGiveRewardBanner, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rltRechargeGiveReward,
      @NonNull RCRelativeLayout rltRechargeGiveRewardBanner,
      @NonNull RelativeLayout rltRechargeGiveRewardText, @NonNull RecyclerView rvMoneyChoose,
      @NonNull ListViewForScrollView rvPaymentMethod, @NonNull RecyclerView rvQa,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreementText, @NonNull View tvAgreementView,
      @NonNull AppTextView tvDeposit, @NonNull AppTextView tvDepositAnother,
      @NonNull AppTextView tvDepositBottom, @NonNull AppTextView tvDepositRecommend,
      @NonNull TextView tvGiveAmount, @NonNull MarqueeForeverTextView tvGuideAuthentication,
      @NonNull AppTextView tvHighRewardBannerText, @NonNull TextView tvHighRewardTip,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvMorePaymentMethod,
      @NonNull TextView tvMoreQa, @NonNull MarqueeForeverTextView tvOneMoneyBanner,
      @NonNull TextView tvOneMoneyCountDown, @NonNull TextView tvPaymentMethodText,
      @NonNull TextView tvRechargeGiveReward, @NonNull AppTextView tvRechargeGiveRewardBannerText,
      @NonNull TextView tvRecommendAmount, @NonNull TextView tvRecommendAmountDescribe,
      @NonNull TextView tvSymbol, @NonNull TextView tvTip, @NonNull View viewLine,
      @NonNull View viewQa) {
    // Plain assignments with no checks; the non-null guarantee on the fields comes entirely from
    // bind, not from this constructor.
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.framelayoutUnpaid = framelayoutUnpaid;
    this.gvPaymentMethod = gvPaymentMethod;
    this.ivArrow = ivArrow;
    this.ivBannerGift = ivBannerGift;
    this.ivCloseRechargeGiveReward = ivCloseRechargeGiveReward;
    this.ivGiftCenter = ivGiftCenter;
    this.ivGuideAuthentication = ivGuideAuthentication;
    this.ivHelpUp = ivHelpUp;
    this.ivHighRewardTip = ivHighRewardTip;
    this.ivIconHelp = ivIconHelp;
    this.ivKeyboardArrow = ivKeyboardArrow;
    this.ivKeyboardClose = ivKeyboardClose;
    this.ivOneMoneyArrow = ivOneMoneyArrow;
    this.ivTriangle = ivTriangle;
    this.keyboardView = keyboardView;
    this.llDepositRecommend = llDepositRecommend;
    this.llDepositRecommendTip = llDepositRecommendTip;
    this.llGuideAuthentication = llGuideAuthentication;
    this.llHighRewardTip = llHighRewardTip;
    this.llKeyboard = llKeyboard;
    this.llLeft = llLeft;
    this.llNsv = llNsv;
    this.llOneMoneyBanner = llOneMoneyBanner;
    this.llPaymentMethod = llPaymentMethod;
    this.llQa = llQa;
    this.llQaContent = llQaContent;
    this.llRoot = llRoot;
    this.nsv = nsv;
    this.recyclerGiftPack = recyclerGiftPack;
    this.rlAgreement = rlAgreement;
    this.rlRechargeGiveRewardBanner = rlRechargeGiveRewardBanner;
    this.rlRoot = rlRoot;
    this.rltRechargeGiveReward = rltRechargeGiveReward;
    this.rltRechargeGiveRewardBanner = rltRechargeGiveRewardBanner;
    this.rltRechargeGiveRewardText = rltRechargeGiveRewardText;
    this.rvMoneyChoose = rvMoneyChoose;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvQa = rvQa;
    this.tvAgreement = tvAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvAgreementView = tvAgreementView;
    this.tvDeposit = tvDeposit;
    this.tvDepositAnother = tvDepositAnother;
    this.tvDepositBottom = tvDepositBottom;
    this.tvDepositRecommend = tvDepositRecommend;
    this.tvGiveAmount = tvGiveAmount;
    this.tvGuideAuthentication = tvGuideAuthentication;
    this.tvHighRewardBannerText = tvHighRewardBannerText;
    this.tvHighRewardTip = tvHighRewardTip;
    this.tvLeftTitle = tvLeftTitle;
    this.tvMorePaymentMethod = tvMorePaymentMethod;
    this.tvMoreQa = tvMoreQa;
    this.tvOneMoneyBanner = tvOneMoneyBanner;
    this.tvOneMoneyCountDown = tvOneMoneyCountDown;
    this.tvPaymentMethodText = tvPaymentMethodText;
    this.tvRechargeGiveReward = tvRechargeGiveReward;
    this.tvRechargeGiveRewardBannerText = tvRechargeGiveRewardBannerText;
    this.tvRecommendAmount = tvRecommendAmount;
    this.tvRecommendAmountDescribe = tvRecommendAmountDescribe;
    this.tvSymbol = tvSymbol;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
    this.viewQa = viewQa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the tree root given to bind; the field is final, so repeated calls return the same
    // object.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the tree is not attached, and the inflater has no
   * parent from which to build layout params for the root.
   */
  @NonNull
  public static CashinGiftPackBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Null with false is the only safe pairing for this call, because the three-argument overload
    // calls parent.addView whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; although parent is marked Nullable, it must be non-null
   * whenever attachToParent is true, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static CashinGiftPackBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching, so that
    // LayoutInflater returns the layout's own root; with true it would return parent instead, and
    // bind would search and cast the wrong tree. A non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.frag_cashin_gift_pack_4, parent, false);
    // Attaching is done by hand afterwards, which keeps root pointing at the inflated layout in
    // both cases.
    if (attachToParent) {
      // Added with no explicit layout params, so the root keeps the params it received from
      // inflate using parent.
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws, the inflated layout stays
    // in parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; every listed id must exist below it with a compatible
   * class, and the root itself must be a RelativeLayout.
   */
  @NonNull
  public static CashinGiftPackBinding4 bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is set before each lookup so that, after a break,
    // it names exactly the view that was missing.
    int id;
    // A labelled block: every missing view breaks out to the shared error path after it, and the
    // only other way out is the return at its end. The label and the String declared after the
    // block share a name, which Java allows because labels live in a separate namespace.
    missingId: {
      // Lookups run in field order. If both cb_agreement and view_qa are missing, only
      // cb_agreement is reported, because the first break ends the search.
      id = R.id.cb_agreement;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // and returns null when nothing matches; rootView itself is never matched, so the root's own
      // id cannot satisfy a lookup.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, R.id.cb_agreement);
      // If rootView is not a ViewGroup, every lookup yields null, so bind fails here on
      // cb_agreement before it ever reaches the RelativeLayout cast.
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The generic lookup casts on assignment: a view of another class under et_amount throws a
      // ClassCastException here, which bypasses the missing-id message below.
      DeleteIconEditText etAmount = ViewBindings.findChildViewById(rootView, R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.framelayout_unpaid;
      // If an id occurs more than once below the root, the first match in child order is bound and
      // later ones are ignored.
      FrameLayout framelayoutUnpaid = ViewBindings.findChildViewById(rootView, R.id.framelayout_unpaid);
      if (framelayoutUnpaid == null) {
        break missingId;
      }

      id = R.id.gv_payment_method;
      GridViewForScrollView gvPaymentMethod = ViewBindings.findChildViewById(rootView, R.id.gv_payment_method);
      if (gvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_banner_gift;
      ImageView ivBannerGift = ViewBindings.findChildViewById(rootView, R.id.iv_banner_gift);
      if (ivBannerGift == null) {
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

      id = R.id.iv_keyboard_arrow;
      ImageView ivKeyboardArrow = ViewBindings.findChildViewById(rootView, R.id.iv_keyboard_arrow);
      if (ivKeyboardArrow == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_close;
      ImageView ivKeyboardClose = ViewBindings.findChildViewById(rootView, R.id.iv_keyboard_close);
      if (ivKeyboardClose == null) {
        break missingId;
      }

      id = R.id.iv_one_money_arrow;
      ImageView ivOneMoneyArrow = ViewBindings.findChildViewById(rootView, R.id.iv_one_money_arrow);
      if (ivOneMoneyArrow == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, R.id.iv_triangle);
      if (ivTriangle == null) {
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
      // Matched against CustomGiftPackLinearLayout; a plain LinearLayout under ll_keyboard would
      // fail the cast on this assignment.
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

      id = R.id.ll_one_money_banner;
      TintLinearLayout llOneMoneyBanner = ViewBindings.findChildViewById(rootView, R.id.ll_one_money_banner);
      if (llOneMoneyBanner == null) {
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

      id = R.id.ll_qa_content;
      LinearLayout llQaContent = ViewBindings.findChildViewById(rootView, R.id.ll_qa_content);
      if (llQaContent == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // ll_root is searched like any other id; it is a descendant, not the RelativeLayout passed
      // in as rootView.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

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

      id = R.id.rl_recharge_give_reward_banner;
      RCRelativeLayout rlRechargeGiveRewardBanner = ViewBindings.findChildViewById(rootView, R.id.rl_recharge_give_reward_banner);
      if (rlRechargeGiveRewardBanner == null) {
        break missingId;
      }

      id = R.id.rl_root;
      // rl_root is a separate id from ll_root, and neither is the view returned by getRoot.
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward;
      RelativeLayout rltRechargeGiveReward = ViewBindings.findChildViewById(rootView, R.id.rlt_recharge_give_reward);
      if (rltRechargeGiveReward == null) {
        break missingId;
      }

      id = R.id.rlt_recharge_give_reward_banner;
      // Distinct from rl_recharge_give_reward_banner looked up earlier; both must resolve to
      // RCRelativeLayout, each under its own id.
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

      id = R.id.rv_payment_method;
      // rv_payment_method must resolve to a ListViewForScrollView; a RecyclerView under that id
      // would fail the cast here.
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

      id = R.id.tv_agreement_view;
      // Plain View type, so whatever class the layout uses under tv_agreement_view passes this
      // lookup.
      View tvAgreementView = ViewBindings.findChildViewById(rootView, R.id.tv_agreement_view);
      if (tvAgreementView == null) {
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

      id = R.id.tv_deposit_bottom;
      AppTextView tvDepositBottom = ViewBindings.findChildViewById(rootView, R.id.tv_deposit_bottom);
      if (tvDepositBottom == null) {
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

      id = R.id.tv_more_payment_method;
      TextView tvMorePaymentMethod = ViewBindings.findChildViewById(rootView, R.id.tv_more_payment_method);
      if (tvMorePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_more_qa;
      TextView tvMoreQa = ViewBindings.findChildViewById(rootView, R.id.tv_more_qa);
      if (tvMoreQa == null) {
        break missingId;
      }

      id = R.id.tv_one_money_banner;
      MarqueeForeverTextView tvOneMoneyBanner = ViewBindings.findChildViewById(rootView, R.id.tv_one_money_banner);
      if (tvOneMoneyBanner == null) {
        break missingId;
      }

      id = R.id.tv_one_money_count_down;
      TextView tvOneMoneyCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_one_money_count_down);
      if (tvOneMoneyCountDown == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_qa;
      View viewQa = ViewBindings.findChildViewById(rootView, R.id.view_qa);
      if (viewQa == null) {
        break missingId;
      }

      // Reached only after all 65 lookups succeed. The cast of rootView happens here, last, so a
      // root of another class throws ClassCastException only once every child has been found. The
      // argument order mirrors the constructor's parameter list exactly.
      return new CashinGiftPackBinding4((RelativeLayout) rootView, cbAgreement, etAmount,
          framelayoutUnpaid, gvPaymentMethod, ivArrow, ivBannerGift, ivCloseRechargeGiveReward,
          ivGiftCenter, ivGuideAuthentication, ivHelpUp, ivHighRewardTip, ivIconHelp,
          ivKeyboardArrow, ivKeyboardClose, ivOneMoneyArrow, ivTriangle, keyboardView,
          llDepositRecommend, llDepositRecommendTip, llGuideAuthentication, llHighRewardTip,
          llKeyboard, llLeft, llNsv, llOneMoneyBanner, llPaymentMethod, llQa, llQaContent, llRoot,
          nsv, recyclerGiftPack, rlAgreement, rlRechargeGiveRewardBanner, rlRoot,
          rltRechargeGiveReward, rltRechargeGiveRewardBanner, rltRechargeGiveRewardText,
          rvMoneyChoose, rvPaymentMethod, rvQa, tvAgreement, tvAgreementText, tvAgreementView,
          tvDeposit, tvDepositAnother, tvDepositBottom, tvDepositRecommend, tvGiveAmount,
          tvGuideAuthentication, tvHighRewardBannerText, tvHighRewardTip, tvLeftTitle,
          tvMorePaymentMethod, tvMoreQa, tvOneMoneyBanner, tvOneMoneyCountDown,
          tvPaymentMethodText, tvRechargeGiveReward, tvRechargeGiveRewardBannerText,
          tvRecommendAmount, tvRecommendAmountDescribe, tvSymbol, tvTip, viewLine, viewQa);
    }
    // Runs only after a break. id still holds the last value assigned, which is the id whose
    // lookup returned null; getResourceName turns it into the package:type/entry form, so a failed
    // tv_tip lookup yields a name ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so the stack trace shows which id the
    // layout lacks; bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
