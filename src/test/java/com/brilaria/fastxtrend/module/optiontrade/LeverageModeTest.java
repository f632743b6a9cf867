package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The first-run mode screen's Leverage trade (its own class: a new account each, from the launcher). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LeverageModeTest {
    /** Leverage trade chosen on the mode screen: candles on the Leverage page with one profile notice, the
     * Trade page's own chart; the margin bar only with the Leverage page. */
    @Test
    public void leverageModeChartsNoticeAndBar() {
        System.setProperty("stub.registerAfterLead", "3");
        try {
            AppDriver driver = new AppDriver().register("levmode@mail.test");
            driver.steps("wait 4; tap ll_leverage_trade");
            driver.toMain();
            driver.steps("tap iv_close; wait 1");
            assertEquals(driver.screen(), 1, driver.screen().split("Complete your profile", -1).length - 1);
            assertTrue(driver.screen(), driver.find("line_child_content").findViewById(R.id.klineView).isShown());
            driver.steps("tap btn_commit; tap optiontrade_tab_home; wait 3; tap btn_commit");
            assertTrue(driver.screen(), driver.find("layout_quick_chart").findViewById(R.id.klineView).isShown());
            assertFalse(driver.screen(), driver.top().findViewById(R.id.line_leverage_account_info).isShown());
            driver.steps("tap optiontrade_tab_leverage; wait 2");
            assertTrue(driver.screen(), driver.find("line_leverage_account_info").isShown());
            driver.steps("tap iv_task_close_rewards; tap rb_tab_activity; wait 2");
            assertFalse(driver.screen(), driver.top().findViewById(R.id.line_leverage_account_info).isShown());
        } finally {
            System.clearProperty("stub.registerAfterLead");
        }
    }
}
