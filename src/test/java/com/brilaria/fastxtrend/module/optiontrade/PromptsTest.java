package com.brilaria.fastxtrend.module.optiontrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuide;
import com.brilaria.fastxtrend.module.optiontrade.utils.OptionTradeGuideUtil;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import runner.AppDriver;
import runner.HostApp;

/** What comes over the main screen: the first-time guide, a gift pack the server sends, a newer build and trade notices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the guest's test first: the new user stays logged in after it
public class PromptsTest {
    @After
    public void thisBuildNewest() {
        HostApp.server().publishRelease(1, "1.0.0", "", false);
    }

    @Test
    public void guestUpdatePromptAndSocketNotice() {
        HostApp.server().publishRelease(2, "2.0.0", "Faster quotes", false);
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_preview");
        driver.find("tv_version");
        assertTrue(driver.screen(), driver.top() instanceof OptionTradeMainAct);
        // The version check offers the published build; the user puts it off.
        assertEquals(driver.screen(), "2.0.0", driver.text("tv_version"));
        assertEquals(driver.screen(), "Faster quotes", driver.text("tv_message"));
        driver.tap("iv_close"); // the sign-up offer a guest meets over it
        driver.tap("tv_cancel");
        assertFalse(driver.screen(), ShadowDialog.getLatestDialog().isShowing());

        // A trade notice pushed over the quote connection shows in the bottom bubble.
        Map<String, Object> tip = new HashMap<>();
        tip.put("text", "1,EURUSD");
        tip.put("protocol", "");
        HostApp.server().broadcast("broadcastTip", tip);
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.find("tv_bottom_marquee").isShown());
        assertTrue(driver.screen(), driver.text("tv_bottom_marquee").contains("EURUSD"));
    }

    @Test
    public void newUserGiftPackThenGuide() {
        HostApp.server().registerAfterType("A10");
        AppDriver driver = new AppDriver().register("guide@mail.test").toMain();
        HostApp.server().registerAfterType("");
        driver.waitFor(2);
        // A new user in the guided flow is offered the first-deposit gift pack on the trade page.
        assertEquals(driver.screen(), "First deposit gift pack", driver.text("tv_title"));
        driver.tap("iv_close");
        driver.waitFor(1);
        // Then the guide; its last page's "Got it" leads into the step-by-step tour.
        driver.swipe("view_pager");
        driver.tap("btn_got_it");
        driver.waitFor(1);
        assertEquals(driver.screen(), "Tap the asset name under the chart to choose an asset", driver.text("textview1"));
        // The tour follows the user's taps: an asset from the list, an amount from the amount list, then a take-profit level.
        driver.steps("tap line_optiontrade_showmore_product; wait 1; press GBPUSD; wait 1; tap line_option_selectamount; wait 1");
        assertEquals(driver.screen(), 6, OptionTradeGuideUtil.currentStep);
        // The picked amount (the guided flow's guide info in) opens the stop levels at the tour's next step.
        driver.steps("press 50 $; wait 1");
        assertEquals(driver.screen(), 7, OptionTradeGuideUtil.currentStep);
        driver.steps("press +45%; wait 1");
        assertEquals(driver.screen(), 8, OptionTradeGuideUtil.currentStep);
        // Down places the tour's trade as Up, as both buttons do at step 8, on the page's real account ($0): the guided account's
        // first trade goes on its trial funds (the demo balance); its reply brings the tour's last step.
        driver.steps("tap optiontrade_sell; wait 3");
        assertEquals(driver.screen(), 10, OptionTradeGuideUtil.currentStep);
        assertEquals(driver.screen(), "Buy", driver.text("text_ordertype"));
        assertEquals(driver.screen(), "Demo account", driver.text("text_order_type"));
        // The tip fetched after that trade fills the page's guideInfo with the user's trades.
        assertEquals(driver.screen(), 1, ((OptionTradeMainAct) driver.top()).guideInfo.getTradeCount());

        // The trade's notification prompt and rating dialog (in either order) are put off, then the tour's last step closed.
        for (int i = 0; i < 2 && driver.window() != driver.top().getWindow().getDecorView(); i++) {
            driver.tap(driver.window().findViewById(com.brilaria.trade211.R.id.tv_evaluation) != null ? "iv_close" : "btn_cancel");
            driver.waitFor(1);
        }
        driver.steps("tap btn_get; wait 2; tap iv_close; wait 1"); // the tour's end dialog (deposit or practise) is closed
        // The Help tab's leverage entry starts the leverage tour; tapping the asset name opens the list at its step.
        driver.steps("tap optiontrade_tab_qa; wait 1; press Leverage trade; wait 2");
        driver.tap("btn_commit"); // "Later" on the profile notice the leverage page brings
        driver.steps("tap text_submit; wait 1; tap tv_product_name; wait 2");
        assertEquals(driver.screen(), 2, OptionTradeGuide.currentStep);
        // The picked asset brings the Buy/Sell step, the order panel its Confirm step, then Next and Got it end the tour.
        driver.steps("press GBP/USD; wait 2");
        assertEquals(driver.screen(), 3, OptionTradeGuide.currentStep);
        driver.steps("tap ll_create_order_buy; wait 2");
        assertEquals(driver.screen(), 4, OptionTradeGuide.currentStep);
        driver.steps("tap tv_create_order; wait 2; tap btn_get; wait 1");
        assertEquals(driver.screen(), 9, OptionTradeGuide.currentStep);
        driver.steps("tap btn_get; wait 1");
        assertEquals(driver.screen(), 0, ((ViewGroup) driver.find("rel_optiontrade_guide")).getChildCount());
        // The Activity and Tasks tabs, grey from its Buy/Sell step on, take taps after the tour.
        driver.steps("tap rb_tab_activity; wait 1; tap rb_tab_task; wait 1");
        // Started again from Help, "Skip" at its Buy/Sell step ends the tour; the tabs take taps.
        driver.steps("tap optiontrade_tab_qa; wait 1; press Leverage trade; wait 2");
        driver.steps("tap text_submit; wait 1; tap tv_product_name; wait 2; press GBP/USD; wait 2");
        driver.steps("press Skip; wait 1");
        assertEquals(driver.screen(), -1, OptionTradeGuide.currentStep);
        assertEquals(driver.screen(), 0, ((ViewGroup) driver.find("rel_optiontrade_guide")).getChildCount());
        driver.steps("tap rb_tab_activity; wait 1; tap rb_tab_task; wait 1");

        // The app started again, the account (out of the guided flow since its trade) takes Help's quick-trade tour: its
        // asset step has the server send the guide info, so the picked amount brings the stop-level step.
        driver = new AppDriver().launch();
        driver.waitFor(3);
        driver.steps("tap optiontrade_tab_qa; wait 1; tap ll_item_tab; wait 2; swipe view_pager; tap btn_got_it; wait 1");
        driver.steps("tap line_optiontrade_showmore_product; wait 1; press GBPUSD; wait 1; tap line_option_selectamount; wait 1; press 50 $; wait 1");
        assertEquals(driver.screen(), 7, OptionTradeGuideUtil.currentStep);
    }
}
