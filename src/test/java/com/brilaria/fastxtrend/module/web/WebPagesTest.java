package com.brilaria.fastxtrend.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.trade211.R;

import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;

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

    @Test
    public void onlyTheAppsOwnPagesAreHandedTheUserAndTradeToken() {
        // the app keeps its user in memory, so a test of this class run before may have signed in already
        if (!UserDao.isLoggedIn()) new AppDriver().register("token@mail.test").toMain();
        for (Class<? extends Activity> page : List.of(WebActivity.class, HorizontalWebActivity.class, EventsWebActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(page, new Intent().putExtra("url", ApiUrlConfig.aboutUsUrl)).setup();
            WebView web = screen.get().findViewById(R.id.webview);
            assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
            screen.pause().resume();
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:getUserInfo("));
            web.loadUrl("https://help.example.org/faq.html"); // the user follows a link to another site
            screen.pause().resume().pause().resume();
            assertEquals("https://help.example.org/faq.html", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void aPdfLinkWithAQuoteReachesTheViewerWhole() throws Exception {
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", HostApp.server().baseUrl() + "/docs/Client's_Agreement.pdf")).setup();
        WebView web = screen.get().webView;
        assertEquals("file:///android_asset/pdf/pdf.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/pdf/pdf.html");
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("getpdf(") && js.endsWith(", true)"));
        assertEquals(screen.get().pdfUrl, new JSONTokener(js.substring("getpdf(".length(), js.length() - ", true)".length())).nextValue());
        assertTrue(screen.get().pdfUrl, screen.get().pdfUrl.contains("/docs/Client's_Agreement.pdf"));
        // a mail link on the page goes to the app that opens it, as it is
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:help@example.org"));
        assertEquals("mailto:help@example.org", shadowOf(screen.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLinkSentToTheShownPageLoadsThatLink() {
        for (Class<? extends Activity> page : List.of(WebActivity.class, HorizontalWebActivity.class, EventsWebActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(page,
                    new Intent().putExtra("url", HostApp.server().baseUrl() + "/h5/invite.html")).setup();
            screen.pause().newIntent(new Intent().putExtra("url", HostApp.server().baseUrl() + "/activity/dollar.html")).resume();
            // a signed-in user is then handed to the page, which happens only when the webview shows the link it was sent
            String shown = shadowOf((WebView) screen.get().findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(page + " " + shown, shown.startsWith(HostApp.server().baseUrl() + "/activity/dollar.html?") || shown.startsWith("javascript:getUserInfo("));
        }
    }

    /** What the page's script does: inject.emit(type, params). */
    public static void emit(WebView web, String type, String params) throws Exception {
        Object inject = shadowOf(web).getJavascriptInterface("inject");
        Method emit = inject.getClass().getMethod("emit", String.class, String.class);
        emit.setAccessible(true);
        emit.invoke(inject, type, params);
    }
}
