/*
 * Checks what the app does when the server answers a request with error code 00016: the callback
 * gets a failed response carrying that code, and a login screen opens over the first screen. The
 * request goes through HttpHelper while AppDriver runs the app's clock, so the answer and its
 * callback arrive only during waitFor.
 */
package com.brilaria.fastxtrend.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import runner.AppDriver;
import runner.HostApp;

/** The network layer against the server stand-in: "log in first" codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class NetLayerTest {
    @Test
    public void loginRequiredCodeOpensTheLoginScreen() {
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(1);
        Activity first = driver.top();
        // Holds the callback's result so the assertions can read it after the wait; it stays null
        // if no answer came.
        AtomicReference<HttpResponse<UserInfo>> got = new AtomicReference<>();
        HttpHelper.enqueueWithParams("/user/info/detail", new HashMap<>(), new JsonCallback<UserInfo>() {
            @Override
            public void onResult(HttpResponse<UserInfo> result) {
                got.set(result);
            }
        });
        // AppDriver answers a request 10 ms after it is sent, and 1.5 seconds leaves time for the
        // screen change that follows.
        driver.waitFor(1.5);
        assertFalse(got.get().isSuccess());
        assertEquals("00016", got.get().getErrorCode());
        assertTrue(driver.top() instanceof LoginActivity);
        assertNotSame(first, driver.top());
    }
}
