package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.view.XRadioGroup;
import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The login screen's preview entry opens the main screen without an account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class GuestPreviewTest {
    @Test
    public void previewOpensMainScreenAsGuest() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_preview");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        assertNull(UserDao.getInstance().getCurrentUser());
        // A guest holds the demo amount: the screen offers sign-up once and then stays still, with no reloads of the trade
        // settings while the guest looks around (the stand-in logs each request it answers).
        java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(served, true));
        try {
            driver.steps("tap iv_close; wait 5");
        } finally {
            System.setOut(out);
        }
        assertEquals(driver.screen(), 0, served.toString().split("trade/user/simulation/v2", -1).length - 1);
        driver.steps("tap iv_task_close_rewards; wait 1"); // the check-in bubble that has come over the tabs meanwhile
        // History asks a guest to log in; back on the main screen the tab of the page shown stays chosen.
        driver.steps("tap optiontrade_tab_history; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        driver.steps("back; wait 1; tap btn_cancel; wait 2");
        assertEquals(driver.screen(), R.id.optiontrade_tab_home, ((XRadioGroup) driver.find("rg_optiontrade")).getCheckedId());
    }
}
