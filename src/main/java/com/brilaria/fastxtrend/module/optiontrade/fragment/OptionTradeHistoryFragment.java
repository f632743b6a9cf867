package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ValueListener;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.me.event.WithdrawCancelEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.HistoryItemAdapter;
import com.brilaria.fastxtrend.module.optiontrade.adapter.TradeHistoryTabAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.HistoryResponse;
import com.brilaria.fastxtrend.module.optiontrade.entity.TabConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRequestParams;
import com.brilaria.fastxtrend.module.optiontrade.event.CheckEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.CloseEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.ListRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.event.RechargeEvent;
import com.brilaria.fastxtrend.module.optiontrade.view.HistoryContentRegionView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel4;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;

/**
 * Trade-history screen: a list of expandable tabs, each with account types, and one paged list per
 * record kind. Each kind keeps its own page number and filter state in the fields below, so
 * switching kinds does not reset the others.
 */
public class OptionTradeHistoryFragment extends BaseFragment
        implements TradeHistoryTabAdapter.OnHistoryTabClickListener,
        FilterContract.FilterListener {
    public static final String logTag = "OptionTradeHistoryNewFrag";
    private OptionTradeHistoryPresenter listController;
    private OptionTradeMainAct mainActivity;
    TradeHistoryTabAdapter adapter;
    private RecyclerView recyclerView;
    private HistoryContentRegionView contentRegion;
    private LinearLayout historyLayout;
    private ValueListener tabCallback;
    private OptionTradeViewModel4 historyViewModel;
    private OptionTradeViewModel optionViewModel;
    private List<TabConfig> historyItems;
    /**
     * Recharge paging and filter. Page 1 is the first page; a pull-down resets it to 1 and a
     * pull-up adds one.
     */
    int rechargePage = 1;
    private String rechargeStatus = "";
    private String rechargeType = "";
    int withdrawPage = 1;
    private String withdrawStatus = "";
    private String withdrawType = "";
    int cashFlowPage = 1;
    private String cashFlowStatus = "";
    /**
     * Cash flow starts at type "0", the same value that applyFilter tracks as "select all" and
     * that onAccountTypeSelected restores for tab type 12.
     */
    private String cashFlowType = "0";
    int quickTradePage = 1;
    int leveragePage = 1;
    int walletPage = 1;
    int demoPage = 1;

    /**
     * These statics are shared by every instance of this fragment, not kept per instance.
     */
    public static int initialPage = 1;
    public static int accountId;



    /**
     * The host activity must be an OptionTradeMainAct that also implements ValueListener, or these
     * casts throw ClassCastException. This runs before bindViews because the tab adapter is built
     * with mainActivity.
     */
    private void initHelpers(View view) {
        this.listController = new OptionTradeHistoryPresenter(this, view);
        this.mainActivity = (OptionTradeMainAct) requireActivity();
        this.tabCallback = (ValueListener) requireActivity();
    }

    /**
     * Must run after bindViews: both observers use adapter and recyclerView.
     */
    private void observeViewModels() {
        this.historyViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel4.class);
        this.optionViewModel = ViewModelProviders.of(this).get(OptionTradeViewModel.class);

        // Handles a full tab load from onResume. When there is already a list on screen, it
        // carries the open tab and the checked account type over to the new list.
        this.historyViewModel.accountTypeTabLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<HistoryResponse>>() {
            @Override
            public void onChanged(HttpResponse<HistoryResponse> response) {

                if (response.isSuccess() && response.getData() != null) {
                    HistoryResponse data = response.getData();

                    if (data.getUnreadCount() > 0) {
                        // 0 and 8 are View.VISIBLE and View.GONE. Counts of 100 or more show
                        // "+99", so 100 shows "+99" and 99 shows "99".
                        OptionTradeHistoryFragment.this.mainActivity.tradeRecordBadge.setVisibility(0);

                        if (data.getUnreadCount() >= 100) {
                            OptionTradeHistoryFragment.this.mainActivity.tradeRecordBadge.setText("+99");
                        } else {
                            OptionTradeHistoryFragment.this.mainActivity.tradeRecordBadge.setText(String.valueOf(data.getUnreadCount()));
                        }
                    } else {
                        OptionTradeHistoryFragment.this.mainActivity.tradeRecordBadge.setVisibility(8);
                    }

                    OptionTradeHistoryFragment.this.historyItems = response.getData().getTabList();

                    if (ListUtils.isNotEmpty(OptionTradeHistoryFragment.this.historyItems)) {
                        // With no list in the adapter yet, there is no selection to restore, so
                        // the presenter gets position 0.
                        if (OptionTradeHistoryFragment.this.adapter.getData() == null) {
                            OptionTradeHistoryFragment.this.historyItems = OptionTradeHistoryFragment.this.listController.updateAccountTabs(0, OptionTradeHistoryFragment.this.historyItems);
                        } else {
                            // Remember which tab is open and which account type is checked, to restore it on the new list
                            int check = 0;
                            TabConfig tabConfigObj = null;
                            TabConfig.AccountTab checkObj = null;
                            int checkItemPosition = 0;

                            // If more than one tab is open, the last one wins. Inside that tab,
                            // the last checked account type wins.
                            for (int i = 0; i < OptionTradeHistoryFragment.this.adapter.getData().size(); i++) {
                                TabConfig tabObj = (TabConfig) OptionTradeHistoryFragment.this.adapter.getData().get(i);

                                if (tabObj.isOpen()) {
                                    tabConfigObj = tabObj;
                                    check = i;

                                    for (int x = 0; x < tabObj.getAccountTypeModels().size(); x++) {
                                        if (((TabConfig.AccountTab) tabObj.getAccountTypeModels().get(x)).isCheck()) {
                                            checkObj = (TabConfig.AccountTab) tabObj.getAccountTypeModels().get(x);
                                            checkItemPosition = x;
                                        }
                                    }

                                }
                            }

                            // The old selection is restored only when both an open tab and a
                            // checked account type were found. Otherwise the presenter gets
                            // position 0, as on a first load.
                            if (tabConfigObj != null && checkObj != null) {

                                if (ListUtils.isNotEmpty(OptionTradeHistoryFragment.this.historyItems)) {
                                    for (int i = 0; i < OptionTradeHistoryFragment.this.historyItems.size(); i++) {
                                        TabConfig tabObj = (TabConfig) OptionTradeHistoryFragment.this.historyItems.get(i);

                                        if (tabObj != null) {
                                            if (check == i) {
                                                tabObj.setOpen(true);

                                                OptionTradeHistoryPresenter.markSelectedAccountType(checkItemPosition, tabObj.getAccountTypeModels());
                                            } else if (tabObj.isOpen()) {
                                                tabObj.setOpen(false);
                                            } else {
                                                tabObj.setOpen(false);
                                                // -1 is passed so that no account type stays checked
                                                // in a closed tab.
                                                OptionTradeHistoryPresenter.markSelectedAccountType(-1, tabObj.getAccountTypeModels());
                                            }
                                        }
                                    }

                                    if (OptionTradeHistoryFragment.this.adapter != null) {
                                        // The adapter's own list is refilled in place instead of
                                        // being replaced, and then the whole list is redrawn.
                                        OptionTradeHistoryFragment.this.adapter.getData().clear();
                                        OptionTradeHistoryFragment.this.adapter.getData().addAll(OptionTradeHistoryFragment.this.historyItems);
                                        OptionTradeHistoryFragment.this.adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                OptionTradeHistoryFragment.this.historyItems = OptionTradeHistoryFragment.this.listController.updateAccountTabs(0, OptionTradeHistoryFragment.this.historyItems);
                            }
                        }

                        // The language is applied again after every non-empty tab list.
                        LanguageUtils.applyLanguage(OptionTradeHistoryFragment.this.getActivity().getBaseContext());
                        LanguageConfig.updateLocale(OptionTradeHistoryFragment.this.mainActivity);
                    }
                }
            }
        });

        // Handles a targeted reload from loadHistoryByStatus. It looks for the account type whose
        // tab type equals the selected tab type in the response and opens the tab that holds it.
        this.historyViewModel.accountTypeTabV2LiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<HistoryResponse>>() {
            @Override
            public void onChanged(HttpResponse<HistoryResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    OptionTradeHistoryFragment.this.historyItems = response.getData().getTabList();

                    if (ListUtils.isNotEmpty(OptionTradeHistoryFragment.this.historyItems)) {
                        for (int i = 0; i < OptionTradeHistoryFragment.this.historyItems.size(); i++) {
                            TabConfig item = (TabConfig) OptionTradeHistoryFragment.this.historyItems.get(i);
                            List<TabConfig.AccountTab> accountList = item.getAccountTypeModels();

                            if (ListUtils.isNotEmpty(accountList)) {
                                for (int x = 0; x < accountList.size(); x++) {
                                    TabConfig.AccountTab checkObj = (TabConfig.AccountTab) accountList.get(x);

                                    if (checkObj.getTabType() == response.getData().getCurrentType()) {
                                        OptionTradeHistoryFragment.this.historyItems = OptionTradeHistoryFragment.this.listController.updateAccountTabs(i, OptionTradeHistoryFragment.this.historyItems);

                                        HistoryItemAdapter historyItemAdapter;
                                        // The inner list is updated only when the row's view
                                        // holder is currently laid out; a row that is off screen
                                        // has no holder here. The check mark is set only in this
                                        // case too.
                                        RecyclerView.ViewHolder viewHolder = OptionTradeHistoryFragment.this.recyclerView.findViewHolderForLayoutPosition(i);
                                        if (viewHolder!= null && viewHolder.itemView != null && viewHolder.itemView.findViewById(R.id.recycler_items) != null) {
                                            RecyclerView itemRecycler = viewHolder.itemView.findViewById(R.id.recycler_items);
                                            RecyclerView.Adapter itemAdapter = itemRecycler.getAdapter();

                                            if (itemAdapter != null && itemAdapter instanceof HistoryItemAdapter) {
                                                historyItemAdapter = (HistoryItemAdapter) itemAdapter;
                                                OptionTradeHistoryPresenter.markSelectedAccountType(x, accountList);
                                                historyItemAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // This break leaves only the account-type loop, so the
                                        // remaining tabs are still searched. Every tab holding a
                                        // matching type goes through updateAccountTabs.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void setupListeners() {
        this.adapter.setCallBack(this);
        // A null click listener is set on historyLayout here.
        this.historyLayout.setOnClickListener(null);
    }


    private void bindViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_option);
        this.contentRegion = (HistoryContentRegionView) view.findViewById(R.id.view_content_region);
        this.historyLayout = (LinearLayout) view.findViewById(R.id.ll_history_view);

        // 1 is RecyclerView.VERTICAL, and false means the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireActivity(), 1, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter = (new TradeHistoryTabAdapter(this.mainActivity, new ArrayList()))
                .setCallBack(this).setTabItemCallBack(this));
    }

    public static OptionTradeHistoryFragment newInstance(Bundle bundle) {

        OptionTradeHistoryFragment fragment = new OptionTradeHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the selector on the chat activity, but only while that activity is alive.
     */
    public void refreshChatTab() {
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(optionTradeMainAct)) {
            optionTradeMainAct.optionTradeTracker.hideFilterBar();
        }
    }

    /**
     * isFund takes priority over isRecharge. A fund filter needs only the type: the status filter
     * is ignored and the cash-flow status is cleared. Every filter change restarts at page 1 with
     * no last-time cursor.
     */
    public void applyFilter(TradeRequestParams typeFilterObj, TradeRequestParams statusFilterObj, boolean isRecharge, boolean isFund) {
        if (isFund) {

            if (typeFilterObj == null) {
                return;
            }
            cashFlowPage = 1;
            cashFlowStatus = "";
            cashFlowType = typeFilterObj.getReqType();
            listController.refreshFiltered(cashFlowPage, cashFlowStatus, cashFlowType, "");
            EventTracker.track(MyApplication.appContext, "cash_flow_select_click");

            // A type code not listed here sends only the generic select-click event.
            if ("0".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_all");
            } else if ("1".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_all_in");
            } else if ("2".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_all_out");
            } else if ("3".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_deposit");
            } else if ("4".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_withdraw");
            } else if ("5".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_qk");
            } else if ("6".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_lv");
            } else if ("99".equals(cashFlowType)) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_other");
            }
        } else if (typeFilterObj != null && statusFilterObj != null) {
            if (isRecharge) {
                rechargePage = 1;
                rechargeStatus = statusFilterObj.getReqStatus();
                rechargeType = typeFilterObj.getReqType();
                listController.loadFilteredPage(rechargePage, rechargeStatus, rechargeType);
            } else {
                withdrawPage = 1;
                withdrawStatus = statusFilterObj.getReqStatus();
                withdrawType = typeFilterObj.getReqType();
                listController.loadStatusPage(withdrawPage, withdrawStatus, withdrawType);
            }
        }
    }

    /**
     * Type 1 is recharge, 2 is withdraw and 3 is cash flow. Nothing is shown or tracked while the
     * chat activity is not alive.
     */
    public void trackSelectShow(int type) {
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(optionTradeMainAct)) {
            optionTradeMainAct.optionTradeTracker.setupFilters(type);
            if (type == 1) {
                EventTracker.track(MyApplication.appContext, "in_type_select_show");
                EventTracker.track(MyApplication.appContext, "in_state_select_show");
            } else if (type == 2) {
                EventTracker.track(MyApplication.appContext, "out_state_select_show");
                EventTracker.track(MyApplication.appContext, "out_type_select_show");
            } else if (type == 3) {
                EventTracker.track(MyApplication.appContext, "cash_flow_select_show");
            }
        }
    }

    /**
     * Only tab types 1, 2, 3, 4 and 8 start a reload; any other value does nothing.
     * optionViewModel and historyViewModel are set together, so the null check means
     * observeViewModels has run. mode is 2 in simulation mode and 0 otherwise, here and in every
     * other load.
     */
    public void loadHistoryByStatus(int tabType) {


        if (tabType == 1) {


            if (this.optionViewModel != null) {

                int mode = 0;

                if (mainActivity.simulationMode) {
                    mode = 2;
                }

                this.historyViewModel.loadAccountTypeTabAndUpdate(mode, accountId, 1);
            }

        } else if (tabType == 2) {


            if (this.optionViewModel != null) {
                int mode = 0;

                if (mainActivity.simulationMode) {
                    mode = 2;
                }
                this.historyViewModel.loadAccountTypeTabAndUpdate(mode, accountId, 2);
            }

        } else if (tabType == 8) {


            if (this.optionViewModel != null) {
                int mode = 0;

                if (mainActivity.simulationMode) {
                    mode = 2;
                }
                this.historyViewModel.loadAccountTypeTabAndUpdate(mode, accountId, 8);
            }

        } else if (tabType == 4) {


            if (this.optionViewModel != null) {
                int mode = 0;

                if (mainActivity.simulationMode) {
                    mode = 2;
                }
                this.historyViewModel.loadAccountTypeTabAndUpdate(mode, accountId, 4);
            }

        } else if (tabType == 3) {


            if (this.optionViewModel != null) {
                int mode = 0;

                if (mainActivity.simulationMode) {
                    mode = 2;
                }
                this.historyViewModel.loadAccountTypeTabAndUpdate(mode, accountId, 3);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: helpers, then views, then listeners, then observers, as each step
        // uses what the one before it set.
        View view = inflater.inflate(R.layout.frag_option_trade_history_new, container, false);
        this.initHelpers(view);
        this.bindViews(view);
        this.setupListeners();
        this.observeViewModels();
        de.greenrobot.event.EventBus.getDefault().register(this);
        EventTracker.track(MyApplication.appContext, "history_tab_click");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("OptionTradeHistoryNewFrag", "onDestroy");
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Event type codes: 1 recharge, 2 withdraw, 7 cash flow, 3 quick trade, 4 leverage, 5 wallet,
     * 6 demo. Pull-down resets the page to 1 and pull-up adds one. If both flags are set, the
     * result is page 2; if neither is set, the current page loads again. A page increment is never
     * undone here if the load fails.
     */
    public void onEventMainThread(ListRefreshEvent event) {

        if (1 == event.getType()) {
            if (event.isPullDownRefresh()) {
                rechargePage = 1;
            }
            if (event.isPullUpRefresh()) {
                rechargePage++;
            }
            listController.loadFilteredPage(rechargePage, rechargeStatus, rechargeType);

        } else if (2 == event.getType()) {
            if (event.isPullDownRefresh()) {
                withdrawPage = 1;
            }
            if (event.isPullUpRefresh()) {
                withdrawPage++;
            }
            listController.loadStatusPage(withdrawPage, withdrawStatus, withdrawType);
        } else if (7 == event.getType()) {
            // Only a pull-up sends the event's last time. A fresh first page uses "".
            String lastTime = "";

            if (event.isPullDownRefresh()) {
                cashFlowPage = 1;
            }
            if (event.isPullUpRefresh()) {
                cashFlowPage++;
                lastTime = event.getLastTime();
            }

            listController.refreshFiltered(cashFlowPage, cashFlowStatus, cashFlowType, lastTime);
        } else if (3 == event.getType()) {
            if (event.isPullDownRefresh()) {
                quickTradePage = 1;
            }
            if (event.isPullUpRefresh()) {
                quickTradePage++;
            }

            int mode = 0;

            if (mainActivity.simulationMode) {
                mode = 2;
            }

            listController.loadSimulatedPage(quickTradePage, event.getSimulation(), mode);
        } else if (4 == event.getType()) {
            if (event.isPullDownRefresh()) {
                leveragePage = 1;
            }
            if (event.isPullUpRefresh()) {
                leveragePage++;
            }
            int mode = 0;
            if (mainActivity.simulationMode) {
                mode = 2;
            }
            listController.loadAccountPage(leveragePage, event.getSimulation(), mode);
        } else if (5 == event.getType()) {

            if (event.isPullDownRefresh()) {
                walletPage = 1;
            }
            if (event.isPullUpRefresh()) {
                walletPage++;
            }

            listController.loadHistoryPage(event.getStatus(), walletPage);
        } else if (6 == event.getType()) {
            if (event.isPullDownRefresh()) {
                demoPage = 1;
            }
            if (event.isPullUpRefresh()) {
                demoPage++;
            }
            listController.loadNextPage(demoPage);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The tab list reloads on every resume. The first observer in observeViewModels keeps the
        // open tab and checked account type across the reload.
        LanguageConfig.updateLocale(mainActivity);

        LanguageUtils.applyLanguage(getActivity().getBaseContext());
        int mode = 0;

        if (mainActivity.simulationMode) {
            mode = 2;
        }

        this.historyViewModel.loadAccountTypeTab(mode, accountId);
    }

    /**
     * Tab types 1, 2 and 12 are recharge, withdraw and cash flow; they open their filter selector.
     * All other types hide it first. The second argument to loadSimulatedPage and loadAccountPage
     * is 0 for types 3 and 4, 9 for types 10 and 11, and 2 for types 6 and 7.
     */
    @Override
    public void onAccountTypeSelected(int position, TabConfig.AccountTab accountTypeModel) {


        if (accountTypeModel != null && listController != null) {

            if (accountTypeModel.getTabType() == 1) {
                trackSelectShow(1);
                // Recharge clears both status and type.
                rechargePage = 1;
                rechargeStatus = "";
                rechargeType = "";
                listController.loadFilteredPage(rechargePage, rechargeStatus, rechargeType);
                EventTracker.track(MyApplication.appContext, "real_transfer_in_tab_click");
            } else if (accountTypeModel.getTabType() == 2) {
                trackSelectShow(2);
                withdrawPage = 1;
                // Withdraw clears only the status. withdrawType keeps the last filter value.
                withdrawStatus = "";
                listController.loadStatusPage(withdrawPage, withdrawStatus, withdrawType);
                EventTracker.track(MyApplication.appContext, "real_transfer_out_tab_click");
            } else if (accountTypeModel.getTabType() == 12) {
                trackSelectShow(3);
                cashFlowPage = 1;
                cashFlowType = "0";
                cashFlowStatus = "";
                listController.refreshFiltered(cashFlowPage, cashFlowStatus, cashFlowType, "");
                EventTracker.track(MyApplication.appContext, "real_cash_flow_tab_click");
            } else {
                refreshChatTab();
                if (accountTypeModel.getTabType() == 3) {

                    quickTradePage = 1;
                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }
                    listController.loadSimulatedPage(quickTradePage, 0, mode);
                    EventTracker.track(MyApplication.appContext, "real_quk_trade_tab_click");
                } else if (accountTypeModel.getTabType() == 4) {
                    leveragePage = 1;
                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }
                    listController.loadAccountPage(leveragePage, 0, mode);
                    EventTracker.track(MyApplication.appContext, "real_lvg_trade_tab_click");
                } else if (accountTypeModel.getTabType() == 8) {

                    walletPage = 1;
                    // Types 8 and 9 load wallet page 1 with status 0 and 4. Later wallet pages
                    // take their status from the ListRefreshEvent.
                    listController.loadHistoryPage(0, 1);
                    EventTracker.track(MyApplication.appContext, "ewallet_income_tab_click");
                } else if (accountTypeModel.getTabType() == 9) {

                    walletPage = 1;
                    listController.loadHistoryPage(4, 1);
                    EventTracker.track(MyApplication.appContext, "ewallet_invalid_tab_click");
                } else if (accountTypeModel.getTabType() == 10) {

                    quickTradePage = 1;
                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }
                    listController.loadSimulatedPage(quickTradePage, 9, mode);
                    EventTracker.track(MyApplication.appContext, "ewallet_quk_trade_tab_click");
                } else if (accountTypeModel.getTabType() == 11) {

                    leveragePage = 1;
                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }

                    listController.loadAccountPage(leveragePage, 9, mode);
                    EventTracker.track(MyApplication.appContext, "ewallet_quk_trade_tab_click");
                } else if (accountTypeModel.getTabType() == 5) {

                    demoPage = 1;
                    listController.loadNextPage(demoPage);
                    EventTracker.track(MyApplication.appContext, "demo_topup_tab_click");
                } else if (accountTypeModel.getTabType() == 6) {
                    quickTradePage = 1;

                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }
                    listController.loadSimulatedPage(quickTradePage, 2, mode);
                    EventTracker.track(MyApplication.appContext, "demo_quk_trade_tab_click");
                } else if (accountTypeModel.getTabType() == 7) {
                    leveragePage = 1;
                    int mode = 0;
                    if (mainActivity.simulationMode) {
                        mode = 2;
                    }
                    listController.loadAccountPage(leveragePage, 2, mode);
                    EventTracker.track(MyApplication.appContext, "demo_lvg_trade_tab_click");
                }

            }
        }
    }

    /**
     * Type 1 selects a record, 2 starts a recharge, 3 submits a withdrawal, 4 opens the VIP card
     * screen and 5 closes.
     */
    public void onEventMainThread(RechargeEvent rechargeEvent) {

        if (1 == rechargeEvent.getType()) {
            listController.selectRechargeRecord(rechargeEvent.getSelectRechargeRecordObj());
        } else if (2 == rechargeEvent.getType()) {

            OptionTradeMainEChatAct act = mainActivity;
            boolean isToRechargTab=false;
            if (act != null) {
                RechargeEntryProtocols obj = act.lossBackFlowObj;
                if(obj!=null){
                    // If any of the three entry protocols contains "rechargeTab", the recharge
                    // opens as in-app tab 21 with the source stored on the activity. Otherwise
                    // CashInNewAct is started with the same parsed source.
                    if(obj.getRechargeEntryProtocol1().contains("rechargeTab")||mainActivity.lossBackFlowObj.getRechargeEntryProtocol2().contains("rechargeTab")
                            ||mainActivity.lossBackFlowObj.getRechargeEntryProtocol3().contains("rechargeTab")
                    ){
                        mainActivity.pendingRechargeSource = StringUtils.nullToEmpty(rechargeEvent.getRechargeSource());
                        OptionTradeEvent2 loginEvent=new OptionTradeEvent2(21);
                        de.greenrobot.event.EventBus.getDefault().post(loginEvent);
                        isToRechargTab=true;
                    }
                }


            }
            if (!isToRechargTab){
                CashInNewAct.start(getActivity(), StringUtils.nullToEmpty(rechargeEvent.getRechargeSource()));
            }
        } else if (3 == rechargeEvent.getType()) {
            listController.onWithdrawalSubmitted(rechargeEvent.getDrawalObj());
        }else if (4 == rechargeEvent.getType()) {
            VipCardActivity.startVipCardByTabWithSource(getContext(),"",rechargeEvent.getRechargeSource());
        }
        else if (5 == rechargeEvent.getType()) {
            EventBus.getDefault().post(new CloseEvent());
        }

    }

    public void onEventMainThread(CheckEvent checkEvent) {

        // Ignored while the fragment is not visible. A check sets status "2" for recharge or "1"
        // for withdraw and reloads from page 1; an uncheck clears the status.
        if(!isVisible()){
            return;
        }

        if (checkEvent.getType() == 1) {
            rechargePage = 1;
            rechargeStatus = checkEvent.isCheck() ? "2" : "";
            listController.loadFilteredPage(rechargePage, rechargeStatus, rechargeType);
        } else if (checkEvent.getType() == 2) {
            withdrawPage = 1;
            withdrawStatus = checkEvent.isCheck() ? "1" : "";
            listController.loadStatusPage(withdrawPage, withdrawStatus, withdrawType);
        }
    }

    /**
     * After a withdrawal is cancelled, the cash-flow list reloads if the checked account type in
     * the open tab is 12; otherwise the withdraw list reloads. Both restart at page 1 with the
     * current filters. If several tabs are open, the last one decides.
     */
    public void onEventMainThread(WithdrawCancelEvent withDrawalCancleSuccessEvent) {
        boolean isCashFlow = false;

        for (int i = 0; historyItems != null && i < historyItems.size(); i++) {
            TabConfig item = (TabConfig) historyItems.get(i);

            if (item.isOpen()) {
                List<TabConfig.AccountTab> accountList = item.getAccountTypeModels();
                if (accountList != null && accountList.size() > 0) {

                    for (int x = 0; x < accountList.size(); x++) {
                        if (accountList.get(x).isCheck()) {
                            isCashFlow = 12 == accountList.get(x).getTabType();
                            break;
                        }
                    }
                }
            }
        }

        if (isCashFlow) {
            cashFlowPage = 1;
            listController.refreshFiltered(cashFlowPage, cashFlowStatus, cashFlowType, "");
        } else {
            withdrawPage = 1;
            listController.loadStatusPage(withdrawPage, withdrawStatus, withdrawType);
        }
    }

    @Override
    public void onTabClick(TabConfig data, int position) {
        // The presenter gets the fragment's last received tab list, not the adapter's copy, and
        // the return value is not kept.
        listController.updateAccountTabs(position, historyItems);
    }
}
