/*
 * Wraps the views of the frag_leverage_trade layout so callers reach each one through a typed,
 * final field instead of repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, which pass the new view on to bind, or hand an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. A single id variable
 * is shared across those lookups, so the first one that comes back absent can be named in the
 * thrown exception. Only when all lookups succeed does bind call the private constructor, which
 * stores each view once; after that the binding just hands the views out and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.AppTextView;
import com.common.lib.tint.TintFrameLayout;
import com.common.lib.tint.TintImageView;
import com.common.lib.tint.TintLinearLayout;
import com.common.lib.tint.TintRelativeLayout;
import com.brilaria.fastxtrend.module.optiontrade.view.OptionTradeCreateSuccView;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import com.brilaria.fastxtrend.view.MarqueeForeverTextView;
import com.brilaria.trade211.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; to cover a newly inflated tree, obtain a new instance through inflate or
 * bind rather than reusing an old one.
 */
public final class LeverageTradeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object for rlRoot too, so
   * these two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public field holds the view that bind found under the matching id, and none is null once
   * a binding exists. The declared type is the type the lookup casts to. Changing a view's class
   * in the layout therefore means changing its field, its local in bind and its constructor
   * parameter together, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animGiftPackAnimation;

  @NonNull
  public final FrameLayout fiProduct;

  /**
   * Both animation views are only stored here; this class loads, starts and stops no animation on
   * either of them.
   */
  @NonNull
  public final LottieAnimationView fingerClickAnimation;

  @NonNull
  public final FrameLayout flContainerRight;

  @NonNull
  public final TintFrameLayout flCreateOrder;

  @NonNull
  public final LinearLayout fragChartContainer;

  /**
   * Bound to the id hsv, so the field name and the id differ; search for hsv when tracing this
   * view back to the layout.
   */
  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView imgOrderamountAdd;

  @NonNull
  public final ImageView imgOrderamountReduce;

  @NonNull
  public final ImageView ivBottomMarquee;

  @NonNull
  public final TintImageView ivBottomMarqueeClose;

  @NonNull
  public final ImageView ivGuideAuthentication;

  @NonNull
  public final ImageView ivProductList;

  @NonNull
  public final ImageView ivRedArrowUp;

  @NonNull
  public final ImageView ivStopLoss;

  @NonNull
  public final ImageView ivStopProfit;

  @NonNull
  public final ImageView ivTipForBurstClose;

  @NonNull
  public final LinearLayout lineCreateOrder;

  @NonNull
  public final LinearLayout lineLeverageSelectamount;

  @NonNull
  public final LinearLayout lineProductClosed;

  @NonNull
  public final LinearLayout llActivityBuy;

  @NonNull
  public final LinearLayout llBottomMarquee;

  @NonNull
  public final TintLinearLayout llChooseAccountTypeTip;

  @NonNull
  public final LinearLayout llCreateOrder;

  @NonNull
  public final TintLinearLayout llCreateOrderBuy;

  @NonNull
  public final TintLinearLayout llCreateOrderSell;

  @NonNull
  public final TintRelativeLayout llGuideAuthentication;

  /**
   * Unlike the other fields whose names start with ll, this one is declared as a ConstraintLayout,
   * so the layout must keep that class, or a subclass, under ll_loss_gift_pack.
   */
  @NonNull
  public final ConstraintLayout llLossGiftPack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTipForBurstText;

  /**
   * Typed as a custom view class, so the view under this id must be of that class or a subclass; a
   * plain view there makes bind throw a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final OptionTradeCreateSuccView optionTradeCreateSuccView;

  @NonNull
  public final TintLinearLayout optiontradeBuy;

  @NonNull
  public final TintLinearLayout optiontradeSell;

  @NonNull
  public final RecyclerView recyclerTradeBuyList;

  /**
   * This class sets no adapter or layout manager on any of its three RecyclerView fields; whoever
   * uses the binding must configure them before they show anything.
   */
  @NonNull
  public final RecyclerView recycleviewCycle;

  /**
   * Not looked up as a child: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTipForBurst;

  @NonNull
  public final RecyclerView rvStockIndex;

  @NonNull
  public final TextView textAmountTopTitle;

  @NonNull
  public final TextView textOrderAmount;

  @NonNull
  public final TextView textOrderbuyPrice;

  @NonNull
  public final TextView textOrdersellPrice;

  @NonNull
  public final TextView textTradeTime;

  /**
   * Both marquee text fields, this one and tvGuideAuthentication, are only stored; no text or
   * scrolling state is set on them here.
   */
  @NonNull
  public final MarqueeForeverTextView tvBottomMarquee;

  @NonNull
  public final TextView tvBurstText;

  @NonNull
  public final TextView tvChooseAccountTypeTip;

  @NonNull
  public final AppTextView tvCreateOrder;

  @NonNull
  public final MarqueeForeverTextView tvGuideAuthentication;

  @NonNull
  public final TextView tvInvest;

  @NonNull
  public final TextView tvInvestText;

  @NonNull
  public final AppTextView tvLossGiftPackCountTime;

  @NonNull
  public final TextView tvOptiontradeBuyText;

  @NonNull
  public final TextView tvOptiontradeSellText;

  @NonNull
  public final TextView tvOrderbuyPrice;

  @NonNull
  public final TextView tvOrdersellPrice;

  @NonNull
  public final TextView tvProductChange;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPriceBuy;

  @NonNull
  public final TextView tvProductPriceChange;

  @NonNull
  public final TextView tvProductPriceSell;

  @NonNull
  public final TextView tvStopLoss;

  @NonNull
  public final TextView tvStopProfit;

  /**
   * Declared as plain View, so any view class under this id passes the lookup; only its presence
   * is checked, and the same holds for viewSpiltAnchor and viewTop.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final RechargeActivityListView viewRechargeActivityList;

  @NonNull
  public final View viewSpiltAnchor;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the parameters follow the field order, and rootView becomes root.
   */
  private LeverageTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animGiftPackAnimation, @NonNull FrameLayout fiProduct,
      @NonNull LottieAnimationView fingerClickAnimation, @NonNull FrameLayout flContainerRight,
      @NonNull TintFrameLayout flCreateOrder, @NonNull LinearLayout fragChartContainer,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView imgOrderamountAdd,
      @NonNull ImageView imgOrderamountReduce, @NonNull ImageView ivBottomMarquee,
      @NonNull TintImageView ivBottomMarqueeClose, @NonNull ImageView ivGuideAuthentication,
      @NonNull ImageView ivProductList, @NonNull ImageView ivRedArrowUp,
      @NonNull ImageView ivStopLoss, @NonNull ImageView ivStopProfit,
      @NonNull ImageView ivTipForBurstClose, @NonNull LinearLayout lineCreateOrder,
      @NonNull LinearLayout lineLeverageSelectamount, @NonNull LinearLayout lineProductClosed,
      @NonNull LinearLayout llActivityBuy, @NonNull LinearLayout llBottomMarquee,
      @NonNull TintLinearLayout llChooseAccountTypeTip, @NonNull LinearLayout llCreateOrder,
      @NonNull TintLinearLayout llCreateOrderBuy, @NonNull TintLinearLayout llCreateOrderSell,
      @NonNull TintRelativeLayout llGuideAuthentication, @NonNull ConstraintLayout llLossGiftPack,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llTipForBurstText,
      @NonNull OptionTradeCreateSuccView optionTradeCreateSuccView,
      @NonNull TintLinearLayout optiontradeBuy, @NonNull TintLinearLayout optiontradeSell,
      @NonNull RecyclerView recyclerTradeBuyList, @NonNull RecyclerView recycleviewCycle,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTipForBurst,
      @NonNull RecyclerView rvStockIndex, @NonNull TextView textAmountTopTitle,
      @NonNull TextView textOrderAmount, @NonNull TextView textOrderbuyPrice,
      @NonNull TextView textOrdersellPrice, @NonNull TextView textTradeTime,
      @NonNull MarqueeForeverTextView tvBottomMarquee, @NonNull TextView tvBurstText,
      @NonNull TextView tvChooseAccountTypeTip, @NonNull AppTextView tvCreateOrder,
      @NonNull MarqueeForeverTextView tvGuideAuthentication, @NonNull TextView tvInvest,
      @NonNull TextView tvInvestText, @NonNull AppTextView tvLossGiftPackCountTime,
      @NonNull TextView tvOptiontradeBuyText, @NonNull TextView tvOptiontradeSellText,
      @NonNull TextView tvOrderbuyPrice, @NonNull TextView tvOrdersellPrice,
      @NonNull TextView tvProductChange, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPriceBuy, @NonNull TextView tvProductPriceChange,
      @NonNull TextView tvProductPriceSell, @NonNull TextView tvStopLoss,
      @NonNull TextView tvStopProfit, @NonNull View viewBottom,
      @NonNull RechargeActivityListView viewRechargeActivityList, @NonNull View viewSpiltAnchor,
      @NonNull View viewTop) {
    // When called from bind, rootView and the rlRoot argument are the same reference, so root and
    // rlRoot end up identical.
    this.root = rootView;
    this.animGiftPackAnimation = animGiftPackAnimation;
    this.fiProduct = fiProduct;
    this.fingerClickAnimation = fingerClickAnimation;
    this.flContainerRight = flContainerRight;
    this.flCreateOrder = flCreateOrder;
    this.fragChartContainer = fragChartContainer;
    this.horizontalScroll = horizontalScroll;
    this.imgOrderamountAdd = imgOrderamountAdd;
    this.imgOrderamountReduce = imgOrderamountReduce;
    this.ivBottomMarquee = ivBottomMarquee;
    this.ivBottomMarqueeClose = ivBottomMarqueeClose;
    this.ivGuideAuthentication = ivGuideAuthentication;
    this.ivProductList = ivProductList;
    this.ivRedArrowUp = ivRedArrowUp;
    this.ivStopLoss = ivStopLoss;
    this.ivStopProfit = ivStopProfit;
    this.ivTipForBurstClose = ivTipForBurstClose;
    this.lineCreateOrder = lineCreateOrder;
    this.lineLeverageSelectamount = lineLeverageSelectamount;
    this.lineProductClosed = lineProductClosed;
    this.llActivityBuy = llActivityBuy;
    this.llBottomMarquee = llBottomMarquee;
    this.llChooseAccountTypeTip = llChooseAccountTypeTip;
    this.llCreateOrder = llCreateOrder;
    this.llCreateOrderBuy = llCreateOrderBuy;
    this.llCreateOrderSell = llCreateOrderSell;
    this.llGuideAuthentication = llGuideAuthentication;
    this.llLossGiftPack = llLossGiftPack;
    this.llRight = llRight;
    this.llTipForBurstText = llTipForBurstText;
    this.optionTradeCreateSuccView = optionTradeCreateSuccView;
    this.optiontradeBuy = optiontradeBuy;
    this.optiontradeSell = optiontradeSell;
    this.recyclerTradeBuyList = recyclerTradeBuyList;
    this.recycleviewCycle = recycleviewCycle;
    this.rlRoot = rlRoot;
    this.rlTipForBurst = rlTipForBurst;
    this.rvStockIndex = rvStockIndex;
    this.textAmountTopTitle = textAmountTopTitle;
    this.textOrderAmount = textOrderAmount;
    this.textOrderbuyPrice = textOrderbuyPrice;
    this.textOrdersellPrice = textOrdersellPrice;
    this.textTradeTime = textTradeTime;
    this.tvBottomMarquee = tvBottomMarquee;
    this.tvBurstText = tvBurstText;
    this.tvChooseAccountTypeTip = tvChooseAccountTypeTip;
    this.tvCreateOrder = tvCreateOrder;
    this.tvGuideAuthentication = tvGuideAuthentication;
    this.tvInvest = tvInvest;
    this.tvInvestText = tvInvestText;
    this.tvLossGiftPackCountTime = tvLossGiftPackCountTime;
    this.tvOptiontradeBuyText = tvOptiontradeBuyText;
    this.tvOptiontradeSellText = tvOptiontradeSellText;
    this.tvOrderbuyPrice = tvOrderbuyPrice;
    this.tvOrdersellPrice = tvOrdersellPrice;
    this.tvProductChange = tvProductChange;
    this.tvProductName = tvProductName;
    this.tvProductPriceBuy = tvProductPriceBuy;
    this.tvProductPriceChange = tvProductPriceChange;
    this.tvProductPriceSell = tvProductPriceSell;
    this.tvStopLoss = tvStopLoss;
    this.tvStopProfit = tvStopProfit;
    this.viewBottom = viewBottom;
    this.viewRechargeActivityList = viewRechargeActivityList;
    this.viewSpiltAnchor = viewSpiltAnchor;
    this.viewTop = viewTop;
  }

  /**
   * Returns the RelativeLayout type instead of plain View; Java allows this narrower return type
   * because it overrides the interface method covariantly, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the layout's root
   * element need a parent to become layout params, so they are not applied, and the caller must
   * add the returned root to a container itself.
   */
  @NonNull
  public static LeverageTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the call to parent.addView below throws a NullPointerException.
   */
  @NonNull
  public static LeverageTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; inflating with false keeps the returned view equal to
    // the layout's own root, which bind needs, whereas passing true would make inflate return
    // parent instead. parent is still given so the root receives layout params from it.
    View root = inflater.inflate(R.layout.frag_leverage_trade, parent, false);
    // Adding the root by hand after inflation gives the same attached result as inflating with
    // attachment, while keeping the root reference for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding all required ids, whether it came
   * from inflate or was inflated elsewhere. It returns a binding only when every lookup succeeds.
   * Otherwise it throws a NullPointerException naming an absent id, and a view of the wrong class
   * under a looked-up id surfaces as a ClassCastException.
   */
  @NonNull
  public static LeverageTradeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the block
    // and is reported by its resource name.
    int id;
    // Labeled block: break missingId jumps past the return to the lines after the block, with id
    // still set to the lookup that failed; the block can only end by that break or by the final
    // return.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id being
      // checked. For example, if anim_gift_pack_animation is found but fi_product is not, id is
      // fi_product when the second break runs.
      id = R.id.anim_gift_pack_animation;
      // findChildViewById returns null when no view under rootView has this id; its result is cast
      // to the local's declared type at this assignment, so a view of another class fails here
      // rather than at the null check.
      LottieAnimationView animGiftPackAnimation = ViewBindings.findChildViewById(rootView, id);
      if (animGiftPackAnimation == null) {
        break missingId;
      }

      id = R.id.fi_product;
      FrameLayout fiProduct = ViewBindings.findChildViewById(rootView, id);
      if (fiProduct == null) {
        break missingId;
      }

      id = R.id.finger_click_animation;
      LottieAnimationView fingerClickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fingerClickAnimation == null) {
        break missingId;
      }

      id = R.id.fl_container_right;
      FrameLayout flContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (flContainerRight == null) {
        break missingId;
      }

      id = R.id.fl_create_order;
      TintFrameLayout flCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (flCreateOrder == null) {
        break missingId;
      }

      id = R.id.frag_chart_container;
      LinearLayout fragChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragChartContainer == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.img_orderamount_add;
      ImageView imgOrderamountAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderamountAdd == null) {
        break missingId;
      }

      id = R.id.img_orderamount_reduce;
      ImageView imgOrderamountReduce = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderamountReduce == null) {
        break missingId;
      }

      id = R.id.iv_bottom_marquee;
      ImageView ivBottomMarquee = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMarquee == null) {
        break missingId;
      }

      id = R.id.iv_bottom_marquee_close;
      TintImageView ivBottomMarqueeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMarqueeClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_authentication;
      ImageView ivGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.iv_product_list;
      ImageView ivProductList = ViewBindings.findChildViewById(rootView, id);
      if (ivProductList == null) {
        break missingId;
      }

      id = R.id.iv_red_arrow_up;
      ImageView ivRedArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRedArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_stop_loss;
      ImageView ivStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLoss == null) {
        break missingId;
      }

      id = R.id.iv_stop_profit;
      ImageView ivStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (ivStopProfit == null) {
        break missingId;
      }

      id = R.id.iv_tip_for_burst_close;
      ImageView ivTipForBurstClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipForBurstClose == null) {
        break missingId;
      }

      id = R.id.line_create_order;
      LinearLayout lineCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineCreateOrder == null) {
        break missingId;
      }

      id = R.id.line_leverage_selectamount;
      LinearLayout lineLeverageSelectamount = ViewBindings.findChildViewById(rootView, id);
      if (lineLeverageSelectamount == null) {
        break missingId;
      }

      id = R.id.line_product_closed;
      LinearLayout lineProductClosed = ViewBindings.findChildViewById(rootView, id);
      if (lineProductClosed == null) {
        break missingId;
      }

      id = R.id.ll_activity_buy;
      LinearLayout llActivityBuy = ViewBindings.findChildViewById(rootView, id);
      if (llActivityBuy == null) {
        break missingId;
      }

      id = R.id.ll_bottom_marquee;
      LinearLayout llBottomMarquee = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMarquee == null) {
        break missingId;
      }

      id = R.id.ll_choose_account_type_tip;
      TintLinearLayout llChooseAccountTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAccountTypeTip == null) {
        break missingId;
      }

      id = R.id.ll_create_order;
      LinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_create_order_buy;
      TintLinearLayout llCreateOrderBuy = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrderBuy == null) {
        break missingId;
      }

      id = R.id.ll_create_order_sell;
      TintLinearLayout llCreateOrderSell = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrderSell == null) {
        break missingId;
      }

      id = R.id.ll_guide_authentication;
      TintRelativeLayout llGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.ll_loss_gift_pack;
      ConstraintLayout llLossGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (llLossGiftPack == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_tip_for_burst_text;
      LinearLayout llTipForBurstText = ViewBindings.findChildViewById(rootView, id);
      if (llTipForBurstText == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscored ids around it, so a rename in the
      // layout must be matched on this line.
      id = R.id.optionTradeCreateSuccView;
      OptionTradeCreateSuccView optionTradeCreateSuccView = ViewBindings.findChildViewById(rootView, id);
      if (optionTradeCreateSuccView == null) {
        break missingId;
      }

      id = R.id.optiontrade_buy;
      TintLinearLayout optiontradeBuy = ViewBindings.findChildViewById(rootView, id);
      if (optiontradeBuy == null) {
        break missingId;
      }

      id = R.id.optiontrade_sell;
      TintLinearLayout optiontradeSell = ViewBindings.findChildViewById(rootView, id);
      if (optiontradeSell == null) {
        break missingId;
      }

      id = R.id.recycler_trade_buy_list;
      RecyclerView recyclerTradeBuyList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTradeBuyList == null) {
        break missingId;
      }

      id = R.id.recycleview_cycle;
      RecyclerView recycleviewCycle = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewCycle == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, so there is no null check and id is left
      // unchanged. A root that is not a RelativeLayout fails with a ClassCastException at this
      // cast, after every earlier lookup has already run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_tip_for_burst;
      RelativeLayout rlTipForBurst = ViewBindings.findChildViewById(rootView, id);
      if (rlTipForBurst == null) {
        break missingId;
      }

      id = R.id.rv_stock_index;
      RecyclerView rvStockIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvStockIndex == null) {
        break missingId;
      }

      id = R.id.text_amount_top_title;
      TextView textAmountTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAmountTopTitle == null) {
        break missingId;
      }

      id = R.id.text_order_amount;
      TextView textOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (textOrderAmount == null) {
        break missingId;
      }

      id = R.id.text_orderbuy_price;
      TextView textOrderbuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOrderbuyPrice == null) {
        break missingId;
      }

      id = R.id.text_ordersell_price;
      TextView textOrdersellPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOrdersellPrice == null) {
        break missingId;
      }

      id = R.id.text_trade_time;
      TextView textTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (textTradeTime == null) {
        break missingId;
      }

      id = R.id.tv_bottom_marquee;
      MarqueeForeverTextView tvBottomMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMarquee == null) {
        break missingId;
      }

      id = R.id.tv_burst_text;
      TextView tvBurstText = ViewBindings.findChildViewById(rootView, id);
      if (tvBurstText == null) {
        break missingId;
      }

      id = R.id.tv_choose_account_type_tip;
      TextView tvChooseAccountTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAccountTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_create_order;
      AppTextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_guide_authentication;
      MarqueeForeverTextView tvGuideAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_invest;
      TextView tvInvest = ViewBindings.findChildViewById(rootView, id);
      if (tvInvest == null) {
        break missingId;
      }

      id = R.id.tv_invest_text;
      TextView tvInvestText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestText == null) {
        break missingId;
      }

      id = R.id.tv_loss_gift_pack_count_time;
      AppTextView tvLossGiftPackCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLossGiftPackCountTime == null) {
        break missingId;
      }

      id = R.id.tv_optiontrade_buy_text;
      TextView tvOptiontradeBuyText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptiontradeBuyText == null) {
        break missingId;
      }

      id = R.id.tv_optiontrade_sell_text;
      TextView tvOptiontradeSellText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptiontradeSellText == null) {
        break missingId;
      }

      id = R.id.tv_orderbuy_price;
      TextView tvOrderbuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderbuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_ordersell_price;
      TextView tvOrdersellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersellPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_change;
      TextView tvProductChange = ViewBindings.findChildViewById(rootView, id);
      if (tvProductChange == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price_buy;
      TextView tvProductPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_product_price_change;
      TextView tvProductPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_product_price_sell;
      TextView tvProductPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_stop_loss;
      TextView tvStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLoss == null) {
        break missingId;
      }

      id = R.id.tv_stop_profit;
      TextView tvStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvStopProfit == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_recharge_activity_list;
      RechargeActivityListView viewRechargeActivityList = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargeActivityList == null) {
        break missingId;
      }

      id = R.id.view_spilt_anchor;
      View viewSpiltAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewSpiltAnchor == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must stay in the constructor's
      // parameter order; because many share a type, such as TextView, a swap would still compile
      // but bind views to the wrong fields.
      return new LeverageTradeBinding((RelativeLayout) rootView, animGiftPackAnimation, fiProduct,
          fingerClickAnimation, flContainerRight, flCreateOrder, fragChartContainer,
          horizontalScroll, imgOrderamountAdd, imgOrderamountReduce, ivBottomMarquee,
          ivBottomMarqueeClose, ivGuideAuthentication, ivProductList, ivRedArrowUp, ivStopLoss,
          ivStopProfit, ivTipForBurstClose, lineCreateOrder, lineLeverageSelectamount,
          lineProductClosed, llActivityBuy, llBottomMarquee, llChooseAccountTypeTip, llCreateOrder,
          llCreateOrderBuy, llCreateOrderSell, llGuideAuthentication, llLossGiftPack, llRight,
          llTipForBurstText, optionTradeCreateSuccView, optiontradeBuy, optiontradeSell,
          recyclerTradeBuyList, recycleviewCycle, rlRoot, rlTipForBurst, rvStockIndex,
          textAmountTopTitle, textOrderAmount, textOrderbuyPrice, textOrdersellPrice, textTradeTime,
          tvBottomMarquee, tvBurstText, tvChooseAccountTypeTip, tvCreateOrder,
          tvGuideAuthentication, tvInvest, tvInvestText, tvLossGiftPackCountTime,
          tvOptiontradeBuyText, tvOptiontradeSellText, tvOrderbuyPrice, tvOrdersellPrice,
          tvProductChange, tvProductName, tvProductPriceBuy, tvProductPriceChange,
          tvProductPriceSell, tvStopLoss, tvStopProfit, viewBottom, viewRechargeActivityList,
          viewSpiltAnchor, viewTop);
    }
    // Reached only through a break, so id names the first absent view in lookup order. Later ids
    // are never checked, so with several views missing, only one is reported per attempt.
    // getResourceName returns the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message when fi_product is absent: Missing required view with ID: followed by the
    // package name and :id/fi_product. The exception type matches the @NonNull promise on every
    // field, since no binding is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
