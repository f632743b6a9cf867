/*
 * Shows the detail of one trade report for a contract as an overlay panel, and lets the user jump
 * from it to the host activity's leverage or quick trade page. onCreateView reads the contract
 * code and article id from the arguments, wires every view in bindViews, then asks
 * AnalysisViewModel for the report, which renderChance draws once it arrives. Quote pushes reach
 * onEvent through EventBus while the fragment is registered. Matching pushes rewrite the buy and
 * sell prices and recolour the buy and sell indicators by comparing the buy price with the pivot.
 * The shared trendState field remembers the last comparison so repeated pushes only touch the
 * views when the state changes.
 */
package com.brilaria.fastxtrend.module.analysis.frag;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.analysis.entity.TradeReport;
import com.brilaria.fastxtrend.module.analysis.vm.AnalysisViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.brilaria.fastxtrend.module.web.HorizontalWebActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;
import listener.ViewClickListener;

public class ChanceDetailFragment extends BaseFragment {
    /**
     * Host activity, cast once in onCreateView; every listener, the renderer and onEvent read it,
     * so none of them may run before onCreateView.
     */
    private BaseActivity activity;
    // 合约代码
    private String contractCode;
    // 文章ID
    private String articleId;
    // 合约详情
    private TradeReport chance;

    // 滚动视图
    private NestedScrollView scrollView;
    // 查看商品按钮
    private View productLayout;
    // 立即交易按钮
    private View tradeLayout;
    private View tempView;
    /**
     * Floating copy of the trade buttons, shown by the scroll listener only while tradeLayout is
     * fully scrolled out of view.
     */
    private View tradeBottomLayout;

    // 商品代码
    private TextView productText;
    // 买入价
    private TextView buyPriceText;
    // 卖出价
    private TextView sellPriceText;
    // 时间
    private TextView timeText;
    // 进场点
    private TextView keyPointText;
    // 买进点描述
    private TextView bugPointDescText;
    private ImageView bugImage;
    // 卖出点描述
    private TextView sellPointDescText;
    private ImageView sellImage;
    // 杠杆交易下单按钮
    private TextView toLeverageText;
    // 极速交易下单按钮
    private TextView toQuickText;
    // 进场点
    private TextView keyPointAnotherText;
    // 交易策略
    private TextView tradingStrategyText;
    // 其他建议
    private TextView alternativeStrategiesText;
    // 技术面解析
    private TextView technicalReviewText;
    // 支撑阻力价位
    private TextView supportResistanceText;
    // 负责人
    private TextView personInChargeText;
    // 合规声明
    private TextView complianceStatementText;
    // 撰写时间
    private TextView writingTimeText;
    // 参与价格
    private TextView participationPriceText;
    // 投资期限
    private TextView termOfInvestmentText;
    // 版权告示
    private TextView copyrightNoticeText;
    // 法律文书
    private TextView legalDocumentText;

    // 底部交易布局
    private TextView toLeverageBottomText;
    /**
     * Bottom-bar counterpart of toQuickText; both are always hidden or shown together, and both
     * share one click listener.
     */
    private TextView toQuickBottomText;

    // 买入价相对进场点的状态：2 高于，0 相等，1 低于
    public int trendState;

    // 隐藏当前界面
    private void hide() {
        // Removes this fragment in a new transaction rather than hiding it, so the fragment is
        // destroyed and onDestroy unregisters it from EventBus; close, background and both trade
        // paths end here.
        getActivity().getSupportFragmentManager().beginTransaction().remove(ChanceDetailFragment.this).commit();
    }

    // 加载具体合约信息
    private void loadChance() {
        // The view model is scoped to this fragment. The observer is registered before the load is
        // started so the result is not missed, and it is tied to the view lifecycle so
        // renderChance stops firing once the view is gone.
        AnalysisViewModel viewModel = ViewModelProviders.of(this).get(AnalysisViewModel.class);
        viewModel.getTransactionDetail().observe(getViewLifecycleOwner(), this::renderChance);
        viewModel.loadTransactionDetail(contractCode, articleId);
    }

    /**
     * Must run after activity and contractCode are set, since the quick-product check and every
     * listener depend on them; loadChance comes after it because renderChance writes into these
     * views.
     */
    private void bindViews(View view) {
        View outsideLayout = view.findViewById(R.id.ll_left);
        View layout = view.findViewById(R.id.ll_right);
        ImageView closeImage = view.findViewById(R.id.iv_close);

        scrollView = view.findViewById(R.id.scrollview);
        productLayout = view.findViewById(R.id.ll_to_product);
        productText = view.findViewById(R.id.tv_product);
        buyPriceText = view.findViewById(R.id.tv_buy_price);
        sellPriceText = view.findViewById(R.id.tv_sell_price);
        timeText = view.findViewById(R.id.tv_time);
        keyPointText = view.findViewById(R.id.tv_key_point);
        bugImage = view.findViewById(R.id.iv_bug);
        bugPointDescText = view.findViewById(R.id.tv_bug_point_desc);
        sellImage = view.findViewById(R.id.iv_sell);
        sellPointDescText = view.findViewById(R.id.tv_sell_point_desc);
        tradeLayout = view.findViewById(R.id.ll_to_trade);
        toLeverageText = view.findViewById(R.id.tv_to_leverage);
        toQuickText = view.findViewById(R.id.tv_to_quick);
        tempView = view.findViewById(R.id.view_temp);
        keyPointAnotherText = view.findViewById(R.id.tv_key_point_anther);
        tradingStrategyText = view.findViewById(R.id.tv_trading_strategy);
        alternativeStrategiesText = view.findViewById(R.id.tv_alternative_strategies);
        technicalReviewText = view.findViewById(R.id.tv_technical_review);
        supportResistanceText = view.findViewById(R.id.tv_support_and_resistance_levels);
        personInChargeText = view.findViewById(R.id.tv_person_in_charge);
        complianceStatementText = view.findViewById(R.id.tv_compliance_statement);
        writingTimeText = view.findViewById(R.id.tv_writing_time);
        participationPriceText = view.findViewById(R.id.tv_participation_price);
        termOfInvestmentText = view.findViewById(R.id.tv_term_of_investment);
        copyrightNoticeText = view.findViewById(R.id.tv_copyright_notice);
        legalDocumentText = view.findViewById(R.id.tv_legal_document);
        tradeBottomLayout = view.findViewById(R.id.ll_to_trade_bottom);
        toLeverageBottomText= view.findViewById(R.id.tv_to_leverage_bottom);
        toQuickBottomText = view.findViewById(R.id.tv_to_quick_bottom);

        // Quick trade buttons are only adjusted inside this activity type; in any other host they
        // stay as the layout defines them.
        if(activity instanceof OptionTradeMainAct){
            OptionTradeMainAct act = (OptionTradeMainAct)activity;
            if(act.quickTradeDisabled){
                toQuickText.setVisibility(View.GONE);
                toQuickBottomText.setVisibility(View.GONE);
            }
            // 仅当合约属于极速交易品种时显示极速交易按钮
            boolean quotes = false;
            // Nested search of each quick product type's list for the contract code; the inner
            // break ends the list scan and the outer check stops the type scan at the first match,
            // e.g. a code found in the second list skips all later types.
            if (act.quickProductTypes != null && act.quickProductTypes.size() > 0) {
                for (int i = 0; i < act.quickProductTypes.size(); i++) {
                    List<String> list = act.quickProductTypes.get(i).getProductList();
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).equals(contractCode)) {
                                quotes = true;
                                break;
                            }
                        }
                    }
                    if (quotes) {
                        break;
                    }
                }
            }
            // Runs even when quickTradeDisabled already hid the buttons, so they end up hidden if
            // either rule applies.
            if (!quotes) {
                toQuickText.setVisibility(View.GONE);
                toQuickBottomText.setVisibility(View.GONE);
            }
            // Tracked only when at least one quick button survived both rules, so the show event
            // counts real exposures.
            if(toQuickText.getVisibility() == View.VISIBLE || toQuickBottomText.getVisibility() == View.VISIBLE){
                EventTracker.track(activity,"chance_detail_quick_show");
            }
        }

        // 交易按钮滚出可见区域时显示底部交易布局
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull final NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getHitRect fills the rect with the scroll view's bounds; getLocalVisibleRect
                // returns false only when no part of tradeLayout is on screen, which is when the
                // bottom bar takes over.
                Rect rect = new Rect();
                scrollView.getHitRect(rect);
                if(!tradeLayout.getLocalVisibleRect(rect)){
                    tradeBottomLayout.setVisibility(View.VISIBLE);
                }else{
                    tradeBottomLayout.setVisibility(View.GONE);
                }
            }
        });

        // 查看商品界面
        productLayout.setEnabled(false);
        // Shared by the product row and both leverage buttons; the view id only decides which
        // tracking event is sent, and the navigation is the same for all three.
        ViewClickListener productClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(v.getId() == productLayout.getId()){
                    EventTracker.track(activity,"chance_detail_symbol_price");
                }else{
                    EventTracker.track(activity,"chance_detail_standard");
                }
                // Logged-out users are sent to login and the panel stays open; no product ids are
                // stored.
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(activity);
                    return;
                }
                if (activity instanceof OptionTradeMainAct && chance != null) {
                    OptionTradeMainAct act = (OptionTradeMainAct) activity;
                    // Product ids are written to the host before hide and the page switch, so the
                    // leverage page can read them when it is selected.
                    act.leverageProductId = chance.getContract();
                    act.leverageCategoryId = chance.getProductType();
                    hide();
                    act.setQuickPageChecked(false);
                }
            }
        };
        productLayout.setOnClickListener(productClickListener);
        toLeverageText.setOnClickListener(productClickListener);
        toLeverageBottomText.setOnClickListener(productClickListener);

        ViewClickListener quickClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity,"chance_detail_quick_click");
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(activity);
                    return;
                }
                if (activity instanceof OptionTradeMainAct && chance != null) {
                    OptionTradeMainAct act = (OptionTradeMainAct) activity;
                    // Clears the host's current trade product before storing the new quick ids,
                    // then posts LoginEvent before switching the host to the quick page.
                    act.tradeProduct = null;
                    act.quickProductId = chance.getContract();
                    act.quickCategoryId = chance.getProductType();

                    EventBus.getDefault().post(new LoginEvent());
                    hide();
                    act.setQuickPageChecked(true);
                }
            }
        };
        toQuickText.setOnClickListener(quickClickListener);
        toQuickBottomText.setOnClickListener(quickClickListener);

        // 法律文书
        legalDocumentText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Nothing happens when the report has not loaded or it carries no legal document
                // value.
                if (chance != null && !StringUtils.isEmpty(chance.getLegalDocument())) {
                    HorizontalWebActivity.start(activity, "", chance.getLegalDocument());
                }
            }
        });

        // Applies ListUtils' adjustment to the content panel before its listeners are attached.
        ListUtils.adjustView(getActivity(), layout);

        // 关闭图标
        closeImage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity,"chance_detail_x");
                hide();
            }
        });

        // 背景
        outsideLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                hide();
            }
        });

        // Giving the panel an empty listener makes it consume its own taps, so they do not pass to
        // the views beneath it.
        layout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
    }

    /**
     * On success it stores the report, enables the product row and fills every text. The product
     * label uses contractCode from the arguments, not the response. The three pivot strings are
     * resource formats with the pivot as argument. On failure the previous report, if any, is left
     * in place and only an error is shown.
     */
    private void renderChance(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            chance = (TradeReport) response.getData();
            productLayout.setEnabled(true);
            productText.setText(contractCode);
            buyPriceText.setText(chance.getBuy());
            sellPriceText.setText(chance.getSell());
            timeText.setText(TimeUtils.formatTime(activity, chance.getTime()));
            keyPointText.setText(activity.getString(R.string.s13_16, chance.getPivot()));
            bugPointDescText.setText(activity.getString(R.string.s13_17, chance.getPivot()));
            sellPointDescText.setText(activity.getString(R.string.s13_18, chance.getPivot()));

            // Compares buy against pivot as doubles: buy 1.2350 with pivot 1.2340 gives state 2, a
            // coloured buy icon and a grey sell side; equal values colour both sides; a lower buy
            // greys the buy side.
            if (NumberUtils.parseDoubleSafe(chance.getBuy()) > NumberUtils.parseDoubleSafe(chance.getPivot())) {
                trendState = 2;
                bugImage.setImageResource(R.mipmap.icon_trade_chance_buy);
                sellImage.setImageResource(R.mipmap.icon_trade_chance_sell_grey);
                bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
            } else if (NumberUtils.parseDoubleSafe(chance.getBuy()) == NumberUtils.parseDoubleSafe(chance.getPivot())) {
                trendState = 0;
                bugImage.setImageResource(R.mipmap.icon_trade_chance_buy);
                bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                sellImage.setImageResource(R.mipmap.icon_trade_chance_sell);
                sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
            } else {
                trendState = 1;
                bugImage.setImageResource(R.mipmap.icon_trade_chance_buy_grey);
                sellImage.setImageResource(R.mipmap.icon_trade_chance_sell);
                bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
                sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
            }

            keyPointAnotherText.setText(chance.getPivot());
            tradingStrategyText.setText(chance.getTradeStrategy());
            alternativeStrategiesText.setText(chance.getBackStrategy());
            technicalReviewText.setText(chance.getComments());
            supportResistanceText.setText(chance.getSupportAndResistances());
            personInChargeText.setText(getString(R.string.s13_25, chance.getSignalPerson()));
            complianceStatementText.setText(chance.getComplianceStatement());
            writingTimeText.setText(getString(R.string.s13_27, chance.getWritteOn()));
            // The participation price is appended to the resource string rather than passed as a
            // format argument like the neighbouring fields.
            participationPriceText.setText(getString(R.string.s13_28) + chance.getPriceReference());
            termOfInvestmentText.setText(getString(R.string.s13_29, chance.getInverstmentHorizon()));
            copyrightNoticeText.setText(chance.getCopyRight());
            legalDocumentText.setText(chance.getLegalDocument());
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Callers must supply a Bundle carrying the keys "contract" and "articleId"; onCreateView
     * reads both and falls back to empty strings when a key is missing.
     */
    public static ChanceDetailFragment newInstance(Bundle args) {
        ChanceDetailFragment fragment = new ChanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();

        // Registration happens here and unregistration in onDestroy, so quote events are delivered
        // for the whole life of the fragment, including while it is hidden.
        EventBus.getDefault().register(ChanceDetailFragment.this);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.frag_trade_chance_detail, container, false);

        EventTracker.track(activity,"chance_detail_show");

        Bundle bundle = getArguments();
        // An empty contract code matches no quick product list and no quote push, so the quick
        // buttons hide and live updates never apply.
        contractCode = bundle.getString("contract", "");
        articleId = bundle.getString("articleId", "");

        bindViews(view);
        loadChance();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; without it the EventBus would keep
        // delivering events to a removed fragment.
        EventBus.getDefault().unregister(ChanceDetailFragment.this);
    }

    /**
     * 订阅Netty通道接收消息事件
     */
    public void onEvent(final NettyEvent event) {
        // Hidden fragments skip pushes entirely; their prices are refreshed only by later pushes
        // after they are shown again.
        if (isHidden()) {
            return;
        }
        Log.v(logTag, "onEvent");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == null) {
                    return;
                }

                NettyResponse<Optional> response = event.getResponse();
                if (response == null) {
                    return;
                }

                // "connect" responses are only logged; "qp" responses carry a quote and are the
                // only ones that change the screen.
                if ("connect".equals(response.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT");
                } else if("qp".equals(response.getType())){
                    Log.v(logTag, "onEvent TYPE_CONNECT TYPE_QP");
                    final Optional data = response.getData();
                    if (data == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Quotes for other contracts are ignored, and quotes that arrive
                            // before the report has loaded are dropped rather than stored.
                            if (contractCode.equals(data.getProductCode())) {
                                if (chance != null) {
                                    // The pushed buy and sell values overwrite the report's own,
                                    // so later comparisons and renders use the live quote.
                                    chance.setBuy(data.getBuyone());
                                    chance.setSell(data.getSellone());
                                    buyPriceText.setText(chance.getBuy());
                                    sellPriceText.setText(chance.getSell());
                                    if (NumberUtils.parseDoubleSafe(chance.getBuy()) > NumberUtils.parseDoubleSafe(chance.getPivot())) {
                                        // Same thresholds as renderChance, but icons and colours
                                        // are reset only when the state changes; e.g. buy moving
                                        // from 1.2345 to 1.2350 above a pivot of 1.2340 keeps
                                        // state 2 and touches only the price texts.
                                        if (trendState != 2) {
                                            trendState = 2;
                                            bugImage.setImageResource(R.mipmap.icon_trade_chance_buy);
                                            sellImage.setImageResource(R.mipmap.icon_trade_chance_sell_grey);
                                            bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                                            sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
                                        }
                                    } else if (NumberUtils.parseDoubleSafe(chance.getBuy()) == NumberUtils.parseDoubleSafe(chance.getPivot())) {
                                        if (trendState != 0) {
                                            trendState = 0;
                                            bugImage.setImageResource(R.mipmap.icon_trade_chance_buy);
                                            bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                                            sellImage.setImageResource(R.mipmap.icon_trade_chance_sell);
                                            sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
                                        }
                                    } else {
                                        if (trendState != 1) {
                                            trendState = 1;
                                            bugImage.setImageResource(R.mipmap.icon_trade_chance_buy_grey);
                                            sellImage.setImageResource(R.mipmap.icon_trade_chance_sell);
                                            bugPointDescText.setTextColor(activity.getResources().getColor(R.color.color_6D778B));
                                            sellPointDescText.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }

}
