/*
 * Shows a set of trade reward tasks as a row of numbered tabs above a horizontally paged list of
 * task cards, and lets a logged-in user claim one claimable task or all of them.
 * TradeRewardViewModel does the loading and claiming, and its three LiveData streams feed
 * onRewardLoaded, onRewardClaimed and onCheckinListLoaded. Each successful claim triggers a fresh
 * task-list load. The two lists are kept on the same index: paging the cards, tapping a tab or
 * pressing back updates both, and currentPosition holds the default task's index that back returns
 * to. Claim results are also posted as TradeRewardMessage events on EventBus, which this fragment
 * receives itself to play a short rising-amount animation.
 */
package com.brilaria.fastxtrend.module.tradereward.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.AppConfigInfo;
import com.brilaria.fastxtrend.module.me.entity.RechargeEntryProtocols;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.module.tradereward.adapter.TradeRewardAdapter;
import com.brilaria.fastxtrend.module.tradereward.adapter.TradeRewardTopAdapter;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardData;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardTask;
import com.brilaria.fastxtrend.module.tradereward.event.TradeRewardMessage;
import com.brilaria.fastxtrend.module.tradereward.event.TradeRewardEvent;
import com.brilaria.fastxtrend.module.tradereward.event.TradeRewardRefreshEvent;
import com.brilaria.fastxtrend.module.tradereward.vm.TradeRewardViewModel;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.ViewPagerLayoutManager;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class TradeRewardFragment extends BaseFragment {
    private final String TAG = TradeRewardFragment.class.getSimpleName();

    private TextView timeText, backText;

    private RecyclerView taskNumRecycler;

    private RecyclerView taskRecycler;

    private TextView canClaimAmountText, claimAllText, cashinDescText, cashinText;

    private LottieAnimationView fingerAnimation;
    private RelativeLayout optionTradeGuideLayout;
    private RelativeLayout canClaimAmountLayout;

    private TradeRewardTopAdapter taskNumAdapter;

    private TradeRewardAdapter taskAdapter;

    private TradeRewardViewModel viewModel;

    private TradeRewardData rewardData;
    private RechargeEntryProtocols rechargeEntryProtocols;

    /**
     * Set during onRewardLoaded to whether any task in the latest list is claimable, and sent in
     * TradeRewardRefreshEvent after every successful load.
     */
    boolean hasAward = false;

    /**
     * Index of the task marked isDefault == 1 in the latest list. The back link scrolls both lists
     * here and is shown only while the selected page differs from it. Starts at 0 and keeps its
     * old value when a normal load finds no default task.
     */
    int currentPosition = 0;

    /**
     * Set after a successful claim-all so the next list load keeps the tab the user had selected
     * instead of jumping to the default task. Cleared at the end of that load and on every
     * onResume.
     */
    private boolean pendingPositionSync = false;

    /**
     * Must run before bindViewModel, because the LiveData callbacks write to the views and
     * adapters bound here.
     */
    private void initViews(View view) {
        timeText = view.findViewById(R.id.tv_time);
        backText = view.findViewById(R.id.tv_back);
        taskNumRecycler = view.findViewById(R.id.rv_task_num);
        taskRecycler = view.findViewById(R.id.rv_task);
        canClaimAmountText = view.findViewById(R.id.tv_can_claim_amount);
        claimAllText = view.findViewById(R.id.tv_claim_all);
        cashinDescText = view.findViewById(R.id.tv_cashin_desc);
        cashinText = view.findViewById(R.id.tv_cashin);
        fingerAnimation = view.findViewById(R.id.finger_click_animation);
        optionTradeGuideLayout = view.findViewById(R.id.rel_optiontrade_guide);
        canClaimAmountLayout = view.findViewById(R.id.ll_can_claim_amount);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        taskNumRecycler.setLayoutManager(layoutManager);
        // Both adapters start empty; onRewardLoaded replaces their data on each successful load.
        taskNumAdapter = new TradeRewardTopAdapter(getContext(), new ArrayList<>());
        taskNumRecycler.setAdapter(taskNumAdapter);

        taskAdapter = new TradeRewardAdapter(getContext(), new ArrayList<>());
        // The card list uses ViewPagerLayoutManager, which reports the settled page through the
        // listener below; that is how swipes reach the tabs.
        ViewPagerLayoutManager pagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.HORIZONTAL);
        taskRecycler.setLayoutManager(pagerLayoutManager);
        taskRecycler.setAdapter(taskAdapter);

        // 滑动到第几个位置
        pagerLayoutManager.setOnViewPagerListener(new ViewPagerLayoutManager.PageChangeListener() {

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // A swipe selects the matching tab so the two lists stay on the same index. The
                // back link appears only when this page is not the default task at
                // currentPosition.
                taskNumAdapter.setSelectedPosition(position);
                taskNumRecycler.smoothScrollToPosition(position);
                if (currentPosition != position) {
                    backText.setVisibility(View.VISIBLE);
                    EventTracker.track(getContext(), "trade_gift_task_back_show");
                } else {
                    backText.setVisibility(View.INVISIBLE);
                }
                // The task is looked up by the tab adapter's selected position, which was set to
                // this page just above. Each of the three statuses below has its own show event,
                // and any other status is not tracked.
                List<TradeRewardTask> list = taskAdapter.getRewards();
                if (list != null && list.size() > 0) {
                    TradeRewardTask task = list.get(taskNumAdapter.getSelectedPosition());
                    if (task.getStatus() == TradeRewardTask.STATUS_UNRECEIVED) {
                        EventTracker.track(getContext(), "trade_gift_task_doing_show");
                    } else if (task.getStatus() == TradeRewardTask.STATUS_CLAIMABLE) {
                        EventTracker.track(getContext(), "trade_gift_amount_award_show");
                    } else if (task.getStatus() == TradeRewardTask.STATUS_LOCKED) {
                        EventTracker.track(getContext(), "trade_gift_task_wait_show");
                    }
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int index) { }

            @Override
            public void onInitComplete() { }
        });

        // 任务数量点击
        taskNumAdapter.setOnTaskClickListener(this::scrollToTask);

        // 任务点击
        taskAdapter.setOnItemClickListener(this::onTaskClick);

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                // Back returns both lists to currentPosition and hides itself, since the selection
                // now matches the default task.
                taskNumAdapter.setSelectedPosition(currentPosition);
                taskNumRecycler.smoothScrollToPosition(currentPosition);
                taskRecycler.smoothScrollToPosition(currentPosition);
                backText.setVisibility(View.INVISIBLE);
                EventTracker.track(getContext(), "trade_gift_task_back_click");
            }
        });

        claimAllText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // viewModel is null only before bindViewModel has run. The claim-all result
                // arrives in onCheckinListLoaded.
                if (viewModel != null) {
                    viewModel.receiveAllTasks();
                    EventTracker.track(getContext(), "trade_gift_claim_all_click");
                }
            }
        });

        cashinText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(getContext(), "trade_gift_undeposit_deposit_click");
                // If the startup protocol lists rechargeTab and the main trading activity exists,
                // the source is stored on that activity and OptionTradeEvent2 with code 21 is
                // posted, and nothing else happens. In every other case, including no loaded
                // config, CashInNewAct is started directly.
                if (null != rechargeEntryProtocols) {
                    if (rechargeEntryProtocols.getRechargeEntryProtocol23().contains("rechargeTab")) {
                        OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                        if (null != act) {
                            act.cashInSource = CashInNewAct.SOURCE_TRADE_REWARD;
                            OptionTradeEvent2 orderEvent = new OptionTradeEvent2(21);
                            EventBus.getDefault().post(orderEvent);
                            return;
                        }
                    }
                }
                CashInNewAct.start(getActivity(), CashInNewAct.SOURCE_TRADE_REWARD);
            }
        });
        EventTracker.track(getContext(), "trade_gift_task_show");
    }

    /**
     * Applies the same selection and back-link rule as a swipe, but for a tab tap, and it also
     * scrolls the card list to the chosen index.
     */
    private void scrollToTask(int position) {
        taskNumAdapter.setSelectedPosition(position);
        taskNumRecycler.smoothScrollToPosition(position);
        taskRecycler.smoothScrollToPosition(position);
        if (currentPosition != position) {
            backText.setVisibility(View.VISIBLE);
            EventTracker.track(getContext(), "trade_gift_task_back_show");
        } else {
            backText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing without a logged-in user. A claimable task is claimed by its id, and the result
     * arrives in onRewardClaimed. Any other status posts OptionTradeEvent2 with code 8 on
     * EventBus. An index past the end of the list opens the login screen.
     */
    private void onTaskClick(int position) {
        if (UserDao.getInstance().hasCurrentUser()) {
            List<TradeRewardTask> list = taskAdapter.getRewards();
            if (list != null && list.size() > position) {
                TradeRewardTask task = list.get(position);
                if (task.getStatus() == TradeRewardTask.STATUS_CLAIMABLE) {
                    viewModel.receiveTask(task.getTaskId());
                    EventTracker.track(getContext(), "trade_gift_amount_award_click");
                } else {
                    EventBus.getDefault().post(new OptionTradeEvent2(8));
                    EventTracker.track(getContext(), "trade_gift_amount_doing_click");
                }
            } else {
                LoginActivity.startByLastLoginType(getContext());
            }
        }
    }

    /**
     * Handles each task-list result. It builds one tab item per task, with a red dot when the task
     * is claimable, and picks the index the lists show. It then sets the claim-all bar and either
     * the period text or the deposit prompt, and posts refresh events. A failed response, no data
     * or a null task list only shows the error and leaves the views unchanged.
     */
    private void onRewardLoaded(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null && ((TradeRewardData) response.getData()).getTaskList() != null) {
            rewardData = (TradeRewardData) response.getData();
            List<TradeRewardTask> rewards = rewardData.getTaskList();
            ArrayList<CheckInItem> checkInItems = new ArrayList<>();
            hasAward = false;
            boolean needInitPosition = true;
            for (int i = 0; i < rewards.size(); i++) {
                TradeRewardTask item = rewards.get(i);
                CheckInItem checkInItem = new CheckInItem();
                checkInItem.setTitle(item.getTaskNo());
                if (item.getStatus() == TradeRewardTask.STATUS_CLAIMABLE) {
                    checkInItem.setShowRedDot(true);
                    hasAward = true;
                } else {
                    checkInItem.setShowRedDot(false);
                }
                checkInItems.add(checkInItem);
                // On a normal load, the first task with isDefault == 1 becomes both the selected
                // tab and currentPosition, and needInitPosition skips later ones. For example,
                // with isDefault values [0,0,1,1], index 2 is chosen. After a claim-all, the
                // selected tab is kept and currentPosition points at it for now, so the scrolls
                // below land there.
                if (!pendingPositionSync) {
                    if (!needInitPosition || rewards.get(i).getIsDefault() != 1) continue;
                    taskNumAdapter.setSelectedPosition(i);
                    currentPosition = i;
                    backText.setVisibility(View.INVISIBLE);
                    needInitPosition = false;
                    EventTracker.track(getContext(), "trade_gift_task_doing_show");
                } else if (pendingPositionSync && i == taskNumAdapter.getSelectedPosition()) {
                    currentPosition = i;
                    backText.setVisibility(View.INVISIBLE);
                }
            }
            // The claim-all button and its summary appear only for two or more claimable tasks,
            // and are hidden for 0 or 1. Both texts show the currency symbol followed by the
            // formatted claimable total.
            if (rewardData.getClaimableCount() >= 2) {
                claimAllText.setVisibility(View.VISIBLE);
                canClaimAmountText.setVisibility(View.VISIBLE);
                claimAllText.setText(getString(R.string.s6_296, rewardData.getCurrencySymbol() + NumberUtils.formatAmount(rewardData.getClaimableAmount())));
                canClaimAmountText.setText(
                        getString(R.string.s6_340, rewardData.getClaimableCount() + "", rewardData.getCurrencySymbol() + NumberUtils.formatAmount(rewardData.getClaimableAmount()))
                );
                EventTracker.track(getContext(), "trade_gift_claim_all");
            } else {
                claimAllText.setVisibility(View.INVISIBLE);
                canClaimAmountText.setVisibility(View.INVISIBLE);
            }
            taskAdapter.setCurrencySymbol(rewardData.getCurrencySymbol());
            // The tab adapter gets both the raw tasks and the tab items built above, and the card
            // adapter gets the same task list.
            taskNumAdapter.setTasks(rewards);
            taskNumAdapter.setItems(checkInItems);
            taskAdapter.setRewards(rewards);

            // A non-zero start and end time shows the reward period and hides the deposit prompt
            // and its finger animation. If either time is 0, the s6_395 text and the deposit
            // prompt are shown instead.
            if (rewardData.getStartTime() != 0 && rewardData.getEndTime() != 0) {
                timeText.setText(
                        getString(R.string.s6_226, TimeUtils.formatDate(getContext(), rewardData.getStartTime()),
                                TimeUtils.formatDate(getContext(), rewardData.getEndTime())
                        )
                );
                cashinDescText.setVisibility(View.GONE);
                cashinText.setVisibility(View.GONE);
                fingerAnimation.setVisibility(View.GONE);
                EventTracker.track(getContext(), "event_trade_gift_show_deposit");
                // The activity's visible flag is read before it is cleared, and while it is false
                // the click event is tracked too. Because it is set to false here, any later load
                // in the same activity tracks it again unless the activity sets the flag back.
                if (getActivity() instanceof TradeRewardActivity) {
                    if (!((TradeRewardActivity) getActivity()).visible) {
                        EventTracker.track(getContext(), "event_trade_gift_click_deposit");
                    }
                    ((TradeRewardActivity) getActivity()).visible = false;
                }
            } else {
                timeText.setText(getString(R.string.s6_395));
                cashinDescText.setVisibility(View.VISIBLE);
                cashinText.setVisibility(View.VISIBLE);
                fingerAnimation.setVisibility(View.VISIBLE);
                EventTracker.track(getContext(), "event_trade_gift_show_undeposit");
                if (getActivity() instanceof TradeRewardActivity) {
                    if (!((TradeRewardActivity) getActivity()).visible) {
                        EventTracker.track(getContext(), "event_trade_gift_click_undeposit");
                    }
                    ((TradeRewardActivity) getActivity()).visible = false;
                }
                EventTracker.track(getContext(), "trade_gift_undeposit_page_show");
            }
            // Both lists jump without animation to currentPosition. After a claim-all this is
            // still the kept selection, because the default index is assigned only in the block
            // below.
            taskNumRecycler.scrollToPosition(currentPosition);
            taskRecycler.scrollToPosition(currentPosition);

            // After a claim-all, currentPosition moves to the default task while the selection
            // stays put, and back shows when they differ. Example: with tab 1 selected and
            // defaults at 2 and 3, currentPosition ends as 3 and back is visible. With tab 3
            // selected, currentPosition is the same 3 and back is hidden.
            if (pendingPositionSync) {
                // the last current task wins
                for (int i = 0; i < rewards.size(); i++) {
                    if (rewards.get(i).getIsDefault() == 1) {
                        currentPosition = i;
                        if (i == taskNumAdapter.getSelectedPosition()) {
                            backText.setVisibility(View.INVISIBLE);
                        } else {
                            backText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Cleared here so that only one load takes the claim-all path.
                pendingPositionSync = false;
            }
            // Both events are posted after every successful load; the refresh event carries
            // whether any task is claimable.
            EventBus.getDefault().post(new TradeRewardRefreshEvent(hasAward));
            EventBus.getDefault().post(new TradeRewardEvent());

        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * A successful single claim reloads the list and posts a type 2 message with the amount from
     * the CheckInReward data. The message is skipped if no list has loaded yet. Failures only show
     * the error.
     */
    private void onRewardClaimed(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            viewModel.loadTaskList();
            if (rewardData != null) {
                EventBus.getDefault().post(
                        new TradeRewardMessage()
                                .setText(rewardData.getCurrencySymbol() + NumberUtils.formatAmount(((CheckInReward) response.getData()).getReward()))
                                .setType(2)
                );
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Handles the claim-all result, and success needs a non-empty list in the response.
     * pendingPositionSync is set before the reload is requested so that load keeps the current
     * tab. The type 1 message uses the claimable total from the last loaded list. An empty list
     * counts as failure and shows the error.
     */
    private void onCheckinListLoaded(HttpResponse response) {
        if (response.isSuccess() && response.getData() != null && ((List) response.getData()).size() > 0) {
            // 一键领取后刷新
            pendingPositionSync = true;
            viewModel.loadTaskList();
            if (rewardData != null) {
                EventBus.getDefault().post(
                        new TradeRewardMessage()
                                .setText(rewardData.getCurrencySymbol() + NumberUtils.formatAmount(rewardData.getClaimableAmount()))
                                .setType(1)
                );
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Shows the layout and slides it 80 pixels up over 500 ms. The end listener resets the offset
     * and hides the layout, so the next message starts from its resting place.
     */
    private void animateHideAmount(final LinearLayout amountLayout) {
        amountLayout.setVisibility(View.VISIBLE);
        ObjectAnimator amountAnimator = ObjectAnimator.ofFloat(amountLayout, "translationY", -80f);
        amountAnimator.setDuration(500);
        amountAnimator.start();
        amountAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                amountLayout.setTranslationY(0);
                amountLayout.clearAnimation();
                amountLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    /**
     * Makes the given inner layout visible but animates the adapter's clickedAmountLayout, the
     * layout it was found in. At the end the listener resets and hides that field, reading it
     * again at that moment.
     */
    private void animateHideAddAmount(final LinearLayout amountLayout) {
        amountLayout.setVisibility(View.VISIBLE);
        taskAdapter.clickedAmountLayout.setVisibility(View.VISIBLE);
        ObjectAnimator amountAnimator = ObjectAnimator.ofFloat(taskAdapter.clickedAmountLayout, "translationY", -80f);
        amountAnimator.setDuration(500);
        amountAnimator.start();
        amountAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                taskAdapter.clickedAmountLayout.setTranslationY(0);
                taskAdapter.clickedAmountLayout.clearAnimation();
                taskAdapter.clickedAmountLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    /**
     * The ViewModel is scoped to this fragment and the observers to the view lifecycle, so a
     * destroyed view stops receiving results. The initial loadTaskList starts the first fetch,
     * whose result reaches onRewardLoaded.
     */
    private void bindViewModel() {
        viewModel = ViewModelProviders.of(this).get(TradeRewardViewModel.class);
        viewModel.getTaskListLiveData().observe(
                getViewLifecycleOwner(),
                this::onRewardLoaded
        );
        viewModel.getReceiveLiveData().observe(
                getViewLifecycleOwner(),
                this::onRewardClaimed
        );

        viewModel.getReceiveAllLiveData().observe(
                getViewLifecycleOwner(),
                this::onCheckinListLoaded
        );

        viewModel.loadTaskList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_trade_reward, null);
        // Read before initViews so the deposit click can check it. It stays null when no config is
        // loaded, and the click then falls back to CashInNewAct.
        AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
        if (null != appConfigInfo) {
            rechargeEntryProtocols = appConfigInfo.getStartupProtocolModel();
        }
        initViews(view);
        bindViewModel();
        // Registered on view creation unless already registered, and unregistered in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        EventTracker.track(getContext(), "trade_gift_amount_award_show");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A successful ResultEvent on the bus reloads the task list; null or failed events are
     * ignored.
     */
    public void onEventMainThread(ResultEvent resultEvent) {

        if (resultEvent != null && resultEvent.isSuccess()) {
            viewModel.loadTaskList();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming drops any pending claim-all sync, so a load that arrives after this falls back
        // to selecting the default task.
        pendingPositionSync = false;
    }

    /**
     * Plays the floating amount for a claim. Type 1, from claim-all, uses the fragment's
     * ll_amount_receive. Type 2, from a single claim, uses the layout inside the adapter's
     * clickedAmountLayout and is skipped when that is null. Other types are ignored. Each layout
     * gets its text and is set invisible first, then the animation starts after 300 ms.
     */
    public void onEventMainThread(TradeRewardMessage event) {
        if (event.getType() == 1) {
            LinearLayout amountLayout = (LinearLayout) getView().findViewById(R.id.ll_amount_receive);
            TextView amountText = amountLayout.findViewById(R.id.tv_amount_add_amount);
            amountText.setText(event.getText());
            amountLayout.setVisibility(View.INVISIBLE);
            amountLayout.postDelayed(() -> animateHideAmount(amountLayout), 300);
        } else if (event.getType() == 2) {
            if (taskAdapter.clickedAmountLayout != null) {
                TextView amountText = taskAdapter.clickedAmountLayout.findViewById(R.id.tv_amount_add_amount);
                amountText.setText(event.getText());
                LinearLayout amountAddLayout = (LinearLayout) taskAdapter.clickedAmountLayout.findViewById(R.id.ll_amount_add);
                amountAddLayout.setVisibility(View.INVISIBLE);

                amountAddLayout.postDelayed(() -> animateHideAddAmount(amountAddLayout), 300);
            }
        }
    }
}
