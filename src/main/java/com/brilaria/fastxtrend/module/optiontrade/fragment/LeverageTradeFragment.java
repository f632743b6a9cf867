/*
 * Runs the leverage trade page: it picks a leverage product, shows its prices, change, chart and
 * open-order count, and opens the product list, order and hold panels. onCreateView wires the
 * views and view-model observers, asks for the hold list and, when no product is cached in
 * OptionTradeDataManager, asks for the product types. That chain goes onProductTypes, then
 * requestProductList, then onProducts, which stores and subscribes the products and calls
 * refreshProduct. The selected product lives in OptionTradeDataManager and is shared with the
 * product list. Default-EventBus events (product choice, hold changes, socket quotes) update it
 * while the fragment is alive. OptionTradeGuide.currentStep is read and advanced here so the trade
 * guide moves from step to step.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.brilaria.fastxtrend.base.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.netty.NettySocketUtil;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.CurrencyRate;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.ProductTypeConfig;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeConfig;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageProductUpdateEvent;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.view.OptionTradeCreateSuccView;
import com.brilaria.fastxtrend.module.optiontrade.view.RechargeActivityListView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.textview.NumberDanceTextView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;

/**
 * The leverage page of the main trade screen (tag "leverage" in line_child_content): the selected
 * leverage product, its product list and order panel, and the views the main screen, the guides
 * and the gift-pack controller show and hide.
 */
public class LeverageTradeFragment extends BaseFragment {

    /**
     * Created in onCreateView, so it is null before the view exists; the LeverageHoldEvent handler
     * checks for that.
     */
    public OptionTradeViewModel leverageViewModel;
    /** Currency rate of the selected product's currency; the order panels divide amounts by it. */
    public String sessionToken;
    /** The loss gift pack the icon stands for, set by LossGiftPackController. */
    public GiftPackInfo accountStatus;

    /**
     * These views are found in onCreateView and stay null until then. The main screen and its
     * controllers reach them directly, so they must not be used before the view is created.
     */
    public LottieAnimationView fingerAnimation;
    public LottieAnimationView giftPackAnimation;
    public TextView giftCountdownText;
    public View giftPackLayout;
    public RechargeActivityListView rechargeActivityList;
    public OptionTradeCreateSuccView createSuccView;
    public View guideAuthLayout;
    public TextView guideAuthText;
    public ImageView ivGuideProduct;
    public ImageView ivGuideComplete;
    public View accountTypeTipLayout;
    public TextView accountTypeTipText;
    public View burstTipLayout;
    public TextView burstText;
    public View createOrderFrame;
    public View buyLayout;
    public View activityHotLayout;
    public NumberDanceTextView activityBuyCount;
    public View adjustCostView;

    private View sellLayout;
    private View chartContainer;
    private TextView productNameText;
    private TextView buyPriceText;
    private TextView sellPriceText;
    private TextView changeText;
    private TextView priceChangeText;
    private TextView holdCountText;
    /**
     * This is the same object as OptionTradeDataManager's selected leverage product, so quote
     * updates written here also change the shared selection.
     */
    private LeverageTradeProduct product;
    /**
     * Never null: setHoldOrders swaps a null list for an empty one, so showHoldCount can loop
     * without a check.
     */
    private List<LeverageTradeOrder> holdOrders = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not the view's. Events can therefore arrive
        // before onCreateView, which is why the handlers check for null views.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_leverage_trade, container, false);
        fingerAnimation = view.findViewById(R.id.finger_click_animation);
        giftPackAnimation = view.findViewById(R.id.anim_gift_pack_animation);
        giftCountdownText = view.findViewById(R.id.tv_loss_gift_pack_count_time);
        giftPackLayout = view.findViewById(R.id.ll_loss_gift_pack);
        rechargeActivityList = view.findViewById(R.id.view_recharge_activity_list);
        createSuccView = view.findViewById(R.id.optionTradeCreateSuccView);
        guideAuthLayout = view.findViewById(R.id.ll_guide_authentication);
        guideAuthText = view.findViewById(R.id.tv_guide_authentication);
        ivGuideProduct = view.findViewById(R.id.iv_product_list);
        ivGuideComplete = view.findViewById(R.id.iv_guide_authentication);
        accountTypeTipLayout = view.findViewById(R.id.ll_choose_account_type_tip);
        accountTypeTipText = view.findViewById(R.id.tv_choose_account_type_tip);
        burstTipLayout = view.findViewById(R.id.rl_tip_for_burst);
        burstText = view.findViewById(R.id.tv_burst_text);
        createOrderFrame = view.findViewById(R.id.fl_create_order);
        buyLayout = view.findViewById(R.id.ll_create_order_buy);
        sellLayout = view.findViewById(R.id.ll_create_order_sell);
        activityHotLayout = view.findViewById(R.id.ll_activity_buy);
        activityBuyCount = view.findViewById(R.id.tv_activity_buy_count);
        adjustCostView = view.findViewById(R.id.line_leverage_selectamount);
        chartContainer = view.findViewById(R.id.frag_chart_container);
        productNameText = view.findViewById(R.id.tv_product_name);
        buyPriceText = view.findViewById(R.id.tv_product_price_buy);
        sellPriceText = view.findViewById(R.id.tv_product_price_sell);
        changeText = view.findViewById(R.id.tv_product_change);
        priceChangeText = view.findViewById(R.id.tv_product_price_change);
        holdCountText = view.findViewById(R.id.tv_invest);

        // Hidden at start; the guide, gift-pack and tip logic outside this fragment turn them on
        // when needed.
        fingerAnimation.setVisibility(View.GONE);
        giftPackLayout.setVisibility(View.GONE);
        guideAuthLayout.setVisibility(View.GONE);
        ivGuideComplete.setVisibility(View.GONE);
        accountTypeTipLayout.setVisibility(View.GONE);
        burstTipLayout.setVisibility(View.GONE);
        activityHotLayout.setVisibility(View.GONE);
        createSuccView.setVisibility(View.GONE);

        ivGuideProduct.setOnClickListener(v -> openProductList());
        productNameText.setOnClickListener(v -> openProductList());
        // The frame and the buy layout both open the panel with direction "2" (up); only the sell
        // layout passes "1".
        createOrderFrame.setOnClickListener(v -> openOrderPanel("2"));
        buyLayout.setOnClickListener(v -> openOrderPanel("2"));
        sellLayout.setOnClickListener(v -> openOrderPanel("1"));
        // The hold button sits on the activity, not in this layout, so it is wired only when the
        // host is OptionTradeMainAct and has that view.
        if (getActivity() instanceof OptionTradeMainAct && ((OptionTradeMainAct) getActivity()).lineLeverageHold != null) {
            ((OptionTradeMainAct) getActivity()).lineLeverageHold.setOnClickListener(v -> openHoldPanel());
        }
        burstTipLayout.setOnClickListener(v -> burstTipLayout.setVisibility(View.GONE));
        giftPackLayout.setOnClickListener(v -> {
            if (getActivity() instanceof OptionTradeMainAct && ((OptionTradeMainAct) getActivity()).guideController != null) {
                ((OptionTradeMainAct) getActivity()).guideController.onClick(v);
            }
        });

        // Scoped to this fragment. The observers use the view's lifecycle owner, so they stop
        // delivering once the view is destroyed.
        leverageViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        leverageViewModel.getCurrencyRate().observe(getViewLifecycleOwner(), this::onCurrencyRate);
        leverageViewModel.getSimulationUser().observe(getViewLifecycleOwner(), this::onSimulationUser);
        leverageViewModel.getProductTypes().observe(getViewLifecycleOwner(), this::onProductTypes);
        leverageViewModel.getTradeProducts().observe(getViewLifecycleOwner(), this::onProducts);
        leverageViewModel.getHoldListAll().observe(getViewLifecycleOwner(), this::onHolds);
        leverageViewModel.requestAllHoldList();
        // This runs after every view is found, so refreshProduct can draw a product the data
        // manager already holds without asking the server again.
        refreshProduct();
        if (product == null) {
            leverageViewModel.requestProductTypes();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(LeverageProductUpdateEvent event) {
        if (event.product != null) {
            // Stored before refreshProduct, which reads the selection back from the data manager.
            OptionTradeDataManager.getInstance().setSelectedLeverageProduct(event.product);
            refreshProduct();
            // The leverage guide's list step (2, newest 12) moves on to the trade-button step.
            if (OptionTradeGuide.currentStep == 2 && getActivity() instanceof BaseActivity) {
                OptionTradeGuide.showStep3((BaseActivity) getActivity(), getActivity().findViewById(R.id.rel_optiontrade_guide), createOrderFrame);
            } else if (OptionTradeGuide.currentStep == 12 && getActivity() instanceof BaseActivity) {
                OptionTradeGuide.showNewestStep3((BaseActivity) getActivity(), getActivity().findViewById(R.id.rel_optiontrade_guide), createOrderFrame);
            }
        }
    }

    /** An order opened, changed or closed, or another account chosen: the positions counts follow. */
    public void onEventMainThread(LeverageHoldEvent event) {
        if (event.isRefresh() && leverageViewModel != null) {
            leverageViewModel.requestAllHoldList();
        }
    }

    /** The chosen account's open orders give the page's and the account bar's positions (as the positions panel gives them). */
    private void onHolds(HttpResponse<AccountModels> response) {
        // Ignored on failure, on empty data or when the host is not the main trade screen, because
        // the account type and summary bar belong to OptionTradeMainAct.
        if (response == null || !response.isSuccess() || response.getData() == null || !(getActivity() instanceof OptionTradeMainAct)) {
            return;
        }
        OptionTradeMainAct activity = (OptionTradeMainAct) getActivity();
        AccountModels models = response.getData();
        // Account type 9 reads the e-wallet model and 2 the test model; any other value reads the
        // real model.
        AccountInfo info = activity.accountType == 9 ? models.getEwalletModel() : activity.accountType == 2 ? models.getTestModel() : models.getRealModel();
        if (info != null) {
            activity.updateTradeSummary(info);
            setHoldOrders(info.getOrders());
        }
    }

    /** A quote of the shown product moves its prices, change and chart (as the product list's rows follow their quotes). */
    public void onEventMainThread(NettyEvent event) {
        NettyResponse<Optional> response = event.getResponse();
        Optional quote = response == null ? null : response.getData();
        // The quote is applied only if a product is shown, the view exists, the message type is
        // "qp" and its code tag matches. The tag is built as excode plus "|" plus quotation code,
        // for example "X" and "AB" give "X|AB".
        if (product == null || buyPriceText == null || quote == null || !"qp".equals(response.getType())
                || !(product.getExcode() + "|" + product.getQuotationCode()).equals(quote.getCodeTag())) {
            return;
        }
        // These write into the shared selected product, so other readers of the data manager see
        // the new prices too.
        product.setBuy(quote.getBuyone());
        product.setSell(quote.getSellone());
        product.setMargin(quote.getMargin());
        product.setMp(quote.getMp());
        showPrices();
        // The chart is looked up each time, because showChart can replace the child fragment when
        // the product changes.
        Fragment chart = getChildFragmentManager().findFragmentById(R.id.frag_chart_container);
        if (chart instanceof OptionTradeChartFragment) {
            ((OptionTradeChartFragment) chart).updateRealtimeData(quote);
        }
    }

    public void refreshProduct() {
        OptionTradeDataManager dm = OptionTradeDataManager.getInstance();
        LeverageTradeProduct selected = dm.getSelectedLeverageProduct();
        // With no selection yet, the first product in the cached list becomes the selection and is
        // written back, so the product list and this page agree.
        if (selected == null && dm.getLeverageProducts() != null && !dm.getLeverageProducts().isEmpty()) {
            selected = dm.getLeverageProducts().get(0);
            dm.setSelectedLeverageProduct(selected);
        }
        // Assigned before the view check so that events arriving before onCreateView still keep
        // product current.
        product = selected;
        if (productNameText == null) {
            return;
        }
        // Without a product only the name and the two prices are cleared; the change texts and
        // hold count keep their last values.
        if (product == null) {
            productNameText.setText("");
            buyPriceText.setText("");
            sellPriceText.setText("");
            return;
        }
        productNameText.setText(product.getName());
        showPrices();
        showHoldCount();
        showChart();
        // The answer arrives in onCurrencyRate, which stores the rate for the order panels.
        leverageViewModel.requestCurrencyRate(product.getProductCurrency());
    }

    private void showPrices() {
        // The "+" comes from the margin alone and is also put in front of the percentage. It is
        // added when NumberUtils.isScientificNumber accepts the margin and it parses to zero or
        // more. For example, margin "1.5" and mp "0.8%" show "+1.5" and "+0.8%". A margin of "-2"
        // gets no sign, since its own minus shows.
        String sign = NumberUtils.isScientificNumber(product.getMargin()) && NumberUtils.parseDoubleOrZero(product.getMargin()) >= 0 ? "+" : "";
        buyPriceText.setText(product.getBuy());
        sellPriceText.setText(product.getSell());
        priceChangeText.setText(product.getMargin() == null ? "" : sign + product.getMargin());
        // Any "%" in mp is removed before one is added, so "0.8%" and "0.8" both show as one
        // percent sign.
        changeText.setText(product.getMp() == null ? "" : sign + product.getMp().replace("%", "") + "%");
    }

    private void showChart() {
        Optional optional = product.getOptional4OptionTrade();
        Fragment chart = getChildFragmentManager().findFragmentById(R.id.frag_chart_container);
        // If the chart already shows this product code it is kept. Since refreshProduct runs on
        // every product update, this stops the chart from reloading each time.
        if (chart != null && optional.getProductCode().equals(chart.getArguments().getString("code"))) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", optional.getType());
        args.putString("code", optional.getProductCode());
        args.putString("interval", "10");
        args.putString("source", optional.getType());
        // commitAllowingStateLoss lets the swap happen even after the activity state was saved,
        // where commit would throw IllegalStateException.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frag_chart_container, OptionTradeChartFragment.newInstance(args))
                .commitAllowingStateLoss();
    }

    public void setHoldOrders(List<LeverageTradeOrder> orders) {
        // The new list replaces the old one and the count is drawn again for the shown product.
        holdOrders = orders == null ? new ArrayList<>() : orders;
        showHoldCount();
    }

    /**
     * A right-hand panel (order, amount, hold) opened or closed: the chart gives up the panel's
     * width (a dimension resource) while it is open, where the page has room beside it.
     */
    public void setRightPanelVisible(boolean visible, int widthRes) {
        if (chartContainer == null) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) chartContainer.getLayoutParams();
        // Zero when the panel closes or no width resource is given. For example, a 300 px panel
        // beside a 1080 px parent leaves 300 < 540, so the chart gets a 300 px right margin. A 600
        // px panel in a 600 px parent fails 600 < 300, so the margin is 0.
        int panel = visible && widthRes != 0 ? getResources().getDimensionPixelOffset(widthRes) : 0;
        // A panel as wide as the page (a phone held upright) covers the chart instead: squeezed to no width the chart
        // loses its candles for good.
        params.rightMargin = panel < ((View) chartContainer.getParent()).getWidth() / 2 ? panel : 0;
        chartContainer.setLayoutParams(params);
    }

    private void showHoldCount() {
        if (holdCountText == null) {
            return;
        }
        int count = 0;
        if (product != null) {
            for (LeverageTradeOrder order : holdOrders) {
                // Only orders whose code equals the product's contract are counted. For example,
                // three open orders with two on this contract show "2".
                if (product.getContract().equals(order.getCode())) {
                    count++;
                }
            }
        }
        holdCountText.setText(String.valueOf(count));
    }

    private void onCurrencyRate(HttpResponse<CurrencyRate> response) {
        // The rate changes only on a successful answer; a failed request keeps the rate already
        // stored.
        if (response != null && response.isSuccess() && response.getData() != null) {
            sessionToken = response.getData().getCurrencyRate();
        }
    }

    /** The leverage product types: the page starts on the server's default type and product. */
    private void onProductTypes(HttpResponse<ProductTypeConfig> response) {
        if (response == null || !response.isSuccess() || response.getData() == null
                || !(getActivity() instanceof OptionTradeMainAct)) {
            return;
        }
        OptionTradeMainAct activity = (OptionTradeMainAct) getActivity();
        // The types list is kept on the activity for the product list page to read.
        activity.leverageProductList = response.getData().getTypes();
        // A currency already set on the activity, for example by a jump to a product, is kept.
        // Only an empty one takes the server's default type, and then the default code as well.
        if (StringUtils.isEmpty(activity.currency)) {
            activity.currency = response.getData().getDefaultType();
            activity.productName = response.getData().getDefaultCode();
        }
        leverageViewModel.requestProductList(activity.tradeType, activity.currency);
    }

    /**
     * The products of the current type; the one sent here (currentContractCode), else the default
     * one, else the first, is shown.
     */
    private void onProducts(HttpResponse<List<LeverageTradeProduct>> response) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return;
        }
        OptionTradeDataManager dm = OptionTradeDataManager.getInstance();
        dm.setLeverageProducts(response.getData());
        if (getActivity() instanceof OptionTradeMainAct) {
            OptionTradeMainAct act = (OptionTradeMainAct) getActivity();
            for (LeverageTradeProduct p : response.getData()) {
                // The requested code matches when it equals the contract or ends with "|" plus the
                // contract, for example "EX|GOLD" matches contract "GOLD"; an empty request
                // matches nothing. The default code counts only while no product is selected.
                if (("|" + act.currentContractCode).endsWith("|" + p.getContract())
                        || dm.getSelectedLeverageProduct() == null && p.getContract().equals(act.productName)) {
                    dm.setSelectedLeverageProduct(p);
                    // Cleared once matched, so a later product list does not pull the selection
                    // back to the requested contract.
                    act.currentContractCode = "";
                }
            }
        }
        // Their quotes are subscribed as the product list subscribes them; the order panel follows its product's quotes.
        SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinLeverageProductKeys(response.getData()));
        // Called last so the selection chosen above, or the first product, is the one drawn.
        refreshProduct();
    }

    private void onSimulationUser(HttpResponse<TradeConfig> response) {
        // Stored on the activity only on success; a failure leaves the previous trade config.
        if (response != null && response.isSuccess() && response.getData() != null
                && getActivity() instanceof OptionTradeMainAct) {
            ((OptionTradeMainAct) getActivity()).tradeConfig = response.getData();
        }
    }

    private void openProductList() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The guide's product step (0, newest 11) moves on: the list shows the next step when it finds 1 (newest 12).
        if (OptionTradeGuide.currentStep == 0) {
            OptionTradeGuide.currentStep = 1;
        } else if (OptionTradeGuide.currentStep == 11) {
            OptionTradeGuide.currentStep = 12;
        }
        // The list goes into the activity's fi_product container, not this fragment's children, so
        // it can cover the page.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fi_product, LeverageProductFragment.newInstance(new Bundle()))
                .commitAllowingStateLoss();
    }

    private void openHoldPanel() {
        // The hold panel opens only if ensureLoggedIn returns true.
        if (getActivity() instanceof OptionTradeMainAct && ((OptionTradeMainAct) getActivity()).ensureLoggedIn()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_leverage_right_content, LeverageHoldFragment.newInstance(new Bundle()))
                    .commitAllowingStateLoss();
        }
    }

    /** Opens the order panel for the shown product; direction "2" buys up, "1" buys down. */
    private void openOrderPanel(String direction) {
        // Without a shown product there is nothing to trade, so the tap is ignored.
        if (!(getActivity() instanceof OptionTradeMainAct) || product == null) {
            return;
        }
        OptionTradeMainAct activity = (OptionTradeMainAct) getActivity();
        if (!activity.ensureLoggedIn()) {
            return;
        }
        Fragment panel;
        // When LoginActivity.createType is 3, the amount-choose panel opens with no arguments and
        // the direction is not passed. Any other value opens the order panel with the direction
        // under "selectDirection".
        if (LoginActivity.createType == 3) {
            panel = new LeverageAmountChooseFragment();
        } else {
            panel = new LeverageOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("selectDirection", direction);
            panel.setArguments(bundle);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_leverage_right_content, panel)
                .commitAllowingStateLoss();
        // The guide's trade-button step (3, newest 13) moves on to the order panel's step.
        if (OptionTradeGuide.currentStep == 3) {
            OptionTradeGuide.showStep4(activity, activity.findViewById(R.id.rel_optiontrade_guide));
        } else if (OptionTradeGuide.currentStep == 13) {
            OptionTradeGuide.showNewestStep4(activity, activity.findViewById(R.id.rel_optiontrade_guide));
        }
    }
}
