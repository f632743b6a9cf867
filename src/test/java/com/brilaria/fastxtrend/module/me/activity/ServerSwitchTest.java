package com.brilaria.fastxtrend.module.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import prefs.SpUtils;
import runner.AppDriver;
import runner.HostApp;

/**
 * The server switch screen (no visible entry in the app: the help tab's tv_switch_url is
 * hidden, so it is opened from the login screen here) switches the environment after a confirm,
 * logs out to the login screen, keeps the mode for the next start, and every host stays on the
 * server setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ServerSwitchTest {
    @Test
    public void switchToTestEnvironmentKeepsHostsOnTheServerSetting() {
        String server = HostApp.server().baseUrl();
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        SwithUrlAct.start(driver.top());
        driver.settle();
        Activity switchScreen = driver.top();
        assertTrue(driver.screen(), switchScreen instanceof SwithUrlAct);
        driver.tap("btn_url_test");
        driver.tap("btn_commit");
        driver.waitFor(0.5);

        assertTrue(driver.screen(), driver.top() instanceof LoginActivity);
        assertEquals("接口地址：" + server, ((TextView) switchScreen.findViewById(com.brilaria.trade211.R.id.tv_http_url)).getText().toString());
        assertEquals(0, SpUtils.getInt(switchScreen, "key_http_url_mode"));
        assertEquals(server, OkHttpManager.getBaseUrl());
        assertEquals(server, ApiUrlConfig.baseUrl);
        assertEquals(server, ApiUrlConfig.h5BaseUrl);
    }
}
