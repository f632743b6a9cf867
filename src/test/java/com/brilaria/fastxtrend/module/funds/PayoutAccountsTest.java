package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddEWalletAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import runner.AppDriver;
import runner.HostApp;

/** A wire-transfer account and an e-wallet, each added from the withdrawal page with a picture of the account; a bank account whose bank has no branches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PayoutAccountsTest {
    /** Picks a picture from the gallery in the photo dialog the tapped view opens. */
    private static void attachPicture(AppDriver driver, String tileId) throws Exception {
        File picture = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "account.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.steps("tap " + tileId + "; tap ll_photo");
        driver.pick(picture);
        driver.waitFor(2);
    }

    @Test
    public void addWireTransferAccountAndEWallet() throws Exception {
        AppDriver driver = WithdrawTest.withdrawPage("payee@mail.test");

        // A wire-transfer account
        driver.tap("tv_add_wire_transfer_card");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAddWireTransferAct);
        // the holder name comes filled in, read-only
        driver.type("et_address", "1 High Street");
        driver.type("et_bank_name", "Union Bank");
        driver.type("et_bank_address", "2 Bank Road");
        driver.type("et_iban", "GB29NWBK60161331926819");
        driver.type("et_swift", "NWBKGB2L");
        attachPicture(driver, "iv_no_pictures");
        assertTrue(driver.screen(), driver.find("btn_submit").isEnabled());
        driver.tap("btn_submit");
        driver.waitFor(4);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertEquals(driver.screen(), 1, ((ListView) driver.find("list_wire_transfer")).getAdapter().getCount());
        // the saved account reads as its iban
        assertEquals(driver.screen(), "GB29NWBK60161331926819",
                ((TextView) driver.find("list_wire_transfer").findViewById(com.brilaria.trade211.R.id.tv_bankname)).getText().toString());

        // An e-wallet
        driver.tap("tv_add_ewallet");
        driver.waitFor(1);
        driver.tap("tv_methodname");
        driver.tap("btn_continue");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAddEWalletAct);
        driver.type("edit_email", "ann.wallet@mail.test");
        attachPicture(driver, "tv_up_load");
        driver.tap("btn_submit");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertEquals(driver.screen(), 1, ((ListView) driver.find("list_ewallet")).getAdapter().getCount());

        // A bank with no branches: the branch row becomes the typed branch name and code, each required
        driver.steps("tap tv_add_bank_card; wait 1; tap tv_methodname; tap btn_continue; wait 2; tap coactv_arrow#0; wait 0.5; press Union Bank; wait 0.5");
        driver.type("edit_input#1", "Ann Lee");
        driver.type("edit_input#2", "87654321");
        driver.type("edit_input#3", "Riverside");
        assertTrue(driver.screen(), !driver.find("btn_submit").isEnabled()); // the code left empty
        driver.type("edit_input#4", "0457");
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertTrue(driver.screen(), driver.screen().contains("Riverside (Union Bank)"));
    }
}
