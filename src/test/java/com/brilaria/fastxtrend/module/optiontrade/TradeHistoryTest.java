package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;
import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The history tab shows the deposit and credit totals, lists a settled demo trade under the demo account's quick trades, and opens its details; the real account's cash flow signs and colours each row, opens its record and filters by kind; demo leverage orders open with their closing method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class TradeHistoryTest {
    /** Closes what comes over the screen after a first trade, as it comes: the settlement notice, the rating dialog, the notification offer. */
    static void closeNotices(AppDriver driver) {
        String[][] closers = {{"tv_close_demo_dialog", "tv_close_demo_dialog"}, {"tv_evaluation", "iv_close"}, {"btn_submit", "btn_cancel"}};
        for (int i = 0, quiet = 0; i < 20 && quiet < 6; i++) {
            String shown = "";
            for (View w : driver.windows()) {
                for (String[] c : closers) {
                    View v = w.findViewById(w.getResources().getIdentifier(c[0], "id", w.getContext().getPackageName()));
                    if (v != null && v.isShown()) shown = c[1];
                }
            }
            if (shown.isEmpty()) quiet++;
            else driver.tap(shown);
            driver.waitFor(0.5);
        }
    }

    @Test
    public void settledDemoTradeListed() {
        HostApp.server().optionPeriod(3000);
        AppDriver driver = OptionHoldTest.registerDemo("history@mail.test");
        driver.tap("optiontrade_buy");
        driver.waitFor(6);
        closeNotices(driver);
        driver.tap("optiontrade_tab_history");
        driver.waitFor(2);
        assertEquals(driver.screen(), "+$0", driver.text("tv_text_01"));
        assertEquals(driver.screen(), "+$20", driver.text("tv_text_02"));
        // the deposit records' filter bar goes with the history tab
        assertTrue(driver.screen(), driver.find("ll_filter_history").isShown());
        driver.tap("optiontrade_tab_qa");
        driver.waitFor(1);
        assertFalse(driver.screen(), driver.top().findViewById(com.brilaria.trade211.R.id.ll_filter_history).isShown());
        driver.tap("optiontrade_tab_history");
        driver.waitFor(2);
        driver.tap("tv_title_text#2"); // the history's third account tab, "Demo account"
        driver.waitFor(1);
        driver.tapText("Quick trade");
        driver.waitFor(2);
        RecyclerView list = ((PullToRefreshRecyclerView) driver.find("real_account_quick_pull_to_refresh")).getRefreshableView();
        assertEquals(driver.screen(), 1, list.getAdapter().getItemCount());
        driver.tap("tv_name");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.find("tv_order_number").isShown());
        // with real money: a real Up, settled (its notice closed), and a real leverage Buy, closed
        HostApp.server().depositPaid("history@mail.test", 200);
        driver.steps("back; wait 1; tap optiontrade_tab_home; wait 2; tap ll_truth_account; wait 1; tap optiontrade_buy; wait 6; tap iv_close; tap btn_cancel; wait 1");
        driver.steps("tap optiontrade_tab_leverage; wait 3; tap btn_commit; wait 1; tap ll_create_order_buy; wait 1; type et_contract_quantity 1000;"
                + " tap tv_create_order; wait 3; tap line_leverage_hold; wait 2; tap ll_close#0; tap btn_commit; wait 3; tap iv_close; wait 1");
        // Cash flow: the rows, newest first, under their month (month/year)
        driver.steps("tap optiontrade_tab_history; wait 3; press Cash flow; wait 3");
        assertTrue(driver.screen(), driver.text("tv_date").matches("\\d{2}/\\d{4}"));
        assertEquals(driver.screen(), "Deposit paid", driver.text("tv_type_name#3"));
        // an inflow "+$x" in green, an outflow (the stake) "-$x" in red
        TextView in = driver.find("tv_amount#3"), out = driver.find("tv_amount#2");
        assertEquals(driver.screen(), "+$200", in.getText().toString());
        assertEquals(in.getContext().getColor(R.color.color_00be7c), in.getCurrentTextColor());
        assertTrue(driver.screen(), out.getText().toString().matches("-\\$\\d.*"));
        assertEquals(out.getContext().getColor(R.color.color_ff4164), out.getCurrentTextColor());
        // each row opens what it records: the deposit, the settled option, the closed leverage order
        driver.steps("tap ll_child_root#3; wait 2");
        assertEquals(driver.screen(), "Deposit details", driver.text("tv_detail_name"));
        driver.steps("tap img_fund_detail_close; wait 1; tap ll_child_root#1; wait 2");
        assertTrue(driver.screen(), driver.text("tv_order_number").startsWith("OP"));
        driver.steps("back; wait 1; tap ll_child_root#0; wait 2");
        assertTrue(driver.screen(), driver.text("tv_order_number").startsWith("WP"));
        assertEquals(driver.screen(), "Closed", driver.text("tv_closing_method"));
        // the type filter lists the real account's records of that kind
        driver.steps("back; wait 1; tap rlt_all_type; wait 1; press Deposit; wait 3");
        assertEquals(driver.screen(), "Deposit paid", driver.text("tv_type_name"));
        assertFalse(driver.screen(), driver.screen().contains("Option order"));
        // Two demo leverage Buys, one closed by hand, one at its stop loss (300 points below the panel's price, which may lag the market's: a sure 10% fall reaches it);
        // the demo account's Leverage trade list opens each (newest first) with its closing method in words
        driver.steps("tap optiontrade_tab_home; wait 2; tap ll_simulation_account; wait 1; tap optiontrade_tab_leverage; wait 3; tap ll_create_order_buy; wait 1;"
                + " type et_contract_quantity 1000; tap tv_create_order; wait 3; tap line_leverage_hold; wait 2; tap ll_close#0; tap btn_commit; wait 3;"
                + " tap iv_close; wait 1; tap iv_close; wait 1; tap ll_create_order_buy; wait 1; type et_contract_quantity 1000; tap switch_stop_loss");
        String stopLoss = String.format(java.util.Locale.US, "%.5f", Double.parseDouble(driver.text("tv_price_buy")) - 0.0300);
        driver.steps("type et_stop_loss " + stopLoss + "; tap tv_create_order; wait 3");
        HostApp.server().movePrice("EURUSD", 0.9);
        driver.steps("wait 3; tap optiontrade_tab_history; wait 3; tap tv_title_text#2; wait 1; press Leverage trade; wait 2; tap rl#0; wait 1");
        assertEquals(driver.screen(), "Stop loss", driver.text("tv_closing_method"));
        driver.steps("back; wait 1; tap rl#1; wait 1");
        assertEquals(driver.screen(), "Closed", driver.text("tv_closing_method"));
    }
}
