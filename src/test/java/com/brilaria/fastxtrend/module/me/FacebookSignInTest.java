/*
 * Drives the login tab's Facebook button twice through AppDriver. The first tap comes before
 * stub.signInAccount is set, and the form must stay. The second comes after it and must reach the
 * main screen as the matching user.
 */
package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Facebook sign-in on the login tab: a cancelled sign-in stays on the form; the picked account signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class FacebookSignInTest {
    @Test
    public void facebookAccountOpensMainScreen() {
        AppDriver driver = new AppDriver().launch();
        driver.steps("wait 2; tap tv_login_facebook; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        // Set only after the first tap, so that attempt has no account to pick; the second tap
        // then signs in as fb-2002.
        System.setProperty("stub.signInAccount", "fb-2002");
        driver.step("tap tv_login_facebook");
        LoginTest.waitForMain(driver);
        // The uuid the server links to fb account fb-2002 must be the current user's.
        assertEquals(HostApp.server().thirdPartyAccount("fb", "fb-2002"), UserDao.getInstance().getCurrentUser().getUuid());
    }
}
