package com.brilaria.fastxtrend.module.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import runner.AppDriver;
import runner.HostApp;

/** J06 Apple sign-in: the sign-in web page hands its result to the app's bridge, and the account reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AppleSignInTest {
    @Test
    public void appleAccountOpensMainScreen() throws Exception {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        driver.tap("tv_login_apple");
        assertTrue(driver.screen(), driver.top() instanceof WebActivity);
        // the page's script, as Apple's sign-in ends: emit("oauthLogin", {token, result})
        Object bridge = shadowOf((WebView) driver.find("webview")).getJavascriptInterface("inject");
        java.lang.reflect.Method emit = bridge.getClass().getMethod("emit", String.class, String.class);
        emit.setAccessible(true);
        emit.invoke(bridge, "oauthLogin", "{\"token\":\"apple-token-3003\",\"result\":\"apple-3003\"}");
        driver.settle();
        LoginTest.waitForMain(driver);
        assertTrue(UserDao.isLoggedIn());
    }
}
