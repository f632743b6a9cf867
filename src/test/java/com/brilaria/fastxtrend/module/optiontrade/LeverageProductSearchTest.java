package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The leverage product list, in a JVM of its own: LeverageTradeTest's next case registers from a logged-out start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class LeverageProductSearchTest {
    /** The leverage product list: a search on the empty watchlist, cleared, then another tab shows that tab's products. */
    @Test
    public void productListAfterEmptySearch() {
        AppDriver driver = OptionHoldTest.registerDemo("leversearch@mail.test");
        driver.steps("tap optiontrade_tab_leverage; wait 3; tap btn_commit");
        driver.steps("tap tv_product_name; wait 2; press Watchlist; wait 2; type et_search EUR; wait 1; tap iv_search_del; wait 1; press Forex; wait 2");
        assertTrue(driver.screen(), driver.find("nsv_product").isShown());
    }
}
