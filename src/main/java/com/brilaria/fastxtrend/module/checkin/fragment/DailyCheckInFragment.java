/*
 * Shows the daily check-in tasks as horizontally paged cards paired with a row of numbered tabs,
 * and lets a logged-in user check in or claim a reward from a card. On creation it builds both
 * lists, then obtains UserCheckInVm, observes its task and check-in LiveData and asks it to load
 * tasks. Each task response refills both adapters, preselects the default task and posts a red-dot
 * event; each check-in response reloads tasks and opens the success screen or routes to phone
 * binding or password setup. Swipes, tab taps and the back button keep tab selection and card
 * position in step.
 */
package com.brilaria.fastxtrend.module.checkin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInSuccessActivityV3;
import com.brilaria.fastxtrend.module.checkin.adapter.CheckInTaskAdapter;
import com.brilaria.fastxtrend.module.checkin.adapter.CheckInTaskNumAdapter;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInInfo;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInTask;
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInRedEvent;
import com.brilaria.fastxtrend.module.checkin.vm.UserCheckInVm;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.view.ViewPagerLayoutManager;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DailyCheckInFragment extends BaseFragment {
    private final String logTag = DailyCheckInFragment.class.getSimpleName();
    private UserCheckInVm viewModel;
    private TextView timeView ;
    private RecyclerView taskRecycler;
    private RecyclerView taskNumRecycler;

    private TextView backView;

    //每日任务Adapter
    private CheckInTaskAdapter taskAdapter;
    //任务数量的Adapter
    private CheckInTaskNumAdapter taskNumAdapter;

    //是否展示小红点
    boolean hasPendingTask = false;

    /**
     * Index of the task whose isDefault is 1 in the latest response, and where the back button
     * returns; it stays 0 if no task ever had it, and it is not reset between loads, so a later
     * response without a default keeps the earlier index.
     */
    int defaultPosition = 0;

    /**
     * Must run before observeViewModel, because the response handlers write into these views and
     * adapters.
     */
    private void initViews(View view) {
        timeView = (TextView) view.findViewById(R.id.tv_time);
        backView = (TextView) view.findViewById(R.id.tv_back);
        taskNumRecycler = (RecyclerView) view.findViewById(R.id.rv_task_num);
        taskRecycler = (RecyclerView) view.findViewById(R.id.rv_task);

        taskNumRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        // Both adapters start empty and are filled only when the first task response arrives.
        taskNumAdapter = new CheckInTaskNumAdapter(getContext(),new ArrayList<>());
        taskNumRecycler.setAdapter(taskNumAdapter);

        taskAdapter = new CheckInTaskAdapter(getContext(),new ArrayList<>());
        // The cards use a pager-style layout manager whose page-selected callback keeps the tab
        // row in sync with the visible card.
        ViewPagerLayoutManager pagerLayoutManager =
                new ViewPagerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL);
        taskRecycler.setLayoutManager(pagerLayoutManager);
        taskRecycler.setAdapter(taskAdapter);
         pagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.PageChangeListener() {
            @Override
            public void onPageSelected(int position, boolean end) {
                // A swipe selects the matching tab and scrolls it into view; the back button shows
                // only away from the default, e.g. with defaultPosition 2, swiping to 4 shows it
                // and swiping back to 2 hides it.
                taskNumAdapter.setSelectedPosition(position);
                taskNumRecycler.smoothScrollToPosition(position);

                if(defaultPosition!=position){
                    backView.setVisibility(View.VISIBLE);
                }else{
                    backView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
             public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext,int position) {

            }
        });

        // Tabs and cards share indices, because handleCheckInInfo builds exactly one tab per task
        // in list order.
        taskNumAdapter.setOnItemClickListener(position -> {onTaskNumSelected(position);});
        taskAdapter.setOnItemClickListener(position -> {onTaskClicked(position);});

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                //回到默认选中的任务
                taskNumAdapter.setSelectedPosition(defaultPosition);
                taskNumRecycler.smoothScrollToPosition(defaultPosition);
                taskRecycler.smoothScrollToPosition(defaultPosition);
                backView.setVisibility(View.INVISIBLE);

                EventTracker.track(getContext(),"checkin_v3_task_back_click");
            }
        });

        EventTracker.track(getContext(),"");
    }

    /**
     * Moves both lists to the tapped tab; only this path, not a swipe, records the back-show
     * tracking event.
     */
    private void onTaskNumSelected(int position){
        taskNumAdapter.setSelectedPosition(position);
        taskNumRecycler.smoothScrollToPosition(position);
        taskRecycler.smoothScrollToPosition(position);
        if(defaultPosition!=position){
            backView.setVisibility(View.VISIBLE);

            EventTracker.track(getContext(),"checkin_v3_task_back_show");
        }else{
            backView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without a current user it only opens login. Otherwise a check-in task in DOING or a trade
     * task in AWARD triggers checkInV3 with the task id, and every other combination posts an
     * OptionTradeEvent2 built with 8; a status event is then logged whichever branch ran.
     */
    private void onTaskClicked(int position){
        if (UserDao.getInstance().hasCurrentUser()) {
            //处理每个条目的点击事件
            List<CheckInTask> tasks = taskAdapter.getData();
            // Ignores a tap that arrives before data has loaded or after a shorter list replaced
            // the old one.
            if(tasks==null || tasks.size()<=position){
                return;
            }
            CheckInTask task = tasks.get(position);
            // E.g. type 1 with status 3 checks in, while type 1 with status 2 falls through to the
            // final else branch.
            if(task.getTaskType()== CheckInTask.TASK_TYPE_CHECK_IN && task.getStatus()== CheckInTask.STATUS_DOING){
                viewModel.checkInV3(task.getTaskId());

                EventTracker.track(getContext(),"checkin_v3_checkin_click");
            }else if((task.getTaskType()== CheckInTask.TASK_TYPE_TRADE_NUM || task.getTaskType()== CheckInTask.TASK_TYPE_TRADE_AMOUNT)
                    && task.getStatus()== CheckInTask.STATUS_AWARD ){
                viewModel.checkInV3(task.getTaskId());

                if(task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_NUM){
                    EventTracker.track(getContext(),"checkin_v3_mun_award_click");
                }else if(task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_AMOUNT){
                    EventTracker.track(getContext(),"checkin_v3_amount_award_click");
                }
            }else{
                // Also reached by check-in tasks not in DOING and by trade tasks in WAIT; those
                // post the event but log no per-type click event.
                EventBus.getDefault().post(new OptionTradeEvent2(8));

                if(task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_NUM){
                    if(task.getStatus() == CheckInTask.STATUS_DOING){
                        EventTracker.track(getContext(),"checkin_v3_mun_doing_click");
                    }else if(task.getStatus() == CheckInTask.STATUS_DONE){
                        EventTracker.track(getContext(),"checkin_v3_mun_done_click");
                    }
                }else if(task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_AMOUNT){
                    if(task.getStatus() == CheckInTask.STATUS_DOING){
                        EventTracker.track(getContext(),"checkin_v3_amount_doing_click");
                    }else if(task.getStatus() == CheckInTask.STATUS_DONE){
                        EventTracker.track(getContext(),"checkin_v3_amount_done_click");
                    }
                }
            }

            // AWARD and DONE share one event here, so this cannot tell a claimable task from one
            // already claimed.
            if(task.getStatus() == CheckInTask.STATUS_DOING){
                EventTracker.track(getContext(),"checkin_v3_task_doing_show");
            }else if(task.getStatus() == CheckInTask.STATUS_AWARD || task.getStatus() == CheckInTask.STATUS_DONE){
                EventTracker.track(getContext(),"checkin_v3_task_done_show");
            }else if(task.getStatus() == CheckInTask.STATUS_WAIT){
                EventTracker.track(getContext(),"checkin_v3_task_wait_show");
            }
        }else{
            LoginActivity.startByLastLoginType(getContext());
        }
    }

    /**
     * 处理签到信息
     * @param data
     */
    private void handleCheckInInfo(HttpResponse data){
        // A failed response, missing data or a null task list shows the error and leaves the
        // previous tabs and cards in place.
        if (data.isSuccess() && data.getData() != null) {
            if(((CheckInInfo) data.getData()).getTasks()!=null){
                CheckInInfo info = (CheckInInfo) data.getData();
                List<CheckInTask> tasks = info.getTasks();
                ArrayList<CheckInItem> list = new ArrayList<>();
                // Reset on each load so the flag reflects this response only: true if any task can
                // be acted on now.
                hasPendingTask = false;
                for(int i=0;i<tasks.size();i++){
                    CheckInTask task = tasks.get(i);
                    CheckInItem item = new CheckInItem();
                    // Tab titles are 1-based, so the task at index 0 is labelled 1.
                    item.setTitle((i + 1) + "");

                    // These two cases match the ones onTaskClicked sends to checkInV3, so a red
                    // dot marks exactly the tasks a tap would act on.
                    if(task.getStatus() == CheckInTask.STATUS_AWARD &&
                            (task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_NUM || task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_AMOUNT)) {
                        //交易次数或金额任务达成，可领取奖励
                        item.setShowRedDot(true);
                        hasPendingTask = true;
                    }else if(task.getStatus() == CheckInTask.STATUS_DOING && task.getTaskType() == CheckInTask.TASK_TYPE_CHECK_IN){
                        item.setShowRedDot(true);
                        hasPendingTask = true;
                    }
                    else {
                        item.setShowRedDot(false);
                    }

                    list.add(item);

                    // If several tasks are marked default, the last one wins; the tab selection is
                    // set here before setData replaces the tab list.
                    if(tasks.get(i).getIsDefault()==1){
                        taskNumAdapter.setSelectedPosition(i);
                        defaultPosition = i;
                    }
                }

                taskNumAdapter.setData(list);
                taskAdapter.setData(tasks);

                if(UserDao.isLoggedIn()){
                    // A logged-in user sees the period built from string s5_86 with the start and
                    // end times; visitors see touristText instead.
                    timeView.setText(getString(R.string.s5_86, info.getStartTime(),info.getEndTime()));
                }else{
                    timeView.setText(info.getTouristText());
                }

                // Jumps without animation on load, unlike the smooth scrolls used for user
                // actions.
                taskNumRecycler.scrollToPosition(defaultPosition);
                taskRecycler.scrollToPosition(defaultPosition);

                // Posted after every successful load, including with false, so listeners can clear
                // a previously shown red dot.
                EventBus.getDefault().post(new ShowCheckInRedEvent(hasPendingTask));
            }else {
                showError(data.getErrorInfo());
            }
        } else {
            showError(data.getErrorInfo());
        }
    }

    /**
     * 处理用户签到的结果
     * @param data
     */
    private void handleCheckInResult(HttpResponse data){
        // On success it reloads tasks so statuses and red dots refresh, then opens the success
        // screen with the reward. Error code 10107 opens phone binding, and 10108 opens password
        // creation with the current user's tel code and number, doing nothing if there is no
        // current user.
        if (data.isSuccess() && data.getData() != null) {
            viewModel.loadCheckInTaskObj();
            CheckInSuccessActivityV3.start(getContext(),(CheckInReward) data.getData());
        }else if("10107".equals(data.getErrorCode())){

            //需要引导用户绑定手机号
            BindMobileAct.launchWithSwitch(getContext(), true);
        }else if ("10108".equals(data.getErrorCode())) {
            UserInfo currentUser = UserDao.getInstance().getCurrentUser();
            if (currentUser != null) {
                CreatePwdAct.startFromBind(getContext(), currentUser.getTelCode(), currentUser.getMobileNum(), true);
            }
        }else{
            showError(data.getErrorInfo());
        }
    }

    /**
     * The ViewModel is scoped to the fragment, while observers are bound to the view lifecycle, so
     * they are dropped with the view and attached again for each new one. The load is requested
     * only after both observers are attached.
     */
    private void observeViewModel(){
        viewModel =
                ViewModelProviders.of(this).get(UserCheckInVm.class);

        //监听签到信息
        viewModel.getTaskObj().observe(getViewLifecycleOwner(),
                response -> {
                   handleCheckInInfo(response);
                });
        //监听签到的结果
        viewModel.getCheckInV3Result().observe(getViewLifecycleOwner(),
                response -> {
                    handleCheckInResult(response);
                });

        viewModel.loadCheckInTaskObj();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.frag_check_in_daily,null);
        initViews(view);
        observeViewModel();
        return view;
    }
}
