/*
 * Drives the history screen of OptionTradeHistoryFragment. It binds the content region and seven
 * pull-to-refresh lists, then observes one LiveData per record kind on two fragment-scoped
 * ViewModels. Public load methods forward page and filter arguments to OptionTradeViewModel3
 * queries. Each answer comes back through its matching observer, which ends the list's refresh
 * states and passes the data, with the fragment's page counter for that kind, to
 * HistoryContentRegionView. Two flows span two calls: a selected deposit record waits for recharge
 * config before opening a payment dialog, and a withdrawal record triggers a card-detail query
 * that opens a claim dialog.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.module.funds.entity.RechargeConfig2;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.CashOutSummary;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.me.vm.MeViewModel;
import com.brilaria.fastxtrend.module.optiontrade.dialog.ClaimDetailDialog;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.DemoRecordInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionPositionSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.OrderSummary;
import com.brilaria.fastxtrend.module.optiontrade.entity.SymbolMonths;
import com.brilaria.fastxtrend.module.optiontrade.entity.TabConfig;
import com.brilaria.fastxtrend.module.optiontrade.entity.UserCardInfo;
import com.brilaria.fastxtrend.module.optiontrade.view.HistoryContentRegionView;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.OptionTradeViewModel3;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.List;
import logging.Logger;


/**
 * 承载 {@link OptionTradeHistoryFragment} 中的 ViewModel 观察逻辑与
 * 业务动作（加载、筛选、状态切换）。
 */
public class OptionTradeHistoryPresenter {

    /**
     * The observers below read this fragment's page counters and adapter and call its loading and
     * toast helpers.
     */
    private final OptionTradeHistoryFragment fragment;
    private final View rootView;
    private final Activity activity;
    /**
     * Tag used by the status/type logging in the filter load methods.
     */
    public static final String logTag = "p1";

    /**
     * Receives each result together with the page number it was requested for.
     */
    private HistoryContentRegionView contentRegionView;
    /**
     * Each list is paired with exactly one observer in bindObservers and is touched only when a
     * response of that kind arrives.
     */
    private PullToRefreshRecyclerView realAccountIntoList;
    private PullToRefreshRecyclerView realAccountOutList;
    private PullToRefreshRecyclerView realAccountCapitalFlowList;
    private PullToRefreshRecyclerView realAccountQuickList;
    private PullToRefreshRecyclerView realAccountLargeTradeList;
    private PullToRefreshRecyclerView ewalletAccountInfoList;
    private PullToRefreshRecyclerView simulatedAccountInfoList;

    /**
     * Both come from ViewModelProviders.of(fragment), so they are scoped to the fragment and
     * shared with any other lookup on the same fragment.
     */
    private OptionTradeViewModel3 optionTradeViewModel;
    private MeViewModel accountViewModel;

    /**
     * The deposit record the user picked. selectRechargeRecord sets it before the recharge config
     * is fetched, and the config handler reads it. Nothing in this class clears it, so a later
     * config response reuses the last pick.
     */
    private RechargeOrder selectedRechargeRecord;

    /**
     * Views are bound before observers are registered, because an observer may fire at once with a
     * stored value and then uses the list fields. requireActivity throws if the fragment is not
     * attached. getViewLifecycleOwner throws while the fragment has no view, so the presenter must
     * be built after onCreateView has produced rootView.
     */
    public OptionTradeHistoryPresenter(OptionTradeHistoryFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.activity = fragment.requireActivity();
        bindViews(rootView);
        bindObservers();
    }

    private void bindObservers() {
        optionTradeViewModel = ViewModelProviders.of(fragment).get(OptionTradeViewModel3.class);
        accountViewModel = ViewModelProviders.of(fragment).get(MeViewModel.class);

        // Recharge config results go to handleDepositRecordResult, which acts only if a record was
        // selected first.
        accountViewModel.getRechargeAmountLiveData().observe(fragment.getViewLifecycleOwner(), this::handleDepositRecordResult);

        optionTradeViewModel.cardDetailLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<UserCardInfo>>() {
                    @Override
                    public void onChanged(HttpResponse<UserCardInfo> responseResult) {
                        // onWithdrawalSubmitted showed the loading indicator, so it is hidden for
                        // every result before branching.
                        fragment.hideLoading();
                        if (responseResult.isSuccess()) {
                            UserCardInfo data = responseResult.getData();
                            // A successful response without data shows neither a dialog nor a
                            // message.
                            if (data != null) {
                                //領取彈窗
                                ClaimDetailDialog mClaimDetailDialog = new ClaimDetailDialog(activity, data);
                                mClaimDetailDialog.show(null);
                            }
                        } else {
                            fragment.showToast(responseResult.getErrorInfo());
                        }
                    }
                }
        );
        optionTradeViewModel.fundsFlowLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<SymbolMonths>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<SymbolMonths> responseResult) {
                        // Both refresh states end before the result is checked, so the list stops
                        // its indicators even when the request fails.
                        realAccountCapitalFlowList.onPullDownRefreshComplete();
                        realAccountCapitalFlowList.onPullUpRefreshComplete();
                        if (responseResult.isSuccess()) {
                            if (responseResult.getData() != null) {
                                contentRegionView.showCapitalFlowRecord(responseResult.getData(), fragment.cashFlowPage);
                                // An empty later page undoes the page increment. If page 3 comes
                                // back with a null month list, cashFlowPage drops to 2, so the
                                // next pull-up asks for page 3 again. Page 1 is never stepped back
                                // here. The check runs after the page was shown with its original
                                // number.
                                if (fragment.cashFlowPage != 1 && responseResult.getData().getMonthList() == null)
                                    fragment.cashFlowPage = fragment.cashFlowPage - 1;
                            }
                        } else {
                            // A null error text is turned into an empty string before the toast.
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
        optionTradeViewModel.rechargeRecordLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<DemoRecordInfo2>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<DemoRecordInfo2> responseResult) {
                        realAccountIntoList.onPullDownRefreshComplete();
                        realAccountIntoList.onPullUpRefreshComplete();
                        if (responseResult.isSuccess()) {
                            if (responseResult.getData() != null) {
                                // Deposit records are requested by loadFilteredPage and shown with
                                // rechargePage.
                                contentRegionView.showRechargeRecord(responseResult.getData(), fragment.rechargePage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
        optionTradeViewModel.cashOutListLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<CashOutSummary>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<CashOutSummary> responseResult) {
                        realAccountOutList.onPullDownRefreshComplete();
                        realAccountOutList.onPullUpRefreshComplete();
                        if (responseResult.isSuccess()) {
                            if (responseResult.getData() != null) {
                                // Withdrawal records are requested by loadStatusPage and shown
                                // with withdrawPage.
                                contentRegionView.showWithdrawalRecord(responseResult.getData(), fragment.withdrawPage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
        optionTradeViewModel.tradeHistoryLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<OrderSummary>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<OrderSummary> responseResult) {
                        realAccountQuickList.onPullDownRefreshComplete();
                        realAccountQuickList.onPullUpRefreshComplete();
                        if (responseResult.isSuccess()) {
                            if (responseResult.getData() != null) {
                                // These are results of queryTradeHistory, which loadSimulatedPage
                                // requests; they fill the quick-trade list.
                                contentRegionView.showTradeHistory(responseResult.getData(), fragment.quickTradePage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );

        optionTradeViewModel.wpTradeHistoryLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<OptionPositionSummary>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<OptionPositionSummary> responseResult) {
                        realAccountLargeTradeList.onPullDownRefreshComplete();
                        realAccountLargeTradeList.onPullUpRefreshComplete();

                        if (responseResult.isSuccess()) {
                            if (responseResult.getData() != null) {
                                // These are results of queryWpTradeHistory, which loadAccountPage
                                // requests; they are shown with leveragePage.
                                contentRegionView.showLeverageHistory(responseResult.getData(), fragment.leveragePage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
        optionTradeViewModel.ewalletRecordLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<EwalletInfo>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<EwalletInfo> responseResult) {
                        ewalletAccountInfoList.onPullDownRefreshComplete();
                        ewalletAccountInfoList.onPullUpRefreshComplete();

                        if (responseResult.isSuccess()) {
                            EwalletInfo data = responseResult.getData();
                            if (data != null) {
                                // These are results of queryEwalletRecords, which loadHistoryPage
                                // requests.
                                contentRegionView.showEwalletRecord(data, fragment.walletPage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
        optionTradeViewModel.demoRecordListLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<HttpResponse<DemoRecordInfo>>() {
                    @Override
                    public void onChanged(
                            HttpResponse<DemoRecordInfo> responseResult) {
                        simulatedAccountInfoList.onPullDownRefreshComplete();
                        simulatedAccountInfoList.onPullUpRefreshComplete();

                        if (responseResult.isSuccess()) {
                            DemoRecordInfo data = responseResult.getData();
                            if (data != null) {
                                // These are results of queryDemoRecords, which loadNextPage
                                // requests.
                                contentRegionView.showDemoRecord(data, fragment.demoPage);
                            }
                        } else {
                            fragment.showToast(StringUtils.nullToEmpty(responseResult.getErrorInfo()));
                        }
                    }
                }
        );
    }

    /**
     * All eight ids must exist in the layout of the given view, because the observers use these
     * fields without null checks.
     */
    private void bindViews(View view) {
        this.contentRegionView = view.findViewById(R.id.view_content_region);

        realAccountIntoList = view.findViewById(R.id.real_account_into_pull_to_refresh);
        realAccountOutList = view.findViewById(R.id.real_account_out_pull_to_refresh);
        realAccountCapitalFlowList = view.findViewById(R.id.real_account_capital_flow_pull_to_refresh);
        realAccountQuickList = view.findViewById(R.id.real_account_quick_pull_to_refresh);
        realAccountLargeTradeList = view.findViewById(R.id.real_account_large_trade_pull_to_refresh);
        ewalletAccountInfoList = view.findViewById(R.id.ewallet_account_info_pull_to_refresh);
        simulatedAccountInfoList = view.findViewById(R.id.simulated_account_info_pull_to_refresh);
    }

    /**
     * This is the second half of the deposit flow that selectRechargeRecord starts. With the
     * recharge config in hand, it rebuilds the selected record as a funds-module RechargeOrder and
     * opens the payment-method dialog. The raw response data is cast to RechargeConfig2, so this
     * LiveData must carry that type. Failures go to ApiRequestHelper instead of a plain toast.
     */
    private void handleDepositRecordResult(HttpResponse responseResult) {
        if (responseResult.isSuccess()) {
            if (responseResult.getData() != null) {
                RechargeConfig2 rechargeConfig2 = (RechargeConfig2) responseResult.getData();
                // With no selected record there is nothing to pay for, so the config is dropped.
                if (selectedRechargeRecord == null) {
                    return;
                }
                // Computes amount divided by send amount, with a missing value counting as "0".
                // Both values must parse as numbers, or parseDouble throws. Example: amount 100
                // and send amount 50 give 2.0. A send amount of 0 gives infinity, and 0 over 0
                // gives NaN; the next line turns both into an empty string.
                double z = Double.parseDouble(NumberUtils2.valueOrDefault(selectedRechargeRecord.getAmount(), "0"))
                        / Double.parseDouble(NumberUtils2.valueOrDefault(selectedRechargeRecord.getSendAmount(), "0"));
                String s = Double.isInfinite(z) || Double.isNaN(z) ? "" : NumberUtils.stripTrailingZeros(NumberUtils.roundHalfUp(z, 2));
                // This is the funds-module RechargeOrder, a different type from the me-module
                // record held in selectedRechargeRecord. Absent fields become empty strings.
                com.brilaria.fastxtrend.module.funds.entity.RechargeOrder rechargeOrder = new com.brilaria.fastxtrend.module.funds.entity.RechargeOrder(
                        NumberUtils2.valueOrDefault(selectedRechargeRecord.getPackageId(), ""),
                        NumberUtils2.valueOrDefault(s, ""),
                        NumberUtils2.valueOrDefault(selectedRechargeRecord.getAmount(), ""),
                        NumberUtils2.valueOrDefault(selectedRechargeRecord.getSendAmount(), ""),
                        NumberUtils2.valueOrDefault(selectedRechargeRecord.getRechargeSource(), "")
                );
                // Concatenating with an empty string turns the record id into text, whatever its
                // type.
                rechargeOrder.setRecordId("" + selectedRechargeRecord.getId());
                new RechargeMethodDialog(activity, "deposit_record_unpaid_deposit", rechargeOrder, rechargeConfig2).setCashInDialog(null);
            }
        } else {
            ApiRequestHelper.handleErrorResult(activity, responseResult.getErrorCode(), responseResult.getErrorInfo());
        }
    }

    /**
     * Marks only the entry at newCheckIndex as checked and every other entry unchecked. It changes
     * the given list in place and returns the same list. Passing -1, or any index outside the
     * list, unchecks every entry. A null or empty list is returned as it is.
     */
    public static List<TabConfig.AccountTab> markSelectedAccountType(int newCheckIndex, List<TabConfig.AccountTab> accountTypeModels) {
        if (ListUtils.isNotEmpty(accountTypeModels)) {
            for (int index = 0; index < accountTypeModels.size(); index++) {
                TabConfig.AccountTab accountTypeModel = accountTypeModels.get(index);
                if (index == newCheckIndex) {
                    accountTypeModel.setCheck(true);
                } else {
                    accountTypeModel.setCheck(false);
                }
            }
        }
        return accountTypeModels;
    }

    /**
     * Requests e-wallet records, passing status and page through unchanged; the answer arrives in
     * the e-wallet observer and is shown with walletPage.
     */
    public void loadHistoryPage(int status, int page) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryEwalletRecords(status, page);
        }
    }

    /**
     * Requests a cash-flow page with the given filters and records a tab-show event for each
     * request. The funds-flow observer may later step cashFlowPage back. The log line runs even
     * when no request is made.
     */
    public void refreshFiltered(int page, String status, String type, String lastTime) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryFundsFlow(page, status, type, lastTime);
            EventTracker.track(MyApplication.instance, "real_cash_flow_tab_show");
        }
        Logger.log(logTag, "状态 = " + StringUtils.nullToEmpty(status) + "           类型 = " + StringUtils.nullToEmpty(type));
    }

    /**
     * Requests deposit records; the answer is shown with rechargePage.
     */
    public void loadFilteredPage(int page, String status, String type) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryRechargeRecords(page, status, type);
        }
        Logger.log(logTag, "状态 = " + StringUtils.nullToEmpty(status) + "           类型 = " + StringUtils.nullToEmpty(type));
    }

    /**
     * Requests leverage trade history for the given simulation and AB-test values; the answer is
     * shown with leveragePage.
     */
    public void loadAccountPage(int page, int simulation, int abTestType) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryWpTradeHistory(page, simulation, abTestType);
        }
    }

    /**
     * Requests withdrawal records; the answer is shown with withdrawPage.
     */
    public void loadStatusPage(int page, String status, String type) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryCashOutList(page, status, type);
        }
        Logger.log(logTag, "状态 = " + StringUtils.nullToEmpty(status) + "           类型 = " + StringUtils.nullToEmpty(type));
    }

    /**
     * Requests quick-trade history; the answer is shown with quickTradePage.
     */
    public void loadSimulatedPage(int page, int simulation, int abTestType) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryTradeHistory(page, simulation, abTestType);
        }
    }

    // 充值记录
    public void selectRechargeRecord(RechargeOrder selectRechargeRecordObj) {
        // The record is stored before the fetch so it is in place when handleDepositRecordResult
        // runs. A null record keeps the previous selection and sends no request.
        if (accountViewModel != null && selectRechargeRecordObj != null) {
            this.selectedRechargeRecord = selectRechargeRecordObj;
            accountViewModel.fetchRechargeAmounts();
        }
    }

    /**
     * Requests one page of demo records; the answer is shown with demoPage.
     */
    public void loadNextPage(int page) {
        if (optionTradeViewModel != null) {
            optionTradeViewModel.queryDemoRecords(page);
        }
    }

    /**
     * Only records with a non-empty card number start the claim flow. Loading is shown here and
     * hidden by the card-detail observer, which opens ClaimDetailDialog on success. The lookup
     * uses the order number, not the card number.
     */
    public void onWithdrawalSubmitted(CashOutRecord cashOutRecordObj) {
        if (cashOutRecordObj != null && StringUtils.isNotEmpty(cashOutRecordObj.getCardNo())) {
            fragment.showLoading();
            optionTradeViewModel.queryCardDetail(cashOutRecordObj.getOrderNum());
        }
    }

    /**
     * Treats a tap as a toggle across all tabs. Every open tab closes, the tapped one included. A
     * closed tab at position opens and gets its first account type checked, and other closed tabs
     * get all their account types unchecked. Example: with tabs [open, closed, closed] and
     * position 1, tab 0 closes and keeps its checks, tab 1 opens with its first type checked, and
     * tab 2 is cleared. With position 0, the only open tab closes and none opens.
     */
    public List<TabConfig> updateAccountTabs(int position, List<TabConfig> AccountTypeTabs) {
        if (ListUtils.isNotEmpty(AccountTypeTabs)) {
            for (int index = 0; index < AccountTypeTabs.size(); index++) {
                TabConfig accountTabInfo = AccountTypeTabs.get(index);
                // Null entries are skipped but stay in the list that goes to the adapter.
                if (accountTabInfo != null) {
                    if (accountTabInfo.isOpen()) {
                        accountTabInfo.setOpen(false);
                    } else if (position == index) {
                        accountTabInfo.setOpen(true);
                        markSelectedAccountType(0, accountTabInfo.getAccountTypeModels());
                    } else {
                        accountTabInfo.setOpen(false);
                        markSelectedAccountType(-1, accountTabInfo.getAccountTypeModels());
                    }
                }
            }
            // The adapter's data is replaced with the updated tabs and fully redrawn. The same
            // list is returned even when there is no adapter.
            if (fragment.adapter != null) {
                fragment.adapter.getData().clear();
                fragment.adapter.getData().addAll(AccountTypeTabs);
                fragment.adapter.notifyDataSetChanged();
            }
        }
        Logger.log("OptionTradeHistoryNewFrag", "点击的下标  ==   " + position);
        return AccountTypeTabs;
    }

}
