/*
 * Runs the lucky-draw screen inside the option-trade activity by sending requests through
 * TaskViewModel and reacting to the LiveData responses with view updates and dialogs.
 * onViewCreated takes the one-shot handoff flags from AppConfig's cached params and calls
 * observeData, which registers every observer and issues the first loads. It then calls initViews,
 * which binds the views and click listeners and may replay a click from those flags. The field
 * drawingState serves as a lock between a draw request and the end of the wheel animation. Two
 * PagingHelpers drive the paged history dialogs, and per-user keys in AppConfigStore record
 * dismissed tip bubbles.
 */
package com.brilaria.fastxtrend.module.lotterydraw.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.lib.language.LanguageUtils;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.entity.RechargeOrder;
import com.brilaria.fastxtrend.module.funds.util.RechargeMethodDialog2;
import com.brilaria.fastxtrend.module.lotterydraw.util.LimitGiftDialog;
import com.brilaria.fastxtrend.module.lotterydraw.util.LuckyDrawBonusDialog;
import com.brilaria.fastxtrend.module.lotterydraw.util.LuckyDrawChanceDialog;
import com.brilaria.fastxtrend.module.lotterydraw.util.LuckyDrawCreditDialog;
import com.brilaria.fastxtrend.module.lotterydraw.util.LuckyDrawHistoryDialog;
import com.brilaria.fastxtrend.module.lotterydraw.util.MoreChanceDialog;
import com.brilaria.fastxtrend.module.lotterydraw.view.LuckyDrawView;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TaskViewModel;
import com.brilaria.fastxtrend.module.optiontrade.viewmodel.TradeAccountViewModel;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.ShowUrlDialog;
import com.brilaria.fastxtrend.tools.rvholder.PagingHelper;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshBase;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ConfirmCallback;
import listener.OnChanceOperateListener;
import listener.OnItemClickListener;
import listener.OperatePullOrDownListener;
import listener.OperationCallbackListener;
import s2.ChanceModel;
import s2.ContinueSwitchModel;
import s2.HeadTextModel;
import s2.IconTextModel;
import s2.LuckyDrawConfig;
import s2.LuckyDrawModel;
import s2.NumModel;
import s2.RecordModel;
import s2.RewardRecordModel;
import s2.TaskInfoModel;
import s2.TaskModel;
import s2.TaskRewardModel;
import logging.Logger;
import listener.ViewClickListener;

/**
 * 抽奖页面(幸运抽奖，连抽奖励，更多次数）
 */
public class LotteryDrawFragment extends BaseFragment {
    /**
     * Values for drawingState, also passed to LuckyDrawView.setState. STATE_ACTIVE means a draw
     * request or its animation is in progress, so further draw clicks only show a toast.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    /**
     * Text views filled from the home config: the max-credit description, the end time, and the
     * remaining-count button, which opens the more-chance query.
     */
    private AppCompatTextView drawDescText, drawTimeText, drawDescButton;
    /**
     * Red dots on the continue-reward and more-chance buttons, shown for a flag of "1" and hidden
     * for "0".
     */
    private View continueRedPoint, moreRedPoint;
    /**
     * Root draw layout; its measured width after layout sets the item width of the wheel.
     */
    public View lotteryLayout;
    /**
     * Activity used for event tracking and language setup; assigned in onViewCreated.
     */
    private Activity hostActivity;
    /**
     * Prize list from the latest home response, in the same order as the images given to
     * LuckyDrawView, so a draw result's id maps to the wheel index at the same position.
     */
    private List<IconTextModel> luckyItems;
    /**
     * Finger hint animation, visible only while the remaining count is above zero, and hidden as
     * soon as a draw starts.
     */
    private LottieAnimationView fingerAnimation;
    private ImageView continueArrow, moreArrow;
    /**
     * Bubble texts under the two buttons; their contents come from the home config.
     */
    private TextView continueTipsText, moreTipsText;
    private ImageView highRewardTipIcon, moreCloseIcon;
    private LinearLayout continueTipsLayout, moreTipsLayout;
    /**
     * Pull view captured from the times dialog's first pull gesture; before that the history
     * observer reaches the dialog's own recycler view instead.
     */
    private PullToRefreshBase<RecyclerView> timesRefreshView;
    private LuckyDrawChanceDialog timesDialog;
    /**
     * Pager for the "times obtained" history, replaced on each button press; its isFirstPage
     * result decides whether the observer builds, resets or appends the dialog.
     */
    private PagingHelper timesPager;
    /**
     * Pager for the draw history, replaced on each button press and again in onResume while that
     * dialog is showing.
     */
    private PagingHelper drawPager;
    /**
     * Pull view captured from the draw-history dialog's pull callback, used to finish refresh
     * indicators.
     */
    private PullToRefreshBase<RecyclerView> drawRefreshView;
    private LuckyDrawHistoryDialog drawDateDialog;
    /**
     * Gift dialog for a type "2" result, kept in a field so its confirm callback can pass
     * getDialog() to the recharge dialog.
     */
    private LimitGiftDialog luckyGiftDialog = null;
    private LuckyDrawBonusDialog daysGiftDialog;
    private MoreChanceDialog moreTimesDialog;
    /**
     * Scoped to this fragment by ViewModelProviders.of(this); only its balance LiveData is
     * observed here.
     */
    TradeAccountViewModel optionTradeViewModel;
    /**
     * Source of every lottery request and response stream in this screen; assigned in observeData,
     * which must run before initViews because the click listeners and the replayed clicks call it.
     */
    public TaskViewModel lotteryViewModel;
    private LuckyDrawView luckyDrawView;
    private AppCompatTextView luckyDrawButton, getTimesButton, drawHistoryButton, drawRuleButton;
    private RelativeLayout continueLayout, moreLayout, continueOvalLayout, moreOvalLayout;
    private LinearLayout continueContentLayout, moreContentLayout;
    /**
     * Latest successful home config; null until the first success, so every handler that reads it
     * checks for null first.
     */
    private LuckyDrawConfig drawInfo;
    /**
     * Set to STATE_ACTIVE before each run() call. Reset on a failed run response, on a result id
     * that matches no wheel item, and 300 ms after the wheel reports its animation finished.
     */
    private int drawingState = STATE_IDLE;
    /**
     * One-shot flags copied from AppConfig's cached params. A value of "1" replays the
     * continue-reward click or the draw click once the listeners are bound.
     */
    String openContinueFlag, clickLuckyFlag;

    /**
     * Factory that attaches the given arguments bundle to a new instance.
     */
    public static LotteryDrawFragment newInstance(Bundle args) {
        LotteryDrawFragment fragment = new LotteryDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so the page-show event is tracked each time the view is
        // rebuilt.
        EventTracker.track(hostActivity, "lottery_page_show");
        // onCreateView can run again on the same instance while onDestroy unregisters only once,
        // so the isRegistered check prevents a second registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.frag_lottery_draw, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hostActivity = getActivity();
        // Marks the draw screen as open; onDestroyView sets it back to false.
        AppConfig.getInstance().setLotteryOpened(true);
        // The cached params hand data from the code that opens this screen. Either key clears the
        // stored map, but the local reference keeps both values readable. For example,
        // {"clickLucky":"1"} from the credit dialog's confirm sets clickLuckyFlag, and initViews
        // then clicks the draw button.
        Map<String, String> cachedParams = AppConfig.getInstance().getCachedParams();
        if (cachedParams != null && cachedParams.containsKey("openContinue") && StringUtils.isNotEmpty(cachedParams.get("openContinue"))) {
            openContinueFlag = cachedParams.get("openContinue");
            AppConfig.getInstance().setCachedParams(null);
        }
        if (cachedParams != null && cachedParams.containsKey("clickLucky") && StringUtils.isNotEmpty(cachedParams.get("clickLucky"))) {
            clickLuckyFlag = cachedParams.get("clickLucky");
            AppConfig.getInstance().setCachedParams(null);
        }
        // Logs both handoff flags; either may be null when no params were cached.
        Logger.d(logTag, "openContinue==" + openContinueFlag + "=clickLucky=" + clickLuckyFlag);
        // Must precede initViews: the replayed clicks at the end of initViews call
        // lotteryViewModel, which observeData assigns.
        observeData();
        initViews(view);
    }

    /**
     * 页面视图
     */
    private void initViews(View view) {
        // Looks up every view first, because the listeners below and the observers registered
        // earlier read these fields.
        lotteryLayout = view.findViewById(R.id.ll_lottery_draw);
        luckyDrawView = view.findViewById(R.id.rv_lucky_view);
        luckyDrawButton = view.findViewById(R.id.btn_lucky_draw);
        getTimesButton = view.findViewById(R.id.btn_got_chance);
        drawHistoryButton = view.findViewById(R.id.btn_lucky_draw_his);
        drawRuleButton = view.findViewById(R.id.btn_lucky_draw_rule);
        //埋点
        EventTracker.track(hostActivity, "lottery_get_times_date_show");
        EventTracker.track(hostActivity, "lottery_draw_date_show");
        EventTracker.track(hostActivity, "lottery_rule_show");
        // Sets each link-style button's paint flags to the underline flag, so the text draws
        // underlined.
        underlineText(getTimesButton);
        underlineText(drawHistoryButton);
        underlineText(drawRuleButton);
        continueLayout = view.findViewById(R.id.rl_btn_lucky_draw_continue);
        moreLayout = view.findViewById(R.id.rl_btn_lucky_draw_more);
        //连抽奖励，更多次数按钮展示埋点
        EventTracker.track(hostActivity, "lottery_days_gift_show");
        EventTracker.track(hostActivity, "lottery_more_times_show");
        drawDescText = view.findViewById(R.id.tv_lucky_draw_desc);
        drawTimeText = view.findViewById(R.id.tv_lucky_draw_time);
        drawDescButton = view.findViewById(R.id.btn_lucky_draw_desc);
        continueRedPoint = view.findViewById(R.id.red_point_continue);
        moreRedPoint = view.findViewById(R.id.red_point_more);
        fingerAnimation = view.findViewById(R.id.finger_click_animation);
        continueOvalLayout = view.findViewById(R.id.rl_icon_oval);
        continueContentLayout = view.findViewById(R.id.ll_content_continue);
        continueArrow = view.findViewById(R.id.iv_continue_arrow);
        moreOvalLayout = view.findViewById(R.id.rl_icon_oval_more);
        moreContentLayout = view.findViewById(R.id.ll_content_more);
        moreArrow = view.findViewById(R.id.iv_more_arrow);
        continueTipsLayout = view.findViewById(R.id.ll_tips_continue);
        moreTipsLayout = view.findViewById(R.id.ll_tips_more);
        continueTipsText = view.findViewById(R.id.tv_tips_continue);
        moreTipsText = view.findViewById(R.id.tv_tips_more);
        highRewardTipIcon = view.findViewById(R.id.iv_high_reward_tip);
        moreCloseIcon = view.findViewById(R.id.iv_more_close);
        // Tapping the bubble body performs the continue button's click, which opens the reward
        // query. It then stores a per-user marker, e.g. "key_lucky_draw_continue_reward42" for
        // user id 42, and hides the bubble.
        continueContentLayout.setOnClickListener(v -> {
            ClickTracker.trackClick(v);
            //连抽奖励气泡其他位置点击埋点
            EventTracker.track(hostActivity, "lottery_days_gift_bubble_other");
            //连抽奖励气泡'我知道了'点击埋点
            EventTracker.track(hostActivity, "lottery_days_gift_bubble_button");
            continueLayout.performClick();
            AppConfigStore.INSTANCE.putString("key_lucky_draw_continue_reward" + UserDao.getCurrentUserId(), "iv_high_reward_tip");
            continueTipsLayout.setVisibility(View.GONE);
        });
        // Same pattern for the more-chance bubble: it forwards to the more button's click and
        // stores the per-user key that the home observer reads before showing this bubble again.
        moreContentLayout.setOnClickListener(v -> {
            ClickTracker.trackClick(v);
            //更多次数气泡其他位置点击埋点
            EventTracker.track(hostActivity, "lottery_more_times_bubble_other");
            //更多次数气泡"我知道了"点击埋点
            EventTracker.track(hostActivity, "lottery_more_times_bubble_button");
            moreLayout.performClick();
            AppConfigStore.INSTANCE.putString("key_lucky_draw_more_chance" + UserDao.getCurrentUserId(), "tv_tips_more");
            moreTipsLayout.setVisibility(View.GONE);
        });
        //连抽奖励提示气泡x
        highRewardTipIcon.setOnClickListener(v -> {
            ClickTracker.trackClick(v);
            //连抽奖励气泡x位置点击埋点
            EventTracker.track(hostActivity, "lottery_days_gift_bubble_x");
            AppConfigStore.INSTANCE.putString("key_lucky_draw_continue_reward" + UserDao.getCurrentUserId(), "iv_high_reward_tip");
            continueTipsLayout.setVisibility(View.GONE);
        });
        //更多次数提示气泡x
        moreCloseIcon.setOnClickListener(v -> {
            ClickTracker.trackClick(v);
            //更多次数气泡x位置点击埋点
            EventTracker.track(hostActivity, "lottery_more_times_bubble_x");
            AppConfigStore.INSTANCE.putString("key_lucky_draw_more_chance" + UserDao.getCurrentUserId(), "tv_tips_more");
            moreTipsLayout.setVisibility(View.GONE);
        });

        //剩余抽奖次数按钮
        drawDescButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (drawInfo != null) {
                    if (NumberUtils.parseDoubleOrZero(drawInfo.getCount()) > 0) {
                        //有剩余抽奖次数时点击事件埋点
                        EventTracker.track(hostActivity, "times_txt_click");
                    } else {
                        //无剩余抽奖次数时点击事件埋点
                        EventTracker.track(hostActivity, "no_times_txt_click");
                    }
                }
                // Runs even when drawInfo is null; only the tracking depends on the config.
                lotteryViewModel.queryMoreChance();
            }
        });
        //连抽奖励按钮
        continueLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (drawInfo != null) {
                    //连抽奖励按钮点击事件埋点
                    EventTracker.track(hostActivity, "lottery_days_gift_click");
                    if ("1".equals(drawInfo.getContinuousRed())) {
                        //连抽奖励有红点时点击事件埋点
                        EventTracker.track(hostActivity, "lottery_days_gift_click_red");
                    }
                }
                if (continueTipsLayout.getVisibility() == View.VISIBLE) {
                    AppConfigStore.INSTANCE.putString("key_lucky_draw_continue_reward" + UserDao.getCurrentUserId(), "iv_high_reward_tip");
                }
                continueTipsLayout.setVisibility(View.GONE);
                lotteryViewModel.queryReward();
            }
        });
        //更多次数按钮
        moreLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //更多次数按钮点击事件埋点
                EventTracker.track(hostActivity, "lottery_more_times_click");
                if (drawInfo != null && "1".equals(drawInfo.getMoreChanceRed())) {
                    //更多次数有红点按钮点击事件埋点
                    EventTracker.track(hostActivity, "lottery_more_times_click_red");
                }
                if (moreTipsLayout.getVisibility() == View.VISIBLE) {
                    AppConfigStore.INSTANCE.putString("key_lucky_draw_more_chance" + UserDao.getCurrentUserId(), "tv_tips_more");
                }
                moreTipsLayout.setVisibility(View.GONE);
                lotteryViewModel.queryMoreChance();
            }
        });

        //获得次数按钮
        getTimesButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //获得次数按钮的点击埋点
                EventTracker.track(hostActivity, "lottery_get_times_date_click");
                timesPager = new PagingHelper() {
                    @Override
                    public void loadPage(int page, int pageSize) {
                        Logger.d(logTag, "次数获得记录加载中");
                        lotteryViewModel.queryMoreChanceHistory(page);
                    }
                };
                timesPager.setPageSize(20);
                // setLoading(true) is the same call the dialog makes for a pull-up load; pull-down
                // calls setLoading(false).
                timesPager.setLoading(true);
            }
        });

        //抽奖记录按钮
        drawHistoryButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //抽奖记录埋点
                EventTracker.track(hostActivity, "lottery_draw_date_click");
                drawPager = new PagingHelper() {
                    @Override
                    public void loadPage(int pageIndex, int pageSize) {
                        Logger.d(logTag, "抽奖记录加载中!");
                        lotteryViewModel.queryRewardHistory(pageIndex);
                    }
                };
                drawPager.setPageSize(20);
                drawPager.setLoading(true);
            }
        });
        // Opens the rule page only after a config has loaded. The URL is the config's ruleUrl with
        // the default request parameters appended, shown in a ShowUrlDialog.
        drawRuleButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventTracker.track(hostActivity, "lottery_rule_click");
                if (drawInfo != null) {
                    Map<String, String> defaultParams = ApiRequestHelper.buildDefaultParams(getActivity());
                    String url = UrlUtils.appendParams(drawInfo.getRuleUrl(), defaultParams);
                    ShowUrlDialog webViewDialog = new ShowUrlDialog(getActivity(), url);
                    webViewDialog.show();
                }
            }
        });
        //幸运抽奖按钮
        luckyDrawButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //幸运抽奖点击事件
                EventTracker.track(hostActivity, "lottery_page_draw_click");
                if (!UserDao.isLoggedIn()) {
                    LoginActivity.startByLastLoginType(requireActivity());
                    return;
                }
                if (drawingState == STATE_ACTIVE) {
                    showToast(requireActivity().getResources().getString(R.string.s6_423));
                    return;
                }
                fingerAnimation.setVisibility(View.GONE);
                drawingState = STATE_ACTIVE;
                lotteryViewModel.run();
            }
        });
        // The wheel receives this fragment, and the callback below runs when it reports a finished
        // draw with the TaskInfoModel it showed.
        luckyDrawView.setLotteryDrawFragment(this);
        luckyDrawView.setOperationcallbacklistener(new OperationCallbackListener() {
            @Override
            public void onOperation(Object operationObject) {
                // new Handler() binds to the looper of the calling thread. The 300 ms delay comes
                // before the lock is released and the result dialog opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Released before the type check, so the lock clears even for a null or
                        // unhandled result.
                        drawingState = STATE_IDLE;
                        TaskInfoModel taskInfoModel = (TaskInfoModel) operationObject;
                        if (taskInfoModel != null) {
                            // Types "1" and "3" share the credit dialog and differ only in the
                            // tracked event. Type "2" opens the gift dialog, and any other type
                            // opens no dialog.
                            if ("1".equals(taskInfoModel.getType()) || "3".equals(taskInfoModel.getType())) {
                                if ("1".equals(taskInfoModel.getType())) {
                                    EventTracker.track(hostActivity, "draw_result_credit_show");    //弹出有额度次数抽奖弹框
                                } else if ("3".equals(taskInfoModel.getType())) {
                                    EventTracker.track(hostActivity, "draw_result_no_show");    //弹出无额度次数抽奖弹框
                                }
                                FragmentActivity activity = getActivity();
                                // The dialog is created only while the fragment's activity is
                                // still alive.
                                if (ActivityUtils.isAlive(activity)) {
                                    LuckyDrawCreditDialog luckyDrawCreditDialog = new LuckyDrawCreditDialog(activity, taskInfoModel, new ConfirmCallback() {
                                        @Override
                                        public void onConfirm(@Nullable Object object) {
                                            //弹框确认按钮，进入期权交易抽奖界面执行抽奖
                                            if (BaseActivity.getTopActivity() instanceof OptionTradeMainAct) {
                                                OptionTradeMainAct act = (OptionTradeMainAct) BaseActivity.getTopActivity();
                                                if (act.tradePanel.getVisibility() == View.VISIBLE && act.modeSwitch.isChecked()) {
                                                    //当前界面已经是抽奖界面不操作
                                                    if (act.getSupportFragmentManager().findFragmentById(R.id.line_child_content) instanceof LotteryDrawFragment) {

                                                    } else {
                                                        Map<String, String> map = new HashMap<>();
                                                        map.put("clickLucky", "1");
                                                        AppConfig.getInstance().setCachedParams(map);
                                                        OpenActivityUtil.openPath(BaseActivity.getTopActivity(), "luckyDraw");
                                                        return;
                                                    }
                                                } else {
                                                    Map<String, String> map = new HashMap<>();
                                                    map.put("clickLucky", "1");
                                                    AppConfig.getInstance().setCachedParams(map);
                                                    OpenActivityUtil.openPath(BaseActivity.getTopActivity(), "luckyDraw");
                                                    return;
                                                }
                                            }
                                            // These lines run only when no navigation above took
                                            // place, and repeat the draw button's steps: hide
                                            // the hint, take the lock, request a draw.
                                            fingerAnimation.setVisibility(View.GONE);
                                            drawingState = STATE_ACTIVE;
                                            lotteryViewModel.run();
                                        }

                                        public void onCancel() {

                                        }
                                    });
                                    luckyDrawCreditDialog.show();
                                }

                            } else if ("2".equals(taskInfoModel.getType())) {
                                EventTracker.track(hostActivity, "draw_result_gift_show"); //抽中实物
                                // The gift dialog is built on the top activity rather than this
                                // fragment's activity.
                                luckyGiftDialog = new LimitGiftDialog(BaseActivity.getTopActivity(), taskInfoModel, new ConfirmCallback() {
                                    @Override
                                    public void onConfirm(@Nullable Object object) {
                                        //实物，存款
                                        EventTracker.track(hostActivity, "draw_result_gift_deposit");
                                        // Null pay amount or package id falls back to "", and the
                                        // source tag names this popup. The recharge dialog
                                        // receives the gift dialog as its secondary dialog.
                                        RechargeOrder rechargeOrder = new RechargeOrder(NumberUtils2.valueOrDefault(taskInfoModel.getPayAmt(), ""), "",
                                                NumberUtils2.valueOrDefault(taskInfoModel.getPackageId(), ""), "",
                                                "lottery_award_popup_deposit");
                                        RechargeMethodDialog2 rechargeMethodDialog2 = new RechargeMethodDialog2(BaseActivity.getTopActivity(), "lottery_award_popup_deposit", rechargeOrder);
                                        rechargeMethodDialog2.setSecondaryDialog(luckyGiftDialog.getDialog());
                                    }

                                    public void onCancel() {

                                    }
                                });
                                luckyGiftDialog.show();
                            }
                            //抽奖结束时刷新信息(余额和抽奖次数)
                            lotteryViewModel.queryHome();
                        }
                    }
                }, 300L);
            }
        });
        // Replays the continue click when the handoff flag is "1", which opens the reward dialog
        // through the reward observer.
        if (StringUtils.isNotEmpty(openContinueFlag) && "1".equals(openContinueFlag)) {
            continueLayout.performClick();
        }
        // Replays the draw click, which runs the same login and lock checks as a user tap.
        if ("1".equals(clickLuckyFlag)) {
            luckyDrawButton.performClick();
        }
        // Posted so it runs after layout, when measured widths exist. Both buttons take the wider
        // width, e.g. 300 px and 240 px both become 300 px.
        continueLayout.post(new Runnable() {
            @Override
            public void run() {
                int max = Math.max(continueLayout.getMeasuredWidth(), moreLayout.getMeasuredWidth());
                ViewGroup.LayoutParams moreLp = moreLayout.getLayoutParams();
                ViewGroup.LayoutParams continueLp = continueLayout.getLayoutParams();
                moreLp.width = max;
                continueLp.width = max;
                moreLayout.setLayoutParams(moreLp);
                continueLayout.setLayoutParams(continueLp);
            }
        });
        // After layout, the root's measured width sets the wheel item size.
        lotteryLayout.post(new Runnable() {
            @Override
            public void run() {
                luckyDrawView.setLotteryItemWidth(lotteryLayout.getMeasuredWidth());
            }
        });
    }

    // 下划线
    private void underlineText(AppCompatTextView appCompatTextView) {
        appCompatTextView.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Clears any handoff map left in AppConfig so it cannot reach a later opening of the screen,
     * and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.getInstance().setCachedParams(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language on every resume before any text is refreshed.
        LanguageUtils.applyLanguage(hostActivity);
        LanguageConfig.updateLocale(hostActivity);
        Logger.d(logTag, "onResume onResume onResume()");
        //抽奖弹框显示，更新列表
        if (drawDateDialog != null && drawDateDialog.isShowing()) {
            drawPager = new PagingHelper() {
                @Override
                public void loadPage(int pageIndex, int pageSize) {
                    Logger.d(logTag, "抽奖记录加载中!");
                    lotteryViewModel.queryRewardHistory(pageIndex);
                }
            };
            drawPager.setPageSize(20);
            drawPager.setLoading(true);
        }
    }

    @Override
    public void onDetach() {
        Logger.d(logTag, "onDetach onDetach onDetach()");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        Logger.d(logTag, "onDestroyView onDestroyView onDestroyView()");
        // Pairs with setLotteryOpened(true) in onViewCreated. The host's optionalPanel, which the
        // broadcast observer may show, is hidden when the view goes away.
        AppConfig.getInstance().setLotteryOpened(false);
        ((OptionTradeMainAct) getActivity()).optionalPanel.setVisibility(View.GONE);
        super.onDestroyView();
    }

    /**
     * 接收连抽奖励事件
     */
    public void onEventMainThread(ContinueSwitchModel luckyDrawContinueEvent) {
        // Handler called by EventBus for ContinueSwitchModel events. It reloads the reward list
        // and home config; the null check covers an event arriving before observeData has assigned
        // the view model.
        Logger.d(logTag, "连抽奖励领取成功接收事件 luckyDrawContinueEvent===");
        if (lotteryViewModel != null) {
            lotteryViewModel.queryReward();
            lotteryViewModel.queryHome();
        }
    }

    /**
     * 对相关后台数据观察
     */
    private void observeData() {
        // Both view models are scoped to this fragment, and every observer below is tied to the
        // view lifecycle, so responses stop arriving after onDestroyView.
        lotteryViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        optionTradeViewModel = ViewModelProviders.of(this).get(TradeAccountViewModel.class);
        //抽奖配置获得
        lotteryViewModel.homeLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<LuckyDrawConfig>>() {
            @Override
            public void onChanged(HttpResponse<LuckyDrawConfig> luckyDrawConfigHttpResponse) {
                // On failure only a toast appears, and drawInfo keeps its previous value.
                if (!luckyDrawConfigHttpResponse.isSuccess()) {
                    showToast(luckyDrawConfigHttpResponse.getErrorInfo());
                } else {
                    drawInfo = luckyDrawConfigHttpResponse.getData();
                    if (drawInfo != null) {
                        // The max credit is put into the string and coloured from its first
                        // occurrence. For example, text "Win up to 500" with desc "500" gets a
                        // span from 10 to 13.
                        String desc = drawInfo.getMaxCredit();

                        String text = getResources().getString(R.string.s6_409, desc);
                        SpannableString ss = new SpannableString(text);
                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_F5A623));
                        int start = text.indexOf(desc);
                        int end = desc.length() + start;
                        ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        drawDescText.setText(ss);

                        // The end time is formatted and appended after the label string.
                        String formatTime = TimeUtils.formatTime(getActivity(), drawInfo.getEndTime());

                        String endTimeText = getResources().getString(R.string.s6_410) + formatTime;
                        drawTimeText.setText(endTimeText);
                        // luckyItems is replaced even with an empty list, but the wheel images
                        // change only for a non-empty list, so the wheel may keep older images.
                        luckyItems = drawInfo.getPrizeListModels();
                        if (ListUtils.isNotEmpty(drawInfo.getPrizeListModels())) {
                            luckyDrawView.setImageList((ArrayList) drawInfo.getPrizeListModels());
                        }

                        ((OptionTradeMainAct) getActivity()).balanceText.setText(AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatLocalized(drawInfo.getBalance()));
                        // The remaining count goes into an HTML string resource, and the next
                        // check tracks whether it is above zero.
                        drawDescButton.setText(Html.fromHtml(getResources().getString(R.string.s6_413, drawInfo.getCount())));
                        if (NumberUtils.parseDoubleOrZero(drawInfo.getCount()) > 0) {
                            //有剩余抽奖次数时展示埋点
                            EventTracker.track(hostActivity, "times_txt_show");
                        } else {
                            //无剩余抽奖次数时展示埋点
                            EventTracker.track(hostActivity, "no_times_txt_show");
                        }
                        // Only "1" and "0" change the dot; any other value leaves its current
                        // visibility.
                        if ("1".equals(drawInfo.getContinuousRed())) {
                            continueRedPoint.setVisibility(View.VISIBLE);
                            //连抽奖励有红点展示埋点
                            EventTracker.track(hostActivity, "lottery_days_gift_show_red");
                        } else if ("0".equals(drawInfo.getContinuousRed())) {
                            continueRedPoint.setVisibility(View.GONE);
                        }
                        if ("1".equals(drawInfo.getMoreChanceRed())) {
                            moreRedPoint.setVisibility(View.VISIBLE);
                            //更多次数有红点展示埋点
                            EventTracker.track(hostActivity, "lottery_more_times_show_red");
                        } else if ("0".equals(drawInfo.getMoreChanceRed())) {
                            moreRedPoint.setVisibility(View.GONE);
                        }
                        // compareTo returns -1, 0 or 1, so ">= 1" means strictly above zero. A
                        // null count becomes "0" and hides the hint, and "2" shows it.
                        if (NumberUtils.toBigDecimal(NumberUtils2.valueOrDefault(drawInfo.getCount(), "0")).compareTo(new BigDecimal("0")) >= 1) {
                            fingerAnimation.setVisibility(View.VISIBLE);
                        } else {
                            fingerAnimation.setVisibility(View.GONE);
                        }
                        // Unlike the more-chance bubble, this bubble has no stored-key check here;
                        // it shows whenever the config sends text.
                        if (StringUtils.isNotEmpty(drawInfo.getContinuousBubbleTipText())) {
                            //连抽奖励气泡展示埋点
                            EventTracker.track(hostActivity, "lottery_days_gift_bubble");
                            continueTipsLayout.setVisibility(View.VISIBLE);
                            continueTipsText.setText(drawInfo.getContinuousBubbleTipText());
                            // Posted so getLineCount is known after layout. Text of 2, 3 or 4
                            // lines moves the bubble up by 60, 80 or 95 dp, and any other count
                            // keeps the previous margin.
                            continueTipsText.post(new Runnable() {
                                @Override
                                public void run() {
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) continueTipsLayout.getLayoutParams();
                                    if (continueTipsText.getLineCount() == 2) {
                                        layoutParams.topMargin = ScreenUtil.dip2px(-60);
                                    } else if (continueTipsText.getLineCount() == 3) {
                                        layoutParams.topMargin = ScreenUtil.dip2px(-80);
                                    } else if (continueTipsText.getLineCount() == 4) {
                                        layoutParams.topMargin = ScreenUtil.dip2px(-95);
                                    }
                                    continueTipsLayout.setLayoutParams(layoutParams);
                                }
                            });
                            // Shows the continue button and, after layout, centres the bubble's
                            // parts under it.
                            alignContinueTips();
                        } else {
                            continueTipsLayout.setVisibility(View.GONE);
                        }
                        // The more-chance bubble shows only when the config has text and no
                        // per-user marker is stored. The marker is written as soon as it shows, so
                        // a later response for that user finds "tv_tips_more" and keeps it hidden.
                        AppConfigStore appConfig = AppConfigStore.INSTANCE;
                        String valMore = appConfig.getString("key_lucky_draw_more_chance" + UserDao.getCurrentUserId(), "");
                        if (StringUtils.isNotEmpty(drawInfo.getMoreBubbleTipText()) && StringUtils.isEmpty(valMore)) {
                            moreTipsLayout.setVisibility(View.VISIBLE);
                            //更多次数气泡展示埋点
                            EventTracker.track(hostActivity, "lottery_more_times_bubble");
                            moreTipsText.setText(drawInfo.getMoreBubbleTipText());
                            alignMoreTips();
                            appConfig.putString("key_lucky_draw_more_chance" + UserDao.getCurrentUserId(), "tv_tips_more");
                        } else {
                            moreTipsLayout.setVisibility(View.GONE);
                        }
                        // A flag of "1" makes the host activity handle the lucky-draw notice.
                        if ("1".equals(drawInfo.getUnRed())) {
                            ((OptionTradeMainAct) getActivity()).handleLuckyDrawNotice();
                        }
                    }
                }
            }
        });
        //抽奖结果获得
        lotteryViewModel.runLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<TaskInfoModel>>() {
            @Override
            public void onChanged(HttpResponse<TaskInfoModel> taskInfoModelHttpResponse) {
                if (!taskInfoModelHttpResponse.isSuccess()) {
                    // Every failure releases the lock before the code-specific dialog, so the user
                    // can draw again.
                    drawingState = STATE_IDLE;
                    // Code 100006 shows a dialog with the server message, or a fallback string,
                    // whose confirm requests the more-chance data. 100007 and 100008 show the same
                    // dialog, but only 100007 tracks its events. Any other code shows a toast.
                    if ("100006".equals(taskInfoModelHttpResponse.getErrorCode())) {
                        //弹出不能更多抽奖弹框
                        EventTracker.track(hostActivity, "more_draw_guide_show");
                        DialogToastUtils.showTitleContentCloseLrDialog(getActivity(), false,
                                NumberUtils2.valueOrDefault(taskInfoModelHttpResponse.getErrorInfo(), getResources().getString(R.string.s6_419)),
                                null, getResources().getString(R.string.s6_420), getResources().getString(R.string.s2_92), new DialogToastUtils.DialogResultCallback() {
                                    @Override
                                    public void onConfirm(Object object) {
                                        //“更多抽奖”引导弹框确认按钮点击事件
                                        EventTracker.track(hostActivity, "more_draw_guide_draw");
                                        lotteryViewModel.queryMoreChance();
                                    }

                                    @Override
                                    public void onCancel() {
                                        //“更多抽奖”引导弹框取消按钮点击事件
                                        EventTracker.track(hostActivity, "more_draw_guide_cancel");
                                    }
                                });
                    } else if ("100007".equals(taskInfoModelHttpResponse.getErrorCode())) {
                        EventTracker.track(hostActivity, "no_draw_times_show");  //无剩余抽奖次数提示弹框
                        DialogToastUtils.showTitleContentV2Dialog(getActivity(), false, taskInfoModelHttpResponse.getErrorInfo(), null,
                                getResources().getString(R.string.s2_20), false, ((Message msg) -> {
                                    return false;
                                }), ((Message msg) -> {
                                    EventTracker.track(hostActivity, "no_draw_times_ok");  //无剩余抽奖次数提示弹框确认
                                    return false;
                                }));
                    } else if ("100008".equals(taskInfoModelHttpResponse.getErrorCode())) {
                        DialogToastUtils.showTitleContentV2Dialog(getActivity(), false, taskInfoModelHttpResponse.getErrorInfo(), null,
                                getResources().getString(R.string.s2_20), false, ((Message msg) -> {
                                    return false;
                                }), ((Message msg) -> {
                                    return false;
                                }));
                    } else {
                        EventTracker.track(hostActivity, "drawing_toast_show");  //抽奖中间态提示
                        showToast(taskInfoModelHttpResponse.getErrorInfo());
                    }
                } else {
                    TaskInfoModel taskInfoModel = taskInfoModelHttpResponse.getData();
                    if (taskInfoModel != null) {
                        // On a match the lock stays active. It is released by the wheel callback
                        // 300 ms after showResult's animation ends.
                        luckyDrawView.setState(STATE_IDLE);
                        // The result is matched to a grid index by prize id. The loop does not
                        // stop at a match, so duplicate ids call showResult once per match, and an
                        // unmatched id calls it never and only releases the lock.
                        boolean matched = false;
                        if (ListUtils.isNotEmpty(luckyItems)) {
                            for (int i = 0; i < luckyItems.size(); i++) {
                                IconTextModel iconTextModel = luckyItems.get(i);
                                if (taskInfoModel.getId().equals(iconTextModel.getId())) {
                                    matched = true;
                                    luckyDrawView.setLuckyIndex(i);
                                    luckyDrawView.showResult(taskInfoModel);
                                }
                            }
                        }
                        if (!matched) {
                            drawingState = STATE_IDLE;
                        }
                    }
                }
            }
        });
        // An open dialog is refreshed in place; otherwise a new one is built. This lets exchange
        // and claim responses, which call queryMoreChance again, update the visible dialog.
        lotteryViewModel.moreChanceLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<ChanceModel>>() {
            @Override
            public void onChanged(HttpResponse<ChanceModel> chanceModelHttpResponse) {
                if (!chanceModelHttpResponse.isSuccess()) {
                    showToast(chanceModelHttpResponse.getErrorInfo());
                } else {
                    ChanceModel chanceModel = chanceModelHttpResponse.getData();
                    if (chanceModel != null) {
                        if (moreTimesDialog != null && moreTimesDialog.isShowing()) {
                            moreTimesDialog.refresh(chanceModel);
                        } else {
                            //更多抽奖弹框展示埋点
                            EventTracker.track(hostActivity, "more_times_popup_show");
                            moreTimesDialog = new MoreChanceDialog(getActivity(), chanceModel, new OnChanceOperateListener() {
                                @Override
                                public void onOperate(int operateType, Object object) {
                                    // Only TaskRewardModel payloads are handled, and a logged-out
                                    // user is sent to login first. Operate type 2 exchanges
                                    // credit, 1 claims a chance, and 3 navigates by the reward's
                                    // protocol.
                                    if (object instanceof TaskRewardModel) {
                                        TaskRewardModel taskRewardModel = (TaskRewardModel) object;
                                        if (!UserDao.isLoggedIn()) {
                                            LoginActivity.startByLastLoginType(requireActivity());
                                            return;
                                        }
                                        if (operateType == 2) {  //额度兑换
                                            // An exchange needs a loaded config with a non-empty
                                            // all-mode balance; without one the tap does nothing.
                                            if (drawInfo == null) {
                                                return;
                                            }
                                            if (StringUtils.isEmpty(drawInfo.getAllModeBalance())) {
                                                return;
                                            }
                                            // Balance is compared to the reward's credit, with a
                                            // null credit treated as "0". For example, balance
                                            // "50" and credit "20" give 1 and open the confirm
                                            // dialog, while credit "80" gives -1 and opens the
                                            // shortage dialog.
                                            if (new BigDecimal(drawInfo.getAllModeBalance()).compareTo(new BigDecimal(NumberUtils2.valueOrDefault(taskRewardModel.getCredit(), "0"))) >= 0) {
                                                String content = getString(R.string.s6_446, AppConfig.getInstance().getCurrencySymbol() + taskRewardModel.getCredit(), "1");

                                                DialogToastUtils.showTitleContentCloseLrDialog(getActivity(), false,
                                                        getResources().getString(R.string.s6_445), content, getResources().getString(R.string.s1_16),
                                                        getResources().getString(R.string.s2_92),
                                                        new DialogToastUtils.DialogResultCallback() {
                                                            @Override
                                                            public void onConfirm(Object object) {
                                                                //“兑换”二次确认弹框确认按钮点击事件
                                                                EventTracker.track(hostActivity, "exchange_confirm_ok");
                                                                // Confirming exchanges one chance; the response
                                                                // arrives on exchangeLiveData.
                                                                lotteryViewModel.exchangeMoreChance(taskRewardModel.getId(), "1");
                                                            }

                                                            @Override
                                                            public void onCancel() {
                                                                //“兑换”二次确认弹框取消按钮点击事件
                                                                EventTracker.track(hostActivity, "exchange_confirm_cancel");
                                                            }
                                                        });
                                            } else {
                                                EventTracker.track(hostActivity, "exchange_credit_lack"); //额度不足弹框
                                                DialogToastUtils.showHyperlinkDialog(getActivity(), true, false,
                                                        getResources().getString(R.string.s2_373), getResources().getString(R.string.s6_450), getResources().getString(R.string.s2_20), true,
                                                        (Message msg) -> {
                                                            //关闭按钮
                                                            EventTracker.track(hostActivity, "exchange_credit_lack_x");
                                                            return false;
                                                        },
                                                        (Message msg) -> {
                                                            //确认按钮
                                                            EventTracker.track(hostActivity, "exchange_credit_lack_ok");
                                                            // The shortage dialog's confirm also closes the
                                                            // more-chance dialog.
                                                            moreTimesDialog.dismiss();
                                                            return false;
                                                        });
                                            }
                                        } else if (operateType == 1) {
                                            // Claim passes the reward id and check type; the
                                            // result reaches moreChanceReceiveLiveData.
                                            lotteryViewModel.receiveMoreChance(taskRewardModel.getId(), taskRewardModel.getCheckType());
                                        } else if (operateType == 3) {  //每日交易,高级交易, 存款
                                            moreTimesDialog.dismiss();
                                            // Read before navigating, so it reflects the host's
                                            // selected tab at tap time.
                                            boolean isShow = ((OptionTradeMainAct) hostActivity).selectedTab != 0;
                                            // Protocols containing "cashin" or "rechargeTab" open
                                            // with a source parameter. All others open as a plain
                                            // path, tracked by check type "1" or "2".
                                            if (StringUtils.isNotEmpty(taskRewardModel.getProtocol()) && (taskRewardModel.getProtocol().contains("cashin") || taskRewardModel.getProtocol().contains("rechargeTab"))) {
                                                //每日任务存款按钮点击事件
                                                EventTracker.track(hostActivity, "day_deposit_button_click");
                                                Map<String, String> params = new HashMap<>();
                                                params.put("source", "lottery_task_deposit");
                                                OpenActivityUtil.openPathWithParams(getActivity(), taskRewardModel.getProtocol(), params);
                                            } else {
                                                if ("1".equals(taskRewardModel.getCheckType())) {
                                                    //每日任务交易点击事件
                                                    EventTracker.track(hostActivity, "day_trade_button_click");
                                                } else if ("2".equals(taskRewardModel.getCheckType())) {
                                                    //进阶交易点击事件
                                                    EventTracker.track(hostActivity, "advanced_trade_click");
                                                }
                                                OpenActivityUtil.openPath(getActivity(), taskRewardModel.getProtocol());
                                            }
                                            // After navigation, a trade protocol opened while the
                                            // host's selected tab is not 0 also shows a toast.
                                            if (StringUtils.isNotEmpty(taskRewardModel.getProtocol())
                                                    && (taskRewardModel.getProtocol().contains("trade") || taskRewardModel.getProtocol().contains("wpTrade"))
                                                    && isShow) {
                                                showToast(requireActivity().getResources().getString(R.string.s2_433));
                                            }
                                        }
                                    }
                                }
                            });
                            moreTimesDialog.show();
                        }
                    }
                }
            }
        });
        //额度兑换结果获得
        lotteryViewModel.exchangeLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<NumModel>>() {
            @Override
            public void onChanged(HttpResponse<NumModel> discountModelHttpResponse) {
                if (!discountModelHttpResponse.isSuccess()) {
                    showToast(discountModelHttpResponse.getErrorInfo());
                } else {
                    // After a successful exchange, the more-chance dialog and home config reload.
                    // The count shown in the success dialog defaults to "1" when the response has
                    // no num.
                    lotteryViewModel.queryMoreChance();
                    lotteryViewModel.queryHome();
                    String num = "1";
                    if (discountModelHttpResponse.getData() != null) {
                        if (StringUtils.isNotEmpty(discountModelHttpResponse.getData().getNum())) {
                            num = discountModelHttpResponse.getData().getNum();
                        }
                    }
                    //兑换成功弹框展示埋点
                    EventTracker.track(hostActivity, "exchange_success_show");
                    DialogToastUtils.showHyperlinkDialog(getActivity(), true, false,
                            getResources().getString(R.string.s6_447), getResources().getString(R.string.s6_448, num),
                            getResources().getString(R.string.s6_449), true,
                            (Message msg) -> {
                                //叉号
                                EventTracker.track(hostActivity, "exchange_success_x");
                                return false;
                            },
                            (Message msg) -> {
                                //前往抽奖
                                EventTracker.track(hostActivity, "exchange_success_draw");
                                // The draw action only closes the more-chance dialog, leaving the
                                // user on the draw screen.
                                if (moreTimesDialog != null) {
                                    moreTimesDialog.dismiss();
                                }
                                return false;
                            });
                }
            }
        });
        //连抽奖励
        lotteryViewModel.rewardQueryLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<LuckyDrawModel>>() {
            @Override
            public void onChanged(HttpResponse<LuckyDrawModel> drawHttpResponse) {
                if (!drawHttpResponse.isSuccess()) {
                    showToast(drawHttpResponse.getErrorInfo());
                } else {
                    LuckyDrawModel luckyDrawModel = drawHttpResponse.getData();
                    if (luckyDrawModel != null) {
                        // An open bonus dialog gets new items only when the list is non-empty.
                        // Otherwise a new dialog is built from the whole model.
                        if (daysGiftDialog != null && daysGiftDialog.isShowing()) {
                            if (ListUtils.isNotEmpty(luckyDrawModel.getContinuousLuckyDrawListModelList())) {
                                daysGiftDialog.setItems(luckyDrawModel.getContinuousLuckyDrawListModelList());
                            }
                        } else {
                            //连抽奖励弹框展示埋点
                            EventTracker.track(hostActivity, "days_gift_popup_show");
                            daysGiftDialog = new LuckyDrawBonusDialog(getActivity(), luckyDrawModel, new OnChanceOperateListener() {
                                @Override
                                public void onOperate(int operateType, Object object) {
                                    // Operate type 1 only casts the payload to TaskModel and logs
                                    // it.
                                    if (operateType == 1) {
                                        TaskModel item = (TaskModel) object;
                                        Logger.d(logTag, "operateType==" + operateType);
                                    }
                                }
                            });
                            daysGiftDialog.show();
                        }
                    }
                }
            }
        });
        //执行结果，刷新连抽状态和信息
        lotteryViewModel.receiveRewardLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<Object>>() {
            @Override
            public void onChanged(HttpResponse<Object> objectHttpResponse) {
                // On success it reloads the reward list and home config. An open bonus dialog is
                // refreshed in place by the reward observer, and the counters update.
                if (!objectHttpResponse.isSuccess()) {
                    showToast(objectHttpResponse.getErrorInfo());
                } else {
                    lotteryViewModel.queryReward();
                    lotteryViewModel.queryHome();
                }
            }
        });
        //次数获得记录
        lotteryViewModel.moreChanceHistoryLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<RecordModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<RecordModel>> listHttpResponse) {
                // Refresh indicators are finished first, on success or failure. The captured pull
                // view is used when one exists; otherwise the open dialog's own recycler view.
                if (timesRefreshView != null) {
                    timesRefreshView.onPullDownRefreshComplete();
                    timesRefreshView.onPullUpRefreshComplete();
                    timesRefreshView.setLastUpdatedLabel();
                }
                if (timesRefreshView == null && timesDialog != null && timesDialog.isShowing()) {
                    if (timesDialog.getRecyclerView() != null) {
                        timesDialog.getRecyclerView().onPullDownRefreshComplete();
                        timesDialog.getRecyclerView().onPullUpRefreshComplete();
                        timesDialog.getRecyclerView().setLastUpdatedLabel();
                    }
                }
                if (!listHttpResponse.isSuccess()) {
                    showToast(listHttpResponse.getErrorInfo());
                } else {
                    List<RecordModel> recordModels = listHttpResponse.getData();
                    // A non-empty page sets hasMore. A first page either replaces the open
                    // dialog's rows or builds and shows a new dialog, and later pages append only
                    // while the dialog is showing.
                    if (ListUtils.isNotEmpty(recordModels)) {
                        if (timesPager != null) {
                            timesPager.setHasMore(true);
                        }
                        if (timesPager != null && timesPager.isFirstPage()) {
                            if (timesDialog != null && timesDialog.isShowing()) {
                                timesDialog.setRecords(recordModels);
                            } else {
                                //抽奖次数记录弹框展示埋点
                                EventTracker.track(hostActivity, "get_times_popup_show");
                                timesDialog = new LuckyDrawChanceDialog(getActivity(), recordModels, new OperatePullOrDownListener() {
                                    @Override
                                    public void onOperate(int operateType, PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                                        // The dialog passes its pull view here, where it is saved
                                        // for the next response. Type 1 (pull-down) calls
                                        // setLoading(false), and type 2 (pull-up) calls
                                        // setLoading(true).
                                        timesRefreshView = pullToRefreshBase;
                                        if (operateType == 1) {  //下拉刷新
                                            if (timesPager != null) {
                                                timesPager.setLoading(false);
                                            }
                                        } else if (operateType == 2) { //上拉加载
                                            if (timesPager != null) {
                                                timesPager.setLoading(true);
                                            }
                                        }
                                    }
                                });
                                timesDialog.show();
                            }
                        } else {
                            if (timesDialog != null && timesDialog.isShowing()) {
                                timesDialog.appendRecords(recordModels);
                            }
                        }
                    } else {
                        // An empty page clears hasMore. On the first page a dialog with no rows is
                        // opened only when none is showing; an open dialog keeps its rows. For
                        // example, page 1 returns 20 rows and page 2 returns 0, so nothing is
                        // appended.
                        if (timesPager != null) {
                            timesPager.setHasMore(false);
                        }
                        if (timesPager != null && timesPager.isFirstPage()) {
                            if (timesDialog == null || !timesDialog.isShowing()) {
                                timesDialog = new LuckyDrawChanceDialog(getActivity(), recordModels, new OperatePullOrDownListener() {
                                    @Override
                                    public void onOperate(int operateType, PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                                        timesRefreshView = pullToRefreshBase;
                                        if (operateType == 1) {  //下拉刷新
                                            if (timesPager != null) {
                                                timesPager.setLoading(false);
                                            }
                                        } else if (operateType == 2) { //上拉加载
                                            if (timesPager != null) {
                                                timesPager.setLoading(true);
                                            }
                                        }
                                    }
                                });
                                timesDialog.show();
                            }
                        }
                    }
                }
            }
        });
        //次数领取结果获得
        lotteryViewModel.moreChanceReceiveLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<NumModel>>() {
            @Override
            public void onChanged(HttpResponse<NumModel> discountModelHttpResponse) {
                if (!discountModelHttpResponse.isSuccess()) {
                    showToast(discountModelHttpResponse.getErrorInfo());
                } else {
                    // The success dialog shows the claimed count, defaulting to "1". Home and
                    // more-chance data reload so the count and dialog update.
                    String num = "1";
                    if (discountModelHttpResponse.getData() != null) {
                        if (StringUtils.isNotEmpty(discountModelHttpResponse.getData().getNum())) {
                            num = discountModelHttpResponse.getData().getNum();
                        }
                    }
                    //次数领取成功弹框展示埋点
                    EventTracker.track(hostActivity, "draw_times_claim_show");
                    DialogToastUtils.showHyperlinkDialog(getActivity(), true, false,
                            getResources().getString(R.string.s5_109), getResources().getString(R.string.s6_451, num),
                            getResources().getString(R.string.s6_449), true,
                            (Message msg) -> {
                                //叉号
                                EventTracker.track(hostActivity, "draw_times_claim_x");
                                return false;
                            },
                            (Message msg) -> {
                                //前往抽奖
                                EventTracker.track(hostActivity, "draw_times_claim_draw");
                                // Null-checked because the claim dialog can outlive the
                                // more-chance dialog.
                                if (moreTimesDialog != null) {
                                    moreTimesDialog.dismiss();
                                }
                                return false;
                            });
                    lotteryViewModel.queryHome();
                    lotteryViewModel.queryMoreChance();
                }
            }
        });
        //抽奖记录获得
        lotteryViewModel.rewardHistoryLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<RewardRecordModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<RewardRecordModel>> listHttpResponse) {
                // Same flow as the times history: finish indicators, then on the first page set
                // the rows or build the dialog, and on later pages append only while it is
                // showing.
                if (drawRefreshView != null) {
                    drawRefreshView.onPullDownRefreshComplete();
                    drawRefreshView.onPullUpRefreshComplete();
                    drawRefreshView.setLastUpdatedLabel();
                }
                if (drawRefreshView == null && drawDateDialog != null && drawDateDialog.isShowing()) {
                    if (drawDateDialog.getRecyclerView() != null) {
                        drawDateDialog.getRecyclerView().onPullDownRefreshComplete();
                        drawDateDialog.getRecyclerView().onPullUpRefreshComplete();
                        drawDateDialog.getRecyclerView().setLastUpdatedLabel();
                    }
                }
                if (!listHttpResponse.isSuccess()) {
                    showToast(listHttpResponse.getErrorInfo());
                } else {
                    List<RewardRecordModel> recordModels = listHttpResponse.getData();
                    if (ListUtils.isNotEmpty(recordModels)) {
                        if (drawPager != null) {
                            drawPager.setHasMore(true);
                        }
                        if (drawPager != null && drawPager.isFirstPage()) {
                            if (drawDateDialog != null && drawDateDialog.isShowing()) {
                                drawDateDialog.setRecords(recordModels);
                            } else {
                                Logger.d(logTag, "进入到这里了");
                                //抽奖记录弹框展示埋点
                                EventTracker.track(hostActivity, "draw_date_popup_show");
                                drawDateDialog = new LuckyDrawHistoryDialog(getActivity(), recordModels, new OperatePullOrDownListener() {
                                    @Override
                                    public void onOperate(int operateType, PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                                        drawRefreshView = pullToRefreshBase;
                                        if (operateType == 1) {  //下拉刷新
                                            if (drawPager != null) {
                                                drawPager.setLoading(false);
                                            }
                                        } else if (operateType == 2) { //上拉加载
                                            if (drawPager != null) {
                                                drawPager.setLoading(true);
                                            }
                                        }
                                    }
                                }, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object object, int position) {
                                        // Record type "1" closes the dialog and posts
                                        // OptionTradeEvent2(18) on EventBus. Type "2" opens
                                        // recharge with this list's source tag and the history
                                        // dialog as secondary, and other types do nothing.
                                        RewardRecordModel rewardRecordModel = (RewardRecordModel) object;
                                        if ("1".equals(rewardRecordModel.getType())) {  //期权交易
                                            drawDateDialog.dismiss();
                                            EventBus.getDefault().post(new OptionTradeEvent2(18));
                                        } else if ("2".equals(rewardRecordModel.getType())) {   //前往存款
                                            RechargeOrder rechargeOrder = new RechargeOrder(NumberUtils2.valueOrDefault(rewardRecordModel.getPayAmt(), ""), "",
                                                    NumberUtils2.valueOrDefault(rewardRecordModel.getPackageId(), ""), "", "lottery_reward_list_deposit");
                                            RechargeMethodDialog2 rechargeMethodDialog2 = new RechargeMethodDialog2(getActivity(), "lottery_reward_list_deposit", rechargeOrder);
                                            rechargeMethodDialog2.setSecondaryDialog(drawDateDialog.getDialog());
                                        }
                                    }
                                });
                                drawDateDialog.show();
                            }
                        } else {
                            if (drawDateDialog != null && drawDateDialog.isShowing()) {
                                drawDateDialog.appendRecords(recordModels);
                            }
                        }
                    } else {
                        if (drawPager != null) {
                            drawPager.setHasMore(false);
                        }
                        // For an empty first page a dialog is opened with a no-op item click; an
                        // already showing dialog keeps its rows.
                        if (drawPager != null && drawPager.isFirstPage()) {
                            if (drawDateDialog == null || !drawDateDialog.isShowing()) {
                                drawDateDialog = new LuckyDrawHistoryDialog(getActivity(), recordModels, new OperatePullOrDownListener() {
                                    @Override
                                    public void onOperate(int operateType, PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                                        drawRefreshView = pullToRefreshBase;
                                        if (operateType == 1) {  //下拉刷新
                                            if (drawPager != null) {
                                                drawPager.setLoading(false);
                                            }
                                        } else if (operateType == 2) { //上拉加载
                                            if (drawPager != null) {
                                                drawPager.setLoading(true);
                                            }
                                        }
                                    }
                                }, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object object, int position) {

                                    }
                                });
                                drawDateDialog.show();
                            }
                        }
                    }
                }
            }
        });
        lotteryViewModel.broadcastLiveData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<List<HeadTextModel>>>() {
            @Override
            public void onChanged(HttpResponse<List<HeadTextModel>> listHttpResponse) {
                if (!listHttpResponse.isSuccess()) {
                    showToast(listHttpResponse.getErrorInfo());
                } else {
                    // Items get ids "1".."n" by position before going to the host's list view; for
                    // example, three items get "1", "2" and "3".
                    List<HeadTextModel> datas = listHttpResponse.getData();
                    if (ListUtils.isNotEmpty(datas)) {
                        ((OptionTradeMainAct) getActivity()).optionalListView.setVisibility(View.VISIBLE);
                        ((OptionTradeMainAct) getActivity()).optionalPanel.setVisibility(View.VISIBLE);
                        for (int i = 0; i < datas.size(); i++) {
                            HeadTextModel model = datas.get(i);
                            model.setId(String.valueOf(i + 1));
                        }

                        ((OptionTradeMainAct) getActivity()).optionalListView.setOptionalList(datas);
                    } else {
                        ((OptionTradeMainAct) getActivity()).optionalListView.setVisibility(View.GONE);
                    }
                    // After any successful response, the host's login-only view follows the login
                    // state and its tip panel is hidden, even when the list was empty.
                    if (!UserDao.isLoggedIn()) {
                        ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.GONE);
                    } else {
                        ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.VISIBLE);
                    }
                    ((OptionTradeMainAct) getActivity()).tipPanel.setVisibility(View.GONE);

                }
            }
        });
        // Only failures of the balance stream are surfaced, as a toast.
        optionTradeViewModel.getBalanceData().observe(getViewLifecycleOwner(), new Observer<HttpResponse<MarginAccountInfo>>() {
            @Override
            public void onChanged(HttpResponse<MarginAccountInfo> marginAccountInfoHttpResponse) {
                if (!marginAccountInfoHttpResponse.isSuccess()) {
                    showToast(marginAccountInfoHttpResponse.getErrorInfo());
                }
            }
        });
        // First loads, issued after every observer is registered so no response is missed.
        lotteryViewModel.queryHome();
        lotteryViewModel.getBroadcast();
        AppConfig.getInstance().getCachedParams();
        // The reward dialog opens at start only when AppConfig reports shouldOpenContinue and the
        // handoff flag is "1". The pending flag is cleared in both branches.
        if (AppConfig.getInstance().shouldOpenContinue() && "1".equals(openContinueFlag)) {
            lotteryViewModel.queryReward();
            AppConfig.getInstance().setPendingFlag(false);
        } else {
            AppConfig.getInstance().setPendingFlag(false);
        }
    }


    /**
     * Makes the more button visible, then after layout centres the bubble's oval, arrow and
     * content under it.
     */
    private void alignMoreTips() {
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = moreLayout.getMeasuredWidth();
                int height = moreLayout.getHeight();
                // centerY holds the button's horizontal centre in its parent. For example, left
                // 400 and width 200 give 500, and a 60 px oval gets leftMargin 470.
                int centerY = moreLayout.getLeft() + width / 2;
                // Each part's leftMargin is the centre minus half its own measured width. The
                // casts require these parts to sit in a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) moreOvalLayout.getLayoutParams();
                layoutParams.leftMargin = centerY - moreOvalLayout.getMeasuredWidth() / 2;
                moreOvalLayout.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams moreLp = (LinearLayout.LayoutParams) moreArrow.getLayoutParams();
                moreLp.leftMargin = centerY - moreArrow.getMeasuredWidth() / 2;
                moreArrow.setLayoutParams(moreLp);

                LinearLayout.LayoutParams moreContent = (LinearLayout.LayoutParams) moreContentLayout.getLayoutParams();
                moreContent.leftMargin = centerY - moreContentLayout.getMeasuredWidth() / 2;
                moreContentLayout.setLayoutParams(moreContent);
            }
        });
    }


    /**
     * Same centring for the continue button's bubble, called from the home observer whenever its
     * text is shown.
     */
    private void alignContinueTips() {
        continueLayout.setVisibility(View.VISIBLE);
        continueLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = continueLayout.getMeasuredWidth();
                int height = continueLayout.getHeight();
                // A continue button at left 100 with width 300 gives a centre of 250, and an 80 px
                // arrow gets leftMargin 210.
                int centerY = continueLayout.getLeft() + width / 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) continueOvalLayout.getLayoutParams();
                layoutParams.leftMargin = centerY - continueOvalLayout.getMeasuredWidth() / 2;
                continueOvalLayout.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams continueLp = (LinearLayout.LayoutParams) continueArrow.getLayoutParams();
                continueLp.leftMargin = centerY - continueArrow.getMeasuredWidth() / 2;
                continueArrow.setLayoutParams(continueLp);

                LinearLayout.LayoutParams continueContentLp = (LinearLayout.LayoutParams) continueContentLayout.getLayoutParams();
                continueContentLp.leftMargin = centerY - continueContentLayout.getMeasuredWidth() / 2;
                continueContentLayout.setLayoutParams(continueContentLp);
            }
        });
    }

    /**
     * Public entry point that reloads the continue-reward data; the reward observer then opens or
     * refreshes the bonus dialog. Before observeData has run it does nothing.
     */
    public void refreshData() {
        if (lotteryViewModel != null) {
            lotteryViewModel.queryReward();
        }
    }
}
