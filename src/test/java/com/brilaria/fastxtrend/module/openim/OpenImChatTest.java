package com.brilaria.fastxtrend.module.openim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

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
 * J62 chat with the personal manager (two messages shown as sent while the chat window is open,
 * and kept in the full chat), J64 complaints and service rating from the chat's add panel, J63 the
 * manager's card (with the rating given) and QR code; all from the Me page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded as they are: the QR code must be a real picture
public class OpenImChatTest {
    @Test
    public void chatComplaintRatingAndCard() {
        AppDriver driver = new AppDriver().register("manager@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.steps("tap line_optiontrade_default_avater; wait 1; tap rl_online_private_manager; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageDialogAct);
        driver.steps("type editTextMessage Hello manager; tap buttonSendMessage; wait 1");
        driver.steps("type editTextMessage Are you there; tap buttonSendMessage; wait 1");
        assertEquals(driver.screen(), "Hello manager", driver.text("tv_open_message#0"));
        assertEquals(driver.screen(), "Are you there", driver.text("tv_open_message#1"));
        driver.steps("tap iv_close_chat; wait 1");
        driver.steps("tap rl_online_private_manager; wait 2; tap tv_chat_complete_tips; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageAct);
        assertEquals(driver.screen(), "Hello manager", driver.text("tv_open_message"));

        // J64: the complaint types and the (empty) history; then a five-star rating.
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
        driver.steps("tap iv_rating_bar#4; tap btn_submit; wait 1");
        assertFalse(driver.screen(), rating.isShowing());

        // J63: the card shows the manager and the rating just given; the QR code opens.
        driver.steps("tap iv_action_bar_right; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof ContactPersonalManagerInfoAct);
        assertTrue(driver.screen(), driver.text("tv_service_rate").contains("5.0"));
        // The card first asks to turn on notifications; "Not now" closes that.
        if (driver.window() != driver.top().getWindow().getDecorView()
                && driver.window().findViewById(com.brilaria.trade211.R.id.text_cancel) != null) driver.tap("text_cancel");
        driver.steps("tap ll_contact_qrcode; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof QrCodeShowAct);
        assertTrue(driver.screen(), ((ImageView) driver.find("iv_qrcode")).getDrawable() != null);
    }
}
