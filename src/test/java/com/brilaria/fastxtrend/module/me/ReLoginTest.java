package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.me.activity.NormalPwdLoginAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J08 password re-login: a password changed in another session ends this one (00020); the app asks for it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ReLoginTest {
    @Test
    public void passwordChangedElsewhereAsksForItAgain() {
        AppDriver driver = new AppDriver().register("again@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver); // the first-deposit offer a new user meets on the Trade tab
        HostApp.server().passwordChangedElsewhere("again@mail.test", "Changed123");
        for (int i = 0; i < 60 && !(driver.top() instanceof NormalPwdLoginAct); i++) driver.waitFor(0.25);
        assertTrue(driver.screen(), driver.top() instanceof NormalPwdLoginAct);
        assertEquals(driver.screen(), "Session expired", ((TextView) driver.find("text_login_title")).getText().toString());
        // the old password is refused under the field; the new one logs in again and the page closes
        driver.steps("type et_eye_password Secret123; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "Wrong password", ((TextView) driver.find("tv_error_info")).getText().toString());
        driver.steps("type et_eye_password Changed123; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
    }
}
