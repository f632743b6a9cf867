/*
 * Registers through the UI, then resets the password as another device while the app is still
 * loading after submit, and checks that logging in again with the new password reaches the main
 * trading screen.
 */
package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import runner.AppDriver;
import runner.HostApp;

/** A reset from another phone while the main screen still loads after the sign-up; the new password ends on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ReLoginLoadingTest {
    @Test
    public void resetWhileMainScreenLoads() throws Exception {
        // No wait follows btn_submit, so the reset below arrives while the post-registration
        // screen is still loading.
        AppDriver driver = new AppDriver().launch().steps("wait 2; tap tv_tab_register; type et_email loading@mail.test;"
                + " type et_eye_password Secret123; tap btn_submit");
        LoginTest.post("/user/info/send/updatePwd/code", "email=loading@mail.test&deviceId=other-phone");
        // The reset uses the code last mailed to this address, and the new password is encrypted
        // and then URL-encoded for the form body.
        LoginTest.post("/user/info/update/password", "email=loading@mail.test&deviceId=other-phone&code=" + HostApp.server().lastCode("loading@mail.test")
                + "&password=" + URLEncoder.encode(CryptoUtils.encrypt("Changed123"), "UTF-8"));
        driver.steps("wait 9.5; type et_eye_password Changed123; tap btn_submit; wait 4");
        // driver.screen() is the failure message, so a failed assert shows what was on screen.
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
    }
}
