package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardIndiaAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** Country tabs of the withdrawal page and India's withdrawal, a country's own account form (India) and its Remove, a wire account from its Wire transfer tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CountryWithdrawTest {
    @Test
    public void indiaTabsAndBankAccountForm() {
        // the stand-in counts the day's withdrawals in the phone's zone: one where it is midday now, so the run stays in one day
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour())));
        // a user who registers with an Indian number gets India's page and wire transfer as tabs
        AppDriver driver = withdrawPage("India", "9876543210");
        assertTrue(driver.screen(), driver.screen().contains("India bank") && driver.screen().contains("Wire transfer"));

        // India's form: a bank account with its IFSC
        driver.tap("line_add_newcard");
        driver.waitFor(1);
        driver.tap("tv_methodname");
        driver.tap("btn_continue");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAddCardIndiaAct);
        driver.type("et_name", "Ravi Kumar");
        driver.type("et_bank_account", "123456789012");
        driver.type("et_ifsc", "SBIN0001234");
        // the form not yet whole: Submit is disabled and looks it (dimmed text)
        android.widget.TextView submit = driver.find("btn_submit");
        assertTrue(driver.screen(), !submit.isEnabled() && submit.getCurrentTextColor() != android.graphics.Color.WHITE);
        driver.type("et_address", "12 MG Road");
        driver.type("et_email", "ravi@mail.test");
        driver.tap("btn_submit");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertTrue(driver.screen(), driver.screen().contains("9012"));

        // On India's page: its check comes before the password; a wrong password offers reset or try again (the check again)
        driver.steps("type ed_inputMoney 100; tap btn_submit; wait 1; tap btn_commit; type ed_input_tradepassword Wrong1234; tap text_confirm; wait 2");
        assertEquals(driver.screen(), "Incorrect password, please try again", driver.text("titleMsg"));
        driver.steps("tap btn_commit; wait 1; tap btn_commit; type ed_input_tradepassword Secret123; tap text_confirm; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof com.brilaria.fastxtrend.module.funds.activity.CashOutResultDisAct);
        assertTrue(driver.screen(), driver.text("text_cashout_account").contains("123456789012"));
        // past the level's one withdrawal a day, the check answers with the limit dialog
        driver.steps("tap btn_submit; wait 2; tap btn_withdraw; wait 3; type ed_inputMoney 100; tap btn_submit; wait 1");
        assertEquals(driver.screen(), "You reached today's 1 withdrawal", driver.text("titleMsg"));
        driver.tap("btn_commit");

        // The saved account's Remove (its dialog, then the password): a wrong password is refused and the account stays, the right one takes it off the list
        driver.steps("tap tv_unbundling; wait 1; press Remove; wait 1; type ed_input_tradepassword Wrong9999; tap text_confirm; wait 2");
        assertTrue(driver.screen(), driver.screen().contains("== latest toast \"The password is wrong\"") && driver.screen().contains("123456789012"));
        driver.steps("tap tv_unbundling; wait 1; press Remove; wait 1; type ed_input_tradepassword Secret123; tap text_confirm; wait 2");
        assertTrue(driver.screen(), !driver.screen().contains("123456789012") && driver.screen().contains("Add bank card"));

        // The Wire transfer tab's Add new account offers the account kinds; Continue opens the wire account form
        driver.steps("press Wire transfer; wait 2; press Add new account; wait 1; tap btn_continue; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof com.brilaria.fastxtrend.module.funds.activity.CashOutAddWireTransferAct);
    }

    /** Registers with a number of the country, then pays a first deposit (details form) and opens the withdrawal page from the Me page. */
    static AppDriver withdrawPage(String country, String phone) {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_tab_register");
        driver.tap("tv_login_mobile");
        driver.tap("tv_tel_code");
        driver.waitFor(1);
        driver.tapText(country);
        driver.waitFor(1);
        driver.type("et_phone", phone);
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.type("view_verification_code", HostApp.server().lastCode(phone));
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.type("et_eye_password", "Secret123");
        driver.tap("btn_submit");
        driver.toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver); // the first-deposit offer a new user meets on the Trade tab
        WithdrawTest.payDeposit(driver, phone, 500);
        driver.tap("line_optiontrade_default_avater");
        driver.waitFor(2);
        driver.tap("btn_withdraw");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        assertEquals(driver.screen(), View.VISIBLE, driver.find("tab_layout").getVisibility());
        return driver;
    }
}
