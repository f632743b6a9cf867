package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.me.activity.NormalPwdLoginAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import runner.AppDriver;
import runner.HostApp;

/** A password reset from another phone ends this session (00020) and the app asks for the password again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ReLoginTest {
    @Test
    public void passwordResetOnAnotherPhone() throws Exception {
        AppDriver driver = new AppDriver().register("again@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        // another phone resets the password with the code the account's mailbox gets
        LoginTest.post("/user/info/send/updatePwd/code", "email=again@mail.test&deviceId=other-phone");
        LoginTest.post("/user/info/update/password", "email=again@mail.test&deviceId=other-phone&code=" + HostApp.server().lastCode("again@mail.test")
                + "&password=" + URLEncoder.encode(CryptoUtils.encrypt("Changed123"), "UTF-8"));
        for (int i = 0; i < 60 && !(driver.top() instanceof NormalPwdLoginAct); i++) driver.waitFor(0.25);
        assertTrue(driver.screen(), driver.top() instanceof NormalPwdLoginAct);
        assertEquals(driver.screen(), "Session expired", driver.text("text_login_title"));
        // left (back key), it comes back once as the main screen is used
        driver.steps("back; wait 3; tap line_optiontrade_default_avater; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof NormalPwdLoginAct);
        // the old password is refused under the field; the new one logs in again and the page closes
        driver.steps("type et_eye_password Secret123; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "Wrong password", driver.text("tv_error_info"));
        driver.steps("type et_eye_password Changed123; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
    }
}
