/*
 * Shows a paged, pull-to-refresh list of trade signals fetched through AnalysisViewModel and
 * filtered by subscription status and type. onCreateView registers the fragment on EventBus,
 * builds the list and its click handlers in initViews, then binds LiveData and requests page 1 in
 * observeAndLoad. Loaded pages replace or extend the adapter's rows, and each load sends the rows'
 * product keys over the socket. Subscribe results edit rows in place or remove them, depending on
 * the status filter. EventBus events mark rows whose article has changed and push live bid/ask
 * quotes into per-row observables.
 */
package com.brilaria.fastxtrend.module.analysis.frag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.entity.OptionalObservable;
import com.brilaria.fastxtrend.entity.response.NettyResponse;
import com.brilaria.fastxtrend.module.analysis.adapter.TradeChanceAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.ContractSubscription;
import com.brilaria.fastxtrend.module.analysis.entity.ReportItem;
import com.brilaria.fastxtrend.module.analysis.entity.TradeSignal;
import com.brilaria.fastxtrend.module.analysis.vm.AnalysisViewModel;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.netty.NettySocketUtil;
import com.brilaria.fastxtrend.module.netty.SocketManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRequestParams;
import com.brilaria.fastxtrend.module.optiontrade.event.ListDataEvent;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import netty.NettyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the refresh listener in initViews, so pull-down and pull-up gestures arrive
 * at onPullDownToRefresh and onPullUpToRefresh below.
 */
public class ChanceFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private PullToRefreshRecyclerView refreshView;
    private RecyclerView recyclerView;
    /**
     * 分页加载时用
     */
    int page = 1;
    /**
     * 分页加载时用
     */
    long lastId = 0;

    private BaseActivity activity;
    private TradeChanceAdapter adapter;
    private View emptyView;

    /**
     * 本页筛选状态，0未订阅，1已订阅，空为全部
     */
    String statusFilter = "";

    /**
     * Request type from applyFilter; empty until a filter is applied, then sent with every list
     * load and passed to restoreSelection.
     */
    String typeFilter = "";

    /**
     * Assigned in observeAndLoad; the click handlers, refresh callbacks and applyFilter all call
     * it without a null check, so they depend on onCreateView having run first.
     */
    private AnalysisViewModel viewModel;

    /**
     * Observers are tied to the view lifecycle owner, so LiveData stops delivering to onListLoaded
     * and onSubscribeResult once the view is destroyed.
     */
    private void observeAndLoad() {
        viewModel = ViewModelProviders.of(this).get(AnalysisViewModel.class);

        // 监听列表结果
        viewModel.getOpportunityList().observe(getViewLifecycleOwner(), this::onListLoaded);
        // 添加对 subscribeResult 的监听
        viewModel.getSubscribeResult().observe(getViewLifecycleOwner(), this::onSubscribeResult);
        // 加载列表
        lastId = 0;
        // Sends 0 as the cursor, which matches the lastId reset above.
        viewModel.loadOpportunityList(statusFilter, typeFilter, 0, page);
    }



    /**
     * Must run before observeAndLoad, because the observers it registers use refreshView,
     * recyclerView and adapter, all of which are created here.
     */
    private void initViews(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
        refreshView = view.findViewById(R.id.pull_to_refresh);
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TradeChanceAdapter(activity, new ArrayList<>()); // 初始空数据
        recyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(this);
        refreshView.setPullLoadEnabled(true);
        refreshView.setPullRefreshEnabled(true);
        refreshView.setLastUpdatedLabel();

        // Runs right after the adapter is created with an empty list, so the product-key message
        // is built from no rows; it also hands the current filters to the host's tracker when that
        // activity is alive.
        syncSubscriptions(11);

        adapter.setClickListener(new TradeChanceAdapter.TradeChanceClickListener() {
            @Override
            public void onDirectionClick(String articleId, String contract) {
                EventTracker.track(activity, "chance_content_click");
                Bundle bundle = new Bundle();
                bundle.putString("articleId", articleId);
                bundle.putString("contract", contract);
                ChanceDetailFragment frg = ChanceDetailFragment.newInstance(bundle);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_leverage_right_content_3, frg)
                        .commit();
            }

            @Override
            public void onSubscribeClick(String contract, int subscibeStatus) {
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(activity);
                    return;
                }
                if (subscibeStatus == TradeSignal.TYPE_SIGNAL) {
                    EventTracker.track(activity, "chance_subscribed_click");
                    EventTracker.track(activity, "unsubscribe_confirm_popup_show");
                    DialogToastUtils.showTitleContentCloseLrDialog(activity, false,
                            activity.getString(R.string.s13_9),
                            activity.getString(R.string.s13_10, "<span style=\"color:#527DFF\">" + contract + "</span>"),
                            activity.getString(R.string.s13_39),
                            activity.getString(R.string.s13_38),
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                    EventTracker.track(activity, "unsubscribe_confirm_popup_ok");
                                    // Unlike the other branch, no loading indicator is shown
                                    // before this call; onSubscribeResult dismisses loading either
                                    // way.
                                    viewModel.subscribe(contract);
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(activity, "unsubscribe_confirm_popup_no");
                                }
                            });
                } else {
                    activity.showDefaultLoading();
                    viewModel.subscribe(contract);
                    EventTracker.track(activity, "chance_unsubscribed_click");
                }
            }

            @Override
            public void onProductClick(String productCode, String productType) {
                if (activity instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) activity).currency = productType;
                    ((OptionTradeMainAct) activity).currentContractCode = productCode;
                    ((OptionTradeMainAct) activity).checkHomeAccount(false);
                    EventTracker.track(activity, "chance_symbol_price_click");
                }
            }
        });

    }

    /**
     * Completes both pull indicators whatever gesture started the load. A successful page 1
     * replaces the rows and toggles the empty view, later pages append, and errors go to
     * showError.
     */
    private void onListLoaded(HttpResponse response) {
        refreshView.setLastUpdatedLabel();
        refreshView.onPullUpRefreshComplete();
        refreshView.onPullDownRefreshComplete();
        recyclerView.requestFocus();
        if (response.isSuccess()) {
            // Unchecked cast: the view model is expected to post a List<TradeSignal> as the data
            // of this response.
            List<TradeSignal> list = (List<TradeSignal>) response.getData();
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    // For example, if the last of three returned rows has report time 470, the
                    // next pull-up sends 470 as its cursor.
                    lastId = list.get(list.size() - 1).getReportTime();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    adapter.updateData(list);
                    emptyView.setVisibility(View.GONE);
                    EventTracker.track(activity, "chance_page_date_show");
                } else {
                    adapter.updateData(new ArrayList<TradeSignal>());
                    emptyView.setVisibility(View.VISIBLE);
                    EventTracker.track(activity, "chance_page_nodate_show");
                }
            } else {
                // An empty later page leaves lastId unchanged, so a further pull-up repeats the
                // same cursor with a higher page number.
                if (list != null && list.size() > 0) {
                    lastId = list.get(list.size() - 1).getReportTime();
                }
                adapter.addData(list);
            }

            // Sends product keys for every row in the adapter, not only the new page, and skips
            // sending when the list is empty.
            List<TradeSignal> data = adapter.getData();
            if (data.size() > 0) {
                SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinAnalysisProductKeys(data));
            }
        } else {
            showError(response.getErrorInfo());
        }

    }

    /**
     * newStatus is 1 when the response status equals TYPE_SIGNAL, otherwise 0. Under filter "1"
     * rows that become unsubscribed are removed, under "0" rows that become subscribed are
     * removed, and with no filter each matching row takes the new status. For example, with filter
     * "1" and two rows for contract X, a response for X that is not TYPE_SIGNAL removes both rows.
     */
    private void onSubscribeResult(HttpResponse response) {
        activity.dismissLoading();
        if (response.isSuccess() && response.getData() != null) {
            ContractSubscription cs = (ContractSubscription) response.getData();
            String contract = cs.getContract();
            List<TradeSignal> data = adapter.getData();
            int newStatus = cs.getSubscibeStatus() == TradeSignal.TYPE_SIGNAL ? 1 : 0;
            if (data.size() >= 1) {
                if ("1".equals(statusFilter)) {// 已订阅筛选下，取消订阅则从列表中移除
                    if (newStatus == 0) {
                        // Walks backwards so that removing a row does not shift the index of rows
                        // not yet checked.
                        for (int i = data.size() - 1; i >= 0; i--) {
                            if (data.get(i).getContract().equals(contract)) {
                                data.remove(data.get(i));
                            }
                        }
                    }
                } else if ("0".equals(statusFilter)) {
                    if (newStatus == 1) {
                        for (int i = data.size() - 1; i >= 0; i--) {
                            if (data.get(i).getContract().equals(contract)) {
                                data.remove(data.get(i));
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getContract().equals(contract)) {
                            data.get(i).setSubscibeStatus(cs.getSubscibeStatus());
                        }
                    }
                }

            }
            // Only shows the empty view; nothing in this method hides it again.
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Redraws the whole list after the edits above.
            adapter.notifyDataSetChanged();

            // The confirmation dialog appears only after a subscribe, and it passes an empty
            // string as its second button text.
            if (newStatus == 1) {
                EventTracker.track(activity, "subscribed_popup_show");
                DialogToastUtils.showTitleContentCloseLrDialog(activity, false,
                        activity.getString(R.string.s13_7),
                        activity.getString(R.string.s13_8, "<span style=\"color:#527DFF\">" + contract + "</span>"),
                        activity.getString(R.string.s2_20),
                        "",
                        new DialogToastUtils.DialogResultCallback() {
                            @Override
                            public void onConfirm(Object data) {
                                EventTracker.track(activity, "subscribed_popup_ok");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Attaches the given bundle as the fragment's arguments.
     */
    public static ChanceFragment newInstance(Bundle bundle) {
        ChanceFragment fragment = new ChanceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 交易机会页筛选入口
     *
     * @param type   类型筛选
     * @param status 订阅状态筛选
     */
    public void applyFilter(TradeRequestParams type, TradeRequestParams status,
                            boolean isRecharge, boolean isFund) {
        // A null type or status makes the call a no-op; otherwise it reloads page 1 with cursor 0
        // under the new filters.
        if (type == null || status == null) {
            return;
        }
        page = 1;
        statusFilter = status.getReqStatus();
        typeFilter = type.getReqType();
        lastId = 0;
        viewModel.loadOpportunityList(statusFilter, typeFilter, 0, page);
    }

    /**
     * 同步订阅状态，并重新订阅列表中产品的行情推送
     */
    public void syncSubscriptions(int fromPage) {
        OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(optionTradeMainAct)) {
            optionTradeMainAct.optionTradeTracker.restoreSelection(fromPage, statusFilter, typeFilter);
        }
        SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinAnalysisProductKeys(adapter.getData()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The literal 1 passed below matches the page value reset here.
        page = 1;// 重置为第一页
        lastId = 0;
        viewModel.loadOpportunityList(statusFilter, typeFilter, 0, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity is assigned first because initViews and the observers use it for the layout
        // manager, the adapter, tracking and dialogs.
        activity = (BaseActivity) getActivity();
        // Registered on the first view creation only and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.frag_trade_chance, container, false);
        EventTracker.track(activity, "");
        initViews(view);
        observeAndLoad();// 初始化页面
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy rather than when the view goes, so events can still arrive
        // while no view exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a contract-to-article-id map from the event, then marks each row not yet TYPE_ALERT
     * whose contract is in the map with a different article id. For example, a row for X with
     * article "a1" becomes TYPE_ALERT when the event maps X to "a2".
     */
    public void onEvent(final ListDataEvent event) {
        if (event == null) {
            return;
        }
        if (adapter == null || adapter.getData() == null) {
            return;
        }

        // greenrobot onEvent methods run on the posting thread, so the rows are read and the
        // adapter is notified on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<TradeSignal> datas = adapter.getData();
                Map<String, String> serverIds = new HashMap<>();
                List<ReportItem> list = event.getData();
                for (int i = 0; i < list.size(); i++) {
                    // If the event lists a contract more than once, the last article id for it
                    // wins.
                    serverIds.put(list.get(i).getContract(), list.get(i).getArticleId());
                }
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getExpired() != TradeSignal.TYPE_ALERT) {// 已过期的忽略
                        if (serverIds.containsKey(datas.get(i).getContract())) {
                            String id = serverIds.get(datas.get(i).getContract());
                            if (!datas.get(i).getArticleId().equals(id)) { // 有更新
                                datas.get(i).setExpired(TradeSignal.TYPE_ALERT);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // page is raised before the request, and lastId from the previous load serves as the
        // cursor.
        ++page;
        viewModel.loadOpportunityList(statusFilter, typeFilter, lastId, page);
    }


    public void onEvent(final NettyEvent event) {
        // Pushes are dropped while the fragment is hidden, so quotes shown in rows may be stale
        // once it is shown again.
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
                NettyResponse<Optional> nettyResponse = event.getResponse();
                if (nettyResponse == null) {
                    return;
                }

                if ("connect".equals(nettyResponse.getType())) {
                    Log.v(logTag, "onEvent TYPE_CONNECT");
                    // 推送连接成功
                    if (adapter.getData().size() > 0) {
                        SocketManager.getInstance(getActivity()).sendMessage(NettySocketUtil.joinAnalysisProductKeys(adapter.getData()));
                    }

                } else if ("qp".equals(nettyResponse.getType())) {// 推送数据
                    Log.v(logTag, "onEvent TYPE_CONNECT TYPE_QP");
                    Optional data = nettyResponse.getData();
                    if (data == null) {
                        return;
                    }
                    if (adapter != null) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                List<TradeSignal> datas = adapter.getData();
                                for (int i = 0; i < datas.size(); i++) {
                                    if (datas.get(i).getContract().equals(data.getProductCode())) {
                                        // Each row's observable is keyed by the id (through
                                        // valueOrDefault with an empty default), a bar and the
                                        // contract, e.g. id 42 and contract X give "42|X"; rows
                                        // without an observable are skipped.
                                        OptionalObservable<TradeSignal> observable = adapter.getObservable(NumberUtils2.valueOrDefault(datas.get(i).getId(), "") + "|" + datas.get(i).getContract());
                                        if (observable != null) {
                                            TradeSignal tradeSignalBean = observable.get();
                                            tradeSignalBean.setBuy(data.getBuyone());
                                            tradeSignalBean.setSell(data.getSellone());
                                            // Bid and ask come from the pushed buyone and sellone
                                            // and are set back on the row's observable instead of
                                            // notifying the whole adapter.
                                            observable.set(tradeSignalBean);
                                        }
                                    }
                                }
                            }
                        });
                    }

                }
            }
        });
    }
}
