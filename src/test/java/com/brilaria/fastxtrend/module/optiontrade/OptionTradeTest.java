package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** A new account picks the demo account and 50 from the amount list, then places an up trade; the open position shows; then "+" and stop levels for a down trade, and the credit disclaimer before the first e-wallet trade. Then the loss offer and the loss paid back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class OptionTradeTest {
    @Test
    public void upTradeOpensPosition() {
        HostApp.server().optionPeriod(600_000); // the demo trades stay open until the market move below closes them at their stops
        AppDriver driver = new AppDriver().register("trader@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.steps("tap ll_simulation_account; wait 1; tap line_option_selectamount; press 50 $");
        // The stop summary and the profit follow the picked amount (levels 80%/100%, fee 5%).
        assertEquals(driver.screen(), "+$37.5/-$50", driver.text("tv_stop_profit_loss"));
        assertEquals(driver.screen(), "Profit: 40 $", driver.text("profit_text"));
        driver.steps("tap optiontrade_buy; wait 3");
        // The position comes back from the stand-in's hold list: one open order of 50 on EURUSD.
        assertEquals(driver.screen(), "1", driver.text("text_current_proordernum"));
        TextView amount = driver.find("hold_order_view").findViewById(com.brilaria.trade211.R.id.text_orderamount);
        assertTrue(driver.screen(), amount.getText().toString().contains("50"));
        // It closes at its stop now (the stand-in's sure move): the card below shows the open order nearest its stop, which the walk would pick.
        HostApp.server().movePrice("EURUSD", 0.99);
        driver.waitFor(2);
        TradeHistoryTest.closeNotices(driver);
        // "+" steps the amount to 100 and the summary follows; the levels picked ($45 = 50 %, -50 %) go out with the next order.
        driver.steps("tap img_orderamount_add; wait 1");
        assertEquals(driver.screen(), "+$75/-$100", driver.text("tv_stop_profit_loss"));
        driver.steps("tap ll_stop_loss_or_profit; wait 1; press $45; press -50%; tap ll_stop_loss_or_profit; wait 1");
        assertEquals(driver.screen(), "+$45/-$50", driver.text("tv_stop_profit_loss"));
        driver.steps("tap optiontrade_sell; wait 3");
        // The stand-in's hold list answers the take-profit of the percent it received: 50 % of 100.
        TextView expected = driver.find("hold_order_view").findViewById(com.brilaria.trade211.R.id.text_order_sp);
        assertEquals(driver.screen(), "+50 USD", expected.getText().toString());
        // It closes at its stop now too, not wherever the walk takes it on a slow machine.
        HostApp.server().movePrice("EURUSD", 0.99);
        driver.waitFor(2);
        TradeHistoryTest.closeNotices(driver);

        // A losing e-wallet trade brings the server's gift event; the app then offers that loss's own gift pack.
        // (It stays open until the market's move below closes it at its stop: an expiry first, on a slow machine, could be a win.)
        OptionHoldTest.closeNotices(driver, 1);
        // Any demo close notice left goes first.
        for (int i = 0; i < 3 && driver.windows().size() > 1 && driver.window().findViewById(R.id.roate_type) != null; i++) driver.steps("tap tv_confirm; wait 1");
        // The first e-wallet Up shows the credit disclaimer (the start-up config's file); its confirm closes it and the next Up trades.
        driver.steps("tap ll_e_wallet_account; wait 1; tap img_orderamount_reduce; tap optiontrade_buy; wait 1");
        assertTrue(driver.screen(), driver.text("tv_content").startsWith("Credit from"));
        // An Up, then the market falls 1 % (the stand-in's sure move): the trade loses (a loss is paid back as credit).
        driver.steps("tap tv_confirm; wait 1; tap optiontrade_buy; wait 0.5");
        HostApp.server().movePrice("EURUSD", 0.99);
        driver.waitFor(6);
        TextView offer = driver.find("btn_recharge").getRootView().findViewById(R.id.tv_title);
        assertEquals(driver.screen(), "Loss gift pack", offer.getText().toString());
        // Past any demo trades' notices, the trade's close notice shows the loss paid back;
        // its button trades again on the trade page.
        for (int i = 0; i < 6; i++) { // the demo notices: how many have come by now follows the clock
            android.view.View compensated = driver.window().findViewById(R.id.rel_loss_compensate);
            if (compensated != null && compensated.isShown()) break;
            driver.steps("tap tv_confirm; wait 1");
        }
        assertEquals(driver.screen(), driver.text("tv_profit_or_loss").replaceAll("[^0-9.]", ""), driver.text("text_reward_credit").replaceAll("[^0-9.]", ""));
        android.app.Activity page = driver.top();
        driver.steps("tap tv_confirm; wait 2");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct && driver.top() != page);
    }
}
