package com.brilaria.fastxtrend.module.vipcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.bluntshut.activity.BluntShuntActivity;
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
 * One new account: J52 the VIP-card page that pops up after registration (cards on sale, the
 * unused-card tab), then from the Activity tab J53 the clear-barrier contest and J57 the trade
 * reward stage tasks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h1600dp")
public class RewardPagesTest {
    @Test
    public void rewardPages() {
        AppDriver driver = new AppDriver().register("rewards@mail.test");
        driver.waitFor(6);
        driver.tap("btn_commit");
        driver.waitFor(1);

        // J52: the card page offers the stand-in's card; the unused tab shows the week and month cards' returns.
        assertTrue(driver.screen(), driver.top() instanceof VipCardActivity);
        assertEquals(driver.screen(), "$3", text(driver, "tv_amount#0"));
        // Buying needs the real balance: a new account holds none, so the card's dialog offers a deposit.
        driver.tap("tv_bug#0");
        assertEquals(driver.screen(), "Deposit", text(driver, "btn_confirm"));
        driver.tap("btn_cancel");
        driver.tap("rg_vip_card_not_use");
        driver.waitFor(2);
        assertEquals(driver.screen(), "$10", text(driver, "tv_card_week_residue_amount"));
        assertEquals(driver.screen(), "$50", text(driver, "tv_card_month_residue_amount"));
        driver.tap("iv_vip_card_close");
        driver.waitFor(2);
        driver.tap("btn_commit");
        driver.tap("rb_tab_activity");
        driver.waitFor(3);

        // J53: the contest opens on today's stage task; the total tab lists the levels to reach.
        driver.tapText("Clear barrier");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof BluntShuntActivity);
        assertEquals(driver.screen(), "Trade $50.00 today", text(driver, "tv_stage_task_name"));
        driver.tap("rg_blunt_shunt_total");
        driver.waitFor(2);
        TextView firstLevel = driver.find("recycler_view").findViewById(com.brilaria.trade211.R.id.tv_accumulate_open_number);
        assertEquals(driver.screen(), "0/5", firstLevel.getText().toString());
        driver.tap("iv_blunt_shunt_close");
        driver.waitFor(1);

        // J57: the trade reward page lists this week's stage tasks; its button sends the user to trade.
        driver.tapText("Trade rewards");
        driver.waitFor(3);
        driver.tap("btn_commit");
        assertTrue(driver.screen(), driver.top() instanceof TradeRewardActivity);
        assertEquals(driver.screen(), "Trade $100", text(driver, "tv_task_name"));
        driver.tap("tv_button");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
