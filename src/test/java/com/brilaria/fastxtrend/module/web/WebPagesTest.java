package com.brilaria.fastxtrend.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

import runner.AppDriver;
import runner.HostApp;

/**
 * In-app web pages load from the server, and their page bridge (inject.emit) reaches the
 * app: the Me page's "about" page closes itself; the activity tab's web game hides its title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class WebPagesTest {
    @Test
    public void pagesLoadAndTheirBridgeActs() throws Exception {
        AppDriver driver = new AppDriver().register("pages@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);

        // The Me page's About row opens its entries; the about page is one of them.
        driver.steps("tap line_optiontrade_default_avater; wait 1; tap ll_app_about; wait 1; tap tv_app_about");
        assertTrue(driver.screen(), driver.top() instanceof HorizontalWebActivity);
        WebView about = (WebView) driver.find("webview");
        assertTrue(shadowOf(about).getLastLoadedUrl(), shadowOf(about).getLastLoadedUrl().startsWith(HostApp.server().baseUrl()));
        emit(about, "finish", "{}");
        driver.settle();
        assertFalse(driver.screen(), driver.top() instanceof HorizontalWebActivity);

        driver.waitFor(1);
        driver.steps("tap rb_tab_activity; wait 2; press Dollar game; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof EventsWebActivity);
        WebView game = (WebView) driver.find("webview");
        assertEquals(HostApp.server().baseUrl() + "/activity/dollar.html", shadowOf(game).getLastLoadedUrl().split("\\?")[0]);
        emit(game, "isShowTitle", "{\"showTitle\":false}");
        driver.settle();
        assertEquals(View.INVISIBLE, driver.find("backLayout").getVisibility());
    }

    /** What the page's script does: inject.emit(type, params). */
    public static void emit(WebView web, String type, String params) throws Exception {
        Object inject = shadowOf(web).getJavascriptInterface("inject");
        Method emit = inject.getClass().getMethod("emit", String.class, String.class);
        emit.setAccessible(true);
        emit.invoke(inject, type, params);
    }
}
