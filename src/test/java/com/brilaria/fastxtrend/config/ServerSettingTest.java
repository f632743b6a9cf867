package com.brilaria.fastxtrend.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.fastxtrend.net.dnsutil.DnsProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;
import okhttp3.dnsoverhttps.DnsOverHttps;
import runner.HostApp;

/** The server setting read at start points every host of the app at this machine's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ServerSettingTest {

    @Test
    public void everyHostFollowsTheSettingInEveryMode() {
        String server = HostApp.server().baseUrl();
        for (int mode = 0; mode <= 2; mode++) {
            ApiUrlConfig.setUrlMode(mode);
            for (String host : new String[]{ApiUrlConfig.baseUrl, ApiUrlConfig.staticUrl, ApiUrlConfig.siteUrl,
                    ApiUrlConfig.h5BaseUrl, ApiUrlConfig.allocUrl, ApiUrlConfig.ossUrl, ApiUrlConfig.imApiUrl}) {
                assertEquals(server, host);
            }
            assertEquals(server.replaceFirst("^http", "ws"), ApiUrlConfig.imSocketUrl);
            assertTrue(ApiUrlConfig.apiUrl, ApiUrlConfig.apiUrl.startsWith(server + "/"));
        }
        assertTrue(ApiUrlConfig.S, ApiUrlConfig.S.startsWith(server + "/"));
    }

    @Test
    public void dnsProbesGoToTheServerHost() {
        LinkedHashMap<String, DnsOverHttps> providers = new DnsProviders().createAllProviders(new OkHttpClient());
        assertTrue(!providers.isEmpty());
        for (DnsOverHttps doh : providers.values()) {
            assertEquals("127.0.0.1", doh.url().host());
        }
    }
}
