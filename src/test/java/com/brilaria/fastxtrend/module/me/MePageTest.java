package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.brilaria.fastxtrend.module.accountlevel.activity.AccountLevelAct;
import com.brilaria.fastxtrend.module.funds.activity.CashInGiftPackAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import runner.AppDriver;
import runner.HostApp;

/** The Me page of a new account: balances and records, settings, level, the credit tab of a running VIP card, log out. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MePageTest {
    /** Registers, closes the offers over the main screen and opens the Me page from the avatar. */
    public static AppDriver openMePage(String email) {
        return toMePage(new AppDriver().register(email));
    }

    /** From a new account's first pages: closes them and opens the Me page from the avatar. */
    public static AppDriver toMePage(AppDriver driver) {
        driver.toMain();
        closeNoticeAndOffer(driver);
        // the new user's check-in bubble over the Activity tab: it is closed
        driver.steps("wait 1; tap iv_task_close_rewards; wait 3");
        driver.tap("line_optiontrade_default_avater");
        driver.waitFor(2);
        return driver;
    }

    /** Closes what comes over the main screen once a new account is on it (toMain): the first-deposit gift-pack offer, with its x. */
    public static void closeNoticeAndOffer(AppDriver driver) {
        driver.steps("tap iv_close; wait 0.5");
    }

    @Test
    public void mePage() {
        AppDriver driver = openMePage("me@mail.test");
        // The demo tab shows the demo account's money.
        driver.tap("tv_demo");
        driver.waitFor(1);
        assertEquals(driver.screen(), "$10,000", driver.text("tv_money_show"));
        // The margin-level icon opens the margin rule page.
        driver.tap("iv_margin_proportion");
        assertTrue(driver.screen(), ((androidx.fragment.app.FragmentActivity) driver.top()).getSupportFragmentManager().findFragmentById(com.brilaria.trade211.R.id.fl_leverage_right_content_3)
                instanceof com.brilaria.fastxtrend.module.optiontrade.fragment.MarginRuleFragment);
        driver.tap("iv_close");
        // The e-wallet tab shows its credit, all of it general, and not the demo's total.
        driver.tap("tv_e_wallet");
        driver.waitFor(1);
        assertEquals(driver.screen(), "$20", driver.text("tv_coupon_money_common_balance"));
        assertEquals(driver.screen(), "$0", driver.text("tv_coupon_money_special_balance"));
        assertFalse(driver.screen(), driver.top().findViewById(com.brilaria.trade211.R.id.tv_money_show).isShown());
        // The general credit's info opens its rules beside a dimmed side; a tap on that side closes them.
        driver.steps("tap iv_coupon_money_common_balance_text; wait 1");
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) driver.top()).getSupportFragmentManager();
        android.view.View rules = fm.findFragmentById(com.brilaria.trade211.R.id.fl_leverage_right_content_3).getView();
        assertEquals(driver.screen(), "General credit", ((TextView) rules.findViewById(com.brilaria.trade211.R.id.tv_title)).getText().toString());
        driver.tap("ll_left");
        assertEquals(driver.screen(), null, fm.findFragmentById(com.brilaria.trade211.R.id.fl_leverage_right_content_3));
        // A withdrawal under review shows in the withdrawal records; its detail cancels it,
        // and the money is back in the real account.
        HostApp.server().withdrawn("me@mail.test", 50);
        driver.tap("tv_real");
        // A deposit left unpaid on its payment page shows in the deposit records with its pay-again button,
        // whose payment methods open its payment page.
        driver.steps("tap btn_deposit; wait 3; tap iv_close; wait 1; type et_amount 50; tap cb_agreement; tap tv_deposit; wait 2;"
                + " type et_first_name Mia; type et_last_name Lee; type et_email me@mail.test; type et_address 1 Main St; tap btn_submit; wait 3;"
                + " tap gobackView; wait 2; tap btn_refuse; wait 1; tap gobackView; wait 2");
        // History's pay-again of it resumes that order: History still lists it once.
        driver.steps("tap optiontrade_tab_history; wait 3; tap ll_child_root#0; wait 3; tap btn_continue; wait 3; tap gobackView; wait 2; tap btn_refuse; wait 2;"
                + " tap iv_close; wait 1; tap iv_close; wait 1; tap optiontrade_tab_history; wait 3");
        assertEquals(driver.screen(), 1, ((PullToRefreshRecyclerView) driver.find("real_account_into_pull_to_refresh")).getRefreshableView().getAdapter().getItemCount());
        // The unpaid row says it can be paid, as the Me page's deposit row does.
        assertEquals(driver.screen(), "Deposit", driver.text("tv_record_deposit"));
        driver.steps("tap line_optiontrade_default_avater; wait 2");
        driver.tap("ll_my_money_detail");
        driver.waitFor(1);
        driver.steps("tap rlt_recharge_record; wait 2");
        assertEquals(driver.screen(), "Deposit", driver.text("tv_record_deposit"));
        driver.steps("tap tv_record_deposit; wait 2; tap btn_continue; wait 3");
        assertEquals(driver.screen(), "RechargeWebAct", driver.top().getClass().getSimpleName());
        driver.steps("tap gobackView; wait 2; tap btn_refuse; wait 1; tap iv_close; wait 1; tap iv_close; wait 1");
        driver.tap("tv_withdraw_record");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Under review", driver.text("tv_record_status"));
        driver.tap("ll_child_root");
        assertEquals(driver.screen(), "$50", driver.text("tv_money_amount"));
        driver.tap("text_cancle_withdrawal");
        driver.tap("text_submit");
        driver.waitFor(2);
        assertEquals(driver.screen(), "$50", driver.text("tv_balance"));
        // A push switch turned off stays off when the list is read again; so does the personal manager's (the list's fifth).
        driver.tap("rl_message_setting");
        driver.waitFor(1);
        assertTrue(driver.screen(), ((Switch) driver.find("ck_switch")).isChecked());
        driver.tap("ck_switch");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.screen().contains("notifications turned off"));
        driver.steps("tap ck_switch#4; wait 1");
        assertTrue(driver.screen(), driver.screen().contains("Personal manager notifications turned off"));
        driver.tap("tv_message_manage");
        driver.waitFor(1);
        assertFalse(driver.screen(), ((Switch) driver.find("ck_switch")).isChecked());
        assertFalse(driver.screen(), ((Switch) driver.find("ck_switch#4")).isChecked());
        // The margin ratio picker shows the rows either side of the current one whole (a row is 2.5 lines of 16sp).
        driver.steps("tap tv_credit_setting; wait 0.5");
        android.view.View wheel = driver.find("ll_content_list");
        assertTrue(wheel.getHeight() + " px\n" + driver.screen(), wheel.getHeight() >= 2 * (2.5f * 16 + 8) * wheel.getResources().getDisplayMetrics().scaledDensity);
        // The wheel turned a row up picks 80, kept when read again.
        driver.steps("swipe ll_content_list up; tap btn_submit; wait 1; tap tv_trade_setting; tap tv_message_manage; wait 1");
        assertEquals(driver.screen(), "Margin ratio: 80", driver.text("tv_credit_des"));
        // The trade defaults picker opens with the server's order types and saves the choice.
        driver.tap("tv_trade_setting");
        driver.tap("tv_reset_leverage_create_order");
        assertEquals(driver.screen(), "Order type", driver.text("tv_title"));
        driver.tap("btn_submit");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Current: By amount", driver.text("tv_current_leverage_create_order"));
        // The language list and the brand's social media rows.
        driver.tap("tv_language_setting");
        assertEquals(driver.screen(), "Arabic", driver.text("tv_language_text"));
        driver.steps("tap ll_app_about; tap tv_about_us; wait 1");
        TextView social = driver.find("rv_about_us").findViewById(com.brilaria.trade211.R.id.tv_name);
        assertEquals(driver.screen(), "Facebook", social.getText().toString());
        // The level page shows the account's level.
        driver.steps("tap rl_base_information; wait 1; tap ll_level_status");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof AccountLevelAct);
        assertEquals(driver.screen(), "Level 0", driver.text("tv_level_status_text"));
        // The next level's tab shows what reaching it takes.
        driver.tapText("Level 1");
        assertEquals(driver.screen(), "100.00", driver.text("tv_recharge_ask_target_amount"));
        driver.back();
        driver.waitFor(1);
        // Back from the level page the Me page stays as opened: no account row over it.
        assertFalse(driver.screen(), driver.top().findViewById(com.brilaria.trade211.R.id.line_account).isShown());
        // Trade now opens trading: the main screen on its Trade tab.
        driver.steps("tap ll_level_status; wait 1");
        driver.tapText("Level 1");
        driver.steps("tap tv_trade; wait 2");
        assertEquals(driver.screen(), com.brilaria.trade211.R.id.optiontrade_tab_home,
                ((com.brilaria.fastxtrend.view.XRadioGroup) driver.find("rg_optiontrade")).getCheckedId());
        // The credit tab of a running VIP card: a Silver card bought with a paid deposit, a day on it runs from today
        HostApp.server().depositPaid("me@mail.test", 10);
        driver.steps("tap rb_tab_activity; wait 3; press VIP cards; wait 3; tap rg_vip_card_shopping_mall; wait 2; tap tv_bug; wait 1;"
                + " tap btn_confirm; wait 3; back; wait 2; tap iv_close; wait 1");
        HostApp.server().cardsBoughtEarlier("me@mail.test", 1);
        HostApp.server().optionPeriod(600_000); // the credit stays staked while the tab is looked at
        HostApp.server().holdPrice("EURUSD", true); // and no walk of the market reaches its stops, however slow the machine
        try {
            // the day's $20 traded with all the credit (the rating dialog and the notification offer closed): the day's return is earned
            driver.steps("tap optiontrade_tab_home; wait 2; tap ll_e_wallet_account; wait 2; tap line_option_selectamount; wait 1; press 20 $; wait 1;"
                    + " tap optiontrade_buy; wait 1; tap tv_confirm; wait 1; tap optiontrade_buy; wait 3; tap iv_close; tap btn_cancel"); // the credit disclaimer first
            // the tab shows the return to claim, and Buy (no credit left), which opens the deposit gift-pack page
            driver.steps("tap line_optiontrade_default_avater; wait 2; tap tv_e_wallet; wait 2");
            assertEquals(driver.screen(), "Unclaimed: $3", driver.text("tv_e_wallet_amount_unclaimed"));
            driver.steps("tap btn_buy_card; wait 3");
            assertTrue(driver.screen(), driver.top() instanceof CashInGiftPackAct);
            // Claim collects it and the bar goes
            driver.steps("back; wait 2; tap line_optiontrade_default_avater; wait 2; tap tv_e_wallet; wait 2; tap tv_e_wallet_top_claimed; wait 3");
            assertEquals(driver.screen(), "You claimed $3", driver.text("tv_title_text"));
            assertFalse(driver.screen(), driver.top().findViewById(com.brilaria.trade211.R.id.ll_e_wallet_unclaimed).isShown());
        } finally {
            HostApp.server().optionPeriod(0);
            HostApp.server().holdPrice("EURUSD", false);
        }
        driver.steps("tap iv_close; wait 1");
        // Log out, confirmed in the dialog, returns to the login screen.
        driver.tap("tv_logout");
        driver.tap("btn_commit");
        driver.waitFor(2);
        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
    }
}
