package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The withdrawal tabs a country's accounts get beside or instead of its own page: Taiwan's local-currency page, India's UPI account, Malaysia's card payouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WithdrawTabsTest {
    /** Registers with a number of the country from the login form; with a paid deposit when given; then the withdrawal page (its profile notice put off). */
    private static void withdrawPage(AppDriver driver, String country, String phone, double paid) {
        driver.tap("tv_tab_register");
        if (driver.top().findViewById(com.brilaria.trade211.R.id.tv_login_mobile).isShown()) driver.tap("tv_login_mobile"); // after a log-out the form stays on the phone number
        driver.steps("tap tv_tel_code; wait 1; press " + country + "; wait 1; type et_phone " + phone
                + "; tap btn_submit; wait 1; code " + phone + " view_verification_code; tap btn_submit; wait 1; type et_eye_password Secret123; tap btn_submit");
        driver.toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        if (paid > 0) HostApp.server().depositPaid(phone, paid); // real money comes only from a paid deposit
        driver.steps("tap line_optiontrade_default_avater; wait 2; tap btn_withdraw; wait 3; tap btn_cancel; wait 2; tap btn_withdraw; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
    }

    /** From the result screen: back to the main screen, log out from the Me page. */
    private static void logOut(AppDriver driver) {
        driver.steps("back; wait 2; tap line_optiontrade_default_avater; wait 2; tap tv_logout; tap btn_commit; wait 2");
    }

    @Test
    public void localCurrencyUpiAndCardPayout() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        // Taiwan: beside its own page, the local-currency page (the page of countryId 134) with the limits and fee
        withdrawPage(driver, "Taiwan", "912345718", 500);
        // an account added on the Taiwan bank tab is that tab's: the local-currency page still offers Add new account
        driver.steps("tap line_add_newcard; wait 2; type et_beneficiary_name Lin Mei; tap et_bank_name; wait 1; press Union Bank; tap tv_confirm;"
                + "type et_bank_account 99887766; rotate; rotate");
        // the form made anew keeps its texts but not the picked bank: Submit waits for the bank again
        assertTrue(driver.screen(), !driver.find("btn_submit").isEnabled());
        driver.steps("tap et_bank_name; wait 1; press Union Bank; tap tv_confirm; tap btn_submit; wait 3; press Local currency; wait 2");
        assertTrue(driver.screen(), driver.screen().contains("Fee: 0.00") && driver.screen().contains("Minimum 10.00"));
        // its Add new account opens the bank form; the account is listed; 100 to it through the split preview and the trade password
        driver.steps("press Add new account; wait 2; tap coactv_arrow#0; wait 0.5; press First National Bank; wait 0.5;"
                + "type edit_input#1 Lin Mei; type edit_input#2 00112233445566; tap coactv_arrow#1; wait 0.5; press Station branch; wait 0.5;"
                + "tap btn_submit; wait 3");
        assertTrue(driver.screen(), driver.screen().contains("First National Bank(5566)") && !driver.screen().contains("Union Bank(7766)"));
        driver.steps("type ed_inputMoney#1 100; wait 1; tap btn_submit#1; wait 1; tap text_cashout; type ed_input_tradepassword Secret123; tap text_confirm; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashOutResultAct);
        logOut(driver);

        // India's UPI: its form asks the VPA (no bank account or IFSC); the saved row shows the VPA
        withdrawPage(driver, "India", "9876543211", 0);
        driver.steps("tap line_add_newcard; wait 1; press UPI; tap btn_continue; wait 2");
        assertTrue(driver.screen(), driver.screen().contains("#et_vpa") && !driver.screen().contains("#et_bank_account"));
        driver.steps("type et_name Ravi Kumar; type et_vpa ravi@okbank; type et_address 12 MG Road; type et_email ravi@mail.test; tap btn_submit; wait 3");
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct && driver.screen().contains("ravi@okbank"));
        logOut(driver);

        // Malaysia: the card-payout tab lists the card the deposit was paid with, what it can take back, the fee; 100 back to it
        withdrawPage(driver, "Malaysia", "123456788", 500);
        assertTrue(driver.screen(), driver.screen().matches("(?s).*Card\\(\\*{4}\\d{4}\\).*\"500 \\$\".*") && driver.screen().contains("Fee: 0.00"));
        driver.steps("type ed_inputMoney 100; wait 1; tap btn_submit; wait 1; tap text_cashout; type ed_input_tradepassword Secret123; tap text_confirm; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashOutResultAct);
    }
}
