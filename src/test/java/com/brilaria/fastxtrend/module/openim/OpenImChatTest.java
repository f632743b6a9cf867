package com.brilaria.fastxtrend.module.openim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.funds.activity.CashInInfoWriteAct;
import com.brilaria.fastxtrend.module.me.MeProfileTest;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.openim.activity.ContactPersonalManagerInfoAct;
import com.brilaria.fastxtrend.module.openim.activity.OpenImComplaintCustomerServiceAct;
import com.brilaria.fastxtrend.module.openim.activity.OpenImComplaintHistoryAct;
import com.brilaria.fastxtrend.module.openim.activity.QrCodeShowAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import runner.AppDriver;
import runner.HostApp;

/**
 * Chat with the personal manager (two messages shown as sent while the chat window is open,
 * and kept in the full chat; the manager's text, recall, picture, banner cards live and ended and
 * deposit card, on the left, and a text sent while the chat is closed), complaints and service rating from the chat's add panel, the
 * manager's card (with the rating given) and QR code; all from the Me page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded as they are: the QR code must be a real picture
public class OpenImChatTest {
    @Test
    public void chatComplaintRatingAndCard() throws Exception {
        AppDriver driver = new AppDriver().register("manager@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.steps("tap line_optiontrade_default_avater; wait 1; tap rl_online_private_manager; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageDialogAct);
        driver.steps("type editTextMessage Hello manager; tap buttonSendMessage; wait 1");
        driver.steps("type editTextMessage Are you there; tap buttonSendMessage; wait 1");
        assertEquals(driver.screen(), "Hello manager", driver.text("tv_open_message#0"));
        assertEquals(driver.screen(), "Are you there", driver.text("tv_open_message#1"));

        // The manager's side: a text on the left, then its recall takes it away; a picture; a banner card that opens the
        // profile form; a deposit card whose Deposit leads to the deposit of its amount.
        String mail = "manager manager@mail.test ";
        driver.steps(mail + "{\"clientMsgID\":\"m1\",\"contentType\":101,\"content\":\"Welcome aboard\"}; wait 1");
        assertEquals(driver.screen(), "Welcome aboard", driver.text("tv_open_message#2"));
        assertTrue(driver.screen(), left(driver.find("tv_open_message#2")));
        driver.steps(mail + "{\"contentType\":111,\"content\":\"m1\"}; wait 1");
        assertFalse(driver.screen(), driver.screen().contains("Welcome aboard"));
        driver.steps(mail + "{\"contentType\":102,\"picture\":\"" + MeProfileTest.picture("manager.png").getPath() + "\"}; wait 2");
        assertTrue(driver.screen(), ((ImageView) driver.find("iv_left_image")).getDrawable() != null);
        driver.steps(mail + "{\"contentType\":110,\"customElem\":{\"extension\":\"1\",\"data\":{\"title\":\"Complete your profile\",\"scheme\":\"bkfxgo://aboutYou\"}}}");
        driver.steps("press Complete your profile; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof AboutYouAct);
        driver.steps("back; wait 1; " + mail + "{\"contentType\":110,\"customElem\":{\"extension\":\"3\",\"data\":{\"id\":\"2\"}}}");
        driver.steps("tap btn_recharge_one; tap btn_continue; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashInInfoWriteAct);
        assertEquals(driver.screen(), "200 USD", driver.text("tv_amount"));
        // What the manager sends while the chat is closed is there when it opens again.
        driver.steps("back; tap iv_close; wait 1; tap iv_close_chat; wait 1; " + mail + "{\"contentType\":101,\"content\":\"Call me back\"}; wait 1");
        driver.steps("tap rl_online_private_manager; wait 2");
        assertTrue(driver.screen(), driver.screen().contains("Call me back"));
        driver.steps("tap tv_chat_complete_tips; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageAct);
        assertEquals(driver.screen(), "Call me back", driver.text("tv_open_message"));
        assertEquals(driver.screen(), "Are you there", driver.text("tv_open_message#1")); // the list's second row
        // When a deposit banner's countdown ends, the next card takes the banner with its countdown shown (the second
        // time, in the row the first card left).
        for (int card = 1; card <= 2; card++) {
            String shown = driver.text("tv_recharge_desc");
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofDays(7));
            driver.steps("wait 1");
            assertFalse(driver.screen(), shown.equals(driver.text("tv_recharge_desc")));
            assertEquals(driver.screen(), View.VISIBLE, driver.find("tv_recharge_downtime").getVisibility());
        }
        // Once the first deposit is paid, a banner of the first-deposit offer shows that it has ended.
        HostApp.server().depositPaid("manager@mail.test", 100);
        driver.steps(mail + "{\"contentType\":110,\"customElem\":{\"extension\":\"1\",\"data\":{\"title\":\"First deposit gift\",\"scheme\":\"bkfxgo://cashin\"}}}");
        driver.steps("press First deposit gift; wait 1");
        assertTrue(driver.screen(), driver.screen().contains("== latest toast \"This offer has ended\""));

        // The complaint types and the (empty) history; then a five-star rating.
        driver.steps("tap btn_open_add; press Complaint; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof OpenImComplaintCustomerServiceAct);
        assertEquals(8, ((RecyclerView) driver.find("recycler_data_list")).getAdapter().getItemCount());
        driver.steps("tap tv_action_bar_right; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof OpenImComplaintHistoryAct);
        // The add panel is still open when the chat comes back: Rate service is pressed right away.
        // The complaint page's back arrow leads back to the chat.
        driver.steps("back; tap gobackView; wait 1; press Rate service; wait 1");
        Dialog rating = ShadowDialog.getLatestDialog();
        // The stars follow the pick: four picked, the fifth not; then five.
        driver.steps("tap iv_rating_bar#3; wait 0.5");
        assertTrue(driver.screen(), driver.find("iv_rating_bar#3").isSelected());
        assertFalse(driver.screen(), driver.find("iv_rating_bar#4").isSelected());
        // A five-star reason asks for words; the words typed are what is sent (the stand-in logs each request it answers).
        java.io.ByteArrayOutputStream served = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(served, true));
        try {
            driver.steps("tap iv_rating_bar#4; tap rlt_reason_text#1; type et_reason_input Very kind; tap btn_submit; wait 1");
        } finally {
            System.setOut(out);
        }
        assertTrue(served.toString(), served.toString().contains("content=Very kind"));
        assertFalse(driver.screen(), rating.isShowing());

        // The card shows the manager and the rating just given; the QR code opens.
        driver.steps("tap iv_action_bar_right; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof ContactPersonalManagerInfoAct);
        assertTrue(driver.screen(), driver.text("tv_service_rate").contains("5.0"));
        // The card first asks to turn on notifications; "Not now" closes that.
        if (driver.window() != driver.top().getWindow().getDecorView()
                && driver.window().findViewById(com.brilaria.trade211.R.id.text_cancel) != null) driver.tap("text_cancel");
        // The Zalo account opens its link.
        String zalo = driver.text("tv_phone");
        driver.steps("tap tv_phone; wait 1");
        assertTrue(driver.screen(), shadowOf((WebView) driver.find("webview")).getLastLoadedUrl().contains("/h5/zalo/" + zalo + ".html"));
        driver.steps("back; wait 1; tap ll_contact_qrcode; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof QrCodeShowAct);
        assertTrue(driver.screen(), ((ImageView) driver.find("iv_qrcode")).getDrawable() != null);
    }

    /** Whether the view is in a row of the chat drawn on the left (the manager's side: the row names the sender). */
    private static boolean left(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(com.brilaria.trade211.R.id.tv_customer_name) != null;
    }
}
