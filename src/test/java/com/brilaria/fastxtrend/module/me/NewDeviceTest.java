/*
 * Both tests register an account from a device id other than this one, then log in on the form by
 * email and password and expect VerifyCodeAct. One enters the server's last code and reaches the
 * main screen. The other first closes the account through direct server calls, and then the right
 * code must leave the app on the code screen.
 */
package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.me.activity.VerifyCodeAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runner.AppDriver;
import runner.HostApp;

/** Logging in on a device the account has not used asks for the code the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NewDeviceTest {
    @Test
    public void newDeviceLoginNeedsCode() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        // Registered under "another-phone" rather than this device's uuid, unlike LoginTest, so
        // this login comes from a device the account has not used.
        LoginTest.register("away@mail.test", "Secret123", "another-phone");
        driver.type("et_email", "away@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        driver.waitFor(1.5);
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        // The code is read from the server's record for this email, as the user would read it from
        // the mail.
        driver.type("view_verification_code", HostApp.server().lastCode("away@mail.test"));
        driver.tap("btn_submit");
        LoginTest.waitForMain(driver);
    }

    @Test
    public void refusedDeviceLoginStaysOnCodeScreen() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        LoginTest.register("closed@mail.test", "Secret123", "another-phone");
        driver.steps("type et_email closed@mail.test; tap btn_submit; wait 1; type et_eye_password Secret123; tap btn_submit; wait 1.5");
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        // The account is closed on the other phone meanwhile; the right code passes its check, but the
        // server refuses the device login (equipment/login), so the app must stay on the code screen, not log in
        String other = LoginTest.post("/user/info/email/login", "email=closed@mail.test&deviceId=another-phone&password="
                + URLEncoder.encode(CryptoUtils.encrypt("Secret123"), "UTF-8"));
        // The other phone's login answer carries an appToken; the group captures the text between
        // its quotes, and the assertion prints the whole answer if none is found.
        Matcher token = Pattern.compile("\"appToken\":\"([^\"]+)\"").matcher(other);
        assertTrue(other, token.find());
        // Logging off with that token closes the account on the server while the app waits on the
        // code screen.
        String closed = LoginTest.post("/user/logOff/logOff", "appToken=" + token.group(1));
        assertTrue(closed, closed.contains("\"success\":true"));
        driver.steps("code closed@mail.test view_verification_code; tap btn_submit; wait 2");
        // opened() finds the main screen even when another page covers it, so null here means it
        // was never opened, not merely hidden.
        assertNull(driver.screen(), driver.opened(OptionTradeMainAct.class));
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
    }
}
