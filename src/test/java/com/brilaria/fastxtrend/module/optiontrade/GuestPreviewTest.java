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

/** J07: the login screen's preview entry opens the main screen without an account. */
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
        // History asks a guest to log in; back on the main screen the tab of the page shown stays chosen.
        driver.steps("tap optiontrade_tab_history; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        driver.steps("back; wait 1; tap btn_cancel; wait 2");
        assertEquals(driver.screen(), R.id.optiontrade_tab_home, ((XRadioGroup) driver.find("rg_optiontrade")).getCheckedId());
    }
}
