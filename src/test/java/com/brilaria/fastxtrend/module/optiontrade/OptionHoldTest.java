package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Open option positions and their settlement; the demo account chosen on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OptionHoldTest {
    /** Registers through the app's form, closes the pages that open over the main screen, picks the demo account. */
    static AppDriver registerDemo(String email) {
        AppDriver driver = new AppDriver().register(email).toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.tap("ll_simulation_account");
        driver.waitFor(1);
        return driver;
    }

    /** Closes what opens over the screen after a first trade, as they come: the rating dialog (its close) and the notification offer (Cancel). */
    static void closeNotices(AppDriver driver, int quietSeconds) {
        int quiet = 0;
        for (int i = 0; i < 20 && quiet < 2 * quietSeconds; i++) {
            View top = driver.windows().size() > 1 ? driver.window() : null;
            if (top != null && top.findViewById(com.brilaria.trade211.R.id.tv_evaluation) != null) driver.step("tap iv_close");
            else if (top != null && top.findViewById(com.brilaria.trade211.R.id.btn_submit) != null) driver.step("tap btn_cancel");
            else {
                driver.waitFor(0.5);
                quiet++;
                continue;
            }
            quiet = 0;
        }
    }

    @Test
    public void positionListsThenSettles() {
        AppDriver driver = registerDemo("holder@mail.test");
        // On the real account (no money yet) a trade asks for a deposit; the demo account holds 10,000.
        driver.steps("tap ll_truth_account; wait 1; tap optiontrade_buy; wait 2");
        assertEquals(driver.screen(), "Deposit", driver.text("text_confirm"));
        driver.steps("tap text_cancle; tap ll_simulation_account; wait 1");
        assertEquals("10,000.00", driver.text("tv_simulation_account_balance"));
        driver.steps("tap optiontrade_buy; wait 2");
        closeNotices(driver, 2);
        driver.step("tap text_current_proordernum");
        RecyclerView holds = (RecyclerView) driver.find("recycler_view_hold");
        assertEquals(driver.screen(), 1, holds.getAdapter().getItemCount());
        // A minute on (the time the app states, on the default 1 s chart) the settlement notice shows the result with
        // its rows labelled (the rating dialog of the first trade comes over it); the position has left the open list.
        driver.waitFor(60);
        closeNotices(driver, 2);
        String result = driver.text("tv_profit_or_loss");
        assertTrue(driver.screen(), result.matches(".*\\d.*"));
        assertEquals(driver.screen(), "Investment", driver.text("tv_investment_amount_text"));
        driver.steps("tap tv_close_demo_dialog; wait 1");
        assertNotEquals(driver.screen(), View.VISIBLE, driver.find("text_current_proordernum").getVisibility());
    }

}
