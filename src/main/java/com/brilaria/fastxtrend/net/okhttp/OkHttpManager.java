/*
 * Lazily created singleton that owns one OkHttpClient, plus static helpers that build GET, form
 * POST and multipart upload requests, resolving relative paths against a static baseUrl. The
 * constructor asks DnsSelector for the last chosen DNS-over-HTTPS server and builds the client
 * with it, or with system DNS, using fixed timeouts and no proxy. Each helper fetches
 * getInstance().client at call time, so a client rebuilt by setDns, for example after
 * onNetworkFailure triggers refreshDns, applies to later requests. Synchronous helpers return the
 * body, or null after any exception. Asynchronous ones enqueue the caller's Callback, and
 * enqueueGet and postAsync also return the Call.
 */
package com.brilaria.fastxtrend.net.okhttp;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.ReqInterfaceObj;
import com.brilaria.fastxtrend.net.dnsutil.DnsSelector;

import java.io.File;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;
import logging.Logger;

public class OkHttpManager {
    public static String TAG = "f";
    /**
     * Static and shared by every request. It is written through setCookie and sent only by
     * addHeaders, so POSTs carry it while GETs and uploads do not.
     */
    static String cookie;
    private static final MediaType jsonType = MediaType.get("application/json; charset=utf-8");
    /**
     * Used for both POST bodies even though their parameter is named jsonStr. Callers are expected
     * to pass a URL-encoded form string such as NetHelper.encodeParams builds.
     */
    private static final MediaType formType = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile OkHttpManager instance = null;

    /**
     * Replaced, not modified, by setDns: OkHttpClient instances are immutable, so a new one is
     * built to change the DNS.
     */
    public OkHttpClient client;

    public static boolean enabled = true;
    /**
     * onNetworkFailure compares this with 3 and resets it to 0 after starting a DNS refresh.
     */
    public static int failureCount = 0;

    /**
     * Overwritten at class load by the static block below.
     */
    private static String baseUrl = "https://prod.service.example";

    static {
        // Static initializers run in textual order, so this runs after the field initializer above
        // and baseUrl starts out as ApiUrlConfig.serverBaseUrl.
        setUrlMode(2);
    }

    private OkHttpManager() {
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // The cache is attached only to the temporary client used for the DNS lookup. The final
        // client is built from a fresh builder without it.
        Cache cache = new Cache(new File(MyApplication.getInstance().getCacheDir(), "okhttpcache"), cacheSize);
        // 第一步：先创建一个临时 client 来做 DNS 测试（使用 默认的 DNS）
        OkHttpClient tempClient = new OkHttpClient.Builder()
                .cache(cache)
                .build();

        DnsSelector ds = DnsSelector.getInstance();

        // 获取上一次成功的地址
        DnsOverHttps bSelected = ds.getLastServer(tempClient);

        Logger.error(TAG, "-DNS 测试  获取上一个设置 dns dnsOverHttps:" + bSelected + "\n url:" + (bSelected == null ? "" : bSelected.url()));

        // 第二步：根据 DNS 测试结果创建最终的 OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        // NO_PROXY makes every connection go direct, ignoring any system proxy setting.
        builder.proxy(java.net.Proxy.NO_PROXY);
        // 设置超时时间（可选）
        builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // 设置选定的 DNS 地址
        if (bSelected != null) {
            builder.dns(bSelected);
        } else {
            // 没有选定的 DNS 时使用系统默认DNS
            builder.dns(Dns.SYSTEM);
        }

        // 创建最终的 OkHttpClient
        this.client = builder.build();
    }

    /**
     * Adds Cookie when one is stored, then a User-Agent such as "Android13/tradeapp/2.1.0" built
     * from the OS release and the app version, then every caller header. addHeader appends rather
     * than replaces, so a caller-supplied User-Agent is sent alongside the built one.
     */
    private static void addHeaders(Request.Builder requestBuilder, Map<String, String> headers) {
        if (!TextUtils.isEmpty(cookie)) {
            requestBuilder.addHeader("Cookie", cookie);
        }
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("Android");
        userAgent.append(Build.VERSION.RELEASE);
        userAgent.append("/tradeapp/");
        userAgent.append(AppConfig.getInstance(null).getVersionName());
        requestBuilder.addHeader("User-Agent", userAgent.toString());

        if (headers != null) {
            Set<String> keys = headers.keySet();
            for (String header : keys) {
                String value = headers.get(header);
                requestBuilder.addHeader(header, value);
            }
        }
    }

    /**
     * Sends only the User-Agent header, without the stored cookie, and returns the Call so the
     * caller can cancel it.
     */
    public static Call enqueueGet(String url, Callback fCallBack) {
        url = resolveUrl(url);
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .get();
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("Android");
        userAgent.append(Build.VERSION.RELEASE);
        userAgent.append("/tradeapp/");
        userAgent.append(AppConfig.getInstance(null).getVersionName());
        builder.addHeader("User-Agent", userAgent.toString());
        Logger.debug(TAG, url);
        Request request = builder.build();
        //异步访问
        Call call = client.newCall(request);
        call.enqueue(fCallBack);
        return call;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads from building two clients and caches.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Blocks the calling thread, so it must not run on the Android main thread. The body is
     * returned for any status code, and string() also closes the body.
     */
    public static String getSync(String url) {
        url = resolveUrl(url);
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .get();
        StringBuilder userAgent = new StringBuilder();
        userAgent.append("Android");
        userAgent.append(Build.VERSION.RELEASE);
        userAgent.append("/tradeapp/");
        userAgent.append(AppConfig.getInstance(null).getVersionName());
        builder.addHeader("User-Agent", userAgent.toString());
        Logger.debug(TAG, url);
        Request request = builder.build();
        //同步访问
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            String result = response.body().string();
            Logger.info(TAG, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "okhttp getSync error:" + e.getMessage());
            return null;
        }
    }

    /**
     * Paths not starting with "http" get baseUrl prepended, e.g. "/api/list" becomes baseUrl +
     * "/api/list". Full http and https URLs, and null, pass through unchanged.
     */
    private static String resolveUrl(String url) {
        if (url != null && !url.startsWith("http")) {
            return baseUrl + url;
        }
        return url;
    }

    private void refreshDns() {
        try {
            Logger.error(TAG, "-DNS \u6d4b\u8bd5 \u5f00\u59cb >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            String host = OkHttpManager.baseUrl.replace("http://", "");
            host = host.replace("https://", "");
            host = host.replace("/", "");
            DnsSelector ds = DnsSelector.getInstance();
            ds.lookupWithFallback(host, ApiUrlConfig.apiUrl, new DnsSelector.ResultCallback() {
                @Override
                public void onServerSelected(String keyString, DnsOverHttps dns) {
                    Logger.error(TAG, "-DNS \u6d4b\u8bd5 \u7ed3\u675f >>>>>>>>>>>>>>>>>>>>>>>>> nextDns:" + keyString);
                    // The chosen server, possibly null, is applied through setDns, which rebuilds
                    // the client and refreshes ConfigManager.
                    OkHttpManager.this.setDns(dns);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TAG, "-DNS \u6d4b\u8bd5 \u5f02\u5e38 >>>>>>>>>>>>>>>>>>>>>>>>> Exception:" + e);
        }
    }

    /**
     * Adds the cookie and caller headers through addHeaders, posts jsonStr as a form-encoded body,
     * and enqueues it. Responses reach fCallBack on an OkHttp thread.
     */
    public static Call postAsync(String url, String jsonStr, Map<String, String> headers,
                              Callback fCallBack) {
        url = resolveUrl(url);
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder = new Request.Builder();
        builder
                .url(url);

        addHeaders(builder, headers);

        Logger.debug(TAG, url + "?" + jsonStr);

        RequestBody body = RequestBody.create(formType, jsonStr);
        builder.post(body);
        Request request = builder.build();


        //异步访问
        Call call = client.newCall(request);
        call.enqueue(fCallBack);
        return call;
    }

    /**
     * Sends the same request as postAsync but executes it on the calling thread. Returns the body
     * for any status, or null if anything throws.
     */
    public static String postSync(String url, String jsonStr, Map<String, String> headers) {

        url = resolveUrl(url);
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder = new Request.Builder();

        builder
                .url(url);

        addHeaders(builder, headers);
        Logger.debug(TAG, url + "?" + jsonStr);

        RequestBody body = RequestBody.create(formType, jsonStr);
        builder.post(body);
        Request request = builder.build();

        //同步访问
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            String result = response.body().string();
            // URL-decodes the query-style string only for the log line; the request itself was
            // sent encoded.
            Logger.debug(TAG, URLDecoder.decode(url + "?" + jsonStr) + "\n" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, URLDecoder.decode(url + "?" + jsonStr) + "\nokhttp postSync error:" + e.getMessage());
            return null;
        }
    }

    /**
     * Acts only once failureCount has reached 3: it then starts a DNS refresh and resets the
     * count. At 2 or below nothing happens.
     */
    public void onNetworkFailure() {
        if (failureCount >= 3) {            // 失败达到3次，触发 DNS 刷新
            refreshDns();
            failureCount = 0;
        }
    }

    /**
     * newBuilder keeps the existing timeouts, proxy and connection pool and swaps only the DNS. A
     * null server means system DNS.
     */
    public void setDns(DnsOverHttps dns) {
        OkHttpClient.Builder builder = client.newBuilder();

        if (dns != null) {
            builder.dns(dns);
        } else {
            builder.dns(Dns.SYSTEM);
        }
        client = builder.build();
        ConfigManager.getInstance().refresh();
    }

    public static void setUrlMode(int mode) {
        if (mode == 0) {
            baseUrl = "http://staging.service.example";
        } else if (mode == 1) {
            baseUrl = "https://preview.service.example";
        } else if (mode == 2) {
            baseUrl = "https://prod.service.example";
        }
        // The server setting (ApiUrlConfig.serverBaseUrl) overrides the host of every mode.
        baseUrl = ApiUrlConfig.serverBaseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Replaces the prefix that resolveUrl adds to relative paths. Later requests use it, while
     * calls already built keep their URL.
     */
    public static void setBaseUrl(String baseUrl) {
        OkHttpManager.baseUrl = baseUrl;
    }

    /**
     * Instance method writing the static field, so the last value passed in replaces the previous
     * one for all later POSTs.
     */
    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /****
     * 上传
     */
    public static <T> T uploadSync(String url, Map<String, Object> map, Map<String, String> headers, String fileName, Class<T> clas) {
        // Every File part in map gets the same fileName and no media type, and other values are
        // sent with toString. The body is parsed with fastjson into clas whatever the status code,
        // and null is returned on any exception.
        url = resolveUrl(url);
        //构造request
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (!(value instanceof File)) {
                builder.addFormDataPart(key, value.toString());
            } else {
                File file = (File) value;
                builder.addFormDataPart(key, fileName, RequestBody.create(null, file));
            }
        }

        MultipartBody body = builder.build();
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder1 = new Request.Builder();
        builder1
                .url(url);

        Logger.info(TAG, "" + url);
        Logger.info(TAG, "body=" + body.toString());


        builder1.post(body);
        Request request = builder1.build();


        //同步访问
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            String result = response.body().string();
            return JSON.parseObject(result, clas);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "okhttp postSync error:" + e.getMessage());
            return null;
        }
    }

    /**
     * Unlike uploadSync, File[] values become one part per file under its own name, and null
     * values are skipped. Nothing is returned, so the caller gets no Call to cancel.
     */
    public static void uploadAsync(String url, Map<String, Object> map, String fileName, ObjectNetCallback fCallBack) {
        url = resolveUrl(url);
        //构造request
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof File) {
                File file = (File) value;
                builder.addFormDataPart(key, fileName, RequestBody.create(null, file));
            } else if (value instanceof File[]) {
                File[] files = (File[]) value;
                for (File file : files) {
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
                }
            } else {
                if (value != null) {
                    builder.addFormDataPart(key, value.toString());
                }
            }
        }

        MultipartBody body = builder.build();
        OkHttpClient client = OkHttpManager.getInstance().client;
        //构造request
        Request.Builder builder1 = new Request.Builder();
        builder1
                .url(url);

        Logger.info(TAG, "" + url);
        Logger.info(TAG, "body=" + body.toString());
        builder1.post(body);
        Request request = builder1.build();


        //异步访问
        Call call = client.newCall(request);
        try {
            call.enqueue(fCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "okhttp postSync error:" + e.getMessage());
        }
    }

    /**
     * Sets this class's baseUrl from getmHost and ApiUrlConfig.baseUrl from getqHost. staticUrl
     * and ossUrl both get the getStatisHost value.
     */
    public static void applyHosts(ReqInterfaceObj host) {
        baseUrl = host.getmHost();
        ApiUrlConfig.baseUrl = host.getqHost();
        ApiUrlConfig.staticUrl = host.getStatisHost();
        ApiUrlConfig.ossUrl = host.getStatisHost();
    }

}
