package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;

import com.brilaria.fastxtrend.dao.UserDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J04: register by email on the register tab; the new account lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class RegisterTest {
    @Test
    public void emailRegistrationOpensMainScreen() {
        AppDriver driver = new AppDriver().register("new@mail.test");
        LoginTest.waitForMain(driver);
        assertEquals("new@mail.test", UserDao.getInstance().getCurrentUser().getEmail());
    }
}
