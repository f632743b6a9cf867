/*
 * Shows the invite reward tasks in a list and reacts when one is tapped. onCreateView builds the
 * views and adapter and then subscribes to the view model's task-list and claim results. onResume
 * asks the view model to load the tasks, and they arrive in handleTaskListResult. Tapping a to-do
 * task opens its protocol link and closes the fragment; tapping a claimable task requests the
 * reward, and a successful claim reloads the list. The host must be a BaseActivity, and to-do taps
 * also cast it to OptionTradeMainAct.
 */
package com.brilaria.fastxtrend.module.invitefriends.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.invitefriends.adapter.RewardTaskAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.module.invitefriends.entity.TaskListResult;
import com.brilaria.fastxtrend.module.invitefriends.vm.InviteFriendViewModel;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class InviteFriendsFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by every click handler, so the handlers depend on the view
     * having been created.
     */
    private BaseActivity activity;
    private InviteFriendViewModel viewModel;

    private RewardTaskAdapter adapter;

    private TextView titleView;

    public static InviteFriendsFragment newInstance(Bundle bundle) {
        InviteFriendsFragment frag = new InviteFriendsFragment();
        frag.setArguments(bundle);
        return frag;
    }


    @SuppressLint("StringFormatInvalid")
    private void initViewModel(){
        viewModel = ViewModelProviders.of(this).get(InviteFriendViewModel.class);
        // Observers are bound to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        viewModel.getGuestTaskData().observe(getViewLifecycleOwner(),this::handleTaskListResult);
        viewModel.getRewardResult().observe(getViewLifecycleOwner(), this::handleClaimResult);
    }

    private void initViews(View topView){
        View llLeft = topView.findViewById(R.id.ll_left);
        View llRight = topView.findViewById(R.id.ll_right);
        titleView = topView.findViewById(R.id.tv_title);
        ImageView ivClose = topView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = topView.findViewById(R.id.recyclerview);
        ListUtils.adjustView(getActivity(), llRight);
        // Removes this fragment with commitAllowingStateLoss, so removal still goes ahead after
        // state is saved. Only this close button logs an event; the left area removes the fragment
        // without one.
        ivClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(activity,"invited_page_x");
                activity.getSupportFragmentManager().beginTransaction().remove(InviteFriendsFragment.this).commitAllowingStateLoss();
            }
        });
        llLeft.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                activity.getSupportFragmentManager().beginTransaction().remove(InviteFriendsFragment.this).commitAllowingStateLoss();
            }
        });
        llRight.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

            }
        });
        // Starts empty. Rows appear only after handleTaskListResult passes the loaded tasks to the
        // adapter.
        adapter = new RewardTaskAdapter(activity, new ArrayList<>(),false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setCallback(new RewardTaskAdapter.TaskCallBack() {
            @Override
            public void onTaskClick(InviteTask task) {
                // Only to-do and to-claim tasks react. Taps on done, claimed or expired tasks do
                // nothing.
                if (task.getStatus()==InviteTask.TASK_STATUS_TODO){//待完成
                    EventTracker.track(activity,"invited_page_to_do_click");
                    String protocol = StringUtils.nullToEmpty(task.getProtocol());
                    // Deposit links get a source tag. For example, a protocol containing cashin and no
                    // query becomes that protocol followed by ?source=invited_task_deposit.
                    if (StringUtils.nullToEmpty(protocol).contains("cashin") || StringUtils.nullToEmpty(protocol).contains("rechargeTab")) {
                        protocol+=(protocol.contains("?") ? "&" : "?") + "source=invited_task_deposit";
                    }else if (protocol.contains("aboutYou")) {
                        AboutYouAct.pendingFinish = true;
                        AboutYouAct.startWithSourceEntry(activity, "", "ay_invited_task");
                        return;
                    }

                    // This cast requires the host to be OptionTradeMainAct. A nonzero tradeStatus
                    // later triggers the offline toast for trade links.
                    boolean isScheduleOffline = ((OptionTradeMainAct) activity).tradeStatus != 0;
                    OpenActivityUtil.openUrl(requireActivity(), protocol, "");
                    // Tests the raw protocol for emptiness but matches on the possibly tagged
                    // copy. A null protocol becomes "", and the toast is skipped.
                    if (StringUtils.isNotEmpty(task.getProtocol()) && (protocol.contains("trade") || protocol.contains("wpTrade")) && isScheduleOffline) {
                        showToast(requireActivity().getResources().getString(R.string.s2_433));
                    }
                    activity.getSupportFragmentManager().beginTransaction().remove(InviteFriendsFragment.this).commitAllowingStateLoss();
                }else if (task.getStatus()==InviteTask.TASK_STATUS_TO_CLAIM){//待领取
                    EventTracker.track(activity,"invited_page_earn_click");
                    // The result comes back through handleClaimResult, which reloads the list when
                    // the claim succeeds.
                    viewModel.addReward(task.getTaskId(),"1");

                }
            }
        });
    }

    private void handleTaskListResult(HttpResponse response){
        // A success with null data falls to the else branch and shows the response's error info.
        if (response.isSuccess() && response.getData()!=null){
            TaskListResult result = (TaskListResult) response.getData();
            List<InviteTask> list = result.getTaskList();
            adapter.setTasks(list);
            // The currency symbol is prefixed, with no separator, to the localized total, and the
            // result fills the s6_558 format string.
            titleView.setText(activity.getString(R.string.s6_558, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(result.getTotalAmount())));
        }else {
            showToast(response.getErrorInfo());
        }
    }

    private void handleClaimResult(HttpResponse response){
        if (response.isSuccess()){
            activity.showToast(getString(R.string.s5_109));
            // Reloads so the claimed task shows its new status; the fresh list returns through
            // handleTaskListResult.
            viewModel.loadGuestTasks();
        }else {
            showToast(response.getErrorInfo());
        }
    }



    public String addNoviceTaskFlag(String protocol) {
        if (TextUtils.isEmpty(protocol)) {
            return "";
        }
        if (protocol.contains("cashin")) {
            if (protocol.contains("?")) {
                return protocol + "&isNoviceTaskFlag=1";
            } else {
                return protocol + "?isNoviceTaskFlag=1";
            }
        } else if (protocol.contains("rechargeTab")) {
            if (protocol.contains("?")) {
                return protocol + "&isNoviceTaskFlag=1";
            } else {
                return protocol + "?isNoviceTaskFlag=1";
            }
        } else if (protocol.contains("bkfxgo://poi")) {
            if (protocol.contains("?")) {
                return protocol + "&source_poi_email=email_newbie_poi_email";
            } else {
                return protocol + "?source_poi_email=email_newbie_poi_email";
            }
        } else {
            return protocol;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        View topView = LayoutInflater.from(activity).inflate(R.layout.frag_invite_friends_task, container, false);
        EventTracker.track(activity,"invited_page_show");
        // Must run before initViewModel, because the observers write to adapter and titleView.
        initViews(topView);
        initViewModel();
        return topView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewModel is null until onCreateView has run. After that, every resume reloads the
        // tasks.
        if (viewModel!=null){
            viewModel.loadGuestTasks();
        }
    }
}
