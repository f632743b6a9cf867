package com.brilaria.fastxtrend.module.checkin;

import com.brilaria.fastxtrend.module.me.MePageTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.checkin.activity.CheckInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import runner.AppDriver;
import runner.HostApp;

/**
 * One new account, the Activity tab's check-in under each of the server's versions in turn:
 * the day-list check-in (version 1) checks in and the success dialog shows the reward; the week's
 * trade check-in (version 2) opens its dialog on today; the daily tasks page (version 3) claims
 * today's check-in task. Then a second account: the version 2 bubble tells what its check-in pays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CheckInTest {
    @Test
    public void eachVersionFromTheActivityTab() {
        // the app and the stand-in count days in the phone's zone (check-ins, the weekday's reward, the week): one where it is
        // midday now, so the run stays in one day
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).getHour())));
        HostApp.server().signVersion(1);
        AppDriver driver = new AppDriver().register("checkin@mail.test").toMain();
        MePageTest.closeNoticeAndOffer(driver);

        // the check-in bubble sits beside the Activity tab, above the tab rows: it covers no tab
        driver.waitFor(2);
        View bubble = driver.find("rlt_oval_view_rewards");
        int[] at = new int[2], rows = new int[2];
        bubble.getLocationOnScreen(at);
        ((ViewGroup) driver.find("rg_optiontrade")).getChildAt(0).getLocationOnScreen(rows);
        assertTrue(driver.screen(), at[1] + bubble.getHeight() <= rows[1]);

        driver.steps("tap rb_tab_activity; wait 3; tap btn_activity_sign_in; wait 2");
        assertEquals(driver.screen(), "0", driver.text("text_checkin_days"));
        // the week shows whole: Day 7 ends inside the calendar
        RecyclerView days = (RecyclerView) driver.find("recycler_checkin_calendar");
        View day7 = days.getLayoutManager().findViewByPosition(6);
        assertTrue(driver.screen(), day7 != null && day7.getRight() <= days.getWidth());
        driver.steps("tap btn_checkin; wait 2");
        assertTrue(driver.screen(), driver.text("text_demo_reward_amount").contains("1"));
        driver.steps("tap img_close#0; wait 1");
        assertEquals(driver.screen(), "1", driver.text("text_checkin_days"));
        driver.steps("tap img_close#0; wait 1");
        // checked in: the bubble is gone
        assertFalse(driver.screen(), driver.screen().contains("Check in today to get"));

        // the tab reloads the server's version each time it is opened
        HostApp.server().signVersion(2);
        driver.steps("tap rb_tab_task; wait 2; tap rb_tab_activity; wait 3; tap btn_activity_sign_in; wait 2");
        assertEquals(driver.screen(), "Day 1", driver.text("text_checkin_day_name"));
        assertEquals(driver.screen(), "Go trade", driver.text("tv_check_in"));
        // the weekly tab: its reward with its unit and its own go button, without the daily one
        assertTrue(driver.screen(), driver.text("tv_next_reward").endsWith("% off trade fees"));
        driver.steps("tap ll_weekly_task; wait 1");
        assertFalse(driver.screen(), driver.screen().contains("#tv_check_in "));
        assertEquals(driver.screen(), "Go now", driver.text("tv_to_complete"));
        driver.steps("tap iv_close; wait 1");

        HostApp.server().signVersion(3);
        driver.steps("tap rb_tab_task; wait 2; tap rb_tab_activity; wait 3; tap btn_activity_sign_in; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CheckInActivity);
        assertEquals(driver.screen(), "Check in today", driver.text("tv_task_name"));
        assertEquals(driver.screen(), "Check in", driver.text("tv_button"));
        driver.steps("tap tv_button; wait 3");
        assertEquals(driver.screen(), "1.00", driver.text("tv_reward"));
        driver.steps("tap tv_got_it; wait 2");
        assertEquals(driver.screen(), "Completed", driver.text("tv_button"));
        // closed, the page leaves the Activity tab usable
        driver.steps("tap iv_check_in_close; wait 2");
        driver.steps("press Trade ranking; wait 2");

        // version 2 on a new account: the bubble tells what the check-in then pays (the weekday's reward)
        HostApp.server().signVersion(2);
        driver.steps("tap line_optiontrade_default_avater; wait 2; tap tv_logout; tap btn_commit; wait 2");
        driver.steps("tap tv_tab_register; type et_email checkin2@mail.test; type et_eye_password Secret123; tap btn_submit").toMain();
        MePageTest.closeNoticeAndOffer(driver);
        driver.waitFor(2);
        String offer = driver.text("tv_task_desc_rewards");
        driver.steps("tap ll_simulation_account; wait 1; tap optiontrade_buy; wait 3; tap iv_close; tap btn_cancel; wait 1");
        // the market's walk closes the demo trade at a stop (or at its minute's end) while the next steps run, sooner on a slow
        // machine, its notice over them: it closes at its stop now, and its notice is closed
        HostApp.server().movePrice("EURUSD", 0.97);
        for (int i = 0; i < 20 && !(driver.windows().size() > 1 && driver.window().findViewById(com.brilaria.trade211.R.id.roate_type) != null); i++) driver.waitFor(0.5);
        driver.steps("tap tv_confirm; wait 1");
        driver.steps("tap rb_tab_activity; wait 3; tap btn_activity_sign_in; wait 2; tap tv_check_in; wait 3");
        assertEquals(driver.screen(), "Check in today to get " + driver.text("tv_amount"), offer);
    }
}
