package com.brilaria.fastxtrend.module.openim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * J62 chat with the personal manager, J64 complaints and service rating from the chat's add
 * panel, J63 the manager's card (with the rating given) and QR code; all from the Me page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded as they are: the QR code must be a real picture
public class OpenImChatTest {
    @Test
    public void chatComplaintRatingAndCard() {
        AppDriver driver = new AppDriver().register("manager@mail.test").toMain();
        driver.tap("line_optiontrade_default_avater");
        driver.waitFor(1);

        // J62: the message sent in the chat window stays in the conversation's history, which the full chat shows.
        driver.tap("rl_online_private_manager");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageDialogAct);
        driver.type("editTextMessage", "Hello manager");
        driver.tap("buttonSendMessage");
        driver.waitFor(1);
        driver.tap("iv_close_chat");
        driver.tap("rl_online_private_manager");
        driver.waitFor(2);
        driver.tap("tv_chat_complete_tips");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof OpenImChatMessageAct);
        assertEquals(driver.screen(), "Hello manager", ((TextView) driver.find("tv_open_message")).getText().toString());

        // J64: the complaint types and the (empty) history; then a five-star rating.
        driver.tap("btn_open_add");
        tapItem(driver, "rv_open_im_add", 2, null);
        assertTrue(driver.screen(), driver.top() instanceof OpenImComplaintCustomerServiceAct);
        driver.waitFor(1);
        assertEquals(8, ((RecyclerView) driver.find("recycler_data_list")).getAdapter().getItemCount());
        driver.tap("tv_action_bar_right");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof OpenImComplaintHistoryAct);
        driver.top().onBackPressed();
        driver.settle();
        driver.top().onBackPressed();
        driver.settle();
        driver.tap("btn_open_add");
        tapItem(driver, "rv_open_im_add", 3, null);
        driver.waitFor(1);
        Dialog rating = ShadowDialog.getLatestDialog();
        tapItem(driver, "recycler_evaluate_list", 4, "iv_rating_bar");
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertFalse(driver.screen(), rating.isShowing());

        // J63: the card shows the manager and the rating just given; the QR code opens.
        driver.tap("iv_action_bar_right");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof ContactPersonalManagerInfoAct);
        assertTrue(driver.screen(), ((TextView) driver.find("tv_service_rate")).getText().toString().contains("5.0"));
        driver.tap("ll_contact_qrcode");
        assertTrue(driver.screen(), driver.top() instanceof QrCodeShowAct);
        driver.waitFor(2);
        assertTrue(driver.screen(), ((ImageView) driver.find("iv_qrcode")).getDrawable() != null);
    }

    /** Taps the list's item at position (or the view childId in it). */
    private static void tapItem(AppDriver driver, String listId, int position, String childId) {
        RecyclerView list = (RecyclerView) driver.find(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue(driver.screen(), holder != null);
        View v = childId == null ? holder.itemView
                : holder.itemView.findViewById(list.getResources().getIdentifier(childId, "id", list.getContext().getPackageName()));
        v.performClick();
        driver.settle();
    }
}
