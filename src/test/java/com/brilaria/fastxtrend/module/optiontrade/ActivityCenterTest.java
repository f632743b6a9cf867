package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;
import com.brilaria.fastxtrend.module.share.activity.SharingRankAct;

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
    private static boolean shows(AppDriver driver, String id) {
        int res = driver.top().getResources().getIdentifier(id, "id", driver.top().getPackageName());
        View v = driver.window().findViewById(res);
        return v != null && v.isShown();
    }

    /** One account (the app keeps its login between tests) goes through the side tabs in turn. */
    @Test
    public void sideTabs() {
        AppDriver driver = new AppDriver().register("center@mail.test").toMain();
        giftPackPopup(driver);
        activityTabSignInBenefitsAndRanking(driver);
        noviceTaskRewardClaimed(driver);
        rankingSharedAfterTrade(driver);
        helpTutorialAndAnalysisTabs(driver);
    }

    /** After a settled (won) credit trade the user is first in today's trade ranking and shares it. */
    private void rankingSharedAfterTrade(AppDriver driver) {
        HostApp.server().optionPeriod(5000);
        try {
            driver.tap("optiontrade_tab_home");
            // The quick page settles its account from the server's answers before the user picks one.
            driver.waitFor(2);
            driver.tap("ll_e_wallet_account");
            driver.waitFor(1);
            driver.steps("tap optiontrade_buy; wait 1; tap tv_confirm; wait 1"); // the credit disclaimer first
            driver.tap("optiontrade_buy");
            driver.waitFor(0.5);
            HostApp.server().movePrice("EURUSD", 1.01); // the market rises: the Up wins
            driver.waitFor(6);
        } finally {
            HostApp.server().optionPeriod(0);
        }
        TradeHistoryTest.closeNotices(driver);
        // the trade finished the real-trade task: the server's event brings its reward to the tip
        assertEquals(driver.screen(), "You got $5 in rewards", driver.text("tv_rewards_tip"));
        driver.tap("rb_tab_activity");
        driver.waitFor(2);
        driver.tapText("Trade ranking");
        driver.waitFor(3);
        assertEquals(driver.screen(), 1, ((RecyclerView) driver.find("recycler_rank_data")).getAdapter().getItemCount());
        // The own-rank bar and its Share sit above the tab bar.
        int[] share = new int[2], tabs = new int[2];
        driver.find("btn_rank_share").getLocationOnScreen(share);
        driver.find("rg_optiontrade").getLocationOnScreen(tabs);
        assertTrue(driver.screen(), share[1] + driver.find("btn_rank_share").getHeight() <= tabs[1]);
        driver.tap("btn_rank_share");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof SharingRankAct);
        assertEquals(driver.screen(), "Rank 1", driver.text("tv_ranking"));
        driver.steps("back; wait 2");
    }

    /**
     * The server's gift notice over the quote connection brings up the gift-pack offer, as a new
     * user meets it on the main screen. Each offer (package) pops up once; later ones only refresh the
     * icon, and none pops up while a guided tutorial runs (LossGiftPackController.tryShowGiftDialog),
     * so the notice comes before the tutorial and before the trades whose pages fetch the offer too.
     */
    private void giftPackPopup(AppDriver driver) {
        HostApp.server().broadcast("gift", null);
        // the offer comes after the server's answer to the app's fetch: find waits for it to show
        assertEquals(driver.screen(), "$50.00", driver.text("tv_recharge_amount"));
        assertTrue(driver.screen(), ShadowDialog.getLatestDialog().isShowing());
        driver.tap("iv_close");
        assertFalse(driver.screen(), ShadowDialog.getLatestDialog().isShowing());
    }

    /** The activity tab lists the served activities; recharge benefits and the trade ranking open. */
    private void activityTabSignInBenefitsAndRanking(AppDriver driver) {
        driver.tap("rb_tab_activity");
        driver.waitFor(3);
        RecyclerView list = (RecyclerView) driver.find("recycler_activity");
        assertTrue(driver.screen(), list.getAdapter().getItemCount() >= 6);
        driver.tapText("Recharge benefits");
        driver.waitFor(3);
        assertEquals(driver.screen(), "50", driver.text("tv_minimum_recharge_limit"));
        assertEquals(driver.screen(), "12.5", driver.text("tv_gift_ratio"));
        // its Deposit bar sits above the tab bar
        int[] deposit = new int[2], bar = new int[2];
        driver.find("tv_recharge").getLocationOnScreen(deposit);
        driver.find("rg_optiontrade").getLocationOnScreen(bar);
        assertTrue(driver.screen(), deposit[1] + driver.find("tv_recharge").getHeight() <= bar[1]);

        // The loss protection dialog reads its rules; no loss yet, its records say so
        driver.steps("tap rl_act_loss_back; wait 3");
        assertTrue(driver.screen(), driver.text("tv_loss_back_rule").startsWith("Rules"));
        // turned there and back with the dialog open, the screen is made anew and opens it again
        driver.steps("rotate; wait 3; rotate; wait 3; tap rl_act_loss_back; wait 3");
        assertTrue(driver.screen(), driver.text("tv_loss_back_rule").startsWith("Rules"));
        driver.steps("tap rg_loss_back_tab_record; wait 2");
        assertEquals(driver.screen(), "Used 0, 3 left", driver.text("tv_loss_message"));
        driver.steps("tap iv_loss_back_close; wait 1");

        driver.tapText("Trade ranking");
        driver.waitFor(3);
        // No real trade has settled today: the ranking comes back empty and says so.
        assertEquals(driver.screen(), "No settled trades yet", driver.text("tv_empty"));
        driver.find("rg_rank_country");
    }

    /** The task tab lists the novice tasks; the done login task's reward is claimed; a task's Go opens its page. */
    private void noviceTaskRewardClaimed(AppDriver driver) {
        driver.tap("rb_tab_task");
        driver.waitFor(3);
        assertEquals(driver.screen(), "Log in to the app", driver.text("tv_task_text"));
        assertEquals(driver.screen(), "You got $1 in rewards", driver.text("tv_rewards_tip")); // the login task's, all there is
        View claim = driver.find("btn_task_handle");
        assertTrue(driver.screen(), claim.isShown());
        driver.tap("btn_task_handle");
        driver.waitFor(3);
        // the login task's row (the list's first) no longer offers the claim; the other tasks keep their "Go"
        View login = ((RecyclerView) driver.find("recycler_task")).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(driver.screen(), "Log in to the app", ((TextView) login.findViewById(com.brilaria.trade211.R.id.tv_task_text)).getText().toString());
        assertFalse(driver.screen(), login.findViewById(com.brilaria.trade211.R.id.btn_task_handle).isShown());
        assertFalse(driver.screen(), shows(driver, "tv_rewards_tip")); // the rewards tip goes with the last reward claimed
        // Go on the demo-trade task opens the Trade page on the demo account.
        driver.tapText("Go");
        driver.waitFor(2);
        assertEquals(driver.screen(), com.brilaria.trade211.R.id.optiontrade_tab_home, ((com.brilaria.fastxtrend.view.XRadioGroup) driver.find("rg_optiontrade")).getCheckedId());
        assertEquals(driver.screen(), 2, ((com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct) driver.top()).accountType);
    }

    /** The help tab offers the tutorials and starts the quick-trade one; the analysis tab lists trade signals. */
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
        // Started again, its "Got it" leads into the tour; another tab ends the tour and takes its bubble down.
        driver.steps("tap optiontrade_tab_qa; wait 1; tap ll_item_tab; wait 2; swipe view_pager; tap btn_got_it; wait 1");
        assertTrue(driver.screen(), shows(driver, "textview1"));
        driver.steps("tap optiontrade_tab_analysis; wait 1");
        assertFalse(driver.screen(), shows(driver, "textview1"));

        driver.waitFor(2);
        assertEquals(driver.screen(), "EURUSD", driver.text("tv_product"));
    }
}
