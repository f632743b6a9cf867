package com.brilaria.fastxtrend.module.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * J51 with the server on the day-list check-in (version 1), one new account: the Activity tab's
 * check-in opens that version's dialog, its button checks in and the success dialog shows the
 * reward; the dialog then counts one day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CheckInTest {
    @Test
    public void dayListCheckInFromTheActivityTab() {
        HostApp.server().signVersion(1);
        AppDriver driver = new AppDriver().register("checkin@mail.test").toMain();

        driver.steps("tap rb_tab_activity; wait 3; tap btn_activity_sign_in; wait 2");
        assertEquals(driver.screen(), "0", text(driver, "text_checkin_days"));
        driver.steps("tap btn_checkin; wait 2");
        assertTrue(driver.screen(), text(driver, "text_demo_reward_amount").contains("1"));
        driver.steps("tap img_close#0; wait 1");
        assertEquals(driver.screen(), "1", text(driver, "text_checkin_days"));
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
