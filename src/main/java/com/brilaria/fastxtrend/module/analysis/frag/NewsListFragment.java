/*
 * Lists news notices grouped by date in a pull-to-refresh RecyclerView, paging by page number plus
 * the creation time of the last notice received. requestFirstPage, pull-down and applyFilter all
 * reset to page 1 and time 0, while pull-up increments page and sends the stored lastTime.
 * onNewsLoaded observes AnalysisViewModel and then rebuilds or extends the ordered date list and
 * the adapter's date-to-notices map; it marks the list as over when a page brings fewer than 20
 * notices. updateChart and resetChart pass filter state to the host's optionTradeTracker, but only
 * when that activity is alive.
 */
package com.brilaria.fastxtrend.module.analysis.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.analysis.adapter.DateListAdapter;
import com.brilaria.fastxtrend.module.analysis.entity.AnalysisNotice;
import com.brilaria.fastxtrend.module.analysis.vm.AnalysisViewModel;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeFilter;
import com.brilaria.fastxtrend.module.optiontrade.entity.TradeRequestParams;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private BaseActivity activity;
    private PullToRefreshRecyclerView pullToRefreshView;
    private View emptyView;
    private RecyclerView recyclerView;

    /**
     * A 1-based page number: onNewsLoaded rebuilds the grouping only when this is 1 and appends
     * for any other value.
     */
    int page = 1;
    /**
     * The creation time of the last notice of the latest non-empty page, sent as the cursor for
     * the next page; it is 0 for a first-page request.
     */
    long lastTime = 0;
    /**
     * The status and type filters are sent with every list request; applyFilter replaces them.
     */
    String statusFilter = "";
    String typeFilter = "0";

    private AnalysisViewModel viewModel;
    private DateListAdapter adapter;

    /**
     * Holds distinct date keys in the order they were first seen; it is handed to the adapter
     * together with the adapter's own result map on each update.
     */
    List<String> dateList = new ArrayList<>();

    public NewsListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.frag_ai_news, container, false);
        EventTracker.track(activity, "");

        initView(view);
        requestFirstPage();

        return view;
    }

    private void requestFirstPage() {
        // viewModel is only assigned here, so applyFilter and both refresh callbacks depend on
        // onCreateView having run first.
        viewModel = ViewModelProviders.of(this).get(AnalysisViewModel.class);
        viewModel.getNewsList().observe(getViewLifecycleOwner(), this::onNewsLoaded);
        page = 1;
        lastTime = 0;
        viewModel.loadNewsList(statusFilter, typeFilter, 1, 0);
    }


    private void initView(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
        pullToRefreshView = view.findViewById(R.id.pull_to_refresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DateListAdapter(activity, new ArrayList<>(), new HashMap<>());
        recyclerView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(this);
        pullToRefreshView.setPullLoadEnabled(true);
        pullToRefreshView.setPullRefreshEnabled(true);
        pullToRefreshView.setLastUpdatedLabel();

        updateChart(12);
    }

    private void onNewsLoaded(HttpResponse response) {
        // Both refresh indicators are finished on every result, success or error, because the
        // request may have come from either pull direction.
        pullToRefreshView.setLastUpdatedLabel();
        pullToRefreshView.onPullDownRefreshComplete();
        pullToRefreshView.onPullUpRefreshComplete();
        if (response.isSuccess()) {
            List<AnalysisNotice> newsList = (List<AnalysisNotice>) response.getData();
            // A page-1 result re-enables pull-up loading, which an empty later page may have
            // turned off.
            if (page == 1) { //加载第一页数据
                pullToRefreshView.setPullLoadEnabled(true);
                dateList.clear();
                if (newsList != null && newsList.size() > 0) {
                    EventTracker.track(activity, "news_page_date_show");//分析页日期曝光
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    // The cursor for the next page: if a 20-notice first page ends with a notice
                    // at time T, the next pull-up asks for page 2 with lastTime T. A page of 12
                    // notices is below 20, so the adapter is marked over.
                    AnalysisNotice last = newsList.get(newsList.size() - 1);
                    lastTime = last.getCreateTime();
                    if (newsList.size() < 20) { //已经没有数据了
                        adapter.setOver(true);
                    } else {
                        adapter.setOver(false);
                    }
                    Map<String, List<AnalysisNotice>> resultMap = adapter.getResultMap();
                    // The adapter's map is reused and cleared here, not replaced, so a first page
                    // fully replaces the earlier grouping.
                    resultMap.clear();
                    for (AnalysisNotice notice : newsList) {
                        String date = TimeUtils.formatDate(activity, notice.getCreateTime());
                        List<AnalysisNotice> list1 = resultMap.get(date);
                        if (list1 == null) {
                            list1 = new ArrayList<>();
                            resultMap.put(date, list1);
                        }
                        // The order of dates follows the order of notices in the response, and
                        // each contains call scans the whole list.
                        if (!dateList.contains(date)) {
                            dateList.add(date);
                        }
                        //设置到分类列表
                        list1.add(notice);
                    }
                    adapter.updateData(dateList, resultMap);
                    emptyView.setVisibility(View.GONE);
                } else {
                    EventTracker.track(activity, "news_page_nodate_show");//分析页一个日期都没有时埋点
                    adapter.updateData(new ArrayList<>(), new HashMap<>());
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {//不是第一页
                // Later pages append into the existing groups: a notice whose date equals one
                // already present joins that group instead of starting a new one.
                if (newsList != null && newsList.size() > 0) {
                    AnalysisNotice last = newsList.get(newsList.size() - 1);
                    lastTime = last.getCreateTime();
                    if (newsList.size() < 20) { //已经没有数据了
                        adapter.setOver(true);
                    } else {
                        adapter.setOver(false);
                    }
                    Map<String, List<AnalysisNotice>> resultMap = adapter.getResultMap();
                    for (AnalysisNotice notice : newsList) {
                        String date = TimeUtils.formatDate(activity, notice.getCreateTime());
                        List<AnalysisNotice> list = resultMap.get(date);
                        if (list == null) {
                            list = new ArrayList<>();
                            resultMap.put(date, list);
                        }
                        if (!dateList.contains(date)) {
                            dateList.add(date);
                        }
                        //设置到分类列表
                        list.add(notice);
                    }
                    adapter.updateData(dateList, resultMap);
                } else {
                    //没数据
                    adapter.setOver(true);
                    // An empty later page stops pull-up loading, and only the next page-1 result
                    // turns it back on; page keeps the incremented value.
                    pullToRefreshView.setPullLoadEnabled(false);
                }
            }
        } else {
            // On an error the list and the paging fields stay as they were when the request was
            // sent.
            showError(response.getErrorInfo());
        }
    }

    public static NewsListFragment newInstance(Bundle args) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the host's tracker to set up its filters for OptionTradeFilter.TYPE_NEWS, doing nothing
     * when the activity from getOptionTradeMainAct is not alive.
     */
    public void resetChart() {
        OptionTradeMainEChatAct mainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(mainAct)) {
            mainAct.optionTradeTracker.setupFilters(OptionTradeFilter.TYPE_NEWS);
        }
    }

    public void applyFilter(TradeRequestParams typeFilterObj, TradeRequestParams statusFilterObj,
                            boolean isRecharge, boolean isFund) {
        // Both filter objects are required, and a null one leaves the filters unchanged. When both
        // are present the paging restarts at page 1 and time 0 before reloading.
        if (typeFilterObj != null && statusFilterObj != null) {
            page = 1;
            statusFilter = statusFilterObj.getReqStatus();
            typeFilter = typeFilterObj.getReqType();
            lastTime = 0;
            viewModel.loadNewsList(statusFilter, typeFilter, page, lastTime);
        }
    }

    /**
     * Passes the given type and the current status and type filters to the host tracker's
     * restoreSelection, only when the host is alive.
     */
    public void updateChart(int type) {
        OptionTradeMainEChatAct mainAct = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(mainAct)) {
            mainAct.optionTradeTracker.restoreSelection(type, statusFilter, typeFilter);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down resets to page 1 and time 0, exactly as the first request does, so the result
        // rebuilds the list.
        page = 1;
        lastTime = 0;
        viewModel.loadNewsList(statusFilter, typeFilter, 1, 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // page is incremented before the request, so onNewsLoaded already sees the new value. From
        // page 1, for example, pulling up asks for page 2 with the stored lastTime.
        page++;
        viewModel.loadNewsList(statusFilter, typeFilter, page, lastTime);
    }
}
