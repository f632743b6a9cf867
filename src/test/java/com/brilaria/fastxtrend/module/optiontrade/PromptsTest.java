package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import runner.AppDriver;
import runner.HostApp;

/** J37: what the server announces over the main screen: a newer build to update to, and trade notices over the quote connection. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PromptsTest {
    @Test
    public void updatePromptAndSocketNotice() {
        HostApp.server().publishRelease(2, "2.0.0", "Faster quotes", false);
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_preview");
        driver.find("tv_version");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        // The version check offers the published build; the user puts it off.
        assertEquals(driver.screen(), "2.0.0", ((TextView) driver.find("tv_version")).getText().toString());
        assertEquals(driver.screen(), "Faster quotes", ((TextView) driver.find("tv_message")).getText().toString());
        driver.tap("tv_cancel");
        assertFalse(driver.screen(), ShadowDialog.getLatestDialog().isShowing());

        // A trade notice pushed over the quote connection shows in the bottom bubble.
        Map<String, Object> tip = new HashMap<>();
        tip.put("text", "1,EURUSD");
        tip.put("protocol", "");
        HostApp.server().broadcast("broadcastTip", tip);
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.find("ll_bottom_marquee").isShown());
        assertTrue(driver.screen(), ((TextView) driver.find("tv_bottom_marquee")).getText().toString().contains("EURUSD"));
    }
}
