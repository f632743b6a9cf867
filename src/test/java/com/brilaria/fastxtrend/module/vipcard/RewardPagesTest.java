package com.brilaria.fastxtrend.module.vipcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.tradereward.activity.TradeRewardActivity;
import com.brilaria.fastxtrend.module.vipcard.activity.VipCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * One new account with a paid deposit of $55, from the Activity tab: J52 a weekly card bought for
 * $10, after which the page holds the $45 left for the next buy dialog, and the purchase record;
 * J53 the clear-barrier contest and J57 the trade reward stage tasks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RewardPagesTest {
    @Test
    public void rewardPages() {
        AppDriver driver = new AppDriver().register("rewards@mail.test").toMain();
        HostApp.server().depositPaid("rewards@mail.test", 55);

        // J52: the card page from the Activity tab's list; buying spends the balance the next dialog shows.
        driver.steps("tap rb_tab_activity; wait 3; press VIP cards; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof VipCardActivity);
        driver.steps("tap tv_bug; wait 1");
        assertEquals(driver.screen(), "Available balance: $55", text(driver, "titleSub"));
        driver.steps("tap btn_confirm; wait 3");
        assertEquals(driver.screen(), "In use", text(driver, "tv_card_status_text"));
        // the page reloads the balance after the purchase: the next buy dialog offers the $45 left
        assertEquals(45.0, Double.parseDouble(OptionTradeDataManager.getInstance().getRealHoldData().getFreeMargin()), 0.001);
        driver.steps("tap rg_vip_card_purchase_record; wait 2");
        assertEquals(driver.screen(), "$10.00", text(driver, "tv_price"));
        // back on the main screen: the card-bought notice over the profile notice; both closed
        driver.steps("tap iv_vip_card_close; wait 2; tap iv_close; tap btn_commit");

        // J53: the contest opens on today's stage task, then its total tab.
        driver.steps("press Clear barrier; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof BluntShuntActivity);
        assertEquals(driver.screen(), "Trade $50.00 today", text(driver, "tv_stage_task_name"));
        driver.steps("tap rg_blunt_shunt_total; wait 2");
        driver.steps("tap iv_blunt_shunt_close; wait 1; tap btn_commit"); // "Later" on the profile notice back on the main screen

        // J57: this week's stage tasks; the task in progress says "Trade now" and its tap sends the user to trade.
        driver.steps("press Trade rewards; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof TradeRewardActivity);
        assertEquals(driver.screen(), "Trade $100", text(driver, "tv_task_name"));
        assertEquals(driver.screen(), "Trade now", text(driver, "tv_button"));
        driver.steps("tap tv_button; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
