package com.brilaria.fastxtrend.module.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardAutoListAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutResultAct;
import com.brilaria.fastxtrend.module.funds.activity.RechargeWebAct;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J47 a payout bank account from the default withdrawal page; J46 withdraw to it; J50 the result and its cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WithdrawTest {
    /** The withdrawal page from the Me page's Withdraw button, for an account with a paid deposit of 500. */
    static AppDriver withdrawPage(String email) {
        AppDriver driver = new AppDriver().register(email).toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver); // the first-deposit offer a new user meets on the Trade tab
        payDeposit(driver, email, 500);
        return openWithdrawals(driver);
    }

    /** The withdrawal page from the Me page's Withdraw button. */
    static AppDriver openWithdrawals(AppDriver driver) {
        driver.tap("line_optiontrade_default_avater");
        driver.waitFor(2);
        driver.tap("btn_withdraw");
        driver.waitFor(3);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        return driver;
    }

    /** A first deposit from the main screen: the payer's details on the form (which withdrawals need too), then the payment
     * page, paid by the test's own call (the payment stand-in answers unpaid); back on the main screen. */
    static void payDeposit(AppDriver driver, String account, double amount) {
        driver.steps("tap text_optiontrade_recharge; wait 3; tap iv_close; type et_amount 250; tap cb_agreement; tap tv_deposit; wait 2;"
                + "type et_first_name Ann; type et_last_name Lee; type et_email ann@mail.test; type et_address 1 Main St; tap btn_submit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof RechargeWebAct);
        HostApp.server().depositPaid(account, amount); // real money comes only from a paid deposit
        driver.steps("tap gobackView; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashInNewActV2); // paid: the deposit page without first-deposit gifts
        driver.steps("tap gobackView; wait 2");
    }

    @Test
    public void addBankAccountWithdrawAndCancel() {
        AppDriver driver = new AppDriver().register("withdrawer@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        // J46: before the payer's details are on file the page asks for the profile; Complete opens the profile form
        openWithdrawals(driver).steps("tap btn_commit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof AboutYouAct);
        driver.steps("back; wait 2; tap optiontrade_tab_home; wait 2");
        payDeposit(driver, "withdrawer@mail.test", 500);
        openWithdrawals(driver);
        // no country page for this user: the default page shows the real balance
        assertEquals(driver.screen(), "500.00 $", ((TextView) driver.find("tv_totalMoney")).getText().toString());

        // J47: bank card -> the account form the stand-in's fields describe
        driver.tap("tv_add_bank_card");
        driver.waitFor(1);
        driver.tap("tv_methodname");
        driver.tap("btn_continue");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAddCardAutoListAct);
        driver.tap("coactv_arrow#0");
        driver.waitFor(0.5);
        driver.tap("rl#0");
        driver.waitFor(0.5);
        driver.type("edit_input#1", "Ann Lee");
        driver.type("edit_input#2", "12345678");
        // the branch row offers that bank's branches (from the branch file the form downloaded)
        driver.tap("coactv_arrow#1");
        driver.waitFor(0.5);
        driver.tap("rl#1");
        driver.waitFor(0.5);
        assertTrue(driver.screen(), driver.find("btn_submit").isEnabled());
        driver.tap("btn_submit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutAct);
        ListView banks = (ListView) driver.find("list_bank");
        assertEquals(driver.screen(), 1, banks.getAdapter().getCount());
        // kept with the picked branch's code: the row names that branch
        assertTrue(driver.screen(), driver.screen().contains("Harbour branch (First National Bank)"));

        // J46: 100 to that account, through the split preview and the trade password
        // typed key by key: the first amount picks the bank account, the next one lets it go
        driver.type("ed_inputMoney", "10");
        driver.type("ed_inputMoney", "100");
        driver.waitFor(1);
        assertEquals(android.graphics.Color.WHITE, ((TextView) driver.find("ed_inputMoney")).getCurrentTextColor()); // the digits read on the dark page
        assertTrue(driver.screen(), driver.find("btn_submit").isEnabled());
        driver.tap("btn_submit");
        driver.waitFor(1);
        driver.tap("text_cashout");
        driver.type("ed_input_tradepassword", "Secret123");
        driver.tap("text_confirm");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof CashOutResultAct);
        assertEquals(driver.screen(), "$100", ((TextView) driver.find("tv_withdrawal_amount")).getText().toString());

        // J50: the order under review can be cancelled once; the button then goes
        View cancel = driver.find("tv_cancle_withdrawal");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        driver.tap("tv_cancle_withdrawal");
        driver.tap("tv_confirm");
        driver.waitFor(2);
        assertEquals(driver.screen(), View.GONE, cancel.getVisibility());
    }
}
