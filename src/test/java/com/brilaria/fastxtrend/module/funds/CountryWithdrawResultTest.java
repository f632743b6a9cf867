/*
 * Drives the app as a user registered with a Philippine number: it fills the Philippines account
 * form, including an ID picture picked from the album, saves it, then withdraws 100 to that
 * account and checks the result screen. The withdrawal page comes from
 * CountryWithdrawTest.withdrawPage, which registers, pays a first deposit of 500 and opens the
 * page before any step here.
 */
package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardPhilippinesAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import runner.AppDriver;
import runner.HostApp;

/** A country's own withdrawal page (the Philippines): its account form, a withdrawal and the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CountryWithdrawResultTest {
    /** The Philippines' form (with a picture of the ID), a withdrawal from that page, its result screen. */
    @Test
    public void philippinesAccountAndWithdrawal() throws Exception {
        AppDriver driver = CountryWithdrawTest.withdrawPage("Philippines", "9171234567");
        assertTrue(driver.screen(), driver.screen().contains("Philippines bank"));
        driver.tap("line_add_newcard");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAddCardPhilippinesAct);
        driver.type("et_firstname", "Maria");
        driver.type("et_lastname", "Santos");
        // The birth-date field opens a picker; OK takes its preset date.
        driver.steps("tap et_birth; wait 1; press OK");
        driver.type("et_phone", "9171234567");
        driver.type("et_address", "12 Rizal Ave");
        driver.type("et_bank_card_no", "1029384756");
        // The ID type is chosen from a list and confirmed before its number is typed.
        driver.steps("tap et_certificate_type; wait 1");
        driver.tapText("Passport");
        driver.tap("tv_confirm");
        driver.type("et_certificate_no", "P1234567");
        // A tiny 8x8 PNG in the cache directory gives the album pick a real image file to hand
        // back.
        File picture = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "id.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.tap("tv_upload_from_album");
        // Answers the album chooser with that file, so the form holds the ID picture before
        // Submit.
        driver.pick(picture);
        driver.waitFor(1);
        driver.tap("btn_submit");
        driver.waitFor(3);
        // Saving returns to the withdrawal page, which now lists the new account number.
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertTrue(driver.screen(), driver.screen().contains("1029384756"));

        driver.type("ed_inputMoney", "100");
        driver.tap("btn_submit");
        driver.tap("btn_commit");
        // Secret123 is the password set at registration in withdrawPage.
        driver.type("ed_input_tradepassword", "Secret123");
        driver.tap("text_confirm");
        driver.waitFor(2);
        // The result screen opens only after the password is accepted.
        assertTrue(driver.screen(), driver.top() instanceof CashOutResultDisAct);
        assertTrue(driver.screen(), ((TextView) driver.find("text_cashout_account")).getText().toString().contains("1029384756"));
    }
}
