package com.brilaria.fastxtrend.module.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.module.web.WebActivity;
import com.brilaria.fastxtrend.dao.UserDao;
import com.landaria.echatsdk.broadcast.EChatLocalMessageReceiver;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.ui.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import runner.AppDriver;
import runner.HostApp;

/**
 * Customer service from the main screen: the service tab opens the chat, and so does the help
 * centre's page, and an agent's message notification opens it through NotificationGotoActivity.
 * The server-driven event relay confirms what it relays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class CustomerServiceTest {
    @Test
    public void serviceTabAndHelpCentreOpenTheChat() throws Exception {
        AppDriver driver = new AppDriver().register("service@mail.test").toMain();
        com.brilaria.fastxtrend.module.me.MePageTest.closeNoticeAndOffer(driver);
        // The server's registration point reaches analytics (over the quote connection or
        // the poll), and the app confirms it, so the server offers it no more.
        driver.waitFor(2);
        assertTrue(ShadowLog.getLogsForTag(EventTracker.TAG).stream().anyMatch(l -> l.msg.startsWith("complete_registration")));
        assertEquals(0, HostApp.server().pendingTrackingPoints("service@mail.test"));

        driver.step("tap optiontrade_tab_customservice");
        assertTrue(driver.screen(), driver.top() instanceof ChatActivity);
        // The chat SDK is logged in with the app's account and opens the company's chat
        boolean[] loggedIn = {false};
        EChatSDK.getInstance().isLogin(UserDao.getCurrentUserId(), (ok, name) -> loggedIn[0] = ok);
        assertTrue(UserDao.getCurrentUserId(), loggedIn[0]);
        assertEquals(525868L, driver.top().getIntent().getLongExtra(ChatActivity.EXTRA_COMPANY_ID, 0));
        backToMain(driver);

        driver.steps("tap optiontrade_tab_qa; tap btn_customer_service");
        assertTrue(driver.screen(), driver.top() instanceof WebActivity);
        WebView web = (WebView) driver.find("webview");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(HostApp.server().baseUrl() + "/product/ehamarkets_cs/index.html?"));
        // The help page's chat button calls the page bridge, inject.enterEChat().
        Object inject = shadowOf(web).getJavascriptInterface("inject");
        Method enterEChat = inject.getClass().getMethod("enterEChat");
        enterEChat.setAccessible(true);
        enterEChat.invoke(inject);
        driver.waitFor(1);
        assertTrue(driver.screen(), driver.top() instanceof ChatActivity);

        // An agent's message reaches the app as the chat SDK delivers it; its notification opens the chat.
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(EChatLocalMessageReceiver.ACTION)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName())
                .putExtra("companyId", 7).putExtra("companyName", "Support").putExtra("title", "Support").putExtra("content", "How can we help?"));
        driver.steps("wait 2; notification; wait 1");
        assertTrue(driver.screen(), driver.top() instanceof ChatActivity);
        // NotificationGotoActivity opened it and cleared the company's notification
        assertTrue(shadowOf((NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    /** Back from the chat to the main screen. */
    private static void backToMain(AppDriver driver) {
        driver.steps("back; wait 3");
    }
}
