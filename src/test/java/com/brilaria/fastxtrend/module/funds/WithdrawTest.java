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
import com.brilaria.fastxtrend.module.funds.adapter.CashOutCreditCardMethodAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargeRecord;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import runner.AppDriver;
import runner.HostApp;

/** A payout bank account from the default withdrawal page; withdraw back to the deposit's card; the result and its cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the new user stays logged in after the first test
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
        // Before the payer's details are on file the page asks for the profile; Complete opens the profile form
        openWithdrawals(driver).steps("tap btn_commit; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof AboutYouAct);
        driver.steps("back; wait 2; tap optiontrade_tab_home; wait 2");
        payDeposit(driver, "withdrawer@mail.test", 2500);
        openWithdrawals(driver);
        // no country page for this user: the default page shows the real balance, and the card the deposit was paid with
        assertEquals(driver.screen(), "2500.00 $", ((TextView) driver.find("tv_totalMoney")).getText().toString());
        assertTrue(driver.screen(), driver.text("tv_bankname").matches("Card \\(\\*{4}\\d{4}\\)") && driver.text("tv_card_limitamout").equals("2,500 USD"));

        // Bank card -> the account form the stand-in's fields describe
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
        assertEquals(driver.screen(), "First National Bank", driver.text("edit_input#0")); // the bank row shows the picked bank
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

        // 2500 back to the deposit's card (it takes the amount first), through the split preview and the trade password
        driver.type("ed_inputMoney", "2500");
        driver.tap("tv_bankname");
        driver.waitFor(1);
        assertEquals(android.graphics.Color.WHITE, ((TextView) driver.find("ed_inputMoney")).getCurrentTextColor()); // the digits read on the dark page
        assertTrue(driver.screen(), driver.find("btn_submit").isEnabled());
        driver.steps("tap btn_submit; wait 1; tap text_cashout; type ed_input_tradepassword Secret123; tap text_confirm; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof CashOutResultAct);
        assertEquals(driver.screen(), "$2,500", ((TextView) driver.find("tv_withdrawal_amount")).getText().toString());
        // over the level's single limit of 1000: each payout listed
        assertEquals(driver.screen(), 3, ((androidx.recyclerview.widget.RecyclerView) driver.find("rv")).getAdapter().getItemCount());

        // The order under review can be cancelled once; the button then goes
        View cancel = driver.find("tv_cancle_withdrawal");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        driver.tap("tv_cancle_withdrawal");
        driver.tap("tv_confirm");
        driver.waitFor(2);
        assertEquals(driver.screen(), View.GONE, cancel.getVisibility());
        assertTrue(driver.screen(), driver.text("tv_step_two_content").matches(".*\\d\\d:\\d\\d.*")); // the time it was cancelled
    }

    /** Runs after addBankAccountWithdrawAndCancel (name order), whose account stays logged in: two more deposit cards, 500
     * then 100; 200 to the 500 card, then a tap on the 100 card keeps the 500 card selected. */
    @Test
    public void smallCardTapKeepsCoveringCard() {
        HostApp.server().depositPaid("withdrawer@mail.test", 500);
        HostApp.server().depositPaid("withdrawer@mail.test", 100);
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(6);
        openWithdrawals(driver);
        driver.type("ed_inputMoney", "200");
        driver.tap("tv_bankname#1");
        driver.waitFor(1);
        driver.tap("tv_bankname#2");
        driver.waitFor(1);
        List<RechargeRecord> picked = ((CashOutCreditCardMethodAdapter) ((ListView) driver.find("list_recharge_bank")).getAdapter()).getSelectedItems();
        assertEquals(driver.screen(), 1, picked.size());
        assertEquals(driver.screen(), "500.00", picked.get(0).getBalance());
    }
}
