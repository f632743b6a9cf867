package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;
import com.brilaria.fastxtrend.module.optiontrade.fragment.LeverageTradeFragment;
import com.brilaria.fastxtrend.module.optiontrade.fragment.OvernightFeeFragment;

import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** A leverage order from the leverage page (its success card) and on the e-wallet after the credit disclaimer; its positions panel, take-profit, overnight fees and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LeverageTradeTest {
    @Test
    public void orderHoldStopsAndClose() throws java.io.IOException {
        AppDriver driver = OptionHoldTest.registerDemo("lever@mail.test");
        driver.steps("tap optiontrade_tab_leverage; wait 3; tap btn_commit");
        assertEquals(driver.screen(), "EUR/USD", driver.text("tv_product_name"));
        // The page shows the product's chart in its own chart area (the Trade page's chart is hidden here).
        assertTrue(driver.screen(), driver.find("klineView").isShown());
        // Its price scale stays near the price (not down to 0), and the page's prices and change follow the quotes.
        String buy = driver.text("tv_product_price_buy");
        // drawn as the runner draws a step: drawing sets the chart's price scale
        driver.screenshot(new java.io.File("target/runner/leverage-chart.png"));
        assertTrue(driver.screen(), ((KLineView) driver.find("klineView")).getValueAtY(Float.MAX_VALUE) > 0.9 * Double.parseDouble(buy));
        driver.waitFor(3);
        assertNotEquals(driver.screen(), buy, driver.text("tv_product_price_buy"));
        assertTrue(driver.screen(), driver.text("tv_product_change").length() > 0);
        // The buy side opens the order panel; its confirm places the order with the panel's volume.
        int chartWidth = driver.find("klineView").getWidth();
        driver.steps("tap ll_create_order_buy; wait 1");
        // On the phone the panel covers the chart, which keeps its width (squeezed to none it loses its candles).
        assertEquals(driver.screen(), chartWidth, driver.find("klineView").getWidth());
        // The panel trades the chosen (demo) account and its price follows the live quotes.
        assertEquals(driver.screen(), "(Demo account)", driver.text("tv_account_type"));
        String price = driver.text("tv_price_buy");
        driver.waitFor(4);
        assertNotEquals(driver.screen(), price, driver.text("tv_price_buy"));
        // The volume label names the unit; each stop switch starts at a price by the live quote (not "0"), then is turned off again.
        assertEquals(driver.screen(), "Volume (EUR)", driver.text("tv_contact_volume"));
        driver.steps("tap switch_stop_profit; tap switch_stop_loss");
        double quote = Double.parseDouble(driver.text("tv_price_buy"));
        assertEquals(driver.screen(), quote, Double.parseDouble(driver.text("et_stop_profit")), 0.01);
        assertEquals(driver.screen(), quote, Double.parseDouble(driver.text("et_stop_loss")), 0.01);
        driver.steps("tap switch_stop_profit; tap switch_stop_loss");
        // A volume under the product's minimum is refused, with the server's message.
        driver.steps("type et_contract_quantity 0.001; tap tv_create_order; wait 2");
        assertTrue(driver.screen(), driver.screen().contains("== latest toast \"Minimum volume: 1000 EUR\""));
        driver.steps("type et_contract_quantity 1000");
        // A stop-loss 0.003 under the buy price is inside its range: its estimate shows, no range message.
        String stopLoss = String.format(java.util.Locale.US, "%.5f", Double.parseDouble(driver.text("tv_price_buy")) - 0.0030);
        driver.steps("tap switch_stop_loss; type et_stop_loss " + stopLoss);
        assertTrue(driver.screen(), driver.text("tv_stop_loss_desc").startsWith("At "));
        driver.steps("tap switch_stop_loss");
        // A take-profit 300 points above the live price is accepted; the walk of the quotes over the
        // next minutes (a slow machine's) stays well inside it, so the order is still open when the panel lists it.
        String panelTakeProfit = String.format(java.util.Locale.US, "%.5f", Double.parseDouble(driver.text("tv_price_buy")) + 0.0300);
        driver.steps("tap switch_stop_profit; type et_stop_profit " + panelTakeProfit + "; tap tv_create_order; wait 1");
        // The success card shows the order the server answered: a buy, its volume and its open price (the position's below).
        String cardPrice = assertCard(driver, R.mipmap.ic_option_buy, 1000);
        driver.waitFor(2);
        // The page and the account bar count the new position.
        assertEquals(driver.screen(), "1 1", driver.text("tv_invest") + " " + driver.text("text_leverage_hold_num"));
        // Held over the stand-in's daily rollover, the order pays an overnight fee.
        HostApp.server().rollover(System.currentTimeMillis());
        driver.waitFor(2);
        // The positions entry opens the positions panel with the open order, one day held.
        driver.steps("tap line_leverage_hold; wait 2");
        RecyclerView holds = driver.find("recyclerview");
        assertEquals(driver.screen(), 1, holds.getAdapter().getItemCount());
        assertEquals(driver.screen(), "1", driver.text("tv_overnight_day"));
        // The real account's label keeps the real free margin (none), not the demo account's.
        assertEquals(driver.screen(), 0, Double.parseDouble(driver.text("tv_truth_account_balance").replaceAll("[^0-9.]", "")), 0);
        assertEquals(driver.screen(), panelTakeProfit, driver.text("tv_stop_profit_price"));
        assertEquals(driver.screen(), cardPrice, driver.text("tv_create_price"));
        // Take-profit: the row's edit opens the stop editor (take-profit on); a new price above the open price (far above the walk) is saved.
        double open = Double.parseDouble(driver.text("tv_create_price").replace(",", ""));
        String takeProfit = String.format(java.util.Locale.US, "%.5f", open + 0.050);
        driver.steps("tap iv_stop_profit_edit; wait 1; type et_stop_profit " + takeProfit + "; tap tv_confirm; wait 3");
        assertEquals(driver.screen(), takeProfit, driver.text("tv_stop_profit_price"));
        // Overnight fees: the row's fee opens the order's fee list (the fee paid) over the panel; its close returns.
        driver.steps("tap tv_overnight_fee; wait 1");
        assertTrue(driver.screen(), ((FragmentActivity) driver.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fl_leverage_right_content_2) instanceof OvernightFeeFragment);
        assertTrue(driver.screen(), driver.text("tv_amount").startsWith("-"));
        driver.steps("tap iv_close#1; wait 1");
        // A second order lists as the second row; its close (the list swiped to it) asks first, then that order leaves the list.
        driver.steps("tap iv_close; wait 1; tap ll_create_order_sell; wait 1; type et_contract_quantity 10000; tap tv_create_order; wait 1");
        assertCard(driver, R.mipmap.ic_option_sell, 10000);
        driver.waitFor(2);
        driver.steps("tap line_leverage_hold; wait 2");
        holds = driver.find("recyclerview");
        assertEquals(driver.screen(), 2, holds.getAdapter().getItemCount());
        driver.steps("tap ll_close#1; tap btn_commit; wait 3");
        // The trade-closed notice labels each row by its value: product, investment, fee.
        assertEquals(driver.screen(), "Product EUR/USD", driver.text("tv_investment_amount_text") + " " + driver.text("tv_investment_amount"));
        assertTrue(driver.screen(), driver.text("tv_service_fee_text").equals("Investment") && driver.text("tv_service_fee").matches("[0-9.,]+ \\$"));
        assertTrue(driver.screen(), driver.text("tv_stop_profit_and_stop_loss_price_text").startsWith("Fee"));
        assertEquals(driver.screen(), 1, holds.getAdapter().getItemCount());
        assertEquals(driver.screen(), takeProfit, driver.text("tv_stop_profit_price"));

        // On the e-wallet: before the account's first credit order the credit disclaimer shows; its confirm closes it and the order goes
        // (1000 EUR at 1:100 fits the 20 $ registration credit).
        driver.steps("tap iv_close; wait 1; tap iv_close; wait 1; tap ll_e_wallet_account; wait 2; tap ll_create_order_buy; wait 1; tap tv_lever; wait 1; tap tv_leverage#3; wait 1; type et_contract_quantity 1000; tap tv_create_order; wait 1");
        assertTrue(driver.screen(), driver.text("tv_content").startsWith("Credit from"));
        // A stop-loss 0.03 under the buy price would lose more than the credit order's cost (about 0.011 at 1:100) and is refused.
        driver.steps("tap tv_confirm; wait 1; tap switch_stop_loss; type et_stop_loss "
                + String.format(java.util.Locale.US, "%.5f", Double.parseDouble(driver.text("tv_price_buy")) - 0.0300));
        assertTrue(driver.screen(), driver.screen().contains("This value exceeds the credit account limit"));
        driver.steps("tap switch_stop_loss; tap tv_create_order; wait 3");
        assertEquals(driver.screen(), "1", driver.text("text_leverage_hold_num"));
        // The Sell panel's free margin is the header's e-wallet free margin, not the whole credit (within the quotes' walk between the two answers).
        driver.steps("tap ll_create_order_sell; wait 1");
        assertEquals(driver.screen(), Double.parseDouble(driver.text("tv_ewallet_account_balance").replace(",", "")),
                Double.parseDouble(driver.text("tv_free_margin").replace(",", "")), 3);
    }

    /** The order success card that the order's answer fills: the direction's icon and the volume in the product's unit; answers its price. */
    private static String assertCard(AppDriver driver, int icon, double volume) {
        View card = ((LeverageTradeFragment) ((FragmentActivity) driver.top()).getSupportFragmentManager().findFragmentByTag("leverage")).createSuccView;
        ImageView type = card.findViewById(R.id.img_ordertype);
        for (int i = 0; i < 50 && type.getDrawable() == null; i++) driver.waitFor(0.1); // the order's answer on a loaded machine
        assertEquals(driver.screen(), icon, Shadows.shadowOf(type.getDrawable()).getCreatedFromResId());
        String amount = ((TextView) card.findViewById(R.id.text_amout)).getText().toString();
        assertTrue(driver.screen(), amount.endsWith("EUR"));
        assertEquals(driver.screen(), volume, Double.parseDouble(amount.replace("EUR", "")), 0);
        return ((TextView) card.findViewById(R.id.text_createprice)).getText().toString();
    }
}
