package com.brilaria.fastxtrend.module.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/**
 * The main screen's analysis tab, one new account: the trade chances list, then the AI
 * news list, one item's detail (the same summary and a narration) and its translation toggle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AnalysisNewsTest {
    @Test
    public void newsAndChances() {
        AppDriver driver = new AppDriver().register("analysis@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        driver.tap("optiontrade_tab_analysis");
        driver.waitFor(3);

        assertTrue(driver.screen(), driver.text("tv_product#0").matches("[A-Z0-9]+"));
        // a chance's row shows the quote: sell (bid) below buy (ask)
        assertTrue(driver.screen(), Double.parseDouble(driver.text("tv_sell_price#0")) < Double.parseDouble(driver.text("tv_buy_price#0")));

        driver.tapText("AI News");
        driver.waitFor(3);
        String summary = driver.text("tv_content#0");
        assertTrue(driver.screen(), summary.matches(".+ (rose|fell) \\d+\\.\\d\\d% to .+ in fifteen minutes"));
        driver.tap("tv_content#0");
        driver.waitFor(3);
        TextView detail = driver.find("fl_leverage_right_content_3").findViewById(com.brilaria.trade211.R.id.tv_content);
        assertEquals(driver.screen(), summary, detail.getText().toString());
        assertTrue(driver.screen(), driver.text("tv_ai_narrate").startsWith("Over the hour before, "));
        driver.tapText("View translation");
        driver.waitFor(2);
        assertEquals(driver.screen(), "View original", driver.text("tv_content_more_translate"));
        // Back to the original, then translate again and close at once, before the reply comes: it finds no detail to fill.
        driver.tap("ll_content_translate");
        driver.find("ll_content_translate").performClick();
        driver.find("iv_close").performClick();
        driver.waitFor(2);
        assertFalse(driver.screen(), driver.screen().contains("View original"));
    }
}
