package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.me.activity.VerifyCodeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J03: logging in on a device the account has not used asks for the code the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NewDeviceTest {
    @Test
    public void newDeviceLoginNeedsCode() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        LoginTest.register("away@mail.test", "Secret123", "another-phone");
        driver.type("et_email", "away@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        driver.waitFor(1.5);
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        driver.type("view_verification_code", HostApp.server().lastCode("away@mail.test"));
        driver.tap("btn_submit");
        LoginTest.waitForMain(driver);
    }
}
