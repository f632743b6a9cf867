/*
 * Shows a paged list of overnight fee entries for a single order, whose id comes from the fragment
 * arguments. onCreateView binds the views and loads page 1. A pull-down resets page to 1 and
 * replaces the rows; a pull-up increments page and appends. All of these go through loadFeeList,
 * whose callback also rolls page back when a later page fails. showInRightPanel toggles the
 * right-hand container: a MarginRuleFragment found there is removed; otherwise a new instance
 * replaces whatever is there.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import listener.ViewClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.optiontrade.adapter.OvernightFeeAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.AmountEntry;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import listener.ViewClickListener;

public class OvernightFeeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    private View emptyView;

    PullToRefreshRecyclerView pullToRefreshView;
    RecyclerView recyclerView;
    OvernightFeeAdapter adapter;
    /**
     * Page number, starting at 1, shared by the refresh callbacks and the response handler in
     * loadFeeList.
     */
    int page = 1;

    private String orderId;

    public static void showInRightPanel(BaseActivity activity) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // Looks up the fragment currently held in the right-hand container to decide between
        // removing it and replacing it.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_leverage_right_content_3);
        if (fragment instanceof MarginRuleFragment) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            OvernightFeeFragment overnightFeeFragment = new OvernightFeeFragment();
            overnightFeeFragment.setArguments(new Bundle());
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_leverage_right_content_3, overnightFeeFragment).commitAllowingStateLoss();
        }
    }

    public static OvernightFeeFragment newInstance(Bundle bundle) {
        OvernightFeeFragment overnightFeeFragment = new OvernightFeeFragment();
        overnightFeeFragment.setArguments(bundle);
        return overnightFeeFragment;
    }

    /**
     * Sends orderId and page. runOnMainThread returning true lets the callback update views
     * directly. Both refresh indicators are completed on every reply, whichever gesture started
     * the request.
     */
    private void loadFeeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("page", page + "");

        HttpHelper.enqueueWithParams("/app/wp/exchange/trade/deferred/list", params, new JsonCallback<List<AmountEntry>>() {
            @Override
            public void onResult(HttpResponse<List<AmountEntry>> response) {
                pullToRefreshView.onPullDownRefreshComplete();
                pullToRefreshView.onPullUpRefreshComplete();
                if (response.isSuccess()) {
                    // Page 1 with rows replaces the data and shows the list. Page 1 with no rows
                    // only shows the empty view. Later pages are appended as returned.
                    if (page == 1) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            adapter.replaceData(response.getData(), recyclerView);
                            pullToRefreshView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.appendData(response.getData(), recyclerView);
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            protected boolean runOnMainThread() {
                return true;
            }
        });
    }

    private void initViews(View view) {
        View layoutLeft = view.findViewById(R.id.ll_left);
        View layoutRight = view.findViewById(R.id.ll_right);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        pullToRefreshView = view.findViewById(R.id.pull_to_refresh);
        recyclerView = pullToRefreshView.getRefreshableView();
        emptyView = view.findViewById(R.id.ll_empty);
        View rootView = view.findViewById(R.id.root_view);



        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OvernightFeeAdapter(new ArrayList<AmountEntry>());
        recyclerView.setAdapter(adapter);

        pullToRefreshView.setOnRefreshListener(this);
        pullToRefreshView.setPullLoadEnabled(true);
        pullToRefreshView.setPullRefreshEnabled(true);
        pullToRefreshView.setLastUpdatedLabel();

        ListUtils.adjustView(getActivity(), layoutRight);
        tvTitle.setText(getString(R.string.s6_158));

        // The close icon and the left area both remove this fragment. The root view gets the same
        // listener but matches neither id, so taps on it are consumed and do nothing instead of
        // reaching views underneath.
        ViewClickListener clickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.iv_close) {
                    requireActivity().getSupportFragmentManager().
                            beginTransaction().remove(OvernightFeeFragment.this).commit();
                } else if (v.getId() == R.id.ll_left) {
                    requireActivity().getSupportFragmentManager().
                            beginTransaction().remove(OvernightFeeFragment.this).commit();
                }
            }
        };
        ivClose.setOnClickListener(clickListener);
        layoutLeft.setOnClickListener(clickListener);
        rootView.setOnClickListener(clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_overnight_fee, container, false);
        // Both factories set a Bundle, so getArguments() is non-null here. orderId is null when
        // the key is absent, as with the empty Bundle from showInRightPanel.
        orderId = getArguments().getString("orderId");
        initViews(view);
        loadFeeList();
        return view;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        pullToRefreshView.setLastUpdatedLabel();
        page = 1;
        loadFeeList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        page++;
        loadFeeList();
    }
}
