package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import runner.AppDriver;
import runner.HostApp;

/**
 * The main screen's side tabs for a newly registered user: activities (check-in, recharge
 * benefits, rankings), novice tasks, help with its guided tutorial, and market analysis,
 * on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ActivityCenterTest {
    private AppDriver registered() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_tab_register");
        driver.type("et_email", "center@mail.test");
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        driver.waitFor(6);
        // The card offer page and the profile notice come up over the main screen for a new account.
        for (int i = 0; i < 4; i++) {
            if (shows(driver, "btn_commit")) driver.tap("btn_commit");
            else if (shows(driver, "iv_vip_card_close")) driver.tap("iv_vip_card_close");
            driver.waitFor(1);
        }
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        return driver;
    }

    private static boolean shows(AppDriver driver, String id) {
        int res = driver.top().getResources().getIdentifier(id, "id", driver.top().getPackageName());
        View v = driver.window().findViewById(res);
        return v != null && v.isShown();
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** One account (the app keeps its login between tests) goes through the side tabs in turn. */
    @Test
    public void sideTabs() {
        AppDriver driver = registered();
        activityTabSignInBenefitsAndRanking(driver);
        noviceTaskRewardClaimed(driver);
        helpTutorialAndAnalysisTabs(driver);
        giftPackPopup(driver);
    }

    /** J35: the server's gift notice over the quote connection brings up the gift-pack offer. */
    private void giftPackPopup(AppDriver driver) {
        HostApp.server().broadcast("gift", null);
        driver.waitFor(2);
        assertTrue(driver.screen(), ShadowDialog.getLatestDialog().isShowing());
        assertEquals(driver.screen(), "$50.00", text(driver, "tv_recharge_amount"));
        driver.tap("iv_close");
        assertFalse(driver.screen(), ShadowDialog.getLatestDialog().isShowing());
    }

    /** J31 and J32: the activity tab lists the served activities; today's check-in is claimed; recharge benefits and the trade ranking open. */
    private void activityTabSignInBenefitsAndRanking(AppDriver driver) {
        driver.tap("rb_tab_activity");
        driver.waitFor(3);
        RecyclerView list = (RecyclerView) driver.find("recycler_activity");
        assertTrue(driver.screen(), list.getAdapter().getItemCount() >= 6);
        driver.tap("btn_activity_sign_in");
        driver.waitFor(2);
        assertEquals(driver.screen(), "Sign in day: 0", text(driver, "tv_sign_in_day"));
        driver.tap("tv_click"); // today's reward: the first day
        driver.waitFor(2);
        assertEquals(driver.screen(), "Sign in day: 1", text(driver, "tv_sign_in_day"));

        driver.tapText("Recharge benefits");
        driver.waitFor(3);
        assertEquals(driver.screen(), "50", text(driver, "tv_minimum_recharge_limit"));
        assertEquals(driver.screen(), "20", text(driver, "tv_gift_ratio"));

        driver.tapText("Trade ranking");
        driver.waitFor(3);
        // No real trade has settled today: the ranking comes back empty and says so.
        assertEquals(driver.screen(), "No settled trades yet", text(driver, "tv_empty"));
        driver.find("rg_rank_country");
    }

    /** J33: the task tab lists the novice tasks; the done login task's reward is claimed. */
    private void noviceTaskRewardClaimed(AppDriver driver) {
        driver.tap("rb_tab_task");
        driver.waitFor(3);
        assertEquals(driver.screen(), "Log in to the app", text(driver, "tv_task_text"));
        View claim = driver.find("btn_task_handle");
        assertTrue(driver.screen(), claim.isShown());
        driver.tap("btn_task_handle");
        driver.waitFor(3);
        assertFalse(driver.screen(), driver.find("btn_task_handle").isShown());
    }

    /** J36 and J34: the help tab offers the tutorials and starts the quick-trade one; the analysis tab lists trade signals. */
    private void helpTutorialAndAnalysisTabs(AppDriver driver) {
        driver.tap("optiontrade_tab_qa");
        driver.waitFor(2);
        RecyclerView tabs = (RecyclerView) driver.find("recycler_tab");
        assertEquals(driver.screen(), 2, tabs.getAdapter().getItemCount());
        driver.tap("ll_item_tab"); // the quick-trade tutorial
        driver.waitFor(2);
        // The tutorial's pages open over the main screen; its close button takes them down.
        assertEquals(driver.screen(), 0, OptionTradeGuideUtil.currentStep);
        assertTrue(driver.screen(), driver.find("view_pager").isShown());
        driver.tap("iv_close");
        assertFalse(driver.screen(), shows(driver, "view_pager"));

        driver.tap("optiontrade_tab_analysis");
        driver.waitFor(3);
        assertEquals(driver.screen(), "EURUSD", text(driver, "tv_product"));
    }
}
