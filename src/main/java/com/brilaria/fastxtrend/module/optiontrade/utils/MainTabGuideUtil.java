/*
 * Shows and removes tip bubbles that point at tabs of the main activity. Each show method inflates
 * a layout into the guide container and wires its close icon and body clicks. It then hides the
 * bubble, positions it beside its anchor after GUIDE_DELAY_MS and records it in guideViews under
 * one of the TYPE_ constants. guideViews is the shared state: refreshGuidesForTab removes a bubble
 * only when its key is present, the show methods consult it to decide which bubble yields to
 * another, and the scroll listener walks it to keep each bubble level with its tab while the left
 * menu scrolls. Bubbles beside a row of the bottom tab group are lifted into a band opened by top
 * padding on that group; a layout listener keeps them aligned and a hierarchy listener closes the
 * band once none of the four guide views is left. The constructor must run after the activity's
 * layout is set, because it looks up every view by id at once.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainEChatAct;
import com.brilaria.fastxtrend.module.optiontrade.entity.ViewPosition;
import com.brilaria.fastxtrend.module.optiontrade.entity.ScrollState;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.tools.ActivityUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.OpenActivityUtil;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.ObservableScrollView;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.Map;

import listener.ViewClickListener;
import logging.Logger;

/**
 * Works only on views of the activity it is given, so its public methods belong on the main
 * thread; the runnables it posts with View.post and postDelayed are also run there.
 */
public class MainTabGuideUtil {
    /** 交易奖励 */
    public static final int TYPE_TRADING_REWARDS = 1;
    /** 新手任务提示 */
    public static final int TYPE_NOVICE_TASK = 2;
    /** 杠杆交易提示 */
    public static final int TYPE_LEVERAGE_COMMISSION = 3;
    /** 签到提示 */
    public static final int TYPE_CHECK_IN = 4;

    /**
     * Key for the activity-tab check-in bubble, which showCheckInGuide stores under 5, and key for
     * the lucky-draw bubble; 6 is also the only value set as a ViewPosition type, and
     * positionIndicator uses it to shift that bubble.
     */
    public static final int TYPE_LUCKY_DRAW_COUNT = 5;
    public static final int TYPE_LUCKY_DRAW_REWARDS = 6;

    /** 引导定位延时（毫秒） */
    public static final long GUIDE_DELAY_MS = 300L;

    /**
     * Source of every view lookup and resource, and of the activity state the guards and listeners
     * read (isHomeTabChecked, mainTabRadio, currentHoldData, leverageGuideType).
     */
    private final OptionTradeMainAct activity;
    private String logTag = "MainTabGuideIndicateUtil"; //当前类的tag

    /**
     * Optional receiver of each left-menu scroll, set through setScrollCallback; while it is null,
     * scrolls only move the bubbles.
     */
    private Handler.Callback scrollCallback;

    /**
     * Parent of every inflated bubble; refreshGuidesForTab searches its children, and its
     * hierarchy listener closes the tab-bar band.
     */
    public RelativeLayout guideContainer;
    ObservableScrollView leftMenuScroll;
    /**
     * Anchors for the activity-tab and task-tab bubbles; the show methods compare their anchor
     * argument with these by identity.
     */
    RelativeLayout activityTab;
    public RelativeLayout taskTab;
    /**
     * showLeverageGuide tries leverageRadio, then homeRadio, then homeTwoRadio as its anchor; a
     * checked taskRadio keeps the novice bubble from showing.
     */
    RadioButton taskRadio, homeRadio, leverageRadio, homeTwoRadio;
    /**
     * Holds the bottom tab rows; its top padding is the band in which bubbles beside those rows
     * are shown.
     */
    XRadioGroup tabGroup;

    /** 按类型保存当前显示的引导视图 */
    public final Map<Integer, ViewPosition> guideViews = new HashMap<>();

    /**
     * Holds the amount last written into the lucky-draw rewards bubble; the removal paths for that
     * bubble in refreshGuidesForTab, showCheckInGuide and showLuckDrawRewards reset it to empty.
     */
    public String pendingLuckyDrawText = "";


    /**
     * Views are bound before the scroll listener is attached, because setupScrollListener
     * dereferences leftMenuScroll.
     */
    public MainTabGuideUtil(OptionTradeMainAct activity) {
        this.activity = activity;
        bindViews();
        setupScrollListener();
    }

    /**
     * Each view is looked up once by id. A null guideContainer or tabGroup fails here when its
     * listener is attached, and a null leftMenuScroll fails in setupScrollListener.
     */
    private void bindViews() {
        guideContainer = activity.findViewById(R.id.rel_optiontrade_guide);
        leftMenuScroll = activity.findViewById(R.id.scroll_left_menu);
        activityTab = activity.findViewById(R.id.optiontrade_tab_activity);
        taskTab = activity.findViewById(R.id.optiontrade_tab_task);
        taskRadio = activity.findViewById(R.id.rb_tab_task);
        tabGroup = activity.findViewById(R.id.rg_optiontrade);
        homeRadio = activity.findViewById(R.id.optiontrade_tab_home);
        leverageRadio = activity.findViewById(R.id.optiontrade_tab_leverage);
        homeTwoRadio = activity.findViewById(R.id.optiontrade_tab_home_two);
        guideContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                // Runs after each removal. Only when none of the four bubble ids (rewards, novice,
                // lucky draw, leverage) is left anywhere in the container is the band closed by
                // zeroing tabGroup's padding; any remaining one keeps it open.
                if (guideContainer.findViewById(R.id.trading_rewards_view) == null && guideContainer.findViewById(R.id.novice_task_view) == null
                        && guideContainer.findViewById(R.id.trading_lucky_draw_view) == null && guideContainer.findViewById(R.id.view_leverage_trade_guide) == null) {
                    tabGroup.setPadding(0, 0, 0, 0);
                }
            }
        });
        // Bubbles in the tab bar's band follow its rows (the rewards tip among them comes and goes).
        tabGroup.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Re-reads the screen top of the first tab row after each layout pass of the
                // group, so bubbles in the band stay on top of the rows when the group resizes or
                // moves.
                int[] rows = new int[2];
                tabGroup.getChildAt(0).getLocationOnScreen(rows);
                for (ViewPosition position : guideViews.values()) {
                    // Only bubbles tagged with tabGroup by positionIndicator move, and only while
                    // the band is open. With the first row at screen y 1800 and a bubble 96 px
                    // high, the bubble's y becomes 1704.
                    if (tabGroup.getPaddingTop() > 0 && position.getView() != null
                            && position.getView().getTag(R.id.rg_optiontrade) == tabGroup) {
                        position.getView().setY(rows[1] - position.getView().getHeight());
                    }
                }
            }
        });
    }

    /**
     * 根据 anchorView 在屏幕上的位置，设置 indicateView 的 X/Y。
     */
    private void positionIndicator(View anchorView, View indicateView, ViewPosition position) {
        // The anchor's screen coordinates are used directly as the bubble's x and y inside
        // guideContainer.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // An anchor x of 0 is replaced by 50 px before the offsets below are added, so a
        // non-Arabic bubble then lands at 50 plus margin_21dp.
        if (location[0] == 0) {
            location[0] = 50;
        }
        indicateView.setVisibility(View.VISIBLE);
        // The lucky-draw bubble always sits margin_21dp to the right of the anchor. Other bubbles
        // do the same, except under a language code starting with "ar", where they go to the
        // anchor's left: an anchor at x 300 with a bubble 200 px wide gives x 100.
        if (position.getType() == TYPE_LUCKY_DRAW_REWARDS) {
            indicateView.setX(location[0] + activity.getResources().getDimensionPixelSize(R.dimen.margin_21dp));
        } else if (LanguageUtils.getLanguage(anchorView.getContext()).startsWith("ar")) {
            // getWidth stays 0 until the bubble has been laid out. showIndicatorDelayed calls this
            // only after GUIDE_DELAY_MS, with the bubble INVISIBLE, and an INVISIBLE view still
            // takes part in layout.
            indicateView.setX(location[0] - indicateView.getWidth());
        } else {
            indicateView.setX(location[0] + activity.getResources().getDimensionPixelSize(R.dimen.margin_21dp));
        }
        // The lucky-draw bubble is raised by margin_10dp; every other bubble aligns its top with
        // the anchor's top.
        if (position.getType() == TYPE_LUCKY_DRAW_REWARDS) {
            indicateView.setY(location[1] - activity.getResources().getDimensionPixelSize(R.dimen.margin_10dp));
        } else {
            indicateView.setY(location[1]);
        }
        // A bubble beside a tab of the bottom bar sits in a band the bar opens above its rows, so it
        // covers no tab and nothing of the page (closed again with the last bubble, bindViews).
        if (anchorView.getParent() != null && anchorView.getParent().getParent() == tabGroup) {
            // Only anchors whose parent is a direct child of tabGroup get here. The bubble's
            // bottom is put on the first row's top, overriding the y chosen above, and the tag
            // lets the layout listener in bindViews find the bubble again.
            int[] rows = new int[2];
            tabGroup.getChildAt(0).getLocationOnScreen(rows);
            indicateView.setY(rows[1] - indicateView.getHeight());
            indicateView.setTag(R.id.rg_optiontrade, tabGroup);
            // The band takes the height of the tallest bubble it has held. With 80 px already
            // padded, a 96 px bubble makes it 96, and a later 60 px bubble leaves it at 96.
            tabGroup.setPadding(0, Math.max(tabGroup.getPaddingTop(), indicateView.getHeight()), 0, 0);
        }
        // The final y becomes the reference the scroll listener compares each anchor's new screen
        // y against.
        position.setViewY(indicateView.getY());
    }

    /**
     * 先隐藏引导视图，延时 300ms 后再定位显示。
     */
    private void showIndicatorDelayed(View anchorView, View locationView, ViewPosition position) {
        // INVISIBLE keeps the new bubble out of sight but still measured, so its size is known by
        // the time positionIndicator runs.
        locationView.setVisibility(View.INVISIBLE);
        // The run is posted on guideContainer; the map entry that each caller stores right after
        // this call is already in place when the run happens.
        guideContainer.postDelayed(() -> positionIndicator(anchorView, locationView, position), GUIDE_DELAY_MS);
    }

    /**
     * Clears the bubbles that belong to the tab with id checkedId. The show methods call it before
     * inflating, and the click listeners call it to dismiss. A bubble is removed only when both
     * its guideViews key and its view are present, and the key goes with it, so a key whose view
     * is already gone stays in the map. The home, history, customerservice and qa ids, and any
     * unknown id, leave everything in place.
     */
    public void refreshGuidesForTab(int checkedId) {
        if (guideContainer == null) {
            return;
        }
        if (guideContainer.getChildCount() >= 1) {
            View rewardsView = guideContainer.findViewById(R.id.trading_rewards_view);
            View noviceView = guideContainer.findViewById(R.id.novice_task_view);
            View luckyDrawView = guideContainer.findViewById(R.id.trading_lucky_draw_view);
            if (checkedId == R.id.optiontrade_tab_home || checkedId == R.id.optiontrade_tab_home_two) {
            } else if (checkedId == R.id.optiontrade_tab_leverage) {
                View leverageView = guideContainer.findViewById(R.id.view_leverage_trade_guide);
                if (guideViews.containsKey(TYPE_LEVERAGE_COMMISSION) && leverageView != null) {
                    guideContainer.removeView(leverageView);
                    guideViews.remove(TYPE_LEVERAGE_COMMISSION);
                }
            } else if (checkedId == R.id.optiontrade_tab_history || checkedId == R.id.optiontrade_tab_customservice || checkedId == R.id.optiontrade_tab_qa) {
            } else if (checkedId == R.id.rb_tab_activity || checkedId == R.id.optiontrade_tab_activity) {
                // The activity tab's trading-rewards bubble and the check-in bubble stored as
                // TYPE_LUCKY_DRAW_COUNT are inflated from the same layout, and both are found here
                // through trading_rewards_view, so either key removes that view.
                if (guideViews.containsKey(TYPE_TRADING_REWARDS) && rewardsView != null) {
                    guideContainer.removeView(rewardsView);
                    guideViews.remove(TYPE_TRADING_REWARDS);
                }
                if (guideViews.containsKey(TYPE_LUCKY_DRAW_COUNT) && rewardsView != null) {
                    guideContainer.removeView(rewardsView);
                    guideViews.remove(TYPE_LUCKY_DRAW_COUNT);
                }
                // Removing the lucky-draw bubble also empties pendingLuckyDrawText.
                if (guideViews.containsKey(TYPE_LUCKY_DRAW_REWARDS) && luckyDrawView != null) {
                    guideContainer.removeView(luckyDrawView);
                    guideViews.remove(TYPE_LUCKY_DRAW_REWARDS);
                    pendingLuckyDrawText = "";
                }
            } else if (checkedId == R.id.rb_tab_task) {
                // The novice-task bubble and the task tab's check-in bubble come from the same
                // layout, so either key removes the novice_task_view found.
                if (guideViews.containsKey(TYPE_NOVICE_TASK) && noviceView != null) {
                    guideContainer.removeView(noviceView);
                    guideViews.remove(TYPE_NOVICE_TASK);
                }
                if (guideViews.containsKey(TYPE_CHECK_IN) && noviceView != null) {
                    guideContainer.removeView(noviceView);
                    guideViews.remove(TYPE_CHECK_IN);
                }
            }
        }
    }

    /**
     * 按视图 id 移除引导视图并清除对应缓存。
     */
    public void removeGuideView(int viewId) {
        // Searches the whole activity, not just guideContainer, so viewId resolves to the first
        // match anywhere in the window.
        View view = activity.findViewById(viewId);
        if (view != null) {
            // An empty container means nothing to remove, and the map is left as it is.
            if (guideContainer.getChildCount() < 1) {
                return;
            }
            guideContainer.removeView(view);
            // Only the leverage and novice ids clear map keys; for any other id the view is
            // removed but its guideViews entry stays. The novice id clears both TYPE_NOVICE_TASK
            // and TYPE_CHECK_IN, because both bubbles use that layout.
            if (view.getId() == R.id.view_leverage_trade_guide) {
                guideViews.remove(TYPE_LEVERAGE_COMMISSION);
            } else if (view.getId() == R.id.novice_task_view) {
                guideViews.remove(TYPE_NOVICE_TASK);
                guideViews.remove(TYPE_CHECK_IN);
            } else if (view.getId() == R.id.novice_task_view) {
                guideViews.remove(TYPE_NOVICE_TASK);
                guideViews.remove(TYPE_CHECK_IN);
            }
        }

    }

    /**
     * Shows a check-in bubble with body as its text. The layout depends on whether anchor is
     * activityTab (trading-rewards layout) or not (novice layout). The key depends on whether
     * anchor is taskTab (TYPE_CHECK_IN) or not (TYPE_LUCKY_DRAW_COUNT). The bubbles already on
     * that tab are cleared first, so this one replaces them.
     */
    public void showCheckInGuide(String body, final View anchor) {
        // Every show method in this class opens with these same two guards. It does nothing while
        // the step of OptionTradeGuideUtil is not -1 with the home tab checked, or the step of
        // OptionTradeGuide is not -1 with mainTabRadio checked.
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        Logger.d(logTag, "showCheckIn= ");
        View existingLuckyView = guideContainer.findViewById(R.id.trading_lucky_draw_view);
        ViewPosition luckyPosition = guideViews.get(TYPE_LUCKY_DRAW_REWARDS);
        // The lucky-draw bubble is removed by its view here, together with its key, even where
        // refreshGuidesForTab would skip it for a missing key.
        if (anchor == activityTab && null != existingLuckyView) {
            guideViews.remove(TYPE_LUCKY_DRAW_REWARDS);
            guideContainer.removeView(existingLuckyView);
            pendingLuckyDrawText = "";
        }

        // For taskTab, an existing novice_task_view is removed along with the TYPE_NOVICE_TASK
        // key; any TYPE_CHECK_IN entry is overwritten by the put at the end.
        if (anchor == taskTab) {
            View existingNoviceView = guideContainer.findViewById(R.id.novice_task_view);
            if (null != existingNoviceView) {
                guideViews.remove(TYPE_NOVICE_TASK);
                guideContainer.removeView(existingNoviceView);
            }
        }
        if (anchor == activityTab) {
            refreshGuidesForTab(R.id.rb_tab_activity);
        } else if (anchor == taskTab) {
            refreshGuidesForTab(R.id.rb_tab_task);
        }
        EventTracker.track(MyApplication.appContext, "sign_in_guide_show");
        View rewardsView;
        View ovalView;
        ImageView closeIcon;
        TextView rewardsText;
        if (anchor == activityTab) {
            // With attachToRoot true, inflate returns guideContainer itself, as in every inflate
            // call in this class. The findViewById calls that follow therefore search all bubbles
            // in the container and return the first view with each id.
            rewardsView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_trading_rewards, guideContainer, true);
            rewardsText = rewardsView.findViewById(R.id.tv_task_desc_rewards);
            if (null != rewardsText) {
                rewardsText.setText(body);
            }
            closeIcon = rewardsView.findViewById(R.id.iv_task_close_rewards);
            ovalView = rewardsView.findViewById(R.id.rlt_oval_view_rewards);
        } else {
            rewardsView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_novice_task, guideContainer, true);
            rewardsText = rewardsView.findViewById(R.id.tv_task_desc);
            if (null != rewardsText) {
                rewardsText.setText(body);
            }
            closeIcon = rewardsView.findViewById(R.id.iv_task_close);
            ovalView = rewardsView.findViewById(R.id.rlt_oval_view);
        }
        // The close icon and the bubble body both dismiss the bubble through refreshGuidesForTab
        // for the tab matching anchor, which finds it by the key stored at the end of this method.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.iv_task_close_rewards
                        || v.getId() == R.id.rlt_oval_view_rewards
                        || v.getId() == R.id.iv_task_close
                        || v.getId() == R.id.rlt_oval_view) {
                    if (anchor == taskTab) {
                        refreshGuidesForTab(R.id.rb_tab_task);
                    } else {
                        refreshGuidesForTab(R.id.rb_tab_activity);
                    }
                    hideGlobalClose();
                    if (v.getId() == R.id.rlt_oval_view_rewards || v.getId() == R.id.rlt_oval_view) {
                        // Tab switching goes through the activity from
                        // BaseActivity.getOptionTradeMainAct and is skipped if that activity is
                        // not alive. In the activity-tab case, the auto-open sign-in flag in
                        // AppConfig is set before the tab is checked.
                        OptionTradeMainEChatAct act = BaseActivity.getOptionTradeMainAct();
                        if (ActivityUtils.isAlive(act)) {
                            if (anchor == taskTab) {
                                act.taskTabRadio.setChecked(true); //到任务tab
                            } else {
                                //到活动tab
                                AppConfig.getInstance().setAutoOpenSignIn(true);
                                act.activityTabRadio.setChecked(true);
                            }
                        }
                        EventTracker.track(MyApplication.appContext, "sign_in_guide_other");
                    }
                    if (v.getId() == R.id.iv_task_close_rewards || v.getId() == R.id.iv_task_close) {
                        EventTracker.track(MyApplication.appContext, "sign_in_guide_x");
                    }
                }
            }
        };
        Logger.d(logTag, "body=" + body);
        if (null != ovalView) {
            ovalView.setOnClickListener(listener);
        }
        if (null != closeIcon) {
            closeIcon.setOnClickListener(listener);
        }
        EventTracker.track(MyApplication.appContext, "trade_reward_remind_show");
        // The record holds the oval view, not the layout root, so the oval view's visibility and y
        // are what the other methods check and move.
        ViewPosition newPosition = new ViewPosition().setView(ovalView);
        showIndicatorDelayed(anchor, ovalView, newPosition);
        guideViews.put(anchor == taskTab ? TYPE_CHECK_IN : TYPE_LUCKY_DRAW_COUNT, newPosition);
    }

    /**
     * Shows the leverage tip beside the first visible of leverageRadio, homeRadio and
     * homeTwoRadio. If none is visible, the method returns having done nothing but remove an old
     * tip. A type of 0, 1 or 2 picks the text, the notice icon and the shown event; any other
     * value keeps the layout's own text and icon but still shows the tip.
     */
    public void showLeverageGuide(int type) {
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        Logger.d(logTag, "showLeverageTradeGuide");
        // The old tip is removed by its view only. Its TYPE_LEVERAGE_COMMISSION key stays until
        // the put at the end replaces it, because the refresh below no longer finds the view.
        View existingView = guideContainer.findViewById(R.id.view_leverage_trade_guide);
        if (existingView != null) {
            guideContainer.removeView(existingView);
        }
        RadioButton button = null;
        if (leverageRadio != null && leverageRadio.getVisibility() == View.VISIBLE) {
            button = leverageRadio;
        } else if (homeRadio != null && homeRadio.getVisibility() == View.VISIBLE) {
            button = homeRadio;
        }
        else if (homeTwoRadio != null && homeTwoRadio.getVisibility() == View.VISIBLE) {
            button = homeTwoRadio;
        }
        if (null == button) {
            return ;
        }
        refreshGuidesForTab(R.id.optiontrade_tab_leverage);
        View guideView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_leverage_commission_tip, guideContainer, true);
        TextView tv_commission_percentage = guideView.findViewById(R.id.tv_commission_percentage_tips);
        ImageView iv_commission_notice = guideView.findViewById(R.id.iv_commission_notice);
        View ll_leverage_commission_tip = guideView.findViewById(R.id.ll_leverage_commission_tip);
        ImageView iv_leverage_commission_tip_close = guideView.findViewById(R.id.iv_leverage_commission_tip_close);
        if (type == 0) {
            tv_commission_percentage.setText(activity.getString(R.string.s2_283));
            iv_commission_notice.setVisibility(View.GONE);
            EventTracker.track(MyApplication.appContext, "leverage_guide_show");
        } else if (type == 1) {
            tv_commission_percentage.setText(activity.getString(R.string.s2_243));
            iv_commission_notice.setVisibility(View.VISIBLE);
            EventTracker.track(MyApplication.appContext, "show_demo_small_banner");
        } else if (type == 2) {
            // This string is rendered as HTML markup, unlike the plain strings used for types 0
            // and 1.
            tv_commission_percentage.setText(Html.fromHtml(activity.getString(R.string.s2_244)));
            iv_commission_notice.setVisibility(View.VISIBLE);
            EventTracker.track(MyApplication.appContext, "show_real_small_banner");
        }
        // Both click paths remove the tip by id, which also clears its key. The event logged
        // depends on activity.leverageGuideType; when that is not 0, it also depends on
        // currentHoldData.getIsTest(), where 2 picks the demo event and any other value the real
        // one. With no currentHoldData, nothing is logged.
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.iv_leverage_commission_tip_close) {
                    removeGuideView(R.id.view_leverage_trade_guide);
                    if (activity.currentHoldData != null) {
                        if (activity.leverageGuideType == 0) {
                            EventTracker.track(MyApplication.appContext, "leverage_guide_x");
                        } else {
                            if (activity.currentHoldData.getIsTest() == 2) {
                                EventTracker.track(MyApplication.appContext, "close_demo_small_banner");
                            } else {
                                EventTracker.track(MyApplication.appContext, "close_real_small_banner");
                            }
                        }
                    }
                } else if (v.getId() == R.id.ll_leverage_commission_tip) {
                    removeGuideView(R.id.view_leverage_trade_guide);
                    // A click on the tip body also calls checkHomeAccount(false) on the activity
                    // after the tip is gone.
                    activity.checkHomeAccount(false);
                    if (activity.currentHoldData != null) {
                        if (activity.leverageGuideType == 0) {
                            EventTracker.track(MyApplication.appContext, "leverage_guide_click");
                        } else {
                            if (activity.currentHoldData.getIsTest() == 2) {
                                EventTracker.track(MyApplication.appContext, "clcik_demo_small_banner");
                            } else {
                                EventTracker.track(MyApplication.appContext, "clcik_real_small_banner");
                            }
                        }
                    }
                }
            }
        };
        ll_leverage_commission_tip.setOnClickListener(listener);
        iv_leverage_commission_tip_close.setOnClickListener(listener);
        // The tip's record holds ll_leverage_commission_tip, the part that is shown, positioned
        // and moved on scroll.
        ViewPosition position = new ViewPosition().setView(ll_leverage_commission_tip);
        showIndicatorDelayed(button, ll_leverage_commission_tip, position);
        guideViews.put(TYPE_LEVERAGE_COMMISSION, position);
    }

    /**
     * Shows or updates the lucky-draw bubble beside activityTab, filling string s6_464 with count,
     * and stores a new bubble under TYPE_LUCKY_DRAW_REWARDS. The work is posted to activityTab, so
     * it runs on a later pass of the UI queue and reads the map as it is then. A visible bubble
     * under TYPE_LUCKY_DRAW_COUNT takes priority, and then this call does nothing.
     */
    public void showLuckDrawCount(String count) {
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        activityTab.post(new Runnable() {
            @Override
            public void run() {
                Logger.d(logTag, "showLuckDrawCount");
                ViewPosition luckyCountPosition = guideViews.get(TYPE_LUCKY_DRAW_COUNT);
                // A bubble still waiting out GUIDE_DELAY_MS is INVISIBLE, so it does not block
                // this call.
                if (null != luckyCountPosition && null != luckyCountPosition.getView() && luckyCountPosition.getView().getVisibility() == View.VISIBLE) {
                    // TYPE_LUCKY_DRAW_COUNT 引导可见时不再显示
                    return;
                }
                // The refresh removes a lucky-draw bubble tracked under TYPE_LUCKY_DRAW_REWARDS.
                // The update branch below is therefore taken only for a trading_lucky_draw_view
                // that has no key in the map.
                refreshGuidesForTab(R.id.rb_tab_activity);
                View luckDrawView;
                TextView tv_luckdraw_desc_count;
                if (null != guideContainer.findViewById(R.id.trading_lucky_draw_view)) {
                    tv_luckdraw_desc_count = guideContainer.findViewById(R.id.tv_luckydraw_desc_rewards);
                    if (null != tv_luckdraw_desc_count) {
                        tv_luckdraw_desc_count.setText(activity.getString(R.string.s6_464, count));
                    }
                    return;
                } else {
                    // Unlike showLuckDrawRewards, this path does not set pendingLuckyDrawText.
                    luckDrawView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_luckydraw, guideContainer, true);
                    tv_luckdraw_desc_count = luckDrawView.findViewById(R.id.tv_luckydraw_desc_rewards);
                    ImageView closeIcon = luckDrawView.findViewById(R.id.iv_luckydraw_close_rewards); //关闭按钮
                    View ovalView = luckDrawView.findViewById(R.id.rlt_oval_view_rewards); //打开页面
                    ViewClickListener listener = new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (v.getId() == R.id.iv_luckydraw_close_rewards || v.getId() == R.id.rlt_oval_view_rewards) {
                                refreshGuidesForTab(R.id.rb_tab_activity);
                                hideGlobalClose();
                                if (v.getId() == R.id.rlt_oval_view_rewards) {
                                    OpenActivityUtil.openPath(activity, "luckyDraw");
                                }
                            }
                        }
                    };
                    if(null != tv_luckdraw_desc_count){
                        tv_luckdraw_desc_count.setText(activity.getString(R.string.s6_464, count));
                    }
                    if (null != ovalView) {
                        ovalView.setOnClickListener(listener);
                    }
                    if (null != closeIcon) {
                        closeIcon.setOnClickListener(listener);
                    }
                    EventTracker.track(MyApplication.appContext, "trade_reward_remind_show");
                    // Setting the type makes positionIndicator apply the lucky-draw x and y
                    // offsets to this bubble.
                    ViewPosition _ViewPosition = new ViewPosition().setView(ovalView);
                    _ViewPosition.setType(TYPE_LUCKY_DRAW_REWARDS);
                    showIndicatorDelayed(activityTab, ovalView, _ViewPosition);
                    Logger.d(logTag, "气泡引导 5555555555555555555");
                    guideViews.put(TYPE_LUCKY_DRAW_REWARDS, _ViewPosition);
                }

            }
        });
    }

    /**
     * Shows the lucky-draw bubble with string s6_465 filled with amount and records amount in
     * pendingLuckyDrawText. It yields to a visible TYPE_LUCKY_DRAW_COUNT bubble and updates a
     * visible lucky-draw bubble in place. Otherwise it clears the trading-rewards and lucky-draw
     * bubbles and builds a new one, all inside a runnable posted to activityTab.
     */
    public void showLuckDrawRewards(String amount) {
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        activityTab.post(new Runnable() {
            @Override
            public void run() {
                Logger.d(logTag, "showLuckDrawRewards");
                ViewPosition luckyCountPosition = guideViews.get(TYPE_LUCKY_DRAW_COUNT);
                if (luckyCountPosition != null && luckyCountPosition.getView() != null && luckyCountPosition.getView().getVisibility() == View.VISIBLE) {
                    // TYPE_LUCKY_DRAW_COUNT 引导可见时不再显示
                    return;
                }
                ViewPosition luckyRewardsPosition = guideViews.get(TYPE_LUCKY_DRAW_REWARDS);
                if (null != luckyRewardsPosition && null != luckyRewardsPosition.getView() && luckyRewardsPosition.getView().getVisibility() == View.VISIBLE) {
                    // findViewById on the oval view searches only that view's own subtree; if the
                    // text view is not there, the bubble is rebuilt below.
                    TextView rewardsText = luckyRewardsPosition.getView().findViewById(R.id.tv_luckydraw_desc_rewards);
                    if (null != rewardsText) {
                        rewardsText.setText(activity.getString(R.string.s6_465, amount));
                        pendingLuckyDrawText = amount;
                        return;
                    }
                }
                // The trading-rewards bubble and any old lucky-draw bubble are removed by their
                // views, and their keys dropped, without the key check that refreshGuidesForTab
                // makes.
                View existingRewardsView = guideContainer.findViewById(R.id.trading_rewards_view);
                if (null != existingRewardsView) {
                    guideContainer.removeView(existingRewardsView);
                    guideViews.remove(TYPE_TRADING_REWARDS);
                }
                View existingLuckyDrawView = guideContainer.findViewById(R.id.trading_lucky_draw_view);
                if (null != existingLuckyDrawView) {
                    guideContainer.removeView(existingLuckyDrawView);
                    guideViews.remove(TYPE_LUCKY_DRAW_REWARDS);
                    pendingLuckyDrawText = "";
                }
                View luckyDrawView;
                TextView tv_luckdraw_desc_rewards;
                if (null != guideContainer.findViewById(R.id.trading_lucky_draw_view)) {
                    tv_luckdraw_desc_rewards = guideContainer.findViewById(R.id.tv_luckydraw_desc_rewards);
                    if (null != tv_luckdraw_desc_rewards) {
                        tv_luckdraw_desc_rewards.setText(activity.getString(R.string.s6_465, amount));
                        pendingLuckyDrawText = amount;
                    }
                    return;
                } else {
                    luckyDrawView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_luckydraw, guideContainer, true);
                    tv_luckdraw_desc_rewards = luckyDrawView.findViewById(R.id.tv_luckydraw_desc_rewards);
                    ImageView closeIcon = luckyDrawView.findViewById(R.id.iv_luckydraw_close_rewards); //关闭按钮
                    View ovalView = luckyDrawView.findViewById(R.id.rlt_oval_view_rewards); //打开页面
                    ViewClickListener listener = new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (v.getId() == R.id.iv_luckydraw_close_rewards || v.getId() == R.id.rlt_oval_view_rewards) {
                                refreshGuidesForTab(R.id.rb_tab_activity);
                                hideGlobalClose();
                                if (v.getId() == R.id.rlt_oval_view_rewards) {
                                    OpenActivityUtil.openPath(activity, "luckyDraw");
                                }
                            }
                        }
                    };
                    Logger.d(logTag, "气泡引导 JJJJJJJJJJJJJ");
                    // Listeners, the shown event, the stored amount and the map entry are set only
                    // when the text view is found; otherwise the inflated bubble stays in the
                    // container without listeners or a guideViews entry.
                    if(null != tv_luckdraw_desc_rewards){
                        tv_luckdraw_desc_rewards.setText(activity.getString(R.string.s6_465, amount));
                        pendingLuckyDrawText = amount;
                        if (null != ovalView) {
                            ovalView.setOnClickListener(listener);
                        }
                        if (null != closeIcon) {
                            closeIcon.setOnClickListener(listener);
                        }
                        EventTracker.track(MyApplication.appContext, "trade_reward_remind_show");
                        ViewPosition _ViewPosition = new ViewPosition().setView(ovalView);
                        _ViewPosition.setType(TYPE_LUCKY_DRAW_REWARDS);
                        showIndicatorDelayed(activityTab, ovalView, _ViewPosition);
                        guideViews.put(TYPE_LUCKY_DRAW_REWARDS, _ViewPosition);
                    }
                }
            }
        });
    }

    /**
     * 在任务tab上显示新手任务引导。
     */
    public void showNoviceTask(boolean isActivity, String text) {
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        Logger.d(logTag, "showNoviceTask");
        // The bubble is shown only when the task tab is visible, not already checked, and the
        // activity from BaseActivity.getOptionTradeMainAct is alive; otherwise the call does
        // nothing. isActivity only chooses between the remind1 and remind2 events for show, close
        // and click.
        OptionTradeMainAct act = BaseActivity.getOptionTradeMainAct();
        if (taskTab.getVisibility() == View.VISIBLE && !taskRadio.isChecked() && ActivityUtils.isAlive(act)) {
            if (!isActivity) {
                EventTracker.track(MyApplication.appContext, "newtask_remind1_show");
            } else {
                EventTracker.track(MyApplication.appContext, "newtask_remind2_show");
            }
            // Any novice_task_view is removed first, including a check-in bubble on the task tab,
            // since it uses the same layout, and the TYPE_CHECK_IN key is dropped with it.
            View view = guideContainer.findViewById(R.id.novice_task_view);
            if (view != null) {
                guideContainer.removeView(view);
                guideViews.remove(TYPE_CHECK_IN);
            }
            if (guideViews.containsKey(TYPE_CHECK_IN)) {
                View existingNoviceView = guideContainer.findViewById(R.id.novice_task_view);
                if (null != existingNoviceView) {
                    guideViews.remove(TYPE_CHECK_IN);
                    guideContainer.removeView(existingNoviceView);
                }
            }
            refreshGuidesForTab(R.id.rb_tab_task);
            View noviceView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_novice_task, guideContainer, true);
            TextView tv_task_desc = noviceView.findViewById(R.id.tv_task_desc);
            ImageView closeIcon = noviceView.findViewById(R.id.iv_task_close);
            View ovalView = noviceView.findViewById(R.id.rlt_oval_view);
            ViewClickListener listener = new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (v.getId() == R.id.iv_task_close || v.getId() == R.id.rlt_oval_view) {
                        // removeGuideView clears both task-tab keys, so the refresh that follows
                        // finds none of its keys left to act on.
                        removeGuideView(R.id.novice_task_view);
                        refreshGuidesForTab(R.id.rb_tab_task);
                        hideGlobalClose();
                        if (v.getId() == R.id.iv_task_close) {
                            if (!isActivity) {
                                EventTracker.track(MyApplication.appContext, "newtask_remind1_x");
                            } else {
                                EventTracker.track(MyApplication.appContext, "newtask_remind2_x");
                            }
                        } else if (v.getId() == R.id.rlt_oval_view) {
                            OpenActivityUtil.openPath(activity, "noviceTask");
                            if (!isActivity) {
                                EventTracker.track(MyApplication.appContext, "newtask_remind1_click");
                            } else {
                                EventTracker.track(MyApplication.appContext, "newtask_remind2_click");
                            }
                        }
                    }
                }
            };
            // tv_task_desc, ovalView and closeIcon are used without null checks, so the novice
            // layout must contain all three ids.
            tv_task_desc.setText(text);
            ovalView.setOnClickListener(listener);
            closeIcon.setOnClickListener(listener);
            ViewPosition _ViewPosition = new ViewPosition().setView(ovalView);
            showIndicatorDelayed(taskTab, ovalView, _ViewPosition);
            guideViews.put(TYPE_NOVICE_TASK, _ViewPosition);
        }

    }

    /**
     * Shows the trading-rewards bubble beside activityTab with amount in string s6_281. It gives
     * way to any visible lucky-draw count or lucky-draw bubble, so both of those take priority
     * over it.
     */
    public void showTradingRewards(String amount) {
        if (OptionTradeGuideUtil.currentStep != -1 && activity.isHomeTabChecked()) {
            return;
        }
        if (OptionTradeGuide.currentStep != -1 && activity.mainTabRadio.isChecked()) {
            return;
        }
        Logger.d(logTag, "showTradingRewards");
        ViewPosition existRewardsView = guideViews.get(TYPE_LUCKY_DRAW_COUNT);
        if (null != existRewardsView && null != existRewardsView.getView() && existRewardsView.getView().getVisibility() == View.VISIBLE) {
            return;
        }
        ViewPosition existLuckyDrawView = guideViews.get(TYPE_LUCKY_DRAW_REWARDS);
        if (null != existLuckyDrawView && null != existLuckyDrawView.getView() && existLuckyDrawView.getView().getVisibility() == View.VISIBLE) {
            return;
        }
        // An old trading-rewards view is removed without touching its key; the put at the end
        // replaces the TYPE_TRADING_REWARDS entry.
        View view = guideContainer.findViewById(R.id.trading_rewards_view);
        if (view != null) {
            guideContainer.removeView(view);
        }
        // The refresh still clears a lucky-draw bubble under TYPE_LUCKY_DRAW_REWARDS that was not
        // visible, for example one still inside its delay.
        refreshGuidesForTab(R.id.rb_tab_activity);

        View rewardsView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_trading_rewards, guideContainer, true);
        TextView rewardsText = rewardsView.findViewById(R.id.tv_task_desc_rewards);
        ImageView closeIcon = rewardsView.findViewById(R.id.iv_task_close_rewards);
        View ovalView = rewardsView.findViewById(R.id.rlt_oval_view_rewards);
        ViewClickListener listener = new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Either view dismisses the bubble through the refresh, which finds it by the key
                // stored below. The body also opens TradeRewardActivity, while the close icon only
                // logs its event.
                if (v.getId() == R.id.iv_task_close_rewards || v.getId() == R.id.rlt_oval_view_rewards) {
                    refreshGuidesForTab(R.id.rb_tab_activity);
                    hideGlobalClose();
                    if (v.getId() == R.id.rlt_oval_view_rewards) {
                        TradeRewardActivity.start(activity);
                        EventTracker.track(MyApplication.appContext, "trade_reward_remind_click");
                    }
                    if (v.getId() == R.id.iv_task_close_rewards) {
                        EventTracker.track(MyApplication.appContext, "trade_reward_remind_x");
                    }
                }
            }
        };
        // The amount is passed through StringUtils.nullToEmpty before it is placed into s6_281.
        rewardsText.setText(activity.getString(R.string.s6_281, StringUtils.nullToEmpty(amount)));
        ovalView.setOnClickListener(listener);
        closeIcon.setOnClickListener(listener);
        EventTracker.track(MyApplication.appContext, "trade_reward_remind_show");
        ViewPosition _ViewPosition = new ViewPosition().setView(ovalView);
        showIndicatorDelayed(activityTab, ovalView, _ViewPosition);
        guideViews.put(TYPE_TRADING_REWARDS, _ViewPosition);
    }

    /**
     * Hides the shared close button of the guide layer on the activity returned by
     * BaseActivity.getOptionTradeMainAct, not through the activity field, and does nothing if that
     * activity is not alive.
     */
    public void hideGlobalClose() {
        Activity act = BaseActivity.getOptionTradeMainAct();
        if (ActivityUtils.isAlive(act)) {
            act.findViewById(R.id.iv_optiontrade_guide_globalclose).setVisibility(View.GONE);
        }
    }

    /**
     * Moves each tracked bubble with the left menu as it scrolls, then passes the scroll on to
     * scrollCallback.
     */
    private void setupScrollListener() {
        leftMenuScroll.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                for (Map.Entry<Integer, ViewPosition> entry : guideViews.entrySet()) {
                    ViewPosition value = entry.getValue();
                    if (null != value && null != value.getView()) {
                        //  得到原始位置
                        float viewY = value.getViewY();
                        //  在滑动过程中的位置
                        float scrollViewY = -y;
                        int[] location = new int[2];

                        // Each anchor is measured again on screen, and the bubble moves only when
                        // that y differs from the y recorded by positionIndicator; the recorded y
                        // is not updated. For example, with 400 recorded and activityTab now at
                        // 340, the bubble goes to 340, or to 340 minus margin_10dp for the
                        // lucky-draw bubble.
                        if (TYPE_LUCKY_DRAW_REWARDS == entry.getKey()) {
                            //  幸运大抽奖气泡引导
                            activityTab.getLocationOnScreen(location);
                            if (location[1] != viewY) {
                                scrollViewY = location[1] - activity.getResources().getDimensionPixelSize(R.dimen.margin_10dp);
                                value.getView().setY(scrollViewY);
                            }
                            continue;
                        } else if (TYPE_NOVICE_TASK == entry.getKey() || TYPE_CHECK_IN == entry.getKey()) {
                            //  新手任务tab、签到tab
                            taskTab.getLocationOnScreen(location);
                            if (location[1] != viewY) {
                                scrollViewY = location[1];
                                value.getView().setY(scrollViewY);
                            }
                            continue;
                        } else {
                            if (TYPE_TRADING_REWARDS == entry.getKey() || TYPE_LUCKY_DRAW_COUNT == entry.getKey()) {
                                //  活动tab
                                activityTab.getLocationOnScreen(location);
                                if (location[1] != viewY) {
                                    scrollViewY = location[1];
                                    value.getView().setY(scrollViewY);
                                }
                                continue;
                            }
                            // The leverage tip follows leverageRadio here, whichever button
                            // showLeverageGuide anchored it to.
                            if(TYPE_LEVERAGE_COMMISSION == entry.getKey()) {
                                leverageRadio.getLocationOnScreen(location);
                                if (location[1] != viewY) {
                                    scrollViewY = location[1];
                                    value.getView().setY(scrollViewY);
                                }
                                continue;
                            }
                        }
                        // Reached only by keys other than the six TYPE constants: the bubble goes
                        // to its recorded y minus the scroll offset y.
                        value.getView().setY(viewY + scrollViewY);
                    }
                }
                // The callback is called directly on this thread, not through a Handler. The
                // Message comes from the shared pool and carries a ScrollState with the new and
                // old offsets.
                if (null != scrollCallback) {
                    Message message = Message.obtain();
                    message.obj = new ScrollState().setScrollView(scrollView).setScrollX(x).setScrollY(y).setOldX(oldx).setOldY(oldy);
                    scrollCallback.handleMessage(message);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after the constructor; passing null stops the
     * forwarding.
     */
    public MainTabGuideUtil setScrollCallback(Handler.Callback scrollCalBack) {
        scrollCallback = scrollCalBack;
        return this;
    }

}
