/*
 * Shows a horizontal list of daily stage tasks and a total amount, both fed by LiveData from a
 * ClearBarrierViewModel. The adapter is built in onCreateView while dailyData is still null, and
 * the observers and loads are started after that. Each day load triggers an unclaimed-status
 * reload, and a successful load also refreshes the total and the list. The unclaimed flags are
 * handed to the hosting BluntShuntActivity to update its red dots. A claim click calls
 * receiveDayReward, and a successful claim reloads the day data, which runs this cycle again.
 */
package com.brilaria.fastxtrend.module.bluntshut.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.bluntshut.adapter.DailyStageTaskAdapter;
import com.brilaria.fastxtrend.module.bluntshut.adapter.GridSpacingDecoration;
import com.brilaria.fastxtrend.module.bluntshut.vm.ClearBarrierViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import app.reward.DailyBluntShutObj;
import app.reward.RedDataObj;
import app.reward.StageTask;

public class DailyBluntShuntFragment extends BaseFragment {

    private ClearBarrierViewModel viewModel;

    private RecyclerView stageTasksView;
    private TextView totalAmountText;
    private DailyStageTaskAdapter adapter;

    /**
     * Null until the first successful load, and kept as it was when a later load fails.
     */
    private DailyBluntShutObj dailyData;

    private final String TAG = DailyBluntShuntFragment.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily, null);

        // initViews runs before observeViewModel assigns viewModel. This works only because the
        // adapter callback reads viewModel when clicked, not when it is built.
        initViews(view);
        observeViewModel();

        return view;
    }

    private void initViews(View view) {
        totalAmountText = view.findViewById(R.id.tv_daily_total_amount);

        // 任务列表 - 横向
        stageTasksView = view.findViewById(R.id.recycler_stage_tasks);
        stageTasksView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        // index starts at zero, so index 0 is tracked as "contest_daily_claim1_click". Returning
        // null meets the callback's return type.
        adapter = new DailyStageTaskAdapter(dailyData, (index,id, level, count, symbol) -> {
            EventTracker.track(getContext(),"contest_daily_claim"+(index+1)+"_click");
            viewModel.receiveDayReward(id, level, count, symbol);
            return null;
        });

        // This does nothing on first creation because dailyData is still null.
        updateTotalAmount();
        stageTasksView.addItemDecoration(new GridSpacingDecoration(getActivity(), getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
        stageTasksView.setAdapter(adapter);
        EventTracker.track(getContext(),"contest_daily_show");
    }

    private void observeViewModel() {
        // Scoped to this fragment, so the ViewModel outlives view recreation but not the fragment.
        viewModel = ViewModelProviders.of(this).get(ClearBarrierViewModel.class);
        viewModel.getDay().observe(getViewLifecycleOwner(),this::onDataLoaded);
        viewModel.getDayReward().observe(getViewLifecycleOwner(),this::onClaimResult);
        // onDataLoaded calls loadUnclaimed again, so unclaimed status is requested here and again
        // after every day load.
        viewModel.loadDay();
        viewModel.getUnclaimed().observe(getViewLifecycleOwner(),this::onStatusLoaded);
        viewModel.loadUnclaimed();

    }

    private void onStatusLoaded(HttpResponse response){
        // A failed status response is ignored, and the red dots keep their last state.
        if(response.isSuccess()){
            // Both flags default to false, so a successful response with no data clears both dots.
            boolean dayRed = false;
            boolean totalRed = false;
            if(response.getData()!=null){
                dayRed = ((RedDataObj)response.getData()).getDayRed()==1;
                totalRed = (((RedDataObj)response.getData()).getTotalRed()==1);
            }
            // Only a BluntShuntActivity host receives the flags. Any other host gets nothing.
            if(getActivity() instanceof BluntShuntActivity){
                ((BluntShuntActivity)getActivity()).updateRedDots(dayRed,totalRed);
            }
        }
    }

    private void onDataLoaded(HttpResponse response) {
        // Runs before the success check, so unclaimed status refreshes even when the day load
        // fails.
        viewModel.loadUnclaimed();
        if (response.isSuccess() && response.getData() != null) {
            dailyData = (DailyBluntShutObj) response.getData();
            updateTotalAmount();

            // 更新列表
            if (dailyData != null) {
                // Track the first claimable stage (status == 1)
                if(dailyData.getModels()!=null && dailyData.getModels().size()>0){
                    // Stops at the first task with status 1. The event name uses that task's
                    // stageReward, not its position.
                    for (StageTask stageTask:dailyData.getModels()){
                        if(stageTask.getStatus()==1){
                            EventTracker.track(getContext(),"contest_daily_claim"+stageTask.getStageReward()+"_show");
                            break;
                        }
                    }
                }
                adapter.setData(dailyData);
            }
        } else {
            // On failure the previous dailyData and list stay on screen.
            showToast(response.getErrorInfo());
        }
    }

    private void onClaimResult(HttpResponse response) {
        if (response.isSuccess()) {
            // The list is not changed here. The reload below brings in fresh data through
            // onDataLoaded.
            showToast(getResources().getString(R.string.s6_57));
            // Reload data to update UI
            viewModel.loadDay();
        } else {
            showToast(response.getErrorInfo());
        }
    }

    private void updateTotalAmount() {
        if (dailyData != null) {
            // A value with no fractional part prints without decimals, so 12.0 gives "12" and 12.5
            // gives "12.5".
            String amount = dailyData.getAmount()%1d==0?String.valueOf((int)dailyData.getAmount()):String.valueOf(dailyData.getAmount());
            totalAmountText.setText(getResources().getString(R.string.s6_51, dailyData.getSymbol(),amount));
        }
    }
}
