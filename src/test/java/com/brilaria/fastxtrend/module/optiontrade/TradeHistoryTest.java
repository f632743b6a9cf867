package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.view.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J29: the history tab shows the deposit and credit totals, lists a settled demo trade under the demo account's quick trades, and opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class TradeHistoryTest {
    @After
    public void periodBack() {
        HostApp.server().optionPeriod(0);
    }

    @Test
    public void settledDemoTradeListed() {
        HostApp.server().optionPeriod(3000);
        AppDriver driver = OptionHoldTest.registerDemo("history@mail.test");
        driver.tap("optiontrade_buy");
        driver.waitFor(6);
        driver.tap("tv_close_demo_dialog");
        driver.tap("optiontrade_tab_history");
        driver.waitFor(2);
        assertEquals(driver.screen(), "+$0", ((TextView) driver.find("tv_text_01")).getText().toString());
        assertEquals(driver.screen(), "+$20", ((TextView) driver.find("tv_text_02")).getText().toString());
        driver.tapText("Demo account");
        driver.waitFor(1);
        driver.tapText("Quick trade");
        driver.waitFor(2);
        RecyclerView list = ((PullToRefreshRecyclerView) driver.find("real_account_quick_pull_to_refresh")).getRefreshableView();
        assertEquals(driver.screen(), 1, list.getAdapter().getItemCount());
        driver.tap("tv_name");
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.find("tv_order_number").isShown());
    }
}
