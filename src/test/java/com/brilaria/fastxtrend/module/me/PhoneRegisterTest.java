/*
 * Drives the register tab by phone. A number already registered through direct server calls gets
 * the already-registered dialog, and its confirm moves to the login tab with the number kept. A
 * fresh number then goes to the code screen, where a wrong code is refused. The right code leads
 * to CreatePwdAct, and a password ends on the main screen with that mobile number stored.
 */
package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.VerifyCodeAct;
import com.brilaria.fastxtrend.tools.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import runner.AppDriver;
import runner.HostApp;

/** Register by phone: the code the server sends, then the password, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PhoneRegisterTest {
    @Test
    public void phoneCodeThenPasswordRegisters() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_tab_register");
        driver.tap("tv_login_mobile");
        // a number the server holds already gets no code: the dialog says so, and "Log in" goes to the login tab
        LoginTest.post("/user/info/send/regist/sms", "telCode=1&username=5550001111");
        LoginTest.post("/user/info/register/v2", "telCode=1&username=5550001111&code=" + HostApp.server().lastCode("5550001111")
                + "&password=" + URLEncoder.encode(CryptoUtils.encrypt("Secret123"), "UTF-8"));
        driver.steps("type et_phone 5550001111; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "This phone number is already registered", driver.text("titleMsg"));
        driver.steps("tap btn_commit; wait 0.5");
        // The submit button reading "Log in" shows the form has switched to the login tab, and the
        // next check shows the typed number carried over.
        assertEquals(driver.screen(), "Log in", driver.text("btn_submit"));
        assertEquals(driver.screen(), "5550001111", driver.text("et_phone"));
        driver.tap("tv_tab_register");
        driver.type("et_phone", "5551234567");
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        // a wrong code is refused on the code page
        String code = HostApp.server().lastCode("5551234567");
        // The wrong code is chosen to differ from the real one: "1111" when the code is "0000",
        // otherwise "0000"; for example, code 4821 gives 0000.
        driver.steps("type view_verification_code " + (code.equals("0000") ? "1111" : "0000") + "; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "The verification code is wrong or expired", driver.text("tv_error_info"));
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        driver.type("view_verification_code", code);
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof CreatePwdAct);
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        LoginTest.waitForMain(driver);
        // The user saved after registering holds the number typed on the register tab.
        assertEquals("5551234567", UserDao.getInstance().getCurrentUser().getMobileNum());
    }
}
