package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J26: open option positions and their settlement; J30: the demo account chosen on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OptionHoldTest {
    /** Registers through the app's form, closes the pages that open over the main screen, picks the demo account. */
    static AppDriver registerDemo(String email) {
        AppDriver driver = new AppDriver().register(email).toMain();
        driver.tap("ll_simulation_account");
        driver.waitFor(1);
        return driver;
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @After
    public void periodBack() {
        HostApp.server().optionPeriod(0);
    }

    @Test
    public void positionListsThenSettles() {
        // The stand-in settles option orders after this period, at its moving price.
        HostApp.server().optionPeriod(4000);
        AppDriver driver = registerDemo("holder@mail.test");
        // J30: on the real account (no money yet) a trade asks for a deposit; the demo account holds 10,000.
        driver.tap("ll_truth_account");
        driver.waitFor(1);
        driver.tap("optiontrade_buy");
        driver.waitFor(2);
        assertEquals(driver.screen(), "Deposit", text(driver, "text_confirm"));
        driver.tap("text_cancle");
        driver.tap("ll_simulation_account");
        driver.waitFor(1);
        assertEquals("10,000.00", text(driver, "tv_simulation_account_balance"));
        driver.tap("optiontrade_buy");
        driver.waitFor(1);
        driver.tap("text_current_proordernum");
        RecyclerView holds = (RecyclerView) driver.find("recycler_view_hold");
        assertEquals(driver.screen(), 1, holds.getAdapter().getItemCount());
        driver.waitFor(6);
        // The settlement notice shows the result; the position has left the open list.
        String result = text(driver, "tv_profit_or_loss");
        assertTrue(driver.screen(), result.matches(".*\\d.*"));
        driver.tap("tv_close_demo_dialog");
        driver.waitFor(1);
        assertNotEquals(driver.screen(), View.VISIBLE, driver.find("text_current_proordernum").getVisibility());
    }

}
