package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Leverage stops set in points (its own class: a new account each, from the launcher). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LeveragePointsTest {
    /** With stops in points (chosen on the Me page), a stop-loss + step from the 10 default points shows 11, on Buy and on Sell. */
    @Test
    public void pointsStopLossStep() {
        AppDriver driver = OptionHoldTest.registerDemo("levpoints@mail.test");
        driver.steps("wait 1; tap iv_task_close_rewards; wait 3; tap line_optiontrade_default_avater; wait 2; tap rl_message_setting; wait 1;"
                + "tap tv_trade_setting; wait 1; tap tv_reset_stop_profit_or_loss; wait 0.5; swipe ll_content_list up; tap btn_submit; wait 1");
        driver.steps("tap optiontrade_tab_leverage; wait 3; tap btn_commit; tap ll_create_order_buy; wait 1; tap switch_stop_loss; tap iv_stop_loss_add");
        assertEquals(driver.screen(), "11", driver.text("et_stop_loss"));
        driver.steps("tap rl_leverage_sell; tap switch_stop_loss; tap iv_stop_loss_add");
        assertEquals(driver.screen(), "11", driver.text("et_stop_loss"));
    }
}
