package com.brilaria.fastxtrend.module.lotterydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.me.LoginTest;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * The main screen's Activity tab, one new account invited by a friend: lucky draw (a chance
 * earned by a settled trade, then a draw; a chance task done shows its dot, bubble and the draw
 * tip; its Claim and the chances received), daily check-in, loss compensation, invite
 * friends (and the invited friend's own tasks), on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ActivityTabTest {
    @Test
    public void activityTabJobs() throws Exception {
        // As an invited friend: this phone was installed from the invite link of a friend who signed up on another phone;
        // the Play Store that names the link on the app's first start is not under the runner, so the test sends what the app does then.
        Matcher inviter = Pattern.compile("\"uuid\":\"(\\d+)\"").matcher(LoginTest.register("inviter@mail.test", "Secret123", "inviter-phone"));
        assertTrue(inviter.find());
        LoginTest.post("/news/api/startup/install/data", "referrerUrl=inviteCode%3D" + inviter.group(1) + "&deviceId="
                + StringUtils.getDeviceUuid(ApplicationProvider.getApplicationContext()));
        AppDriver driver = new AppDriver().register("activities@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.tap("rb_tab_activity");
        driver.waitFor(3);

        // The check-in panel claims today's reward; the panel counts one day.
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

        // A settled (won) credit trade earns a draw chance; the server's event brings the tab's
        // bubble, whose tap opens the draw and takes it away for good.
        // the move below settles the trade at its take-profit; its period outlasts the steps before the move on a slow machine
        HostApp.server().optionPeriod(120_000);
        try {
            driver.steps("tap optiontrade_tab_home; wait 2; tap ll_e_wallet_account; wait 1; tap optiontrade_buy; wait 1; tap tv_confirm; wait 1; tap optiontrade_buy; wait 0.5"); // the credit disclaimer first
            HostApp.server().movePrice("EURUSD", 1.01); // the Up wins: no loss to compensate (loss compensation below)
            driver.waitFor(6);
        } finally {
            HostApp.server().optionPeriod(0);
        }
        driver.steps("tap iv_close; tap iv_close; tap btn_cancel; wait 1"); // the trade's closing notice, rating, notices
        assertEquals(driver.screen(), "Win up to $20.00", driver.text("tv_luckydraw_desc_rewards"));
        driver.steps("tap rlt_oval_view_rewards; wait 3");
        assertEquals(driver.screen(), "Draws left: 1", driver.text("btn_lucky_draw_desc"));
        assertFalse(driver.screen(), driver.screen().contains("#red_point_more")); // no chance task done yet
        driver.steps("tap btn_lucky_draw; wait 8");
        assertTrue(driver.screen(), driver.text("tv_title").startsWith("You won $"));
        driver.tap("iv_close");
        assertFalse(driver.screen(), driver.screen().contains("tv_luckydraw_desc_rewards"));
        // a chance task done ($50 traded today): More chances shows its dot and bubble, the main screen its draw tip; no streak yet
        HostApp.server().depositPaid("activities@mail.test", 50);
        HostApp.server().optionPeriod(120_000);
        try {
            driver.steps("tap optiontrade_tab_home; wait 1; tap ll_truth_account; tap line_option_selectamount; press 50 $; tap optiontrade_buy; wait 2");
            HostApp.server().movePrice("EURUSD", 1.01); // it wins and settles too: a second chance from a settled trade
            driver.waitFor(6);
        } finally {
            HostApp.server().optionPeriod(0);
        }
        driver.steps("tap iv_vip_card_close; wait 1; tap iv_close; tap btn_cancel; tap rb_tab_activity; wait 3"); // the card guide, the closing notice, the notification prompt after a first real trade
        String page = driver.screen();
        assertEquals(page, "Trade $50 today done: claim +1 chance", driver.text("tv_tips_more"));
        assertTrue(page, page.contains("#red_point_more") && !page.contains("#red_point_continue") && page.contains("#tv_lucky_draw_tip"));
        // its Claim tells the one chance it gives; Chances received lists the chances of both settled trades too
        driver.steps("tap rl_btn_lucky_draw_more; wait 2; press Claim; wait 2");
        assertEquals(driver.screen(), "You got 1 draw chance(s)", driver.text("tv_content"));
        driver.steps("tap iv_close; tap iv_close; tap btn_got_chance; wait 2");
        page = driver.screen();
        assertEquals(page, 2, page.split("Option trade settled").length - 1);
        driver.tap("iv_close");

        // Loss compensation shows the offer's rules and the three trades still covered.
        driver.tapText("Loss compensation");
        driver.waitFor(2);
        assertEquals(driver.screen(), "3", driver.text("tv_remaining_accumulated_order_num"));
        assertTrue(driver.screen(), driver.screen().contains("Which trades are compensated?"));

        // The invite page shows this user's link; copy puts it on the clipboard.
        driver.tapText("Invite friends");
        driver.waitFor(2);
        String link = driver.text("tv_url");
        assertTrue(driver.screen(), link.startsWith(HostApp.server().baseUrl() + "/h5/invite.html?inviteCode="));
        driver.tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(driver.screen(), clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(link));
        // the invited friend's own tasks: the $100 one is still to do
        driver.steps("tap tv_be_invited_reward; wait 2");
        page = driver.screen();
        assertTrue(page, page.contains("Your friend trades $100 in total") && page.contains("#tv_task_to_do"));
        driver.steps("tap tv_task_to_do; wait 2"); // its link opens the real trade page
        assertTrue(driver.screen(), driver.top() instanceof com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct);
    }
}
