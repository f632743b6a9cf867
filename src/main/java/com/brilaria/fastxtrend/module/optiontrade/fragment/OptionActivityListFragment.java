/*
 * Runs the activities tab of the trading screen. It is a sign-in entry, a lucky-draw entry, a
 * loss-back entry and a RecyclerView of activity entries, and picking one either swaps a child
 * fragment into the rink_content container or launches another screen. Data arrives from
 * LossBackViewModel's entrance and red-dot LiveData and from LossbackEvent on EventBus. Every path
 * splits out the activeType 11 entry as luckyDrawActivity and publishes the rest through the
 * static activityList. The check-in flow is picked from the sign version saved in
 * SharedPreferences by the entrance observer, so a sign-in click works only after one successful
 * entrance response. currentType and firstLoad decide which tab a later response reopens.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.CheckInDialog;
import com.brilaria.fastxtrend.module.checkin.CheckInDialog2;
import com.brilaria.fastxtrend.module.checkin.CheckInSuccessDialog2;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInActivity;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInSuccessActivity;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInInfo;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInNewInfo;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInStatusObj;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessNewObj;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessObj;
import com.brilaria.fastxtrend.module.checkin.event.CheckInDismissedEvent;
import com.brilaria.fastxtrend.module.checkin.event.CheckInEvent;
import com.brilaria.fastxtrend.module.checkin.event.ShowCheckInRedEvent;
import com.brilaria.fastxtrend.module.checkin.vm.UserCheckInVm;
import com.brilaria.fastxtrend.module.invitefriends.fragment.InviteFriendsFragment2;
import com.brilaria.fastxtrend.module.lossback.LossBackDialog;
import com.brilaria.fastxtrend.module.lossback.LossBackFragment;
import com.brilaria.fastxtrend.module.lossback.entity.LossBackHome;
import com.brilaria.fastxtrend.module.lossback.entity.LossCompensateStatus;
import com.brilaria.fastxtrend.module.lossback.vm.LossBackViewModel;
import com.brilaria.fastxtrend.module.lotterydraw.fragment.LotteryDrawFragment;
import com.brilaria.fastxtrend.module.me.activity.BindMobileAct;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.event.CurrencyRefreshEvent;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.adapter.ActivityListAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.ActivityEntry;
import com.brilaria.fastxtrend.module.optiontrade.event.EmptyListEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.LossbackEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RedDotEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.RefreshStateEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.TaskClickEvent;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;
import com.brilaria.fastxtrend.module.web.EventsWebActivity;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import prefs.SpUtils;
import logging.Logger;

/**
 * @Description 活动列表
 */
public class OptionActivityListFragment extends BaseFragment implements View.OnClickListener {
    //1是交易  2是排行榜  3是签到活动  4幸运抽奖  5 游戏活动 6保本赚息 7邀请好友
    public static final int TYPE_TRADE_RANK = 1;
    /**
     * Codes 8 and 9 only choose which invite page is shown: openActivity turns them into
     * inviteType 1 or 2 and then stores TYPE_INVITE in currentType.
     */
    public static final int TYPE_LEVERAGE_RANK = 2;
    public static final int TYPE_SIGN_IN = 3;
    public static final int TYPE_LUCKY_DRAW = 4;
    public static final int TYPE_WEB = 5;
    public static final int TYPE_GUARANTEE = 6;
    public static final int TYPE_INVITE = 7;
    public static final int TYPE_INVITE_REWARD = 8;
    public static final int TYPE_INVITE_SHARE = 9;
    /**
     * Tag attached to the SignInFragment when showSignInFragment puts it into rink_content.
     */
    public static final String SIGN_IN_FRAGMENT_TAG = "activitySignIn";

    /**
     * Holds one of the TYPE_ codes. A later entrance response uses it to reopen the same tab.
     * After the TYPE_WEB case it is set to 0, which matches no code, so the next response falls to
     * the lucky-draw fallback branch.
     */
    public int currentType = TYPE_TRADE_RANK;
    /**
     * Container whose id rink_content hosts every child fragment that openActivity,
     * showSignInFragment and the lottery click swap in.
     */
    public FrameLayout rinkContainer;
    private LinearLayout signInButton;//签到按钮
    /**
     * signInLayout and lotteryLayout also act as tabs: their background is color_25304F when
     * selected and color_182039 otherwise, and selecting either clears the list selection to -1.
     */
    public LinearLayout signInLayout;//签到活动
    public LinearLayout lotteryLayout;//抽奖
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private RelativeLayout lossBackLayout;
    /**
     * Shown until the loss-back entry is clicked once; the seen flag is stored per user id under
     * loss_back_act_new.
     */
    private ImageView lossBackRedDot;

    private TextView checkInAmountTip;
    /**
     * checkInRedDot and activityCheckInRedDot are switched together in every place in this class.
     */
    public View checkInRedDot;
    public View activityCheckInRedDot;
    public View activityLotteryRedDot;

    private UserCheckInVm checkInViewModel;
    /**
     * Source of the entrance and red-dot responses; each requestEntrance call produces a new
     * entranceLiveData value that the observer in initObservers handles.
     */
    public LossBackViewModel lossBackViewModel;// 保本赚息

    //签到新版本
    private CheckInDialog2 checkInSignDialog;
    /**
     * Dialog for the newer check-in flow (sign state 2). checkInSignDialog above serves the legacy
     * flow (state 1).
     */
    private CheckInDialog checkInPopup;
    /**
     * Latest sign status from the entrance response, the red-dot response or a LossbackEvent; it
     * is passed to the host's updateRedDots.
     */
    private UserCheckInStatusObj checkInStatus;
    private LossCompensateStatus lossBackData;

    private RecyclerView activityRecycler;
    public ActivityListAdapter activityAdapter;
    /**
     * Built in onViewCreated before the views; it is given a reference to this fragment.
     */
    private RankListSorter activityListHelper;
    private View profitList;
    /**
     * Static, so the list outlives this instance and is shared with any other instance. It stays
     * null until the first successful response, and the RedDotEvent and recharge-gift paths change
     * its entries in place.
     */
    public static List<ActivityEntry> activityList;
    /**
     * Entry with activeType 11, taken out of the list and shown through lotteryLayout instead of
     * as a row; null when the latest response had none.
     */
    public ActivityEntry luckyDrawActivity;
    /**
     * True until the first successful entrance response, which auto-opens a tab; later responses
     * reopen the tab that currentType names.
     */
    public boolean firstLoad = true;
    private View scrollView;
    /**
     * Static hand-off to the invite page: set to 1 or 2 in openActivity from currentType and
     * otherwise left at its previous value.
     */
    public static int inviteType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so a non-null container is expected.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_option_activity_list, container, false);
        // Registration happens per view creation while unregistering waits for onDestroy.
        // greenrobot EventBus throws when the same subscriber registers twice, so the guard covers
        // a view that is recreated while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers onEventMainThread handlers on the main thread; this one mirrors
     * the event's red flag onto both check-in dots.
     */
    public void onEventMainThread(ShowCheckInRedEvent showCheckInRedEvent) {
        if (showCheckInRedEvent != null) {
            checkInRedDot.setVisibility(showCheckInRedEvent.isShowRed() ? View.VISIBLE : View.GONE);
            activityCheckInRedDot.setVisibility(showCheckInRedEvent.isShowRed() ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language to the activity's base context and locale on every resume, so
        // text inflated after a language change uses the chosen locale.
        LanguageUtils.applyLanguage(getActivity().getBaseContext());
        LanguageConfig.updateLocale(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initObservers ends by calling requestEntrance, and its response writes to
        // the views that initViews binds, so the views must exist first.
        initActivityListHelper();
        initViews(view);
        initObservers();
    }

    /**
     * Syncs the red flag of the first entry whose link path is tradeUpgrade with the event. For
     * example, an entry with unRed 0 and an event with hasRed true gives redStatus 1, so changed
     * is true, the entry becomes 1, and the host dots and the adapter are refreshed. If nothing
     * changes, nothing is redrawn.
     */
    public void onEventMainThread(RedDotEvent bluntRedEvent) {
        if (bluntRedEvent != null) {
            // Nothing to update before the first successful entrance response has filled the list.
            if (activityList == null || activityList.size() <= 0) {
                return;
            }
            boolean redChange = false;
            for (ActivityEntry activityEntry : activityList) {
                String type = OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink());
                if ("tradeUpgrade".equals(type)) {
                    int redStatus = bluntRedEvent.hasRed() ? 1 : 0;
                    boolean changed = redStatus != activityEntry.getUnRed();
                    redChange = changed || redChange;
                    if (changed) {
                        activityEntry.setUnRed(redStatus);
                    }
                    // Only the first tradeUpgrade entry is considered.
                    break;
                }
            }
            if (redChange) {
                // The lucky-draw argument is null here, unlike the full refresh after an entrance
                // response.
                if (getActivity() instanceof OptionTradeMainEChatAct) {
                    ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, null);
                }
                activityAdapter.setItems(activityList);
            }
        }
    }

    private void initObservers() {
        checkInViewModel = ViewModelProviders.of(this).get(UserCheckInVm.class);
        lossBackViewModel = ViewModelProviders.of(this).get(LossBackViewModel.class);
        // Each successful entrance response rebuilds the whole tab: it extracts the lucky draw,
        // sets the sign-in, lottery and loss-back entries, publishes the list, then either
        // auto-opens a tab (first load) or reopens the one in currentType.
        lossBackViewModel.entranceLiveData.observe(getViewLifecycleOwner(), new Observer<HttpResponse<LossBackHome>>() {
            @Override
            public void onChanged(HttpResponse<LossBackHome> response) {
                if (response.isSuccess() && response.getData() != null) {
                    LossBackHome data = response.getData();
                    checkInStatus = data.getSignStatus();//签到
                    lossBackData = data.getLossCompensateStatusModel();//保本
                    // Resets the sign-in tab to its unselected color before any branch below
                    // decides what to open.
                    signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
                    List<ActivityEntry> models = data.getActivityListModels();
                    // Single-element array whose index 0 records whether a lucky-draw entry was
                    // found.
                    final boolean[] hasLuckyDraw = {false};
                    luckyDrawActivity = null;
                    if (ListUtils.isNotEmpty(models)) {
                        for (ActivityEntry activityEntry : models) {
                            // activeType 11 marks the lucky draw; openActivity also treats 11 as
                            // lucky draw. Only the first such entry is removed, and the break
                            // right after remove stops the for-each before its iterator advances
                            // over the changed list, which would throw
                            // ConcurrentModificationException.
                            if (11 == activityEntry.getActiveType()) {
                                hasLuckyDraw[0] = true;
                                luckyDrawActivity = activityEntry;
                                models.remove(activityEntry);
                                break;
                            }
                        }
                    }
                    Logger.d(logTag, "看看是否有的=" + new Gson().toJson(models));
                    Logger.d(logTag, "抽奖活动协议跳转 99999999=" + new Gson().toJson(models) + "=hasLuckyDraw=" + hasLuckyDraw[0]);
                    if (!hasLuckyDraw[0]) {
                        lotteryLayout.setVisibility(View.GONE);
                    } else {
                        lotteryLayout.setVisibility(View.VISIBLE);
                        // Tracks the lottery entry's display under a different event name
                        // depending on whether its red flag is 1.
                        if (luckyDrawActivity.getUnRed() == 1) {
                            EventTracker.track(getContext(), "event_lottery_red_show");
                        } else {
                            EventTracker.track(getContext(), "event_lottery_show");
                        }
                    }
                    if (luckyDrawActivity != null) {
                        activityLotteryRedDot.setVisibility(luckyDrawActivity.getUnRed() == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (checkInStatus != null) {//签到
                        if (checkInStatus.getCloseSign()) {
                            signInButton.setVisibility(View.GONE);
                            checkInAmountTip.setVisibility(View.GONE);
                            signInLayout.setVisibility(View.GONE);
                        } else {
                            // Both branches hide signInButton; only signInLayout's visibility
                            // follows the close flag.
                            signInButton.setVisibility(View.GONE);
                            EventTracker.track(getContext(), "show_icon_new_checkin");
                            signInLayout.setVisibility(View.VISIBLE);
                            EventTracker.track(getContext(), "event_sign_in_show");
                        }
                        // These keys must match the strings used when reading them. The sign
                        // version saved here is what onSignInClicked, the CheckInEvent handler and
                        // the sign-in tab click read to pick a flow.
                        SpUtils.putBoolean(getContext(), "chink_in_close_status ", checkInStatus.getCloseSign());
                        SpUtils.putInt(MyApplication.context, "key_chink_in_sign_status", checkInStatus.getSignV());
                        // For a valid version, state 4 with a red count of at least 1 shows both
                        // dots and hides the tip. Otherwise a non-empty bubble value shows the
                        // tip: "+10" is shown as is, while "10" becomes "+10". With no bubble, the
                        // tip and both dots are hidden.
                        if (UserCheckInStatusObj.Companion.isValidState(checkInStatus.getSignV())) {
                            if (checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState4() && checkInStatus.isRed() >= 1) {
                                activityCheckInRedDot.setVisibility(View.VISIBLE);
                                checkInRedDot.setVisibility(View.VISIBLE);
                                checkInAmountTip.setVisibility(View.GONE);
                            } else if (!StringUtils.isEmpty(checkInStatus.getBubbleShowValue())) {
                                checkInAmountTip.setVisibility(View.VISIBLE);
                                if (checkInStatus.getBubbleShowValue().contains("+")) {
                                    checkInAmountTip.setText(checkInStatus.getBubbleShowValue());
                                } else {
                                    String coinName = checkInStatus.getBubbleShowValue();
                                    checkInAmountTip.setText("+" + coinName);
                                }
                            } else {
                                checkInAmountTip.setVisibility(View.GONE);
                                checkInRedDot.setVisibility(View.GONE);
                                activityCheckInRedDot.setVisibility(View.GONE);
                            }
                        } else {
                            checkInAmountTip.setVisibility(View.GONE);
                        }
                    } else {
                        signInButton.setVisibility(View.GONE);
                        signInLayout.setVisibility(View.GONE);
                    }
                    // The loss-back entry appears only when its data exists and isOver is false.
                    if (lossBackData != null && !lossBackData.isOver()) {//保本
                        lossBackLayout.setVisibility(View.VISIBLE);
                        EventTracker.track(getContext(), "activity_assure_show");
                    } else {
                        lossBackLayout.setVisibility(View.GONE);
                    }
                    // A null list stops here, before the adapter, the host dots and any auto-open
                    // are touched, so the adapter keeps its previous items.
                    activityList = data.getActivityListModels();
                    if (activityList == null) {
                        return;
                    }
                    if (activityList != null && activityList.size() > 0) {
                        // Show events are tracked only for non-web entries (type other than 1),
                        // chosen by the action path of each link; a path not listed here is not
                        // tracked.
                        for (ActivityEntry activityEntry : activityList) {
                            if (activityEntry.getType() != 1) {
                                if ("tradeUpgrade".equals(OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink()))) {
                                    EventTracker.track(getContext(), "activity_contest_show");
                                } else if ("tradeRank".equals(OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink()))) {
                                    EventTracker.track(getContext(), "activity_qck_ldbd_show");
                                } else if ("leverageRank".equals(OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink()))) {
                                    EventTracker.track(getContext(), "activity_lvg_ldbd__show");
                                } else if ("tradeReward".equals(OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink()))) {
                                    EventTracker.track(getContext(), "activity_trade_gift_show");
                                } else if ("earnGuarantee".equals(OpenActivityUtil.getActionPath(getActivity(), activityEntry.getLink()))) {
                                    EventTracker.track(getContext(), "event_guarantee_show");
                                }
                            }
                        }
                    }
                    // The host receives the lucky-draw entry here, so its dots cover the lottery
                    // as well.
                    activityAdapter.setItems(activityList);
                    if (getActivity() instanceof OptionTradeMainEChatAct) {
                        ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, luckyDrawActivity);
                    }
                    //签到页自动弹出
                    if (firstLoad) {
                        firstLoad = false;
                        if (((luckyDrawActivity == null) && signInLayout.getVisibility() == View.VISIBLE || AppConfig.getInstance().isAutoOpenSignIn())) {
                            // performClick goes through onClick for btn_activity_sign_in, which
                            // reads the sign version just saved above. The auto-open flag is then
                            // cleared so it fires only once.
                            signInLayout.performClick();
                            AppConfig.getInstance().setAutoOpenSignIn(false);
                        } else if (ListUtils.isNotEmpty(activityList)) {
                            if (null != luckyDrawActivity) {
                                lotteryLayout.setVisibility(View.VISIBLE);
                                openActivity(luckyDrawActivity, -1);
                                if (null != luckyDrawActivity && AppConfig.getInstance().isAutoOpenLuckyDraw()) {
                                    Logger.d(logTag, "抽奖活动协议跳转 JJJJJJJ=");
                                }

                            } else {
                                ActivityEntry firstActivity = activityList.get(0);
                                openActivity(firstActivity, 0);
                            }
                        }
                        firstLoad = false;
                    } else {
                        // On later responses the tab in currentType is reopened by finding the
                        // first non-web entry whose link contains the matching path text; the
                        // first match opens and the observer returns. If no entry matches, no tab
                        // is reopened.
                        if (currentType == TYPE_TRADE_RANK) {//交易排行
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("tradeRank")) {
                                    openActivity(activityEntry, i);
                                    return;
                                }
                            }
                        } else if (currentType == TYPE_LEVERAGE_RANK) {//杠杆排行
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("leverageRank")) {
                                    openActivity(activityEntry, i);
                                    return;
                                }
                            }
                        } else if (currentType == TYPE_GUARANTEE) {//保本
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("earnGuarantee")) {
                                    openActivity(activityEntry, i);
                                    return;
                                }
                            }
                        } else if (currentType == TYPE_INVITE || currentType == TYPE_INVITE_REWARD || currentType == TYPE_INVITE_SHARE) {//邀请好友
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("friendInvite")) {
                                    openActivity(activityEntry, i);
                                    return;
                                }
                            }
                        } else if (currentType == TYPE_LUCKY_DRAW) {//幸运抽奖
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("luckyDraw")) {
                                    openActivity(activityEntry, i);
                                    return;
                                }
                            }
                        } else if (currentType == TYPE_WEB) {//游戏活动
                            firstLoad = false;
                            for (int i = 0; i < activityList.size(); i++) {
                                ActivityEntry activityEntry = activityList.get(i);
                                if (activityEntry.getType() == 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getActiveType() == 12) {
                                    // An orientation of 0 passes true to the launcher; any other
                                    // value passes false.
                                    EventsWebActivity.launch(getContext(), activityEntry.getActiveName(), activityEntry.getLink(), activityEntry.getOrientation() == 0 ? true : false);
                                    break;
                                }
                            }
                            if (luckyDrawActivity == null && signInLayout.getVisibility() == View.VISIBLE || AppConfig.getInstance().isAutoOpenSignIn()) {//签到
                                signInLayout.performClick();
                                AppConfig.getInstance().setAutoOpenSignIn(false);
                            } else if (ListUtils.isNotEmpty(activityList)) {
                                if (null != luckyDrawActivity) {
                                    lotteryLayout.setVisibility(View.VISIBLE);
                                    openActivity(luckyDrawActivity, -1);
                                } else {
                                    ActivityEntry firstActivity = activityList.get(0);
                                    openActivity(firstActivity, 0);
                                }
                            }
                            currentType = 0;
                        } else if (currentType == TYPE_SIGN_IN) {//签到
                            showSignInFragment();
                        } else {
                            if (AppConfig.getInstance().isAutoOpenLuckyDraw()) {
                                Logger.d(logTag, "抽奖活动协议跳转 77777777");
                                for (int i = 0; i < activityList.size(); i++) {
                                    ActivityEntry activityEntry = activityList.get(i);
                                    if (activityEntry.getType() != 1 && !StringUtils.isEmpty(activityEntry.getLink()) && activityEntry.getLink().contains("luckyDraw")) {
                                        openActivity(activityEntry, i);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A failed or empty entrance response clears the app's auto-open state.
                    AppConfig.getInstance().setAutoOpenState(false);
                }
            }
        });
        //签到新的
        checkInViewModel.getCheckInNewInfo().observe(getViewLifecycleOwner(), response -> {
            showCheckInPopup(response);
        });
        // Check-in results are routed by flow. New info opens CheckInDialog, a new-flow check-in
        // opens the success page, the legacy info opens CheckInDialog2, and the legacy check-in shows
        // CheckInSuccessDialog2.
        checkInViewModel.getCheckInNewResult().observe(getViewLifecycleOwner(), response -> {
            handleCheckInSuccessResponse(response);
        });
        checkInViewModel.getCheckInInfo().observe(getViewLifecycleOwner(), response -> {
            showSignInDialog(response);
        });
        // Legacy check-in result. On success it shows the success dialog and reloads the legacy
        // info; because checkInSignDialog is still set, showSignInDialog updates and reshows the
        // existing dialog. It then posts CheckInDismissedEvent and refreshes loss-back when the
        // host is OptionTradeMainAct.
        checkInViewModel.getCheckInResult().observe(getViewLifecycleOwner(), new Observer<HttpResponse<UserCheckedInSuccessObj>>() {
            @Override
            public void onChanged(HttpResponse<UserCheckedInSuccessObj> userCheckedInSuccessObjHttpResponse) {
                // Loading was shown by the CheckInEvent handler; it is hidden on both outcomes.
                hideLoading();
                if (userCheckedInSuccessObjHttpResponse.isSuccess() && userCheckedInSuccessObjHttpResponse.getData() != null) {
                    CheckInSuccessDialog2 checkInSuccessDialog2 = new CheckInSuccessDialog2(getContext(), userCheckedInSuccessObjHttpResponse.getData());//签到成功弹窗
                    checkInSuccessDialog2.show();
                    checkInViewModel.loadCheckInInfo();
                    EventBus.getDefault().post(new CheckInDismissedEvent());
                    if (getActivity() instanceof OptionTradeMainAct) {
                        ((OptionTradeMainAct) getActivity()).refreshLossBack();
                    }
                } else {
                    showError(userCheckedInSuccessObjHttpResponse.getErrorInfo());
                }
            }
        });
        // Red-dot refresh: it replaces only checkInStatus and leaves lossBackData, the list and
        // the lottery untouched. Unlike the entrance observer, a non-empty bubble value leaves the
        // tip and dots as they are.
        lossBackViewModel.redLiveData.observe(getViewLifecycleOwner(), new Observer<HttpResponse<LossBackHome>>() {
            @Override
            public void onChanged(HttpResponse<LossBackHome> response) {
                if (response.isSuccess() && response.getData() != null) {
                    LossBackHome data = response.getData();
                    checkInStatus = data.getSignStatus();//签到red
                    if (checkInStatus != null) {//签到红点
                        // The host gets the new sign status before the dots here are changed.
                        if (getActivity() instanceof OptionTradeMainEChatAct) {
                            ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, null);
                        }
                        if (UserCheckInStatusObj.Companion.isValidState(checkInStatus.getSignV())) {
                            if (checkInStatus.getSignV() == UserCheckInStatusObj.Companion.getState4() && checkInStatus.isRed() >= 1) {
                                activityCheckInRedDot.setVisibility(View.VISIBLE);
                                checkInRedDot.setVisibility(View.VISIBLE);
                                checkInAmountTip.setVisibility(View.GONE);
                            } else if (StringUtils.isEmpty(checkInStatus.getBubbleShowValue())) {
                                checkInAmountTip.setVisibility(View.GONE);
                                checkInRedDot.setVisibility(View.GONE);
                                activityCheckInRedDot.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
        // Requested last, after every observer is attached, so the response is handled by the
        // entrance observer above.
        lossBackViewModel.requestEntrance();
    }

    private void initViews(View view) {
        signInButton = view.findViewById(R.id.btn_sign_in);//签到
        signInLayout = view.findViewById(R.id.btn_activity_sign_in);//签到
        lotteryLayout = view.findViewById(R.id.btn_activity_lottery);//抽奖
        lossBackLayout = view.findViewById(R.id.rl_act_loss_back);//保本
        scrollView = view.findViewById(R.id.nsv);
        leftLayout = view.findViewById(R.id.ll_left);
        rightLayout = view.findViewById(R.id.ll_right);
        profitList = view.findViewById(R.id.ll_profit_list);
        checkInAmountTip = view.findViewById(R.id.tv_check_in_amount_tip);
        checkInRedDot = view.findViewById(R.id.iv_check_in_red);
        activityCheckInRedDot = view.findViewById(R.id.iv_activity_check_in_red);
        activityLotteryRedDot = view.findViewById(R.id.iv_activity_lottery_red);
        lossBackRedDot = view.findViewById(R.id.tv_loss_back_act_red);
        activityRecycler = view.findViewById(R.id.recycler_activity);
        // Starts with null items; each setItems call from a response fills it.
        activityAdapter = new ActivityListAdapter(getContext(), null);
        activityRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        activityRecycler.setAdapter(activityAdapter);
        // Every row click goes through onActivityItemClick, which decides between reselecting,
        // launching a web page and opening a tab.
        activityAdapter.setOnItemClickListener((data, view1, position) -> onActivityItemClick(data, view1, position));
        // Per-user flag: a false or absent value shows the loss-back dot until the loss-back entry
        // is clicked, which stores true.
        if (!SpUtils.getBoolean(getContext(), "loss_back_act_new" + UserDao.getCurrentUserId())) {
            lossBackRedDot.setVisibility(View.VISIBLE);
        } else {
            lossBackRedDot.setVisibility(View.GONE);
        }
        // leftLayout and scrollView are looked up but get no listener here.
        signInButton.setOnClickListener(this);
        lossBackLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        signInLayout.setOnClickListener(this);
        lotteryLayout.setOnClickListener(this);
        rinkContainer = view.findViewById(R.id.rink_content);
    }

    /**
     * Shows the new-flow check-in dialog. Loading is hidden first because onSignInClicked or a
     * completed check-in led here, and a failed response shows its error instead.
     */
    private void showCheckInPopup(HttpResponse response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            UserCheckInNewInfo checkInInfo = (UserCheckInNewInfo) response.getData();
            // The host must be a BaseActivity because the dialog is built against one.
            if (getActivity() instanceof BaseActivity && checkInInfo != null) {
                // A visible dialog is rebound with the new data, and a dismissed one is replaced.
                // Either way, show acts on a dialog holding the latest info.
                if (checkInPopup == null) {
                    checkInPopup = new CheckInDialog((BaseActivity) getActivity(), checkInInfo);
                } else {
                    if (checkInPopup.isShowing()) {
                        checkInPopup.bind((BaseActivity) getActivity(), checkInInfo);
                    } else {
                        checkInPopup = new CheckInDialog((BaseActivity) getActivity(), checkInInfo);
                    }
                }
                checkInPopup.show();
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Handles the new-flow check-in result. Success opens the success page, hides the amount tip,
     * and reloads the new info, which reaches showCheckInPopup and rebinds a visible dialog. Error
     * 10107 opens mobile binding. Error 10108 opens password creation with the current user's
     * phone and shows nothing when there is no current user. Any other failure shows its error
     * text.
     */
    private void handleCheckInSuccessResponse(HttpResponse response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            UserCheckedInSuccessNewObj data = (UserCheckedInSuccessNewObj) response.getData();
            CheckInSuccessActivity.start(getContext(), data);//签到成功，单独跳转页面
            checkInAmountTip.setVisibility(View.GONE);//立即去掉签到提示
            checkInViewModel.loadCheckInNewInfo();
        } else if ("10107".equals(response.getErrorCode())) {
            BindMobileAct.launchWithSwitch(getActivity(), true);
        } else if ("10108".equals(response.getErrorCode())) {
            UserInfo userInfo = UserDao.getInstance().getCurrentUser();
            if (userInfo != null) {
                CreatePwdAct.startFromBind(getActivity(), userInfo.getTelCode(), userInfo.getMobileNum(), true);
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * Reuses the legacy dialog when one exists and only refreshes its data. onSignInClicked sets
     * the field to null for state 1, so an explicit open builds a fresh dialog while a reload
     * after checking in updates the existing one.
     */
    private void showSignInDialog(HttpResponse response) {
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            if (checkInSignDialog == null) {
                checkInSignDialog = new CheckInDialog2(getContext(), (UserCheckInInfo) response.getData());
                checkInSignDialog.show();
            } else {
                checkInSignDialog.updateUserCheckInInfo((UserCheckInInfo) response.getData());
                checkInSignDialog.show();
            }
        } else {
            showError(response.getErrorInfo());
        }
    }

    /**
     * A second tap on the already-selected non-web row does nothing, while web rows (type 1)
     * relaunch on every tap. The posted RefreshStateEvent with showBalance false also reaches this
     * fragment, which hides the rewards balance unless an invite tab is current.
     */
    private void onActivityItemClick(Object data, View view1, int position) {
        ActivityEntry item = activityAdapter.getItem(position);
        if (item.getType() != 1 && position == activityAdapter.selectedPosition) {
            return;
        }
        RefreshStateEvent refreshStateEvent = new RefreshStateEvent();
        refreshStateEvent.setShowBalance(false);
        EventBus.getDefault().post(refreshStateEvent);
        signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
        // Each row is tracked by its own click point.
        EventTracker.track(getContext(), item.getClickPoint());
        if (item.getType() == 1) {//直接网页协议跳转
            EventsWebActivity.launch(getContext(), item.getActiveName(), item.getLink(), item.getOrientation() == 0 ? true : false);
        } else {
            openActivity(item, position);
        }
        // Redraws every row so the selection changed by openActivity shows.
        activityAdapter.notifyDataSetChanged();
    }

    /**
     * currentType must be set before anything else here, because a later entrance response or
     * LossbackEvent uses it to keep the sign-in tab open. commitAllowingStateLoss lets the swap
     * run after the state is saved, at the cost of it being lost on restore.
     */
    private void showSignInFragment() {
        currentType = TYPE_SIGN_IN;
        lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
        activityAdapter.setSelectedPosition(-1);
        signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_25304F));
        profitList.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        SignInFragment signInFragment = SignInFragment.newInstance(bundle);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rink_content, signInFragment, SIGN_IN_FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Standard factory: the arguments go through setArguments so they survive fragment recreation.
     */
    public static OptionActivityListFragment newInstance(Bundle args) {
        OptionActivityListFragment fragment = new OptionActivityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the action path of the entry's link to what opens. Tab kinds replace the rink_content
     * child and select the row, or select nothing at -1 for the lucky draw. Direct kinds
     * (tradeUpgrade, userCard, tradeReward and anything unmatched) open another screen and leave
     * the selection and currentType alone. The lucky-draw, loss-of-state and invite branches cast
     * the host to OptionTradeMainAct, so that host is required there.
     */
    public void openActivity(ActivityEntry activityDataObj, int position) {
        String type = OpenActivityUtil.getActionPath(getActivity(), activityDataObj.getLink());
        if ("tradeRank".equals(type)) {
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            profitList.setVisibility(View.VISIBLE);
            EventTracker.track(getContext(), "activity_qck_ldbd__click");
            OptionRankFragment fragment = OptionRankFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            activityAdapter.setSelectedPosition(position);
            currentType = TYPE_TRADE_RANK;
        } else if ("leverageRank".equals(type)) {
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            profitList.setVisibility(View.VISIBLE);
            EventTracker.track(getContext(), "activity_lvg_ldbd__click");
            LeverageRankFragment fragment = LeverageRankFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            activityAdapter.setSelectedPosition(position);
            currentType = TYPE_LEVERAGE_RANK;
        } else if ("luckyDraw".equals(type) || 11 == activityDataObj.getActiveType()) {//直接跳转
            profitList.setVisibility(View.VISIBLE);
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_25304F));
            signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            activityAdapter.setSelectedPosition(-1);//取消列表选中
            ((OptionTradeMainAct) getActivity()).llRewardsBalance.setVisibility(View.GONE);
            ((OptionTradeMainAct) getActivity()).balanceView.setVisibility(View.VISIBLE);//余额
            if (!UserDao.isLoggedIn()) {
                ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.GONE);//登录后才显示
            } else {
                ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.VISIBLE);
            }
            LotteryDrawFragment fragment = LotteryDrawFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            currentType = TYPE_LUCKY_DRAW;
        } else if ("tradeUpgrade".equals(type)) {//直接跳转
            EventTracker.track(getContext(), "activity_contest_click");
            OpenActivityUtil.openPath(getContext(), activityDataObj.getLink());
        } else if ("userCard".equals(type)) {//直接跳转
            // The per-user flag is stored before the list redraws, so the card row is drawn with
            // it set.
            SpUtils.putString(getContext(), "key_user_card_red" + UserDao.getCurrentUserId(), "1");//0未点击，1已点击
            activityAdapter.notifyDataSetChanged();
            EventTracker.track(getContext(), "activity_card_click");
            VipCardActivity.startVipCardByTabWithSource(getContext(), "", "buy_card_event_list");
        } else if ("tradeReward".equals(type)) {//直接跳转 交易奖励
            EventTracker.track(getContext(), "activity_trade_gift_click");
            OpenActivityUtil.openPath(getContext(), activityDataObj.getLink());
        } else if ("tradeRechargeGIft".equals(type)) {//充值赠金
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            EventTracker.track(getContext(), "event_deposit_gift_click");
            profitList.setVisibility(View.VISIBLE);
            // Clears the red flag on the shared entry in memory before the host recomputes its
            // dots from activityList. currentType is left as it was in this branch.
            if (activityDataObj.getUnRed() == 1) {
                activityDataObj.setUnRed(0);
            }
            RechargeBenefitsFragment fragment = RechargeBenefitsFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            activityAdapter.setSelectedPosition(position);
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, null);
            }
        } else if ("earnGuarantee".equals(type)) {//保本
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            profitList.setVisibility(View.VISIBLE);
            EventTracker.track(getContext(), "event_guarantee_click");
            LossBackFragment fragment = LossBackFragment.newInstance(new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            activityAdapter.setSelectedPosition(position);
            currentType = TYPE_GUARANTEE;
        } else if ("friendInvite".equals(type)) {//邀请好友
            SpUtils.putString(getContext(), "key_activity_invite_friends_red" + UserDao.getCurrentUserId(), "1");//0未点击，1已点击
            activityAdapter.notifyDataSetChanged();
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, null);
            }
            lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
            profitList.setVisibility(View.VISIBLE);
            EventTracker.track(getContext(), "event_invite_click");
            Bundle bundle = new Bundle();
            // inviteType is read from currentType before currentType is overwritten with
            // TYPE_INVITE at the end. For example, currentType 8 gives inviteType 1, while 7 keeps
            // whatever value was stored before. The bundle stays empty, so the page gets the
            // choice only through the static field.
            if (currentType == TYPE_INVITE_REWARD) {
                inviteType = 1;
            } else if (currentType == TYPE_INVITE_SHARE) {
                inviteType = 2;
            }
            ((OptionTradeMainAct) getActivity()).balanceView.setVisibility(View.GONE);//余额
            InviteFriendsFragment2 fragment = InviteFriendsFragment2.newInstance(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commitAllowingStateLoss();
            if (!UserDao.isLoggedIn()) {
                ((OptionTradeMainAct) getActivity()).llRewardsBalance.setVisibility(View.GONE);
            } else {
                ((OptionTradeMainAct) getActivity()).llRewardsBalance.setVisibility(View.VISIBLE);
            }
            activityAdapter.setSelectedPosition(position);
            currentType = TYPE_INVITE;
        } else {
            // An unmatched path is handed straight to the link opener, with no tracking and no
            // change of selection.
            OpenActivityUtil.openPath(getContext(), activityDataObj.getLink());
        }
    }

    /**
     * Picks the check-in info to show from the saved sign version: state 2 loads new info for
     * showCheckInPopup, state 3 opens the check-in page, and state 1 drops the old legacy dialog
     * and loads info for showSignInDialog.
     */
    public void onSignInClicked() {
        showLoading();
        int currState = SpUtils.getInt(MyApplication.context, "key_chink_in_sign_status");
        if (currState == UserCheckInStatusObj.Companion.getState2()) {
            checkInViewModel.loadCheckInNewInfo();
        } else if (currState == UserCheckInStatusObj.Companion.getState3()) {
            CheckInActivity.start(getContext());
            // the page loads its own tasks: no answer comes here to take the loading down
            hideLoading();
        } else if (currState == UserCheckInStatusObj.Companion.getState1()) {
            checkInSignDialog = null;
            checkInViewModel.loadCheckInInfo();
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        switch (v.getId()) {
            case R.id.btn_activity_lottery://幸运抽奖
                // Reads luckyDrawActivity, which is only set when a response held an activeType 11
                // entry; the lottery entry is visible only in that case.
                if (luckyDrawActivity.getUnRed() == 1) {
                    EventTracker.track(getContext(), "event_lottery_red_click");
                } else {
                    EventTracker.track(getContext(), "event_lottery_click");
                }
                currentType = TYPE_LUCKY_DRAW;
                ((OptionTradeMainAct) getActivity()).llRewardsBalance.setVisibility(View.GONE);
                if (!UserDao.isLoggedIn()) {
                    ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.GONE);//登录后才显示
                } else {
                    ((OptionTradeMainAct) getActivity()).loginOnlyView.setVisibility(View.VISIBLE);
                }
                ((OptionTradeMainAct) getActivity()).balanceView.setVisibility(View.VISIBLE);//余额
                signInButton.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
                signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
                lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_25304F));
                activityAdapter.setSelectedPosition(-1);//取消列表选中
                LotteryDrawFragment fragment = LotteryDrawFragment.newInstance(new Bundle());
                // Uses commit, unlike the other swaps; commit throws IllegalStateException if it
                // runs after the activity has saved its state.
                getChildFragmentManager().beginTransaction().replace(R.id.rink_content, fragment).commit();
                break;
            case R.id.btn_sign_in://签到入口
                onSignInClicked();
                EventTracker.track(getContext(), "click_icon_new_checkin");
                break;
            case R.id.btn_activity_sign_in:
                // The server's check-in version 1-3 opens its own dialog or page; version 4 is this tab's panel.
                int signState = SpUtils.getInt(MyApplication.context, "key_chink_in_sign_status");
                // For example, a saved version of 4 is above state 3 and opens the sign-in panel,
                // while 2 goes through onSignInClicked.
                if (signState >= UserCheckInStatusObj.Companion.getState1() && signState <= UserCheckInStatusObj.Companion.getState3()) {
                    onSignInClicked();
                } else {
                    showSignInFragment();
                }
                break;
            // Does nothing while profitList is visible. Otherwise it passes false to
            // checkHomeAccount when the activity holds a fragment tagged leverage, and true when
            // it does not.
            case R.id.ll_right:
                if (profitList.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (getActivity().getSupportFragmentManager().findFragmentByTag("leverage") != null) {
                    ((OptionTradeMainAct) getActivity()).checkHomeAccount(false);
                } else {
                    ((OptionTradeMainAct) getActivity()).checkHomeAccount(true);
                }
                break;
            case R.id.rl_act_loss_back:
                // Opens the loss-back info tab and stores the per-user seen flag, so the dot read
                // in initViews stays hidden from then on.
                LossBackDialog.showInfoTab(getChildFragmentManager().beginTransaction());
                SpUtils.putBoolean(getContext(), "loss_back_act_new" + UserDao.getCurrentUserId(), true);
                lossBackRedDot.setVisibility(View.GONE);
                if (getActivity() instanceof OptionTradeMainAct) {
                    ((OptionTradeMainAct) getActivity()).refreshLossBack();
                }
                EventTracker.track(getContext(), "activity_assure_click");
                break;
            default:
                break;
        }
    }

    /**
     * Performs the check-in itself for the saved version. State 2 triggers the new-flow check-in,
     * whose result reaches handleCheckInSuccessResponse. State 3 opens the page. State 1 triggers
     * the legacy check-in handled by the getCheckInResult observer.
     */
    public void onEventMainThread(CheckInEvent doUserCheckedEvent) {
        showLoading();
        int currState = SpUtils.getInt(MyApplication.context, "key_chink_in_sign_status");
        if (currState == UserCheckInStatusObj.Companion.getState2()) {
            checkInViewModel.doUserCheckedInNew();
        } else if (currState == UserCheckInStatusObj.Companion.getState3()) {
            CheckInActivity.start(getContext());
            // the page loads its own tasks: no answer comes here to take the loading down
            hideLoading();
        } else if (currState == UserCheckInStatusObj.Companion.getState1()) {
            checkInViewModel.doUserCheckedIn();
        }
    }

    /**
     * Applies a list pushed by event. Only an event with a non-null list gets here. The lucky-draw
     * entry is extracted as in the entrance observer, and the method then checks whether the
     * selected row still holds the same link.
     */
    public void onEventMainThread(LossbackEvent refreshActiviesListEvent) {
        if (refreshActiviesListEvent != null && refreshActiviesListEvent.getObj() != null && refreshActiviesListEvent.getObj().getActivityListModels() != null) {
            LossBackHome data = refreshActiviesListEvent.getObj();
            checkInStatus = data.getSignStatus();//签到red
            lossBackData = data.getLossCompensateStatusModel();//保本
            List<ActivityEntry> models = data.getActivityListModels();
            boolean hasLuckyDraw = false;
            luckyDrawActivity = null;
            if (ListUtils.isNotEmpty(models)) {
                for (ActivityEntry activityEntry : models) {
                    if (11 == activityEntry.getActiveType()) {
                        hasLuckyDraw = true;
                        luckyDrawActivity = activityEntry;
                        models.remove(activityEntry);
                        break;
                    }
                }
            }
            if (!hasLuckyDraw) {
                lotteryLayout.setVisibility(View.GONE);
            } else {
                lotteryLayout.setVisibility(View.VISIBLE);
            }
            if (luckyDrawActivity != null) {
                activityLotteryRedDot.setVisibility(luckyDrawActivity.getUnRed() == 1 ? View.VISIBLE : View.GONE);
            }
            // The selected index must exist in the new list, and it is also read from the old
            // activityList. For example, with selectedPosition 2 and a new list of 3, the links at
            // index 2 are compared. With a new list of 2, or no row selected (-1), the else branch
            // runs instead.
            if (data.getActivityListModels().size() > 0 && activityAdapter.selectedPosition != -1 && data.getActivityListModels().size() - 1 >= activityAdapter.selectedPosition) {
                // A changed link resets the selection to 0. A web first entry clears the child
                // page. Otherwise the sign-in tab is kept if it is current, then the lucky draw is
                // opened, and failing both the first entry.
                if (!activityList.get(activityAdapter.selectedPosition).getLink().equals(data.getActivityListModels().get(activityAdapter.selectedPosition).getLink())) {
                    activityList = data.getActivityListModels();
                    activityAdapter.selectedPosition = 0;
                    ActivityEntry activityEntry = activityList.get(0);
                    if (activityEntry != null) {
                        if (activityEntry.getType() == 1) {
                            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rink_content);
                            if (fragment != null) {
                                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                                profitList.setVisibility(View.GONE);
                            }
                        } else {
                            if (checkInStatus != null && currentType == TYPE_SIGN_IN) {//签到
                                currentType = TYPE_SIGN_IN;
                                showSignInFragment();
                            } else if (luckyDrawActivity != null) {
                                Logger.d(logTag, "本地活动 luckyDrawObj RefreshActiviesListEvent");
                                signInLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));//签到
                                openActivity(luckyDrawActivity, -1);
                            } else {
                                lotteryLayout.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_182039));
                                openActivity(activityEntry, 0);
                            }
                        }
                    }
                } else {
                    activityList = data.getActivityListModels();
                }
            } else {
                // With no usable selection, a tab is reopened only when there is no lucky draw,
                // sign-in is closed and the list is not empty; then the first entry is opened or,
                // for a web entry, the child page is cleared.
                activityList = data.getActivityListModels();
                if (!hasLuckyDraw && checkInStatus != null && checkInStatus.getCloseSign() && ListUtils.isNotEmpty(activityList)) {
                    activityList = data.getActivityListModels();
                    activityAdapter.selectedPosition = 0;
                    ActivityEntry activityEntry = activityList.get(0);
                    if (activityEntry != null) {
                        if (activityEntry.getType() == 1) {
                            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rink_content);
                            if (fragment != null) {
                                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                                profitList.setVisibility(View.GONE);
                            }
                        } else {
                            openActivity(activityEntry, 0);
                        }
                    }
                }
            }
            activityAdapter.setItems(activityList);
            // After the list is replaced, the rewards balance stays visible only when the selected
            // row has activeType 14.
            if (activityAdapter.selectedPosition != -1 && getActivity() instanceof OptionTradeMainEChatAct) {
                ActivityEntry item = activityAdapter.getItem(activityAdapter.selectedPosition);
                if (item == null || item.getActiveType() != 14) {
                    ((OptionTradeMainEChatAct) getActivity()).llRewardsBalance.setVisibility(View.GONE);
                }
            }
            if (getActivity() instanceof OptionTradeMainEChatAct) {
                ((OptionTradeMainEChatAct) getActivity()).updateRedDots(checkInStatus, lossBackData, activityList, luckyDrawActivity);
            }
        }
    }

    /**
     * Returns unless the main trade activity is alive and this fragment is visible. For a
     * logged-in user, showBalance shows the rewards balance (except on the lucky-draw tab) and
     * posts a type 3 TaskClickEvent; with refreshData on the sign-in page it also refreshes
     * sign-in and the red dots. Otherwise the balance is hidden unless an invite tab is current.
     */
    public void onEventMainThread(RefreshStateEvent event) {
        Activity optionTradeMainAct = BaseActivity.getOptionTradeMainAct();
        if (!ActivityUtils.isAlive(optionTradeMainAct) || !isVisible()) {
            return;
        }
        LinearLayout llRewardsBalance = optionTradeMainAct.findViewById(R.id.ll_rewards_balance);
        if (event.isShowBalance() && UserDao.isLoggedIn()) {
            if (currentType == TYPE_LUCKY_DRAW) {//幸运抽奖也不显示
                llRewardsBalance.setVisibility(View.GONE);
            } else {
                llRewardsBalance.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new TaskClickEvent().setType(3));
                if (event.isRefreshData()) {
                    Fragment fragment = getChildFragmentManager().findFragmentById(R.id.rink_content);
                    if (fragment instanceof SignInFragment) {
                        ((SignInFragment) fragment).refreshSignInState();
                        lossBackViewModel.refreshRedDot();
                    }
                }
            }
        } else {
            if (currentType != TYPE_INVITE && currentType != TYPE_INVITE_REWARD && currentType != TYPE_INVITE_SHARE) {
                llRewardsBalance.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Events can arrive between registration in onCreateView and initObservers in onViewCreated,
     * so the view model may still be null; the entrance is requested again only once it exists.
     */
    public void onEventMainThread(CurrencyRefreshEvent refreshCurrencyEvent) {
        if (lossBackViewModel != null) {
            lossBackViewModel.requestEntrance();
        }
    }

    /**
     * Same null guard as the currency refresh; a new entrance request rebuilds the list through
     * the entrance observer.
     */
    public void onEventMainThread(EmptyListEvent refreshActivityEvent) {
        if (lossBackViewModel != null) {
            lossBackViewModel.requestEntrance();
        }
    }

    /**
     * Called first in onViewCreated, before the views and observers are set up.
     */
    private void initActivityListHelper() {
        activityListHelper = new RankListSorter(this);
    }

}
