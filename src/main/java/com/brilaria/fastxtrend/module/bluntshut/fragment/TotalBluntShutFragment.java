/*
 * Shows a trading contest's cumulative stages as four level tabs, a task list, and a deposit
 * banner with a progress bar and optional countdown. Creating the view asks the
 * ClearBarrierViewModel for contest data at level 0, and each detail response redraws the screen
 * and then asks for the unclaimed-reward flags, which are passed to the host activity. Picking a
 * tab, claiming a reward, or receiving a ResultEvent reloads the details for the level in
 * currentLevel. On the first response the tab matching the server's barrier level is selected and
 * stored. The tab listener is attached only after that, so the first selection does not trigger a
 * second load.
 */
package com.brilaria.fastxtrend.module.bluntshut.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reward.RedDataObj;
import app.reward.TotalBluntShutObj;
import app.reward.TotalStageTask;

import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.bluntshut.adapter.TotalBluntShutAdapter;
import com.brilaria.fastxtrend.module.bluntshut.vm.ClearBarrierViewModel;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.funds.event.ResultEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.timer.CountDownHelper;
import com.brilaria.fastxtrend.module.timer.ViewCountDownManager;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.view.recyclDecoration.ColorDrawableWithHeight;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Level tabs, task list and recharge banner for the cumulative contest, with each refresh driven
 * by ViewModel LiveData responses.
 */
public class TotalBluntShutFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    private TextView accumulatedAmountText, currentTradeAmountText, currentTradeNumberText;
    private TextView currentRechargeAmountText, totalRechargeAmountText;
    private TextView countDownText;
    private TextView activateText;
    private ProgressBar progressBar;
    private View bottomLayout;


    private ClearBarrierViewModel viewModel;
    private TotalBluntShutAdapter adapter;
    private CountDownHelper countDownManager;

    /**
     * Level currently shown; 0 means no response has arrived yet, which makes handleDetailResponse
     * select the server's barrier level.
     */
    int currentLevel = 0;
    /**
     * Last successful detail payload, read by the activate-button click; stays null until the
     * first success, and the click does nothing until then.
     */
    private TotalBluntShutObj contestInfo;

    /**
     * Each branch logs both a show and a click event, because selecting a tab displays that
     * level's content. An unmatched id leaves currentLevel as it was, so the same level is
     * reloaded.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb1) {
                EventTracker.track(getActivity(), "contest_total_1_show");
                EventTracker.track(getActivity(), "contest_total_1_click");
                currentLevel = 1;
            } else if (checkedId == R.id.rb2) {
                EventTracker.track(getActivity(), "contest_total_2_show");
                EventTracker.track(getActivity(), "contest_total_2_click");
                currentLevel = 2;
            } else if (checkedId == R.id.rb3) {
                EventTracker.track(getActivity(), "contest_total_3_show");
                EventTracker.track(getActivity(), "contest_total_3_click");
                currentLevel = 3;
            } else if (checkedId == R.id.rb4) {
                EventTracker.track(getActivity(), "contest_total_4_show");
                EventTracker.track(getActivity(), "contest_total_4_click");
                currentLevel = 4;
            }
            viewModel.loadTotal(currentLevel);
        }
    };

    /**
     * Registers all three LiveData observers before the first load, so the response is not missed.
     * They are bound to the view lifecycle, so they stop when the view is destroyed, even if the
     * fragment itself remains.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(ClearBarrierViewModel.class);
        viewModel.getTotal().observe(getViewLifecycleOwner(), this::handleDetailResponse);
        viewModel.getReward().observe(getViewLifecycleOwner(), this::handleClaimResponse);
        viewModel.getUnclaimed().observe(getViewLifecycleOwner(), this::handleRedDotResponse);
        // currentLevel is still 0 here, so the first request leaves the level choice to the
        // server.
        viewModel.loadTotal(currentLevel);
    }

    private void initViews(View view) {
        radioGroup = view.findViewById(R.id.rg);
        radioButton1 = view.findViewById(R.id.rb1);
        radioButton2 = view.findViewById(R.id.rb2);
        radioButton3 = view.findViewById(R.id.rb3);
        radioButton4 = view.findViewById(R.id.rb4);

        recyclerView = view.findViewById(R.id.recycler_view);
        accumulatedAmountText = view.findViewById(R.id.tv_accumulated_amount_of_current_level);
        currentTradeAmountText = view.findViewById(R.id.tv_current_trade_amount);
        currentTradeNumberText = view.findViewById(R.id.tv_current_trade_number);
        progressBar = view.findViewById(R.id.progress_bar);
        currentRechargeAmountText = view.findViewById(R.id.tv_current_recharge_amount);
        totalRechargeAmountText = view.findViewById(R.id.tv_total_recharge_amount);
        bottomLayout = view.findViewById(R.id.ll_bottom);
        countDownText = view.findViewById(R.id.tv_count_down);
        activateText = view.findViewById(R.id.tv_activate);


        // Starts with an empty list; real tasks arrive through setData in handleDetailResponse.
        adapter = new TotalBluntShutAdapter(getActivity(), new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        // The transparent divider with an 8dp height only adds vertical spacing between task
        // cards.
        ColorDrawableWithHeight colorDrawableWithHeight = new ColorDrawableWithHeight(ContextCompat.getColor(getContext(), R.color.transparent), getContext().getResources().getDimensionPixelOffset(R.dimen.margin_8dp));

        dividerItemDecoration.setDrawable(colorDrawableWithHeight);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // Claim taps go to the ViewModel; its reward LiveData calls handleClaimResponse, which
        // reloads the level.
        adapter.setCallback((symbol, isReceived) -> {
            onClaimClick(symbol, isReceived);
        });

        activateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Nothing happens until a detail response has been stored, because the dialog text
                // needs the symbol and the recharge target.
                if (contestInfo != null) {
                    DialogToastUtils.showTitleContentCloseDialog(getActivity(), false, "", getString(R.string.s6_67, contestInfo.getSymbol(), NumberUtils.formatPlain(contestInfo.getRechargeAmountRule())), getString(R.string.s2_23), getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                        @Override
                        public void onConfirm(Object object) {
                            // If the trading screen exists and is active, it is told through
                            // EventBus to open the deposit flow, tagged with the source. Otherwise
                            // the deposit activity starts directly. At level 2 the source is
                            // "trade_contest_deposit_2".
                            OptionTradeMainEChatAct optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
                            if (optionTradeMainAct != null && optionTradeMainAct.isActive) {
                                optionTradeMainAct.depositSource = "trade_contest_deposit_" + currentLevel;
                                OptionTradeEvent2 event2 = new OptionTradeEvent2(21);
                                EventBus.getDefault().post(event2);
                            } else {
                                CashInNewAct.start(getActivity(), "trade_contest_deposit_" + currentLevel);
                            }
                            EventTracker.track(getActivity(), "contest_total_deposit_deposit");
                        }

                        @Override
                        public void onCancel() {
                            EventTracker.track(getActivity(), "contest_total_deposit_cancel");
                        }
                    }).show();

                    // Tells the two banner variants apart by whether the countdown is showing,
                    // matching the bnr1/bnr2 show events logged in handleDetailResponse.
                    if (countDownText != null && countDownText.getVisibility() == View.VISIBLE) {
                        EventTracker.track(getActivity(), "contest_total_bnr2_click");
                    } else {
                        EventTracker.track(getActivity(), "contest_total_bnr1_click");
                    }
                    EventTracker.track(getActivity(), "contest_total_deposit_show");
                }

            }
        });
    }

    /**
     * Requests the unclaimed flags before checking success, so the red dots refresh after every
     * detail response, even a failed one.
     */
    private void handleDetailResponse(HttpResponse response) {
        viewModel.loadUnclaimed();
        if (response.isSuccess() && response.getData() != null) {
            contestInfo = (TotalBluntShutObj) response.getData();
            List<TotalStageTask> data = contestInfo.getTasks();

            // The banner is hidden only when the recharge target is met and there is no end time.
            // Otherwise it shows progress, plus a countdown if an end time is still ahead.
            if (!(contestInfo.getRechargeAmount() < contestInfo.getRechargeAmountRule()) && contestInfo.getEndTime() <= 0) {
                bottomLayout.setVisibility(View.GONE);
                adapter.setHideRubscript(false);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
                adapter.setHideRubscript(false);
                if (contestInfo.getRechargeAmountRule() != 0) {
                    // If divide2 returns 0.15, the progress is 15. Any result of 2 or less is
                    // drawn as 2, so a small sliver is always visible. A zero target skips this
                    // step, leaving the bar at its previous value.
                    int progress = (int) (NumberUtils.divide2(contestInfo.getRechargeAmount(), contestInfo.getRechargeAmountRule()) * 100);
                    progressBar.setProgress(progress <= 2 ? 2 : progress);
                }
                currentRechargeAmountText.setText(NumberUtils.formatPlain(contestInfo.getRechargeAmount()));
                totalRechargeAmountText.setText("/" + NumberUtils.formatPlain(contestInfo.getRechargeAmountRule()));

                if (contestInfo.getEndTime() > 0) {
                    // endTime is compared with System.currentTimeMillis(), so it is treated as
                    // epoch milliseconds. A second or less remaining counts as expired, and the
                    // countdown is hidden.
                    long leftTime = contestInfo.getEndTime() - System.currentTimeMillis();
                    if (leftTime > 1000) {
                        EventTracker.track(getActivity(), "contest_total_bnr2_show");
                        countDownText.setVisibility(View.VISIBLE);
                        startCountDown(leftTime);
                    } else {
                        EventTracker.track(getActivity(), "contest_total_bnr1_show");
                        countDownText.setVisibility(View.GONE);
                    }
                } else {
                    countDownText.setVisibility(View.GONE);
                    // With no end time, status 1 hides the banner even though the target is not
                    // met.
                    if (contestInfo.getStatus() == 1) {
                        bottomLayout.setVisibility(View.GONE);
                        adapter.setHideRubscript(false);
                    } else {
                        EventTracker.track(getActivity(), "contest_total_bnr1_show");
                    }
                }
            }


            // Runs only on the first response. The tab listener is not attached yet, so check()
            // does not call loadTotal again. Earlier tabs get the completed background: barrier
            // level 3 marks tabs 1 and 2.
            if (currentLevel == 0) {
                switch (contestInfo.getBarrierLevel()) {
                    case 1:
                        EventTracker.track(getActivity(), "contest_total_1_show");
                        radioGroup.check(R.id.rb1);
                        break;
                    case 2:
                        EventTracker.track(getActivity(), "contest_total_2_show");
                        radioButton1.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioGroup.check(R.id.rb2);
                        break;
                    case 3:
                        EventTracker.track(getActivity(), "contest_total_3_show");
                        radioButton1.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioButton2.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioGroup.check(R.id.rb3);
                        break;
                    case 4:
                        EventTracker.track(getActivity(), "contest_total_4_show");
                        radioButton1.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioButton2.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioButton3.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                        radioGroup.check(R.id.rb4);
                        break;
                }
                // After this, currentLevel is non-zero for levels 1 to 4, so later responses leave
                // the tab selection alone. Any other value leaves no tab checked.
                currentLevel = contestInfo.getBarrierLevel();
            }


            adapter.setSymbol(contestInfo.getSymbol());
            currentTradeAmountText.setText(contestInfo.getSymbol() + NumberUtils.formatPlain(contestInfo.getTotalTradeAmount()));
            currentTradeNumberText.setText(getString(R.string.s6_61, contestInfo.getTotalTradeNum() + ""));
            accumulatedAmountText.setText(getString(R.string.s6_64, contestInfo.getSymbol()));
            // Status 1 also marks the barrier level's own tab as completed, in addition to the
            // earlier tabs marked above.
            if (contestInfo.getStatus() == 1) {
                if (contestInfo.getBarrierLevel() == 1) {
                    radioButton1.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                } else if (contestInfo.getBarrierLevel() == 2) {
                    radioButton2.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                } else if (contestInfo.getBarrierLevel() == 3) {
                    radioButton3.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                } else if (contestInfo.getBarrierLevel() == 4) {
                    radioButton4.setBackgroundResource(R.drawable.bg_blunt_shut_level_complete_selector);
                }
            }
            // Pad the task list with placeholder entries so that four levels are always shown
            if (data != null && data.size() < 4) {
                int count = data.size();
                for (int i = 1; i < 5 - count; i++) {
                    data.add(new TotalStageTask("", (i + count) + "", "-1", "", "", "", 0, "", "", 0, "", ""));
                }
            } else if (data == null) {
                data = new ArrayList<>();
                for (int i = 1; i < 5; i++) {
                    data.add(new TotalStageTask("", i + "", "-1", "", "", "", 0, "", "", 0, "", ""));
                }
            }

            adapter.setData(data);
            // Attached after the first automatic check(), so only later tab changes made by the
            // user trigger loads. Setting it again on each response just replaces the same
            // listener.
            radioGroup.setOnCheckedChangeListener(checkedChangeListener);


        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * A successful claim reloads the current level; that response then refreshes the red dots
     * through loadUnclaimed.
     */
    private void handleClaimResponse(HttpResponse response) {
        if (response.isSuccess()) {
            viewModel.loadTotal(currentLevel);
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * A flag counts only when its value is exactly 1. Missing data clears both dots, and a failed
     * response leaves them unchanged.
     */
    private void handleRedDotResponse(HttpResponse response) {
        if (response.isSuccess()) {
            boolean hasRedDaily = false;
            boolean hasRedTotal = false;
            if (response.getData() != null) {
                hasRedDaily = ((RedDataObj) response.getData()).getDayRed() == 1;
                hasRedTotal = ((RedDataObj) response.getData()).getTotalRed() == 1;
            }
            // The dots are pushed only when the host is BluntShuntActivity; any other host gets no
            // update.
            if (getActivity() instanceof BluntShuntActivity) {
                ((BluntShuntActivity) getActivity()).updateRedDots(hasRedDaily, hasRedTotal);
            }


        }
    }

    private void onClaimClick(String symbol, boolean isAllReceived) {
        EventTracker.track(getActivity(), "contest_total_claim_click");
        viewModel.receiveReward(symbol, isAllReceived);
    }

    /**
     * Uses the CountDownHelper instance from getInstance(). Cancelling first means repeated detail
     * responses restart one countdown instead of stacking several. The end target is the helper's
     * current time plus the remaining milliseconds, ticking every second.
     */
    public void startCountDown(long countDownTime) {
        if (countDownManager == null) {
            countDownManager = CountDownHelper.getInstance();
        }
        countDownManager.cancel();
        countDownManager.start(countDownText, CountDownHelper.currentTime() + countDownTime, 1000, new ViewCountDownManager.CountDownListener() {
            @Override
            public void onTick(View v, long millisUntilFinished) {
                // getString needs an attached fragment, so ticks after detaching are ignored.
                if (isAdded()) {
                    String time;
                    // Converts milliseconds to whole seconds and joins the first three parts from
                    // splitDuration with colons before placing them in the template string.
                    String[] timeString = TimeUtils.splitDuration(millisUntilFinished / 1000);
                    time = String.format("%s:%s:%s", timeString[0], timeString[1], timeString[2]);
                    countDownText.setText(getString(R.string.s6_65, time));
                }
            }

            @Override
            public void onFinish(View v) {
                // When the countdown ends, the whole deposit banner is hidden, not just the timer.
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The observers are registered before initViews, but the adapter and views they use are
        // assigned during this same synchronous call, before any response can arrive on the main
        // thread.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_total_blunt_shut, container, false);
        // The check avoids registering twice if the view is recreated while the fragment is still
        // registered from before.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventTracker.track(getActivity(), "contest_total_show");
        observeViewModel();
        initViews(view);
        return view;
    }

    /**
     * Unregistering here, not when the view is destroyed, keeps ResultEvent reloads active while
     * only the view is gone. Setting the helper to null makes startCountDown fetch it again next
     * time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownManager != null) {
            countDownManager.cancel();
            countDownManager = null;
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread. Any ResultEvent reloads the
     * current level, provided the ViewModel exists.
     */
    public void onEventMainThread(ResultEvent result) {
        if (viewModel != null)
            viewModel.loadTotal(currentLevel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the app's chosen language to the activity's base context each time the fragment
        // resumes.
        LanguageUtils.applyLanguage(getActivity().getBaseContext());
    }
}
