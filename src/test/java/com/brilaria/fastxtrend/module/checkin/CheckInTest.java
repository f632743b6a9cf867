package com.brilaria.fastxtrend.module.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.checkin.activity.CheckInActivity;
import com.brilaria.fastxtrend.module.checkin.activity.CheckInSuccessActivityV3;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * J51 with the server on the daily-tasks check-in (sign state 3), one new account: a push opens
 * the check-in page, its check-in task pays today's reward and the success page shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h1600dp")
public class CheckInTest {
    @Test
    public void dailyTaskCheckIn() throws Exception {
        HostApp.server().signVersion(3);
        AppDriver driver = new AppDriver().register("checkin@mail.test").toMain();

        driver.push(AppFirebaseMessagingService.class, "data", "{\"sendType\":37,\"title\":\"Daily tasks\",\"body\":\"Check in today\"}");
        assertTrue("no notification shown", driver.tapNotification());
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CheckInActivity);
        assertEquals(driver.screen(), "Check in today", text(driver, "tv_task_name"));
        driver.tap("tv_button");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CheckInSuccessActivityV3);
        assertEquals(driver.screen(), "1.00", text(driver, "tv_reward"));
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
