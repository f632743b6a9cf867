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

/** Register by email on the register tab; the new account lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RegisterTest {
    @Test
    public void emailRegistrationOpensMainScreen() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        LoginTest.register("taken@mail.test", "Secret123", "another-device");
        // an email that is registered already: the server's answer asks to log in instead, and the login tab opens
        driver.steps("tap tv_tab_register; type et_email taken@mail.test; type et_eye_password Secret123; tap btn_submit; wait 2");
        assertEquals(driver.screen(), "This email is already registered", driver.text("titleMsg"));
        driver.steps("tap btn_commit; wait 1");
        assertEquals(driver.screen(), "Log in", driver.text("btn_submit"));
        // a password that breaks the rule is refused under the field
        driver.steps("tap tv_tab_register; type et_email new@mail.test; type et_eye_password abc; tap btn_submit; wait 2");
        assertEquals(driver.screen(), "Password must be 9-18 characters", driver.text("tv_error_info"));
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        driver.steps("type et_eye_password Secret123; tap btn_submit");
        LoginTest.waitForMain(driver);
        assertEquals("new@mail.test", UserDao.getInstance().getCurrentUser().getEmail());
    }
}
