package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.EmailVerifyCodeAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Google sign-in on the register tab, then on the Me page add an email and set a password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ThirdPartySignInTest {
    @Test
    public void googleAccountAddsEmailAndPassword() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_tab_register");
        System.setProperty("stub.signInAccount", "g-1001");
        driver.tap("tv_login_google");
        driver.waitFor(6);
        // the stand-in made the Google account: signed in, with no email yet
        assertTrue(driver.screen(), TextUtils.isEmpty(UserDao.getInstance().getCurrentUser().getEmail()));
        MePageTest.toMePage(driver).steps("tap rl_base_information; wait 1");
        // The password row of an account with no email, no mobile and no password
        // asks first for an email, verified by its code
        driver.tap("ll_modify_psd");
        driver.type("et_email", "google@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof EmailVerifyCodeAct);
        // A wrong code is refused on the code page
        String code = HostApp.server().lastCode("google@mail.test");
        driver.steps("type view_verification_code " + (code.equals("0000") ? "1111" : "0000") + "; tap btn_submit; wait 2");
        assertEquals(driver.screen(), "The verification code is wrong or expired", driver.text("tv_error_info"));
        driver.type("view_verification_code", code);
        driver.tap("btn_submit");
        driver.waitFor(3);
        // a verified email with no password set goes on to set the password
        assertTrue(driver.screen(), driver.top() instanceof CreatePwdAct);
        // A password too short stays on the page with the rule
        driver.steps("type et_eye_password Goo12; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "Password must be 9-18 characters", driver.text("tv_error_info"));
        driver.type("et_eye_password", "Google123");
        driver.tap("btn_submit");
        driver.waitFor(3);
        // The password is set; the email and it now log in
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        assertEquals(200, MeProfileTest.login("google@mail.test", "Google123"));
    }
}
