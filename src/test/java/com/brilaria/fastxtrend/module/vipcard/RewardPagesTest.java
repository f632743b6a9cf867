package com.brilaria.fastxtrend.module.vipcard;

import com.brilaria.fastxtrend.module.me.MePageTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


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
 * One new account with a paid deposit of $55, from the Activity tab: a weekly card bought for
 * $10 with the balance from the gift pack tab's pay-method list, after which the page holds the $45
 * left for the next buy dialog, the purchase record (its days a day later) and the card's calendar
 * reminder; the clear-barrier contest and the trade reward stage tasks,
 * whose first stage is claimed after a real trade of $100.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RewardPagesTest {
    @Test
    public void rewardPages() {
        AppDriver driver = new AppDriver().register("rewards@mail.test").toMain();
        MePageTest.closeNoticeAndOffer(driver);
        HostApp.server().depositPaid("rewards@mail.test", 55);

        // The card page from the Activity tab's list; buying spends the balance the next dialog shows.
        driver.steps("tap rb_tab_activity; wait 3; press VIP cards; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof VipCardActivity);
        // no card bought yet: nothing is unused
        driver.steps("tap rg_vip_card_not_use; wait 2");
        assertEquals(driver.screen(), "No unused cards", driver.text("tv_empty_text"));
        driver.steps("tap rg_vip_card_shopping_mall; wait 2; tap tv_bug; wait 1");
        assertEquals(driver.screen(), "Available balance: $55", driver.text("titleSub"));
        // the gift pack tab's pay-method list offers the balance too: the card is bought from it
        driver.steps("tap btn_cancel; tap rg_vip_card_gift_pack; wait 2; tap tv_bug; wait 2; press Available balance: $55.00; tap btn_continue; wait 3");
        assertEquals(driver.screen(), "In use", driver.text("tv_card_status_text"));
        // the page reloads the balance after the purchase: the next buy dialog offers the $45 left
        assertEquals(45.0, Double.parseDouble(OptionTradeDataManager.getInstance().getRealHoldData().getFreeMargin()), 0.001);
        // a day later the record's days read: today's not returned yet, the others to come
        HostApp.server().cardsBoughtEarlier("rewards@mail.test", 1);
        driver.steps("tap rg_vip_card_purchase_record; wait 2");
        assertEquals(driver.screen(), "$10.00", driver.text("tv_price"));
        driver.steps("tap tv_price; wait 2");
        assertEquals(driver.screen(), "Not returned", driver.text("tv_desc"));
        assertEquals(driver.screen(), "Waiting to be claimed", driver.text("tv_desc#1"));
        driver.steps("tap iv_close; wait 1");
        // the calendar reminder of the unused card: Submit asks to write the calendar; once allowed, Submit adds the events
        driver.steps("tap rg_vip_card_not_use; wait 2");
        assertEquals(driver.screen(), "$15", driver.text("tv_card_week_residue_amount"));
        driver.steps("tap iv_add_reminder; tap btn_submit; allow; tap iv_add_reminder; tap btn_submit; wait 1");
        assertTrue(driver.screen(), calendarEvents(driver).contains("Silver card trading time $3.00"));
        // back on the main screen: the card-bought notice, closed
        driver.steps("tap iv_vip_card_close; wait 2; tap iv_close; wait 1");

        // The contest opens on today's stage task, then its total tab: the week's first stage asks for five trades, none made yet.
        driver.steps("press Clear barrier; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof BluntShuntActivity);
        assertEquals(driver.screen(), "Trade $50.00 today", driver.text("tv_stage_task_name"));
        driver.steps("tap rg_blunt_shunt_total; wait 2");
        assertEquals(driver.screen(), "0/5", driver.text("tv_accumulate_open_number"));
        assertEquals(driver.screen(), "Trade now", driver.text("tv_normal_trade"));
        driver.steps("tap iv_blunt_shunt_close; wait 2");

        // This week's stage tasks; the task in progress says "Trade now" and its tap sends the user to trade.
        driver.steps("press Trade rewards; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof TradeRewardActivity);
        assertEquals(driver.screen(), "Trade $100", driver.text("tv_task_name"));
        assertEquals(driver.screen(), "Trade now", driver.text("tv_button"));
        driver.steps("tap tv_button; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        HostApp.server().depositPaid("rewards@mail.test", 100);
        // a real trade of $100 finishes the first stage (the server counts the week's real trades); its Claim pays the reward
        driver.steps("tap ll_truth_account; wait 1; tap line_option_selectamount; press 100 $; tap optiontrade_buy; wait 3");
        HostApp.server().movePrice("EURUSD", 1.01); // it settles now, at its take-profit: not whenever the walk reaches its stop or its minute ends (a slow machine: amid the steps below)
        driver.steps("wait 2; tap tv_confirm; tap iv_close; tap btn_cancel"); // its closing notice, the rating prompt and the notification prompt after a first real trade
        driver.steps("tap rb_tab_activity; wait 3; press Trade rewards; wait 3");
        assertEquals(driver.screen(), "Claim", driver.text("tv_button"));
        double rewards = Double.parseDouble(driver.text("tv_amount_reward_amount"));
        driver.steps("tap tv_button; wait 3");
        // the $1 of the first stage is added and the page goes on to the next stage
        assertEquals(driver.screen(), rewards + 1, Double.parseDouble(driver.text("tv_amount_reward_amount")), 0.001);
        assertEquals(driver.screen(), "Trade $500", driver.text("tv_task_name"));
    }

    /** The titles of the events in the phone's calendar. */
    private static String calendarEvents(AppDriver driver) {
        StringBuilder titles = new StringBuilder();
        try (android.database.Cursor c = driver.top().getContentResolver().query(android.provider.CalendarContract.Events.CONTENT_URI,
                new String[] {android.provider.CalendarContract.Events.TITLE}, null, null, null)) {
            while (c.moveToNext()) titles.append(c.getString(0)).append('\n');
        }
        return titles.toString();
    }
}
