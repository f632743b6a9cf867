package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brilaria.fastxtrend.module.me.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J01: the launcher starts against the server stand-in and shows the login form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class StartTest {
    @Test
    public void launcherShowsLoginForm() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        assertTrue(driver.top() instanceof LoginActivity);
        assertEquals(View.VISIBLE, driver.find("et_email").getVisibility());
        assertEquals(View.VISIBLE, driver.find("btn_submit").getVisibility());
    }
}
