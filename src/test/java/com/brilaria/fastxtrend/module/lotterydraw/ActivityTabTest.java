package com.brilaria.fastxtrend.module.lotterydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * The main screen's Activity tab, one new account: J56 lucky draw (a chance bought with credit,
 * then a draw), J51 daily check-in, J55 loss compensation, J54 invite friends, on a
 * phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ActivityTabTest {
    @Test
    public void activityTabJobs() {
        AppDriver driver = new AppDriver().register("activities@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.tap("rb_tab_activity");
        driver.waitFor(3);

        // J51: the check-in panel claims today's reward; the panel counts one day.
        driver.tap("btn_activity_sign_in");
        driver.waitFor(2);
        driver.tap("tv_click");
        driver.waitFor(3);
        assertEquals(driver.screen(), "Signed in 1 days", driver.text("tv_sign_in_day"));
        assertEquals(driver.screen(), "Checked in today", driver.text("tv_sign_in_amount"));
        // the reminder switch asks for the calendar, then puts the six days to come in it, from tomorrow on
        driver.steps("tap ll_add_sign_in_reminder; allow; tap ll_add_sign_in_reminder; wait 1");
        long tomorrow = java.time.LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        try (Cursor c = driver.top().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[] {"count(*)", "min(" + CalendarContract.Events.DTSTART + ")"}, null, null, null)) {
            assertTrue(driver.screen(), c.moveToFirst() && c.getInt(0) == 6 && c.getLong(1) >= tomorrow);
        }

        // J56: the lucky draw; no chance yet, so one is exchanged for $2 credit (the tab's bubble shows it), then drawn.
        driver.tap("btn_activity_lottery");
        driver.waitFor(2);
        assertEquals(driver.screen(), "Draws left: 0", driver.text("btn_lucky_draw_desc"));
        driver.tap("rl_btn_lucky_draw_more");
        driver.waitFor(2);
        driver.tapText("Exchange");
        driver.tap("btn_submit");
        driver.waitFor(2);
        driver.tap("iv_close");
        driver.tap("iv_close"); // the more-chances list under it
        assertEquals(driver.screen(), "Draws left: 1", driver.text("btn_lucky_draw_desc"));
        assertEquals(driver.screen(), "1 draws left", driver.text("tv_luckydraw_desc_rewards"));
        driver.tap("btn_lucky_draw");
        driver.waitFor(8);
        assertTrue(driver.screen(), driver.text("tv_title").startsWith("You won $"));
        driver.tap("iv_close");
        assertFalse(driver.screen(), driver.screen().contains("draws left"));

        // J55: loss compensation shows the offer's rules and the three trades still covered.
        driver.tapText("Loss compensation");
        driver.waitFor(2);
        assertEquals(driver.screen(), "3", driver.text("tv_remaining_accumulated_order_num"));
        assertTrue(driver.screen(), driver.screen().contains("Which trades are compensated?"));

        // J54: the invite page shows this user's link; copy puts it on the clipboard.
        driver.tapText("Invite friends");
        driver.waitFor(2);
        String link = driver.text("tv_url");
        assertTrue(driver.screen(), link.startsWith(HostApp.server().baseUrl() + "/h5/invite.html?inviteCode="));
        driver.tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(driver.screen(), clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(link));
    }
}
