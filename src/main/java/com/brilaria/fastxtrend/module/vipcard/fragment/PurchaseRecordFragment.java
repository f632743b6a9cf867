/*
 * Shows the user's card purchase orders as a paged list with pull-down refresh and pull-up
 * loading, and opens a detail dialog for a tapped order. Pull gestures set the shared pageIndex
 * and ask VipCardViewModel for that page. The records observer then replaces the adapter's data
 * for page 1 or appends it for later pages, and steps pageIndex back when a later page fails.
 * Tapping an item stores the order in selectedRecord and requests its detail. The detail observer
 * pairs the returned summary with that stored order in a RecordDetailDialog.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.vipcard.adapter.PurchaseRecordAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.module.vipcard.entity.CardProfitSummary;
import com.brilaria.fastxtrend.module.vipcard.utils.RecordDetailDialog;
import com.brilaria.fastxtrend.module.vipcard.vm.VipCardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    /**
     * Page most recently requested, starting at 1. handleRecordList reads it to choose between
     * replacing and appending, so it must be updated before each request is sent.
     */
    int pageIndex = 1;
    private VipCardViewModel viewModel;
    private PullToRefreshRecyclerView refreshView;
    private PurchaseRecordAdapter adapter;
    private View emptyView;

    /**
     * Order last tapped, kept so the asynchronous detail result can be shown with the order it was
     * requested for. A second tap before the first result arrives overwrites it.
     */
    CardOrder selectedRecord;

    private void observeViewModel() {
        // The observers follow the view lifecycle, so results reach the handlers only while the
        // view is started. This includes the first page requested below, and by then initView has
        // created the adapter.
        viewModel = ViewModelProviders.of(this).get(VipCardViewModel.class);

        viewModel.getRecords().observe(getViewLifecycleOwner(), this::handleRecordList);
        viewModel.getRecordDetail().observe(getViewLifecycleOwner(), this::handleDetailResult);

        viewModel.requestRecords(pageIndex);
    }

    private void initView(View view) {
        refreshView = (PullToRefreshRecyclerView) view.findViewById(R.id.pull_to_refresh);
        emptyView = view.findViewById(R.id.ll_empty);
        RecyclerView recyclerView = refreshView.getRefreshableView();
        refreshView.setPullRefreshEnabled(true);
        refreshView.setPullLoadEnabled(true);
        refreshView.setOnRefreshListener(this);

        // The adapter starts empty and formats amounts with the currency symbol read once here.
        adapter = new PurchaseRecordAdapter(getContext(), new ArrayList<>(), AppConfig.getInstance().getCurrencySymbol());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new PurchaseRecordAdapter.PurchaseRecordClickListener() {
            @Override
            public void onItemClick(int pos, CardOrder obj) {
                selectedRecord = obj;
                // The loading indicator shown here is hidden by handleDetailResult whether or not
                // the detail request succeeds.
                showLoading();
                viewModel.requestRecordDetail(obj.getCardId(), obj.getCardType());
                EventTracker.track(getContext(), "buy_record_click");
            }
        });
        refreshView.setLastUpdatedLabel();
    }

    private void handleRecordList(HttpResponse response) {
        // Both pull states are closed because this one handler serves pull-down and pull-up
        // requests alike.
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();
        refreshView.setLastUpdatedLabel();
        if (response.isSuccess()) {
            if (response.getData() != null) {
                List<CardOrder> list = (List<CardOrder>) response.getData();
                // Page 1 replaces the list so a pull-down refresh drops old rows; any later page
                // is appended.
                if (pageIndex == 1) {
                    adapter.setRecords(list);
                } else {
                    adapter.addData(list);
                }
            }
            // The empty view depends on the adapter's total count, not on this page, so an empty
            // later page keeps the existing rows visible.
            if (adapter.getDataCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                EventTracker.track(getContext(), "buy_record_show");
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            // Stepping back makes the next pull-up ask for the failed page again. For example, a
            // failed request for page 3 leaves pageIndex at 2, and the next pull-up requests 3.
            // Page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            showToast(response.getErrorInfo());
        }
    }

    private void handleDetailResult(HttpResponse response) {
        hideLoading();
        // A failed or empty detail response shows no dialog and no message; it only hides the
        // loading indicator.
        if (response.isSuccess() && response.getData() != null) {
            RecordDetailDialog dialog = new RecordDetailDialog(getActivity(), (CardProfitSummary) response.getData(), selectedRecord);
            dialog.show(null);
            EventTracker.track(getContext(), "buy_record_detail_show");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pageIndex = 1;
        viewModel.requestRecords(pageIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated from the container's context, so container must not be null. The
        // view model is observed before initView builds the adapter its handlers use.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_purchase_record, container, false);
        observeViewModel();
        initView(view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language to the host activity's base context each time the fragment
        // comes to the front.
        LanguageUtils.applyLanguage(this.getActivity().getBaseContext());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Incremented before the request so handleRecordList sees a pageIndex above 1 and appends.
        pageIndex++;
        viewModel.requestRecords(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
