package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.dao.UserDao;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J06 Facebook sign-in on the login tab: the account the stand-in signs in with reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FacebookSignInTest {
    @Test
    public void facebookAccountOpensMainScreen() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        LoginManager.pickOnNextLogin(new AccessToken("fb-token-2002", "fb-2002"));
        driver.tap("tv_login_facebook");
        LoginTest.waitForMain(driver);
        assertTrue(UserDao.isLoggedIn());
    }
}
