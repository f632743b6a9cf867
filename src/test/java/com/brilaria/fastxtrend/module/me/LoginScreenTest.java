package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.activity.ResetPwdIndexAct;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.module.web.WebPagesTest;
import com.brilaria.fastxtrend.tools.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The launcher shows the login form; from it: reset a forgotten password, then Apple sign-in through its web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LoginScreenTest {
    @Test
    public void resetPasswordThenAppleSignIn() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity && driver.find("et_email").isShown() && driver.find("btn_submit").isShown());
        // A known account forgot its password; the code sent to its email sets a new one
        LoginTest.register("forgot@mail.test", "Secret123", StringUtils.getDeviceUuid(ApplicationProvider.getApplicationContext()));
        driver.type("et_email", "forgot@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.steps("type et_eye_password Wrong12345; tap btn_submit; wait 1");
        // the reset page's back arrow returns to the form
        driver.steps("tap tv_forget_pwd; tap gobackView; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        driver.tap("tv_forget_pwd");
        assertTrue(driver.screen(), driver.top() instanceof ResetPwdIndexAct);
        driver.tap("btnGetCode");
        driver.waitFor(1);
        driver.type("ed_code", HostApp.server().lastCode("forgot@mail.test"));
        driver.type("et_eye_password", "Renewed789");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        // back on the form the refused password is gone
        assertEquals(driver.screen(), "", driver.text("et_eye_password"));
        assertEquals(200, MeProfileTest.login("forgot@mail.test", "Renewed789"));
        // The Apple sign-in page hands its result to the app's bridge, as its script does
        driver.tap("tv_login_apple");
        assertTrue(driver.screen(), driver.top() instanceof WebActivity);
        WebPagesTest.emit(driver.find("webview"), "oauthLogin", "{\"token\":\"apple-token-3003\",\"result\":\"apple-3003\"}");
        driver.settle();
        LoginTest.waitForMain(driver);
        assertTrue(UserDao.isLoggedIn());
    }
}
