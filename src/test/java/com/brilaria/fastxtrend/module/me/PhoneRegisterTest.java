package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.CreatePwdAct;
import com.brilaria.fastxtrend.module.me.activity.VerifyCodeAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J05: register by phone: the code the server sends, then the password, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PhoneRegisterTest {
    @Test
    public void phoneCodeThenPasswordRegisters() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_tab_register");
        driver.tap("tv_login_mobile");
        driver.type("et_phone", "5551234567");
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        // a wrong code is refused on the code page
        String code = HostApp.server().lastCode("5551234567");
        driver.steps("type view_verification_code " + (code.equals("0000") ? "1111" : "0000") + "; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "The verification code is wrong or expired", MePageTest.text(driver, "tv_error_info"));
        assertTrue(driver.screen(), driver.top() instanceof VerifyCodeAct);
        driver.type("view_verification_code", code);
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof CreatePwdAct);
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        LoginTest.waitForMain(driver);
        assertEquals("5551234567", UserDao.getInstance().getCurrentUser().getMobileNum());
    }
}
