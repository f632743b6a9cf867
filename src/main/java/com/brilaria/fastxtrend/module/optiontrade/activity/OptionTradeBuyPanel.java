/*
 * Drives the buy panel of the option trade screen: it fills a horizontal list with the server's
 * buy tip, shows a "hot" banner when the polled buy count changes, and turns card clicks into
 * product list requests. The constructor binds views first, then observes the activity-scoped
 * CardViewModel and VipCardViewModel, and finally requests tip data, so every observer can touch
 * bound views. Responses come back through LiveData observers that update both this panel and
 * shared fields on OptionTradeMainAct. Count changes arrive through the CardBuyRefreshUtil
 * callback registered in initViews, and stopBuyCountWatch undoes that registration.
 */
package com.brilaria.fastxtrend.module.optiontrade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.adapter.ActivityCardBuyAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeCardAdapter;
import com.brilaria.fastxtrend.module.optiontrade.dialog.SwitchTradeBreedDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.AnimConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.CardBuyInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductListResult;
import com.brilaria.fastxtrend.module.optiontrade.event.CardSelectEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionDataEvent;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.utils.ShakeAnimator;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.CardViewModel;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.vipcard.utils.CardBuyRefreshUtil;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.textview.NumberDanceTextView;
import com.brilaria.trade211.R;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import prefs.SpUtils;

/**
 * 期权交易页面的购买面板管理类
 * 负责管理期权交易页面的购买面板相关功能，包括：
 * 1. 购买卡片列表的展示和交互
 * 2. 购买提示（批量购买提示）的管理
 * 3. 卡片购买数量的实时监听和展示
 * 4. 交易价格的展示
 * 5. VIP卡片购买流程的启动
 */
public class OptionTradeBuyPanel implements View.OnClickListener, ActivityCardBuyAdapter.ActivityBuyCallBack, TradeCardAdapter.OnCardClickListener, CardBuyRefreshUtil.CardCountCallback {
    /**
     * Owning screen; the observers read and write its public fields (tradeProduct, isEnabledFlag,
     * isBusy, ewalletInfo, leverageTabButton).
     */
    private OptionTradeMainAct activity;

    private RecyclerView tradeBuyList;
    private RecyclerView waitBuyList;
    private ActivityCardBuyAdapter buyTipAdapter;
    /**
     * Adapter for the list of activity cards; its clicks reach onCardClick.
     */
    private TradeCardAdapter waitBuyAdapter;

    private TextView buyPriceText;
    private TextView sellPriceText;
    private String sellPrice;
    private LinearLayout chartContainer;
    private RelativeLayout guideLayout;
    private LinearLayout buyLayout;
    private RelativeLayout hotLayout;
    private NumberDanceTextView buyCountText;
    private LinearLayout tradeLayout;
    private View rootView;
    private RadioButton homeTabButton;
    private RadioButton activityTabButton;
    private CardViewModel tradeViewModel;
    private String selectedCardType = CardBuyInfo.STATUS_ONE;
    private VipCardViewModel vipCardViewModel;
    private boolean isFirstCountShow = true; // 标记是否是第一次显示购买数量
    private int lastBuyCount = 0; // 上次购买数量

    /**
     * Latest tip response data; null before the first response and whenever a response carries no
     * data.
     */
    public CardBuyInfo optionTradeInfo;
    public CardBuyInfo.BuyTipModel selectedBuyTip;
    /**
     * Card most recently clicked in onCardClick; doTradeWithTip reads it later, so it must be set
     * before that call.
     */
    private CardBuyInfo.ActivityCardInfo tradeTipModel;

    public static AnimConfig sTradeTip;
    private View panelView;

    /**
     * Order matters: observeViewModels ends by calling loadTradeData, and its observers use views
     * that initViews must already have bound.
     */
    public OptionTradeBuyPanel(OptionTradeMainAct activity) {
        this.activity = activity;
        initViews();
        // 使用挂接在Activity生命周期的ViewModel
        observeViewModels();
        initPlaceholder();

    }

    /**
     * Picks the tag image for a card type; any type other than STATUS_ONE or STATUS_TWO hides the
     * view and clears its background, so a reused view does not keep an earlier tag.
     */
    public static void applyCardTag(ImageView tagTv, String cardType) {
        if (tagTv == null) return;
        if (CardBuyInfo.STATUS_ONE.equals(cardType)) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setBackgroundResource(R.mipmap.icon_week_invest_tag);
        } else if (CardBuyInfo.STATUS_TWO.equals(cardType)) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setBackgroundResource(R.mipmap.icon_month_invest_tag_24_24);
        } else {
            tagTv.setVisibility(View.GONE);
            tagTv.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * 监听ViewModel数据变化并处理UI更新
     */
    private void observeViewModels() {
        // Both view models are scoped to the activity, so any other component using the same
        // activity shares their LiveData and requests.
        tradeViewModel = ViewModelProviders.of(activity).get(CardViewModel.class);
        vipCardViewModel = ViewModelProviders.of(activity).get(VipCardViewModel.class);
        tradeViewModel.getTipListData().observe(activity, new Observer<HttpResponse<CardBuyInfo>>() {
            @Override
            public void onChanged(HttpResponse<CardBuyInfo> cardBuyInfoResponse) {
                // Every response first hides all three layouts and stops polling; the branches
                // below show again only what the new data supports.
                hotLayout.setVisibility(View.GONE);
                buyLayout.setVisibility(View.GONE);
                tradeLayout.setVisibility(View.GONE);
                CardBuyRefreshUtil.getInstance().stopPolling();
                optionTradeInfo = cardBuyInfoResponse.getData();
                // The event is posted before the success check, so subscribers also receive a
                // failed response, with null data when none came back.
                EventBus.getDefault().post(new OptionDataEvent(optionTradeInfo));

                if (cardBuyInfoResponse.isSuccess() && null != optionTradeInfo) {

                    activity.ewalletInfo = cardBuyInfoResponse.getData();
                    //设置交易是否禁用和通知栏相关
                    activity.isEnabledFlag = optionTradeInfo.isCanBuyCard();
                    activity.isBusy = optionTradeInfo.isTomorrowReceive();
                    activity.updateTradeView();
                    if (null != optionTradeInfo.getBuyTipModel()) {
                        buyLayout.setVisibility(View.VISIBLE);
                        buyTipAdapter.getItems().clear();
                        buyTipAdapter.setSymbol(optionTradeInfo.getSymbol());
                        ArrayList<CardBuyInfo.BuyTipModel> buyTipModels = new ArrayList<>();
                        buyTipModels.add(optionTradeInfo.getBuyTipModel());
                        // The adapter is cleared and then refilled with at most the one tip from
                        // the response, after the adapter's own filterBuyTips pass.
                        buyTipAdapter.getItems().addAll(buyTipAdapter.filterBuyTips(buyTipModels));
                        buyTipAdapter.notifyDataSetChanged();
                        if ("1".equals(optionTradeInfo.getLittleFlameStatus())) {
                            // Count polling starts only when the flame status is "1"; the counts
                            // it delivers are handled in onCardCountChanged.
                            CardBuyRefreshUtil.getInstance().startPolling();
                        } else {
                            hotLayout.setVisibility(View.GONE);
                        }
                        if (CardBuyInfo.STATUS_ONE.equals(optionTradeInfo.getBuyTipModel().getCardType())) {
                            TradePopupTracker.trackWcardBuyRemindShow();
                        } else if (CardBuyInfo.STATUS_TWO.equals(optionTradeInfo.getBuyTipModel().getCardType())) {
                            TradePopupTracker.trackMcardBuyRemindShow();
                        }
                    } else if (null == optionTradeInfo.getBuyTipModel()) {
                        // INVISIBLE rather than GONE, so the layout keeps its space while it has
                        // no tip.
                        buyLayout.setVisibility(View.INVISIBLE);
                        buyTipAdapter.getItems().clear();
                        buyTipAdapter.notifyDataSetChanged();
                        hotLayout.setVisibility(View.GONE);
                    }
                } else {
                    //设置交易是否禁用和通知栏相关
                    activity.isEnabledFlag = false;
                    activity.isBusy = false;
                }
            }
        });

        tradeViewModel.getProductListData().observe(activity, new Observer<HttpResponse<ProductListResult>>() {
            @Override
            public void onChanged(HttpResponse<ProductListResult> productListModelHttpResponse) {
                activity.dismissLoading();
                // The breed switch dialog opens only for a successful response with at least one
                // product; it is given the current product's name, or "" when no product is
                // selected.
                if (productListModelHttpResponse.isSuccess() && null != productListModelHttpResponse.getData() && ListUtils.isNotEmpty(productListModelHttpResponse.getData().getProductModels())) {
                    new SwitchTradeBreedDialog(activity, productListModelHttpResponse.getData().getProductModels(), activity.tradeProduct == null ? "" : activity.tradeProduct.getName()).reshow();
                }
            }
        });

        tradeViewModel.getBuyProductListData().observe(activity, new Observer<HttpResponse<ProductListResult>>() {
            @Override
            public void onChanged(HttpResponse<ProductListResult> productListModelHttpResponse) {
                activity.dismissLoading();
                if (productListModelHttpResponse.isSuccess() && null != productListModelHttpResponse.getData()) {
                    // Status 0 reloads the tip data with mainTipType and keeps the loading
                    // indicator up; any other status shows the breed switch dialog with the
                    // returned products.
                    if (productListModelHttpResponse.getData().getStatus() == 0) {
                        activity.showDefaultLoading();
                        tradeViewModel.requestTip(CardViewModel.mainTipType);
                    } else {
                        new SwitchTradeBreedDialog(activity, productListModelHttpResponse.getData().getProductModels(), activity.tradeProduct == null ? "" : activity.tradeProduct.getName()).reshow();
                    }
                } else {
                    // A null error message becomes an empty toast text instead of failing.
                    activity.showToast(StringUtils.nullToEmpty(productListModelHttpResponse.getErrorInfo()));
                }
            }
        });

        tradeViewModel.getTipDetailData().observe(activity, new Observer<HttpResponse<CardBuyInfo>>() {
            @Override
            public void onChanged(HttpResponse<CardBuyInfo> cardBuyInfoHttpResponse) {
                activity.dismissLoading();
                if (cardBuyInfoHttpResponse.isSuccess() && null != cardBuyInfoHttpResponse.getData()) {

                } else {
                    activity.showToast(StringUtils.nullToEmpty(cardBuyInfoHttpResponse.getErrorInfo()));
                }
            }
        });

        // Purchase results from VipCardViewModel are handled in handleCardBuyResult.
        vipCardViewModel.getBuyResult().observe(activity, this::handleCardBuyResult);

        //请求数据
        loadTradeData();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        rootView = activity.findViewById(R.id.root_view);
        // The decor view is kept so updateSellPrice can find the price views again on each call.
        panelView = activity.getWindow().getDecorView();

        tradeBuyList = activity.findViewById(R.id.recycler_trade_buy_list);
        waitBuyList = activity.findViewById(R.id.recycler_trade_wait_buy_list);

        buyPriceText = activity.findViewById(R.id.tv_activity_buy_price);
        sellPriceText = activity.findViewById(R.id.tv_activity_sell_price);
        chartContainer = activity.findViewById(R.id.frag_chart_container);
        guideLayout = activity.findViewById(R.id.rel_optiontrade_guide);

        buyLayout = activity.findViewById(R.id.ll_activity_buy);
        hotLayout = activity.findViewById(R.id.rlt_activity_hot);
        buyCountText = activity.findViewById(R.id.tv_activity_buy_count);
        tradeLayout = activity.findViewById(R.id.ll_activity_trade);
        homeTabButton = activity.findViewById(R.id.optiontrade_tab_home);
        activityTabButton = activity.findViewById(R.id.rb_tab_activity);

        LinearLayoutManager tradeBuyLayoutManager = new LinearLayoutManager(activity);
        tradeBuyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tradeBuyList.setLayoutManager(tradeBuyLayoutManager);
        // Both adapters start with empty lists; they are filled later from responses.
        buyTipAdapter = new ActivityCardBuyAdapter(activity, new ArrayList<>());
        tradeBuyList.setAdapter(buyTipAdapter);
        buyTipAdapter.setCallBack(this);

        LinearLayoutManager tradeWaitBuyLayoutManager = new LinearLayoutManager(activity);
        tradeWaitBuyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        waitBuyList.setLayoutManager(tradeWaitBuyLayoutManager);
        waitBuyAdapter = new TradeCardAdapter(activity, new ArrayList<>());
        waitBuyList.setAdapter(waitBuyAdapter);
        waitBuyAdapter.setCallback(this);


        // Restores the last buy count shown in an earlier session so the first animation can start
        // from it.
        lastBuyCount = SpUtils.getInt(activity, "key_user_card_buy_count");
        // Registers for count updates on the shared refresher; stopBuyCountWatch removes this
        // registration.
        CardBuyRefreshUtil.getInstance().addCallback(this);
    }


    /**
     * 处理购买卡片结果
     */
    private void handleCardBuyResult(HttpResponse<?> response) {
        // Success shows a toast, posts an event that enables card selection, and opens
        // VipCardActivity on the to-be-used tab.
        if (response.isSuccess()) {
            activity.showToast(activity.getString(R.string.s6_162));
            EventBus.getDefault().post(new CardSelectEvent().setEnable(true));
            VipCardActivity.startVipCardByTab(activity, "TAB_TAG_TO_BE_USED");
        } else if ("10107".equals(response.getErrorCode())) {
            BindMobileAct.launch(activity);
        } else if ("10108".equals(response.getErrorCode())) {
            // Needs the current user's phone data; when no user is stored, this error code does
            // nothing.
            UserInfo user = UserDao.getInstance().getCurrentUser();
            if (user != null) {
                CreatePwdAct.startFromBind(activity, user.getTelCode(), user.getMobileNum(), true);
            }
        } else {
            activity.showToast(response.getErrorInfo());
        }
    }

    public void doTradeWithTip() {
        // Does nothing without a clicked card and a selected product; the result reaches the
        // product list observer, which dismisses the loading indicator.
        if (null != tradeTipModel && null != activity.tradeProduct) {
            activity.showDefaultLoading();
            tradeViewModel.requestProductList(tradeTipModel.getActivityCardId(), activity.tradeProduct.getContract());
        }
    }

    public void stopBuyCountWatch() {
        CardBuyRefreshUtil.getInstance().removeCallback(this);
        CardBuyRefreshUtil.getInstance().stopPolling();
    }

    /**
     * 更新活动买入价和卖出价文本
     */
    public void updateSellPrice(String sellPrice) {
        // Null or empty prices are ignored, so the previous text and stored value stay. The same
        // value is written to both the buy and the sell text.
        if (StringUtils.isNotEmpty(sellPrice)) {
            this.sellPrice = sellPrice;
            if (panelView != null) {
                TextView tvActivitySellPrice = panelView.findViewById(R.id.tv_activity_sell_price);
                TextView tvActivityBuyPrice = panelView.findViewById(R.id.tv_activity_buy_price);
                if (tvActivityBuyPrice != null && tvActivitySellPrice != null) {
                    tvActivitySellPrice.setText(sellPrice);
                    tvActivityBuyPrice.setText(sellPrice);
                }
            }
        }
    }


    @Override
    public void onBuy(CardBuyInfo.BuyTipModel buyTipModels) {
        // A card-off account only gets a toast. Otherwise getMore() == 1 opens the VIP page with
        // the multiple-card source, and any other value opens it with the single-card source.
        if (null != activity.accountInfo && activity.accountInfo.getCardOff() == UserAccountInfo.CARD_OFF) {
            activity.showToast(activity.getString(R.string.s6_315));
            return;
        }

        if (buyTipModels.getMore() == 1) {
            VipCardActivity.startVipCardByTabWithSource(activity, "", "buy_card_multiple_card");
        } else {
            VipCardActivity.startVipCardByTabWithSource(activity, "", "buy_card_single_card");
        }
    }

    @Override
    public void onBuyTip(CardBuyInfo.BuyTipModel buyTipModel) {
        // A new animator shakes the activity tab button on each tip tap.
        ShakeAnimator shakeAnimator = new ShakeAnimator();
        shakeAnimator.startShake(activityTabButton);
    }

    @Override
    public void onClick(View v) {
        // Clicks are only tracked here; no panel action is taken.
        ClickTracker.trackClick(v);
    }

    @Override
    public void onClose() {
        // Closing hides this banner and, when the leverage tab is checked, the matching banner
        // inside LeverageTradeFragment.
        hotLayout.setVisibility(View.GONE);

        if (activity.leverageTabButton.isChecked()) {
            Fragment fg = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (fg instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fg).activityHotLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCardClick(CardBuyInfo.ActivityCardInfo tradeTipModel) {
        // Stored first so doTradeWithTip can use it on the non-tradable path.
        this.tradeTipModel = tradeTipModel;

        // 品种不可交易（无品种、已休市或已停止）时改为请求品种列表
        if (null == activity.tradeProduct || "2".equals(activity.tradeProduct.getIsClosed()) || 1 == activity.tradeProduct.getIsStop()) {
            // With no product at all, doTradeWithTip sends nothing because it also needs
            // tradeProduct; with a closed ("2") or stopped (1) product it requests the product
            // list so the user can switch.
            doTradeWithTip();
            stopGuideAnimation();
            return;
        }

        if (null != activity.tradeProduct && null != optionTradeInfo && null != tradeTipModel) {
            activity.showDefaultLoading();
            // The result reaches the buy product list observer, which either reloads tips or shows
            // the breed switch dialog.
            tradeViewModel.requestBuyProductList(tradeTipModel.getActivityCardId(), activity.tradeProduct.getContract());
        }

        // The finger guide animation is stopped on both paths.
        stopGuideAnimation();
    }

    public void stopGuideAnimation() {
        if (null != guideLayout) {
            // Either animation view may be missing from the layout, so each is null-checked before
            // it is cancelled.
            LottieAnimationView animationView1 = (LottieAnimationView) guideLayout.findViewById(R.id.finger_click_animation);
            LottieAnimationView animationView2 = (LottieAnimationView) guideLayout.findViewById(R.id.finger_click_animation_2);
            if (null != animationView1) {
                animationView1.cancelAnimation();
            }
            if (null != animationView2) {
                animationView2.cancelAnimation();
            }
        }
    }

    @Override
    public void onCardCountChanged(CountInfo buyCountObj) {
        // Each update first hides both banners; they are shown again below only when the count is
        // worth showing.
        hotLayout.setVisibility(View.GONE);

        if (activity.leverageTabButton.isChecked()) {
            Fragment fg = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
            if (fg instanceof LeverageTradeFragment) {
                ((LeverageTradeFragment) fg).activityHotLayout.setVisibility(View.GONE);
            }
        }
        // 当第一个适配器没有数据时，不显示提示框
        if (null != buyCountObj && hotLayout != null && !ListUtils.isEmpty(buyTipAdapter.getItems())) {
            // 如果是第一次显示数值的变动，直接展示提示框
            if (isFirstCountShow) {
                // First update: shows lastBuyCount, or the new count when no positive count was
                // stored, and tags the view with the new count. lastBuyCount is not updated and
                // nothing is persisted on this path. Example: stored 120, update 135 shows 120 and
                // tags "135".
                isFirstCountShow = false;
                hotLayout.setVisibility(View.VISIBLE);
                if (lastBuyCount <= 0) {
                    lastBuyCount = buyCountObj.getCount();
                }
                buyCountText.setText(activity.getString(R.string.s6_130, String.valueOf(lastBuyCount)));
                buyCountText.setTag(String.valueOf(buyCountObj.getCount()));
                hotLayout.postDelayed(() -> {
                    dismissHotLayout();
                }, 5000);
            } else if (tradeBuyList.getVisibility() == View.VISIBLE) {
                // Skips an update that matches the tagged count or the last count. Continuing the
                // example, a second 135 returns here; then 140 animates from 120 to 140.
                if (null != buyCountText.getTag() && (NumberUtils2.parseInt(buyCountText.getTag(), 0) == buyCountObj.getCount() || lastBuyCount == buyCountObj.getCount())) {
                    return;
                }
                hotLayout.setVisibility(View.VISIBLE);
                // Animates from lastBuyCount to the new count over 1000 ms, formatted with the
                // s6_130 string.
                buyCountText.setNumberText(String.valueOf(buyCountObj.getCount()), 1000, true, String.valueOf(lastBuyCount), 0, "", R.string.s6_130);
                buyCountText.setTag(String.valueOf(buyCountObj.getCount()));
                hotLayout.postDelayed(() -> {
                    dismissHotLayoutDelayed();
                }, 5000); // 非第一次显示提示框

                // The leverage fragment's banner mirrors this one only while the leverage tab is
                // checked, with its own 5000 ms hide.
                if (activity.leverageTabButton.isChecked()) {
                    Fragment fg = activity.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                    if (fg instanceof LeverageTradeFragment) {
                        LeverageTradeFragment leverageFrag = (LeverageTradeFragment) fg;
                        leverageFrag.activityHotLayout.setVisibility(View.VISIBLE);
                        leverageFrag.activityBuyCount.setNumberText(String.valueOf(buyCountObj.getCount()), 1000, true, String.valueOf(lastBuyCount), 0, "", R.string.s6_130);
                        leverageFrag.activityBuyCount.setTag(String.valueOf(buyCountObj.getCount()));
                        leverageFrag.activityHotLayout.postDelayed(() -> {
                            hideChildTip(fg);
                        }, 5000); // 非第一次显示提示框
                    }
                }

                // Persists the shown count and makes it the start of the next animation.
                SpUtils.putInt(activity, "key_user_card_buy_count", buyCountObj.getCount());
                lastBuyCount = buyCountObj.getCount();
            }
        }
    }

    private void initPlaceholder() {
    }


    public void setBuyLayoutVisible(boolean isHide) {
        // Hiding uses INVISIBLE. Showing happens only when a buy tip exists; otherwise the layout
        // stays invisible.
        if (isHide) {
            buyLayout.setVisibility(View.INVISIBLE);
        } else {
            if (null != optionTradeInfo && null != optionTradeInfo.getBuyTipModel()) {
                buyLayout.setVisibility(View.VISIBLE);
            } else {
                buyLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void dismissHotLayout() {
        hotLayout.setVisibility(View.GONE);

    }

    private void dismissHotLayoutDelayed() {
        hotLayout.setVisibility(View.GONE);

    }


    /**
     * Callers pass only fragments already checked with instanceof, so the cast holds.
     */
    private static void hideChildTip(Fragment fg) {
        LeverageTradeFragment leverageFrag = (LeverageTradeFragment) fg;
        leverageFrag.activityHotLayout.setVisibility(View.GONE);

    }


    /**
     * Returns this so calls can be chained.
     */
    public OptionTradeBuyPanel selectCardType(String cardType) {
        this.selectedCardType = cardType;
        return this;
    }

    /**
     * 加载期权交易数据
     */
    public void loadTradeData() {
        // Requests tips with type -1; the response is handled by the tip list observer.
        if (null != tradeViewModel) {
            tradeViewModel.requestTip(-1);
        }
    }

    /**
     * May return null before any tip response or after one without data.
     */
    public CardBuyInfo getOptionTradeInfo() {
        return optionTradeInfo;
    }
}
