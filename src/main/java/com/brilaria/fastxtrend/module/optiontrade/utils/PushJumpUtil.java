/*
 * Routes a push-notification event to a destination inside OptionTradeMainAct according to its
 * numeric type. handlePushJump first calls BaseActivity.backToMainTrade, then switches on
 * event.getType(). Some types start activities or open named links at once, some check tabs, and
 * some click a bottom tab and post a delayed Runnable. Each such Runnable looks up the fragment in
 * R.id.line_child_content and acts only if it has the expected class. The delay exists because the
 * container can still hold the previous fragment right after the click. Types with no case, such
 * as 7 or anything above 35, do nothing after the first call.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.analysis.entity.MenuItem2;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.me.fragment.MeFragment;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.event.OpenEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionTradeEvent2;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionActivityListFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OptionTradeHistoryFragment;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.trade211.R;

import de.greenrobot.event.EventBus;
import logging.Logger;

public class PushJumpUtil {
    public static final String LOG_TAG = "PushJumpEventUtil";
    /**
     * Milliseconds that types 2 and 3 wait after opening history. DELAY_SHORT is used only by type
     * 18; types 25, 26, 27 and 30 use a literal 300 instead.
     */
    public static final int DELAY_LONG = 1000;
    public static final int DELAY_SHORT = 300;

    /**
     * Cases 28, 29 and 31 to 35 build new Handler() bound to the calling thread's Looper, so call
     * this on the main thread.
     */
    public static void handlePushJump(final OptionTradeMainAct act, OptionTradeEvent2 event) {
        // Runs for every type, including types with no matching case.
        BaseActivity.backToMainTrade();
        switch (event.getType()) {
            case 1:
                CashInNewAct.start(act, "");
                break;
            case 2:
                // 跳转到交易记录科=每日交易 第一个跟第二个Tab
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    act.historyTab.performClick();
                    // Waits 1000 ms so the history fragment can replace the container before
                    // selectFirstTab looks for it. If the history tab is not visible, this type
                    // does nothing at all.
                    act.historyTab.postDelayed(() -> selectFirstTab(act), DELAY_LONG);
                }
                break;
            case 3:
                // 跳转到交易记录科=每日交易 第一个跟第二个Tab
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    act.historyTab.performClick();
                    act.historyTab.postDelayed(() -> selectSecondTab(act), DELAY_LONG);
                }
                break;
            case 4:
                // Types 4 and 12 differ only in the flag passed to checkHomeAccount; both then
                // post an OpenEvent on the default EventBus.
                act.checkHomeAccount(false);
                EventBus.getDefault().post(new OpenEvent());
                break;
            case 5:
                act.rgOptiontrade.check(R.id.optiontrade_tab_qa);
                break;
            case 6:
                if (act.meTab.getVisibility() == View.VISIBLE) {
                    act.meTab.performClick();
                    // Right after the click the container can still hold the previous fragment.
                    // Then a single retry runs after 500 ms, and that retry expands only when
                    // event.isExpand() says so.
                    Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                    // When MeFragment is already in the container, the base-info click and the
                    // optional expand happen synchronously.
                    if (fragment != null && fragment instanceof MeFragment) {
                        final MeFragment meFragment = (MeFragment) fragment;
                        meFragment.baseInfoLayout.performClick();
                        if (event.isExpand()) {
                            meFragment.expandVerificationIfCollapsed();
                        }

                    } else { //异常情况兼容处理
                        // The flag is read now into a final local so the delayed lambda sees the
                        // value the event had at dispatch.
                        final boolean expand = event.isExpand();
                        // Example: with isExpand() true and the old fragment still showing,
                        // clickBaseInfoAndExpand runs 500 ms later. If the container still holds
                        // another fragment then, it does nothing, and there is no further retry.
                        act.meTab.postDelayed(() -> {
                            if (expand) {
                                clickBaseInfoAndExpand(act);
                            } else {
                                clickBaseInfo(act);
                            }
                        }, 500);
                    }
                }
                break;
            case 8:
                // Type 8 checks the home account with true, then switches to account type 0; type
                // 17 takes the same path when homeAccountSwitched is false.
                act.checkHomeAccount(true);
                act.switchAccountType(0);
                break;
            case 9:
                // Type 9 repeats type 6's pattern for the message-settings row, with the same
                // single 500 ms retry through clickMessageSetting.
                if (act.meTab.getVisibility() == View.VISIBLE) {
                    act.meTab.performClick();
                    Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
                    if (fragment != null && fragment instanceof MeFragment) {
                        ((MeFragment) fragment).messageSettingLayout.performClick();
                    } else { //异常容错代码
                        act.meTab.postDelayed(() -> clickMessageSetting(act), 500);
                    }
                }
                break;
            case 10:
                // Types 10, 11, 20 and 23 open their named links immediately, whereas 28, 29 and
                // 31 to 33 wait 1 s first.
                act.openLink("tradeRank");
                break;
            case 11:
                act.openLink("leverageRank");
                break;
            case 12:
                act.checkHomeAccount(true);
                EventBus.getDefault().post(new OpenEvent());
                break;
            case 13:
                // Types 13 and 14 open the same activity link and differ only in the index
                // argument, 0 or 1.
                act.openActivityLink("tradeUpgrade", 0);
                break;
            case 14:
                act.openActivityLink("tradeUpgrade", 1);
                break;

            case 15:
                CheckInActivity.start(act);
                break;
            case 16:
                Logger.d(LOG_TAG, " 到哪里去了 5555555555");
                // Reloads with the home check before switching to account type 9.
                act.reloadWithHomeCheck();
                act.switchAccountType(9);
                break;
            case 17:
                // When homeAccountSwitched is true, type 17 behaves like type 4; when false, like
                // type 8.
                if (act.homeAccountSwitched) {
                    act.checkHomeAccount(false);
                    EventBus.getDefault().post(new OpenEvent());
                } else {
                    act.checkHomeAccount(true);
                    act.switchAccountType(0);
                }
                break;
            case 18:
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    act.historyTab.performClick();
                    // Loads history status 8 after the shorter 300 ms delay.
                    act.historyTab.postDelayed(() -> selectEighthTab(act), DELAY_SHORT);
                }
                break;
            // C2交割单-套保数据中心
            case 19:
                if (act.dataCenterTab.getVisibility() == View.VISIBLE) {
                    // Checks the data-center tab directly rather than simulating a click, and only
                    // when that tab is visible.
                    act.dataCenterTab.setChecked(true);
                }
                break;
            case 20:
                act.openLink("tradeRechargeGIft");
                break;

            case 21: {
                // A logged-out user gets nothing. When logged in, coin mode is chosen only if
                // showCoinTab is set and coinTabLayout is visible; every other path opens cash-in
                // with an empty argument.
                if (UserDao.isLoggedIn()) {
                    if (act != null && act.showCoinTab) {
                        if (act.coinTabLayout.getVisibility() == View.VISIBLE) {
                            // 切到硬币模式Tab
                            act.coinModeTab.setChecked(true);
                        } else {
                            CashInNewAct.start(act, "");
                        }
                    } else {
                        CashInNewAct.start(act, "");
                    }
                }
            }
            break;
            case 22: {
                // 跳转到法币账户
                act.fiatAccountTab.setChecked(true);
            }
            break;
            case 23: {
                Logger.d(LOG_TAG, "抽奖活动协议跳转 5555555555=");
                Logger.d(LOG_TAG, "map=" + AppConfig.getInstance().getCachedParams());
                act.openLink("luckyDraw");
            }
            break;
            case 24: {
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    // Type 24 only switches to history and picks no status.
                    act.historyTab.performClick();
                }
            }
            break;
            //包赔-点击推送跳转包赔列表
            case 25: {
                // Posted on rootLayout rather than a tab. After 300 ms, clickTradeListItem clicks
                // signInLayout only if OptionActivityListFragment is the current fragment.
                act.rootLayout.postDelayed(() -> clickTradeListItem(act), 300);
            }
            break;
            case 26: { //已撤销
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    act.historyTab.performClick();
                    // Types 26 and 27 load history statuses 3 and 4 after 300 ms.
                    act.historyTab.postDelayed(() -> selectThirdTab(act), 300);
                }
            }
            break;
            case 27: { //已完结
                if (act.historyTab.getVisibility() == View.VISIBLE) {
                    act.historyTab.performClick();
                    act.historyTab.postDelayed(() -> selectFourthTab(act), 300);
                }
            }
            break;
            case 28: {
                // The anonymous Runnable keeps act referenced until it runs 1 s later, even if the
                // activity is finishing by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.openLink("dollar");
                    }
                }, 1 * 1000);
            }
            break;
            case 29: {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.openLink("earnGuarantee");
                    }
                }, 1 * 1000);
            }
            break;
            case 30: { //包赔
                // Checks compensateTab 300 ms later instead of immediately.
                act.rootLayout.postDelayed(() -> checkCompensateTab(act), 300);
            }
            break;
            //邀请好友
            case 31:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.openLink("friendInvite");
                    }
                }, 1 * 1000);
                break;
            case 32:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.openLink("friendInviteHost");
                    }
                }, 1 * 1000);
                break;
            case 33:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.openLink("friendInviteGuest");
                    }
                }, 1 * 1000);
                break;

            case 34: {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Types 34 and 35 scroll the analysis list to TRADE_CHANCE or AI_NEWS
                        // after 1 s.
                        act.scrollToAnalysisItem(MenuItem2.TRADE_CHANCE);
                    }
                }, 1 * 1000);
                break;
            }
            case 35: {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        act.scrollToAnalysisItem(MenuItem2.AI_NEWS);
                    }
                }, 1 * 1000);
                break;
            }
        }
    }

    // 切到包赔Tab
    private static void checkCompensateTab(OptionTradeMainAct act) {
        act.compensateTab.setChecked(true);
    }

    /**
     * selectFirstTab, selectSecondTab, selectThirdTab, selectFourthTab and selectEighthTab call
     * loadHistoryByStatus with 1, 2, 3, 4 and 8. Each does nothing if the container holds any
     * other fragment.
     */
    private static void selectFirstTab(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionTradeHistoryFragment) {
            ((OptionTradeHistoryFragment) fragment).loadHistoryByStatus(1);
        }
    }

    private static void selectSecondTab(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionTradeHistoryFragment) {
            ((OptionTradeHistoryFragment) fragment).loadHistoryByStatus(2);
        }
    }

    /**
     * Retry path for type 6 when the event asks to expand. It expands the modify section without
     * checking the event's expand flag.
     */
    private static void clickBaseInfoAndExpand(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof MeFragment) {
            final MeFragment meFragment = (MeFragment) fragment;
            meFragment.baseInfoLayout.performClick();
            meFragment.expandVerificationIfCollapsed();
        }
    }

    /**
     * Retry path for type 6 when the event does not ask to expand; it only clicks the base-info
     * row.
     */
    private static void clickBaseInfo(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof MeFragment) {
            ((MeFragment) fragment).baseInfoLayout.performClick();
        }
    }

    /**
     * Retry path for type 9; it does nothing unless MeFragment is now in the container.
     */
    private static void clickMessageSetting(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof MeFragment) {
            final MeFragment meFragment = (MeFragment) fragment;
            meFragment.messageSettingLayout.performClick();
        }
    }

    private static void selectEighthTab(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionTradeHistoryFragment) {
            ((OptionTradeHistoryFragment) fragment).loadHistoryByStatus(8);
        }
    }

    private static void clickTradeListItem(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionActivityListFragment) {
            // Clicks only when the fragment is attached and its signInLayout field is non-null.
            if (fragment.isAdded()) {
                LinearLayout signInLayout = ((OptionActivityListFragment) fragment).signInLayout;
                if (signInLayout != null) {
                    signInLayout.performClick();
                }
            }
        }
    }

    private static void selectThirdTab(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionTradeHistoryFragment) {
            ((OptionTradeHistoryFragment) fragment).loadHistoryByStatus(3);
        }
    }

    private static void selectFourthTab(OptionTradeMainAct act) {
        Fragment fragment = act.getSupportFragmentManager().findFragmentById(R.id.line_child_content);
        if (fragment != null && fragment instanceof OptionTradeHistoryFragment) {
            ((OptionTradeHistoryFragment) fragment).loadHistoryByStatus(4);
        }
    }
}
