package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.frag.OptionTradeChartFragment;
import com.brilaria.trade211.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import runner.AppDriver;
import runner.HostApp;

/** The quick-trade page shows the selected product, its live price from the quote feed and its candles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as the runner draws it, so the panel leaves the chart its room
public class QuickTradePageTest {
    @Test
    public void selectedProductPriceFollowsFeed() {
        AppDriver driver = new AppDriver().register("quote@mail.test").toMain();
        OptionTradeMainAct main = (OptionTradeMainAct) driver.top();
        assertEquals("EURUSD", driver.text("text_current_proname"));
        String first = driver.text("text_order_buy_price");
        assertTrue(driver.screen(), first.matches("\\d+\\.\\d+"));
        String now = first;
        for (int i = 0; i < 8 && now.equals(first); i++) {
            driver.waitFor(1);
            now = driver.text("text_order_buy_price");
        }
        assertNotEquals(first, now);
        Fragment chart = main.getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        assertTrue(chart instanceof OptionTradeChartFragment);
        assertFalse(((OptionTradeChartFragment) chart).klineView.getkCandleObjList().isEmpty());
        // No History badge on the Trade page; the chart periods above the chart pick the candles (1m).
        assertFalse(driver.screen(), driver.top().findViewById(R.id.trade_record_badge).isShown());
        driver.steps("tap iv_close; wait 0.5; tap item_name#4; wait 2");
        Fragment picked = main.getSupportFragmentManager().findFragmentById(R.id.frag_chart_container);
        assertEquals(driver.screen(), "10", picked.getArguments().getString("interval"));
        assertFalse(((OptionTradeChartFragment) picked).klineView.getkCandleObjList().isEmpty());
        // The price moves after the list showed another tab; a suspended product: no Up, "Trade it now" opens it.
        driver.steps("tap line_optiontrade_showmore_product; wait 1; press Metals; wait 2; tap line_optiontrade_showmore_product");
        first = driver.text("text_order_buy_price");
        driver.waitFor(5);
        assertNotEquals(driver.screen(), first, driver.text("text_order_buy_price"));
        HostApp.server().suspend("USDJPY", 600_000);
        driver.steps("tap line_optiontrade_showmore_product; wait 1; press Forex; wait 1; press USDJPY; wait 2");
        assertFalse(driver.screen(), driver.find("optiontrade_buy").isShown());
        driver.steps("tap tv_suspend_to_truth; wait 3; tap btn_commit");
        assertEquals(driver.screen(), "USD/JPY", driver.text("tv_product_name"));
    }
}
