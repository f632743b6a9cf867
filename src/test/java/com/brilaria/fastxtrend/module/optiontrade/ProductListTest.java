/*
 * Registers a new account, closes the notices that open over the main screen, then opens the
 * product list from the quick-trade page and checks that both the type list and the product list
 * hold items. It then reads the prices of the visible product rows, waits five seconds of quotes,
 * and checks that the first two rows' prices changed.
 */
package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** The product entry on the quick-trade page opens the product list with the served products, whose prices move. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ProductListTest {
    @Test
    public void productEntryOpensList() {
        AppDriver driver = new AppDriver().register("products@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.steps("tap line_optiontrade_showmore_product; wait 2");
        RecyclerView types = (RecyclerView) driver.find("recycler_view_product_type");
        RecyclerView products = (RecyclerView) driver.find("recycler_view_product");
        assertTrue(driver.screen(), types.getAdapter().getItemCount() > 0);
        assertTrue(driver.screen(), products.getAdapter().getItemCount() > 0);
        // The quote connection moves the listed prices, each row's (the stand-in's prices move each second).
        String before = prices(products);
        driver.waitFor(5);
        String after = prices(products);
        // Compares row by row through the space-joined strings, so the check needs at least two
        // rows laid out.
        for (int i = 0; i < 2; i++) assertNotEquals(driver.screen(), before.split(" ")[i], after.split(" ")[i]);
    }

    private static String prices(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Reads only the child views currently laid out, not every adapter item; each price gets a
        // trailing space as its separator.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(((TextView) list.getChildAt(i).findViewById(com.brilaria.trade211.R.id.tv_price)).getText()).append(' ');
        }
        return out.toString();
    }
}
