/*
 * Shows the open leveraged positions and the margin summary for whichever account type the host
 * activity has selected: 0 is the real account, 9 the e-wallet and 2 the test account.
 * refreshHoldData asks the view model for every account's holdings. onHoldDataResult then stores
 * each account in the shared OptionTradeDataManager, updates the per-account order counts in the
 * switcher and renders the current account through updateHoldData. updateHoldData also passes the
 * order list to the "leverage" trade fragment and the product list. HoldManager callbacks patch
 * figures and prices in place without a refetch, while EventBus events trigger one. onCreateView
 * wires the view model before bindViews, and onDestroy undoes the callback, bus and panel changes.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeProduct;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.AccountModels;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageAccountTypeAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.LeverageHoldAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.AccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageHoldEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.NettyResponseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldCallback;
import com.brilaria.fastxtrend.module.optiontrade.holdcalculate.HoldManager;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeCloseDialog;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

/**
 * Expects to be hosted by OptionTradeMainAct, since onCreateView casts the host activity to that
 * type. It reads and writes that activity's accountType, selection and view fields directly.
 */
public class LeverageHoldFragment extends BaseFragment {

    /**
     * Each "Temp" view mirrors the text of its partner: titleTempView copies titleView and
     * accountTypeTempView copies accountTypeView after every render.
     */
    private TextView titleView, tradeButton, depositButton, accountTypeView, accountTypeTempView, freeMarginView, floatingView, marginLevelView, useMarginView, equityView, balanceView, titleTempView, equityTextView, balanceTextView, marginLevelTextView, floatingTextView;
    private RecyclerView orderRecyclerView, accountTypeRecycler;
    private LeverageHoldAdapter orderAdapter;
    private ImageView arrowView, closeButton;
    private View emptyView;
    /**
     * Holds the order list from the last updateHoldData call. The same list object goes to the
     * order adapter, the trade fragment and the product count loop.
     */
    private List<LeverageTradeOrder> orders;
    private View rightLayout, twoLayout, accountTypeSwitchLayout, seizeSeatView, seizeSeatTextView;
    /**
     * Assigned in onCreateView by casting getActivity(), so it stays null until the view is first
     * created.
     */
    OptionTradeMainAct activity;
    OptionTradeViewModel viewModel;
    /**
     * Process-wide singleton shared with the other trade screens, which read the hold data and
     * products stored here.
     */
    private OptionTradeDataManager holdDataManager;
    private LeverageAccountTypeAdapter accountTypeAdapter;

    /**
     * Created in bindViews and added to HoldManager there. onDestroy removes it, so HoldManager
     * stops calling into a destroyed fragment.
     */
    private HoldCallback holdListener;

    /**
     * The bundle is kept as the fragment arguments, so the system can restore it when it recreates
     * the fragment.
     */
    public static LeverageHoldFragment newInstance(Bundle bundle) {
        LeverageHoldFragment fragment = new LeverageHoldFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's context to inflate, so this fragment must be added to a container;
        // a null container would fail here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_leverage_trade_hold, container, false);
        activity = (OptionTradeMainAct) getActivity();
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // recreated view from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        holdDataManager = OptionTradeDataManager.getInstance();

        // Widens the right panel of the "leverage" trade fragment while the holdings are shown.
        // onDestroy and the close button shrink it again.
        Fragment optionFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
        if (optionFragment != null && optionFragment instanceof LeverageTradeFragment){
            ((LeverageTradeFragment) optionFragment).setRightPanelVisible(true, R.dimen.margin_455dp);
        }
        // Must run before bindViews, because bindViews ends with refreshHoldData, which does
        // nothing while viewModel is still null.
        observeViewModel();
        bindViews(view);
        return view;
    }

    private void observeViewModel() {
        // The view model is scoped to this fragment, and the observers are bound to the view
        // lifecycle, so results stop arriving once the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);
        viewModel.getCloseOrderResult().observe(getViewLifecycleOwner(), response -> onCloseResult(response));
        viewModel.getHoldListAll().observe(getViewLifecycleOwner(), response -> onHoldDataResult(response));
        // The raw response from getUpdateOrderResult is cast so onRefreshResult can take a typed
        // HttpResponse.
        viewModel.getUpdateOrderResult().observe(getViewLifecycleOwner(), response -> onRefreshResult((HttpResponse) response));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped in try so that a missing activity or a subscriber that was never registered
        // cannot crash the teardown.
        try {
            HoldManager.getInstance().removeCallback(holdListener);
            EventBus.getDefault().unregister(this);

            Fragment optionFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
            if (optionFragment != null && optionFragment instanceof LeverageTradeFragment){
                ((LeverageTradeFragment) optionFragment).setRightPanelVisible(false, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * EventBus calls onEventMainThread handlers on the main thread. A refresh event triggers a
     * full refetch. Any other event carries one account's data, which is rendered directly without
     * a network round trip.
     */
    public void onEventMainThread(LeverageHoldEvent event) {
        if (event.isRefresh()){
            refreshHoldData();
        }else {
            if (event.getLeverageOrderHold() != null){
                LeverageHoldFragment.this.updateHoldData(event.getLeverageOrderHold());
            }
        }
    }

    /**
     * 交易通知 刷新持仓
     */
    public void onEventMainThread(NettyResponseEvent event) {
        // Refetches only when the trade notification carries data and the fragment is still
        // attached.
        if (event.getResponse().getData() != null) {
            if (isAdded()) {
                refreshHoldData();
            }
        }
    }

    private void bindViews(View view) {
        rightLayout = view.findViewById(R.id.ll_right);
        twoLayout = view.findViewById(R.id.ll_two);
        closeButton = view.findViewById(R.id.iv_close);
        tradeButton = view.findViewById(R.id.tv_trade);
        depositButton = view.findViewById(R.id.tv_top_deposit);
        titleView = view.findViewById(R.id.tv_title);
        titleTempView = view.findViewById(R.id.tv_title_temp);
        accountTypeView = view.findViewById(R.id.tv_account_type);
        accountTypeTempView = view.findViewById(R.id.tv_account_type_temp);
        accountTypeSwitchLayout = view.findViewById(R.id.rl_switch_account_type);
        accountTypeRecycler = view.findViewById(R.id.recycler_account_type);
        arrowView = view.findViewById(R.id.iv_arrow);
        floatingTextView = view.findViewById(R.id.tv_floating_text);
        floatingView = view.findViewById(R.id.tv_floating);
        freeMarginView = view.findViewById(R.id.tv_free_margin);
        marginLevelView = view.findViewById(R.id.tv_margin_level);
        marginLevelTextView = view.findViewById(R.id.tv_margin_level_text);
        seizeSeatView = view.findViewById(R.id.view_seize_a_seat);
        seizeSeatTextView = view.findViewById(R.id.view_seize_a_seat_text);
        useMarginView = view.findViewById(R.id.tv_use_margin);
        equityView = view.findViewById(R.id.tv_equity);
        equityTextView = view.findViewById(R.id.tv_equity_text);
        balanceView = view.findViewById(R.id.tv_balance);
        balanceTextView = view.findViewById(R.id.tv_balance_text);
        orderRecyclerView = view.findViewById(R.id.recyclerview);
        emptyView = view.findViewById(R.id.ll_empty);

        // plShowType 1 selects this label. The same flag later picks getPlAmount over
        // getChangePlAmount in both the live callback and updateHoldData, so the label and the
        // value stay in step.
        if (LoginActivity.plShowType == 1){
            floatingTextView.setText(getResources().getString(R.string.s2_150));
        }else {
            floatingTextView.setText(getResources().getString(R.string.s8_368));
        }
        //初始化期权持仓订单列表
        orderAdapter = new LeverageHoldAdapter(activity, new ArrayList<>());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        orderRecyclerView.setAdapter(orderAdapter);
        // Removing the item animator stops rows from cross-fading each time onOrderChanged rebinds
        // them on a price update.
        orderRecyclerView.setItemAnimator(null);
        orderAdapter.setClickListener(new LeverageHoldAdapter.HoldActionListener() {
            @Override
            public void onDetailClick(LeverageTradeOrder optional, boolean isZhiying) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("leverageOrder", optional);
                OrderDetailFragment fragment = OrderDetailFragment.newInstance(bundle);
                // commitAllowingStateLoss lets the detail fragment open even after the activity
                // has saved its state, where a plain commit would throw.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, fragment).commitAllowingStateLoss();
            }

            @Override
            public void onCloseClick(LeverageTradeOrder order) {
                // The confirmation message quotes the product name and a price: the sell price
                // when the order type is "2", and the buy price for any other type.
                DialogToastUtils.showMsgDialogTitle(activity, getString(R.string.s2_169), getString(R.string.s2_170,order.getProductName(),"2".equals(order.getType())?order.getSell():order.getBuy()), getString(R.string.s2_92), getString(R.string.s2_163), new DialogToastUtils.DialogResultCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        if (activity != null){
                            // The loading dialog stays up until onCloseResult dismisses it,
                            // whether the close request succeeds or fails.
                            activity.showLoadingDialog(null, true);
                        }
                        viewModel.requestCloseOrder(order.getOrderId());
                        EventTracker.track(activity, "confirm_close_positions_deals_leverage_trade");
                    }

                    @Override
                    public void onCancel() {
                        EventTracker.track(activity, "cancel_close_positions_deals_leverage_trade");
                    }

                }).show();
                EventTracker.track(activity, "close_positions_deals_leverage_trade");
            }

            @Override
            public void onSymbolClick(String typeId, String code) {
                // Writes the chosen symbol into the activity and clears the cached selected
                // product before refreshProduct, so the trade fragment resolves the product from
                // typeId and code.
                activity.selectedTypeId = typeId;
                activity.selectedCode = code;
                holdDataManager.setSelectedProduct(null);
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("leverage");
                if (fragment != null && fragment instanceof LeverageTradeFragment){
                    ((LeverageTradeFragment) fragment).refreshProduct();
                }
                // Removes the product list fragment if it is showing, so the trade view for the
                // chosen symbol is what remains.
                Fragment tradeFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fi_product);
                if (tradeFragment != null && tradeFragment instanceof LeverageProductFragment) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(tradeFragment).commit();
                }
                EventTracker.track(activity, "lv_positions_symbol_click");
            }

        });
        // accountType
        accountTypeAdapter = new LeverageAccountTypeAdapter(activity);
        accountTypeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        accountTypeRecycler.setAdapter(accountTypeAdapter);
        // Builds the account types offered, in the order 0, 9, 2. Type 0 is always listed, type 9
        // is listed unless the e-wallet is hidden, and type 2 is listed unless demo is hidden or
        // the activity overlay is visible.
        List<Integer> list = new ArrayList<>();
        list.add(0);
        if (!activity.ewalletHidden){
            list.add(9);
        }
        if (!activity.demoHidden && activity.overlayView.getVisibility() != View.VISIBLE){
            list.add(2);
        }
        // Passes the current type so the adapter can mark it as selected.
        accountTypeAdapter.setTypes(list,activity.accountType);
        accountTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object object, View view, int position) {
                EventTracker.track(activity, "lv_position_account_type_click");
                Integer item = (Integer) object;
                // Picking the type that is already active skips the switch and only closes the
                // panel.
                if (item != activity.accountType){
                    activity.accountType = item;
                    activity.switchAccountType(activity.accountType);
                    // The switch only starts a refetch. The new account is rendered later, when
                    // onHoldDataResult sees the updated activity.accountType.
                    LeverageHoldFragment.this.refreshHoldData();
                    if (activity.accountType == 0){
                        showToast(getString(R.string.s2_433));
                        // 真实账户显示charge按钮
                        if (UserDao.isLoggedIn()){
                            depositButton.setVisibility(View.VISIBLE);
                        }else {
                            depositButton.setVisibility(View.GONE);
                        }

                    }else if (activity.accountType == 9){
                        showToast(getString(R.string.s2_396));
                        depositButton.setVisibility(View.GONE);
                    }else if (activity.accountType == 2){
                        showToast(getString(R.string.s2_434));
                        depositButton.setVisibility(View.GONE);
                    }
                }
                // The panel closes and the arrow resets on every item tap, including a tap on the
                // current type.
                accountTypeSwitchLayout.setVisibility(View.GONE);
                accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.option_down_arrow,0);
            }
        });
        // 点击的view不是listview节点
        accountTypeSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                accountTypeSwitchLayout.setVisibility(View.GONE);
                accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.option_down_arrow,0);
            }
        });
        // 没有真实账户时隐藏账户类型
        if (!UserDao.isLoggedIn()){
            accountTypeView.setVisibility(View.GONE);
        }
        accountTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                EventTracker.track(activity, "lv_position_account_click");
                // Toggles the type panel and keeps the arrow icon in step with its visibility. The
                // selection is refreshed each time the panel opens.
                if (accountTypeSwitchLayout.getVisibility() == View.VISIBLE){
                    accountTypeSwitchLayout.setVisibility(View.GONE);
                    accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.option_down_arrow,0);
                    EventTracker.track(activity, "lv_position_account_type");
                }else {
                    accountTypeAdapter.setCurrentUserType(activity.accountType);
                    accountTypeSwitchLayout.setVisibility(View.VISIBLE);
                    accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.option_up_arrow,0);
                    EventTracker.track(activity, "lv_position_account_type");
                }
            }
        });
        // The starting arrow icon follows whatever visibility the layout gives twoLayout.
        if (twoLayout.getVisibility() == View.GONE) {
            arrowView.setImageResource(R.mipmap.option_down_arrow);
        }else {
            arrowView.setImageResource(R.mipmap.option_up_arrow);
        }
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Expands or collapses the second row of account figures and flips the arrow to
                // match.
                if (twoLayout.getVisibility() == View.VISIBLE) {
                    twoLayout.setVisibility(View.GONE);
                    arrowView.setImageResource(R.mipmap.option_down_arrow);
                }else {
                    twoLayout.setVisibility(View.VISIBLE);
                    arrowView.setImageResource(R.mipmap.option_up_arrow);
                }
            }
        });
        closeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Shrinks the trade panel before removing this fragment. onDestroy does the same
                // again, inside its own try block.
                Fragment optionFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
                if (optionFragment != null && optionFragment instanceof LeverageTradeFragment){
                    ((LeverageTradeFragment) optionFragment).setRightPanelVisible(false, 0);
                }
                activity.getSupportFragmentManager().beginTransaction().remove(LeverageHoldFragment.this).commit();
            }
        });
        // 充值按钮
        depositButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // When the recharge config lists a "rechargeTab" tab, the deposit source is
                // recorded and OptionTradeEvent2 with code 21 is posted on the bus. Otherwise
                // CashInNewAct is started with the same source string.
                if (activity != null && activity.rechargeConfig != null && activity.rechargeConfig.getTabs().contains("rechargeTab")){
                    activity.depositSource = "leverage_hold_page_deposit";
                    OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                    EventBus.getDefault().post(event2);
                }else {
                    CashInNewAct.start(activity, "leverage_hold_page_deposit");
                }
                EventTracker.track(activity, "lv_hold_deposit_click");
            }
        });
        // 交易按钮
        tradeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A failed login check leaves this fragment in place.
                if (!activity.checkLogin()) {
                    return;
                }
                // Removes this fragment first, then fills the right content area. createType 3
                // opens the amount chooser; any other value opens the order form with
                // selectDirection "2".
                activity.getSupportFragmentManager().beginTransaction().remove(LeverageHoldFragment.this).commit();
                if (LoginActivity.createType == 3){
                    LeverageAmountChooseFragment leverageAmountChooseFragment = new LeverageAmountChooseFragment();
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content, leverageAmountChooseFragment).commit();
                }else {
                    // 建仓下单
                    LeverageOrderFragment orderFragment = new LeverageOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectDirection", "2");
                    orderFragment.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content, orderFragment).commit();
                }
            }
        });
        // An empty click handler makes the panel clickable, so taps on it are consumed and do not
        // reach views underneath.
        rightLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
        // Receives live account and order updates from HoldManager, which lets figures change
        // between refetches.
        holdListener = new HoldCallback() {

            @Override
            public void onAmountsChanged(@Nullable MarginAccountInfo realAccountInfo, MarginAccountInfo ewalletAccountInfo, MarginAccountInfo testAccountInfo) {
                try {
                    // All view updates are posted to the UI thread, whatever thread HoldManager
                    // calls from. Any exception is swallowed by the outer catch.
                    activity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Chooses the account that matches activity.accountType. Any
                                    // type other than 0, 9 or 2 falls back to the real account.
                                    MarginAccountInfo currentAccountInfo =null;
                                    if (activity.accountType ==  0){
                                        currentAccountInfo = realAccountInfo;
                                    }else if (activity.accountType ==  9){
                                        currentAccountInfo = ewalletAccountInfo;
                                    }else if (activity.accountType ==  2){
                                        currentAccountInfo = testAccountInfo;
                                    }else {
                                        currentAccountInfo = realAccountInfo;
                                    }
                                    // When the chosen account has no update, the views keep their
                                    // last rendered values.
                                    if (currentAccountInfo == null){
                                        return;
                                    }
                                    if (isAdded()){
                                        String floatingLoss = "";
                                        if (LoginActivity.plShowType == 1){
                                            floatingLoss = currentAccountInfo.getPlAmount();
                                        }else {
                                            floatingLoss = currentAccountInfo.getChangePlAmount();
                                        }
                                        if (floatingLoss == null) {
                                            floatingLoss = "";
                                        }
                                        // A minus anywhere in the amount paints it red and moves
                                        // the sign in front of the currency symbol. For example
                                        // "-12.5" becomes "-", then the symbol, then the formatted
                                        // amount with its own minus removed. Any other value,
                                        // including an empty one, is shown green with "+".
                                        if (floatingLoss.contains("-")) {
                                            floatingView.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
                                            floatingView.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(floatingLoss).replace("-", ""));
                                        } else {
                                            floatingView.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
                                            floatingView.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(floatingLoss));
                                        }
                                        freeMarginView.setText(NumberUtils.formatAmount(currentAccountInfo.getFreeMargin()));
                                        // A bare "-" ratio shows as "-%". Any other value
                                        // containing a minus has its "%" removed before formatting
                                        // and gets one appended. A value without a minus is
                                        // formatted and suffixed with "%".
                                        if (currentAccountInfo.getMarginRatio().contains("-")) {
                                            if ("-".equals(currentAccountInfo.getMarginRatio())) {
                                                marginLevelView.setText("-%");
                                            } else {
                                                marginLevelView.setText(NumberUtils.formatLocalized(currentAccountInfo.getMarginRatio().replace("%", "")) + "%");
                                            }
                                        } else {
                                            marginLevelView.setText(NumberUtils.formatLocalized(currentAccountInfo.getMarginRatio()) + "%");
                                        }
                                        // With zero used margin, the ratio text is replaced by
                                        // "-%" whatever was set above.
                                        if (NumberUtils.parseDoubleSafe(currentAccountInfo.getUseMargin()) == 0){
                                            marginLevelView.setText("-%");
                                        }
                                        useMarginView.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatLocalized(currentAccountInfo.getUseMargin()));
                                        equityView.setText(NumberUtils.formatAmount(currentAccountInfo.getEquity()));
                                        // The balance shown is balance plus credit, summed as
                                        // strings by NumberUtils.addStrings before formatting.
                                        balanceView.setText(NumberUtils.formatAmount(NumberUtils.addStrings(currentAccountInfo.getBalance(),currentAccountInfo.getCredit())));
                                        // Only the EChat host variant relabels the switcher. For
                                        // type 9 it also blanks the equity and shows the wallet
                                        // balance in the margin level slot.
                                        if (activity instanceof OptionTradeMainEChatAct){
                                            if (activity.accountType == 0){
                                                accountTypeView.setText(getString(R.string.s2_21));
                                            }else if (activity.accountType == 9){
                                                accountTypeView.setText(getString(R.string.s10_46));
                                                equityView.setText("--");
                                                marginLevelView.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatLocalized(currentAccountInfo.getBalance()));
                                            }else {
                                                accountTypeView.setText(getString(R.string.s2_22));
                                            }
                                        }
                                    }

                                }
                            }
                    );
                }catch (Exception ignore){}
            }


            @Override
            public void onOrderChanged(@Nullable LeverageTradeOrder order) {
                // Patches a single row in place. The update is applied only when the order's test
                // flag equals the current account type and the adapter still holds that order id.
                activity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                if (orderAdapter != null && activity.accountType == order.getIsTest()){
                                    OptionalObservable<LeverageTradeOrder> optionalObservable = orderAdapter.findOrder(order.getOrderId());
                                    if (optionalObservable != null) {
                                        LeverageTradeOrder leverageTradeOrder = optionalObservable.get();
                                        leverageTradeOrder.setRealTimeProfitLoss(order.getRealTimeProfitLoss());
                                        leverageTradeOrder.setChangeRealTimeProfitLoss(order.getChangeRealTimeProfitLoss());
                                        leverageTradeOrder.setChangePoint(order.getChangePoint());
                                        leverageTradeOrder.setSell(order.getSell());
                                        leverageTradeOrder.setBuy(order.getBuy()
                                        );
                                        // Setting the observable again notifies whatever is bound
                                        // to it, so only that row redraws rather than the whole
                                        // list.
                                        optionalObservable.set(leverageTradeOrder);
                                    }
                                }
                            }
                        }
                );
            }
        };
        // Registration comes before the first fetch, so live updates can reach the views as soon
        // as they are bound.
        HoldManager.getInstance().addCallback(holdListener);
        refreshHoldData();

        // Runs after every listener is wired, adjusting the right panel's layout for the host
        // activity.
        ListUtils.adjustView(activity, rightLayout);
    }

    /**
     * A successful order update is followed by a full refetch. A failure is ignored here.
     */
    private void onRefreshResult(HttpResponse<LeverageTradeOrder> response) {
        if (response.isSuccess()){
            refreshHoldData();
        }
    }

    /**
     * 期权持仓结果
     */
    private void onHoldDataResult(HttpResponse<AccountModels> response) {
        // A successful response with no data leaves every view and all cached data unchanged.
        if (response.isSuccess()) {
            if (response.getData() == null){
                return;
            }
            AccountModels accountModels = response.getData();
            AccountInfo acntInfo = accountModels.getRealModel();
            AccountInfo ewalletAcntInfo = accountModels.getEwalletModel();
            AccountInfo demoAcntInfo = accountModels.getTestModel();
            // Every account present in the response is cached, not only the one on screen, so
            // other screens read current data for all three.
            if (acntInfo != null){
                holdDataManager.setRealHoldData(acntInfo);
            }
            if (ewalletAcntInfo != null){
                holdDataManager.setEwalletHoldData(ewalletAcntInfo);
            }
            if (demoAcntInfo != null){
                holdDataManager.setTestHoldData(demoAcntInfo);
            }
            // An account missing from the response counts as zero orders.
            accountTypeAdapter.setOrderCounts(acntInfo != null ? acntInfo.getOrders().size() : 0, ewalletAcntInfo != null ? ewalletAcntInfo.getOrders().size() : 0, demoAcntInfo != null ? demoAcntInfo.getOrders().size() : 0);
            // Only the account matching the current type is rendered, when present. A type other
            // than 0, 9 or 2 renders nothing.
            if (activity.accountType == 0){
                if (acntInfo != null) updateHoldData(acntInfo);
            }else if (activity.accountType == 9) {
                if (ewalletAcntInfo != null) updateHoldData(ewalletAcntInfo);
            }else if (activity.accountType == 2){
                if (demoAcntInfo != null) updateHoldData(demoAcntInfo);
            }
        } else {
            // handleErrorResult returns true when it has dealt with the error itself. Otherwise
            // the message is toasted and polling stops until something requests the hold list
            // again.
            if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
                viewModel.stopPolling();
            }
        }
    }

    /**
     * Safe to call at any time, but it does nothing until observeViewModel has created the view
     * model. The result arrives asynchronously in onHoldDataResult.
     */
    public void refreshHoldData(){
        if (viewModel != null){
            viewModel.requestAllHoldList();
        }
    }

    /**
     * Called from onHoldDataResult and from a LeverageHoldEvent. On the event path the data's
     * account type can differ from activity.accountType, which is why it is cached by its own
     * type.
     */
    private void updateHoldData(AccountInfo data) {
        if (data.getAccountType() == 0) {
            holdDataManager.setRealHoldData(data);
        }else if (data.getAccountType() == 9) {
            holdDataManager.setEwalletHoldData(data);
        }else if (data.getAccountType() == 2){
            holdDataManager.setTestHoldData(data);
        }
        // The activity's trade summary is refreshed from the same data before the local views are
        // updated.
        activity.updateTradeSummary(data);
        orders = data.getOrders();

        // A null or empty order list shows a count of 0 and the empty state. Otherwise the title
        // shows the order count.
        if (data.getOrders() != null && data.getOrders().size() > 0) {
            titleView.setText(getString(R.string.s2_162,String.valueOf(data.getOrders().size())));
            emptyView.setVisibility(View.GONE);
        } else {
            titleView.setText(getString(R.string.s2_162,"0"));
            emptyView.setVisibility(View.VISIBLE);
        }
        titleTempView.setText(titleView.getText());

        String floatingLoss = "";
        if (LoginActivity.plShowType == 1){
            floatingLoss = data.getPlAmount();
        }else {
            floatingLoss = data.getChangePlAmount();
        }
        if (floatingLoss == null) {
            floatingLoss = "";
        }
        if (floatingLoss.contains("-")) {
            floatingView.setTextColor(activity.getResources().getColor(R.color.color_ff4164));
            floatingView.setText("-" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(floatingLoss).replace("-", ""));
        } else {
            floatingView.setTextColor(activity.getResources().getColor(R.color.color_00be7c));
            floatingView.setText("+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(floatingLoss));
        }
        freeMarginView.setText(NumberUtils.formatAmount(data.getFreeMargin()));
        useMarginView.setText(AppConfig.getInstance().getCurrencySymbol()+NumberUtils.formatLocalized(data.getUseMargin()));
        equityView.setText(NumberUtils.formatAmount(data.getEquity()));
        balanceView.setText(NumberUtils.formatAmount(NumberUtils.addStrings(data.getBalance(),data.getCredit())));

        // Only the EChat host variant reshapes the summary per account type. Other hosts keep
        // whatever labels and visibility they already have.
        if (activity instanceof OptionTradeMainEChatAct){
            if (activity.accountType == 0){
                accountTypeView.setText(getString(R.string.s2_21));
                // 真实账户显示charge按钮
                if (UserDao.isLoggedIn()){
                    depositButton.setVisibility(View.VISIBLE);
                }
                // Negative ratios are shown without adding a "%" unless one was already present.
                // For example "-5%" becomes the formatted "-5" plus "%", and "12.3" becomes the
                // formatted value plus "%".
                if (data.getMarginRatio().contains("-")) {
                    if (data.getMarginRatio().contains("%")) {
                        marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio().replace("%", "")) + "%");
                    }else {
                        marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio()));
                    }
                } else {
                    marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio()) + "%");
                }
                if (NumberUtils.parseDoubleSafe(data.getUseMargin()) == 0){
                    marginLevelView.setText("-%");
                }
                marginLevelTextView.setText(getString(R.string.s2_152));
                equityView.setVisibility(View.VISIBLE);
                equityTextView.setVisibility(View.VISIBLE);
                balanceView.setVisibility(View.VISIBLE);
                balanceTextView.setVisibility(View.VISIBLE);
                seizeSeatView.setVisibility(View.GONE);
                seizeSeatTextView.setVisibility(View.GONE);
                // Types 0 and 2 align the balance to the right. Type 9 centres it, because equity
                // and balance are hidden there.
                balanceView.setGravity(Gravity.RIGHT);
                balanceTextView.setGravity(Gravity.RIGHT);
            }else if (activity.accountType == 9){
                accountTypeView.setText(getString(R.string.s10_46));
                depositButton.setVisibility(View.GONE);
                // 只显示电子钱包信息
                marginLevelView.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(data.getBalance()));
                marginLevelTextView.setText(getString(R.string.s2_43));
                equityView.setVisibility(View.GONE);
                equityTextView.setVisibility(View.GONE);
                balanceView.setVisibility(View.GONE);
                balanceTextView.setVisibility(View.GONE);
                seizeSeatView.setVisibility(View.VISIBLE);
                seizeSeatTextView.setVisibility(View.VISIBLE);
                balanceView.setGravity(Gravity.CENTER);
                balanceTextView.setGravity(Gravity.CENTER);
            }else {
                depositButton.setVisibility(View.GONE);
                if (data.getMarginRatio().contains("-")) {
                    if (data.getMarginRatio().contains("%")) {
                        marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio().replace("%", "")) + "%");
                    }else {
                        marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio()));
                    }
                } else {
                    marginLevelView.setText(NumberUtils.formatLocalized(data.getMarginRatio()) + "%");
                }
                if (NumberUtils.parseDoubleSafe(data.getUseMargin()) == 0){
                    marginLevelView.setText("-%");
                }
                marginLevelTextView.setText(getString(R.string.s2_152));
                accountTypeView.setText(getString(R.string.s2_22));
                equityView.setVisibility(View.VISIBLE);
                equityTextView.setVisibility(View.VISIBLE);
                balanceView.setVisibility(View.VISIBLE);
                balanceTextView.setVisibility(View.VISIBLE);
                seizeSeatView.setVisibility(View.GONE);
                seizeSeatTextView.setVisibility(View.GONE);
                balanceView.setGravity(Gravity.RIGHT);
                balanceTextView.setGravity(Gravity.RIGHT);
            }
            accountTypeTempView.setText(accountTypeView.getText());
            // Mirrors the list built in bindViews: when demo and e-wallet would both be left out,
            // only type 0 remains, so the switcher is disabled and loses its arrow.
            if ((activity.demoHidden || activity.overlayView.getVisibility() == View.VISIBLE) && activity.ewalletHidden){
                accountTypeView.setEnabled(false);
                accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
            }else {
                accountTypeView.setEnabled(true);
                accountTypeView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.option_down_arrow,0);
                EventTracker.track(activity, "lv_position_account");
            }
        }

        // Carries each row's expanded state over to the new order object with the same id. For
        // example, if order A was open before the refresh it stays open afterwards. Orders without
        // a match keep their default state.
        if (orderAdapter.getData() != null) {
            List<LeverageTradeOrder> oldList = orderAdapter.getData();
            for (int i = 0; i < orders.size(); i++) {
                for (int j = 0; j < oldList.size(); j++) {
                    if (orders.get(i).getOrderId().equals(oldList.get(j).getOrderId())) {
                        orders.get(i).setOpen(oldList.get(j).isOpen());
                        break;
                    }
                }
            }
        }
        // Also passes the simulation validity days and whether the demo account is showing, so the
        // adapter can decide on its prompt banner.
        orderAdapter.setItemsWithPromptBanner(orders, data.getSimulationValidityDay(), activity.accountType == 2);
        // The activity's hold counter shows 0 for a null list, and the list size otherwise.
        if (orders == null) {
            activity.holdCountView.setText(String.valueOf(0));
        }else {
            activity.holdCountView.setText(String.valueOf(orders.size()));
        }
        // The trade fragment receives the same list instance that the adapter now holds.
        Fragment optionFragment = activity.getSupportFragmentManager().findFragmentByTag("leverage");
        if (optionFragment != null && optionFragment instanceof LeverageTradeFragment){
            ((LeverageTradeFragment) optionFragment).setHoldOrders(orders);
        }
        // 刷新左侧产品列表页的当前展示合约的持仓单数量
        List<LeverageTradeProduct> allProductList = holdDataManager.leverageProducts;
        // Recounts each product's open orders by comparing its contract with each order's code.
        // For example, two orders with code X give product X a count of 2, and products with no
        // orders are reset to 0.
        if (allProductList != null && allProductList.size() > 0){
            // 统计每一个产品的当前持仓单数
            for (LeverageTradeProduct product : allProductList) {
                int count = 0;
                for (LeverageTradeOrder order : orders) {
                    if (product.getContract().equals(order.getCode())){
                        count ++;
                    }
                }
                product.setOrderCount(count);
            }
            Fragment tradeFragment = activity.getSupportFragmentManager().findFragmentById(R.id.fi_product);
            if (tradeFragment != null && tradeFragment instanceof LeverageProductFragment) {
                // Product rows read their counts from these shared objects, so a full redraw is
                // enough to show the new numbers.
                RecyclerView.Adapter adapter =  ((LeverageProductFragment) tradeFragment).productAdapter;
                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void onCloseResult(HttpResponse<LeverageTradeOrder> response) {
        // The loading dialog shown by the close confirmation is dismissed first, for both success
        // and failure.
        activity.dismissLoading();
        if (response.isSuccess()) {
            // A successful close starts a refetch, then shows a close summary built from the
            // returned order.
            refreshHoldData();
            LeverageTradeOrder order = response.getData();
            OptionOrder2 oldOrder = new OptionOrder2();
            oldOrder.setFee(order.getFee());
            oldOrder.setContractName(order.getProductName());
            // The summary is always built with close type 0 and passed to OptionTradeCloseDialog
            // with the flag true.
            oldOrder.setCloseType(0);
            oldOrder.setProfitLoss(order.getProfitLoss());
            oldOrder.setChangeProfitLoss(order.getChangeProfitLoss());
            oldOrder.setBuyMoney(order.getBuyMoney());
            oldOrder.setStopProfitPrice(order.getStopProfitPrice());
            oldOrder.setStopLossPrice(order.getStopLossPrice());
            oldOrder.setIsTest(order.getIsTest());
            oldOrder.setDeferred(order.getDeferred());
            oldOrder.setEarnGuaranteeCredit(order.getEarnGuaranteeCredit());
            new OptionTradeCloseDialog(activity, oldOrder, true).show(null);
        } else {
            // Errors not handled by ApiRequestHelper are shown as a toast. Unlike a hold-list
            // failure, polling is left running.
            if (!ApiRequestHelper.handleErrorResult(activity, response.getErrorCode(), response.getErrorInfo())) {
                showToast(response.getErrorInfo());
            }
        }
    }
}
