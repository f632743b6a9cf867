/*
 * Decides whether the app's traffic should use the system resolver or one of the DNS-over-HTTPS
 * resolvers from DnsProviders. It does this by sending a GET to the API URL and treating only HTTP
 * 204 as success. The chosen provider key is persisted in AppConfigStore under
 * "key_dns_last_publicly_server", where "" stands for system DNS; getLastServer turns that key
 * back into a resolver. The class is a process-wide singleton, and the two async lookups share the
 * resolving flag so that only one of them runs at a time.
 */
package com.brilaria.fastxtrend.net.dnsutil;

import android.text.TextUtils;

import com.brilaria.fastxtrend.app.AppConfigStore;
import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;
import logging.Logger;

public class DnsSelector {

    /**
     * Log tag used by every message in this class, including those from ProbeTask.
     */
    public String tag = "OkHttpFactory-NDS";

    /**
     * Implementations receive the selected provider key and resolver; an empty key with a null
     * resolver means fall back to system DNS.
     */
    public interface ResultCallback {
        void onServerSelected(String key, DnsOverHttps client);
    }

    /**
     * Set while an async lookup runs. A second request that finds it set returns at once without
     * any callback, and each exit path of the runs clears it.
     */
    private AtomicBoolean resolving = new AtomicBoolean();
    /**
     * The 500 ms connect timeout keeps each probe in warmUp and lookupWithFallback short when a
     * route is dead.
     */
    private OkHttpClient bootstrapClient = new OkHttpClient.Builder()
            .connectTimeout(500L, TimeUnit.MILLISECONDS).build();

    public String findWorkingServer(OkHttpClient client, String apiUrl) {
        // Step1: 首先检查是否需要开启dns
        Integer urlSys204 = probeUrl(client, "SYSTEM", Dns.SYSTEM, apiUrl);
        Logger.info(tag, "-DNS 测试 >>>> DNS defaultDnsNetWork  urlSys204:" + urlSys204);
        // Only 204 counts as reachable. In that case the stored key is cleared, so getLastServer
        // returns null and system DNS stays in use.
        if (urlSys204 != null && HttpURLConnection.HTTP_NO_CONTENT == urlSys204) {
            AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", "");
            return "";
        }

        Map<String, DnsOverHttps> dnsProviders = new DnsProviders().createAllProviders(client);
        for (Map.Entry<String, DnsOverHttps> server : dnsProviders.entrySet()) {
            try {
                // 测试DNS返回结果
                Integer urlTypeInt = probeUrl(client, server.getKey(), server.getValue(), apiUrl);
                Logger.warn(tag, "-DNS 测试 >>>> 测试结果:" + server.getKey() + "  > url204:" + urlTypeInt);
                // 找到一台有效的dns服务器 保存
                if (urlTypeInt != null && HttpURLConnection.HTTP_NO_CONTENT == urlTypeInt) {
                    // 本次dns服务器能用，保存为上一次的服务器
                    AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", server.getKey());
                    return server.getKey();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(tag, "-DNS 测试 >>>> 当前服务测试失败 2 kay:" + server.getKey() + " value:" + server.getValue().url());
            }
        }
        // When every provider fails, "" is returned but the stored key is left as it was, unlike
        // lookupAsync.
        return "";
    }

    public void warmUp() {
        Logger.info(tag, "-DNS 测试 >>>> DNS 线程池 开始:");
        //创建线程池对象
        ExecutorService executorService = Executors.newCachedThreadPool();
        try {
            //开启线程，执行任务
            Future<String> submit = executorService.submit(new ProbeTask(bootstrapClient, ApiUrlConfig.apiUrl));


            //这个get方法是有返回值的，返回值是Callable接口当中的泛型
            String tGet = submit.get(1, TimeUnit.SECONDS);

            Logger.info(tag, "-DNS 测试 >>>> DNS 线程池 tGet" + tGet + " statuse:" + submit.isDone());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // shutdown does not interrupt the submitted task; it only stops the pool from taking
            // new work.
            executorService.shutdown();
        }
        Logger.info(tag, "-DNS 测试 >>>> DNS 线程池 结束:");
    }


    /**
     * Callable wrapper so findWorkingServer can run under Future.get with a timeout in warmUp.
     */
    class ProbeTask implements Callable<String> {

        OkHttpClient client;
        String url;

        public ProbeTask(OkHttpClient okHttpClient, String s) {
            client = okHttpClient;
            url = s;
        }

        @Override
        public String call() throws Exception {
            Logger.info(tag, "-DNS 测试 >>>> DNS call");
            return findWorkingServer(client, url);
        }
    }

    public DnsOverHttps getLastServer(OkHttpClient client) {
        try {
            String lastKey = AppConfigStore.INSTANCE.getString("key_dns_last_publicly_server", "");
            // Providers are rebuilt on the given client on each call. An empty or unknown key
            // gives null from the map, and a construction failure also returns null; either way
            // the caller keeps system DNS.
            return new DnsProviders().createAllProviders(client).get(lastKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Call newProbeCall(OkHttpClient client, String apiUrl) {
        // A plain GET with no body; the response code is all that the probes use.
        Request.Builder request = new Request.Builder().url(apiUrl).get();
        try {
            return client.newCall(request.build());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(tag, "-DNS 测试 >>>> okhttp getSync error:" + e.getMessage());
        }
        // A null return makes probeUrl's execute throw; that is caught there and reported as -1.
        return null;
    }


    public Integer probeUrl(OkHttpClient client, String serverName, Dns dnsService, String apiUrl) {
        // -1 is the result for a null resolver and for any failed request, so callers compare
        // against 204 and treat everything else as failure.
        int result = -1;
        if (dnsService != null) {
            if (dnsService instanceof DnsOverHttps) {
                try {
                    Logger.info(tag, "-DNS 测试 >>>> 204 start :" + serverName);
                    DnsOverHttps dns = (DnsOverHttps) dnsService;
                    // A copy of the client with only its Dns replaced, so timeouts and other
                    // settings carry over to the probe.
                    OkHttpClient httpsClient = client.newBuilder().dns(dns).build();
                    Response response = newProbeCall(httpsClient, apiUrl).execute();
                    Logger.info(tag, "-DNS 测试 >>>> 204 end :" + response.code());
                    // The body is closed at once; the status code stays readable on the closed
                    // response.
                    response.close();
                    return response.code();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.info(tag, "-DNS 测试 >>>> 204 失败:" + e);
                    return result;
                }
            }  // 默认系统dns
            else {
                try {
                    Logger.info(tag, "-DNS 测试 >>>> 204 sys 1  ");
                    Response response = newProbeCall(client, apiUrl).execute();
                    Logger.info(tag, "-DNS 测试 >>>> 204 sys 2 :" + response.code());
                    response.close();
                    return response.code();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.info(tag, "-DNS 测试 >>>> 204 sys 3 失败:" + e);
                    return result;
                }
            }
        }
        return result;
    }

    private DnsSelector() {
    }

    /**
     * get DnsSelector
     */
    public static DnsSelector getInstance() {
        // The holder class is loaded only on first use, which gives lazy, thread-safe creation
        // without locking.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final DnsSelector INSTANCE = new DnsSelector();
    }

    /**
     * 异步测试DNS
     *
     * @param client
     * @param apiUrl
     * @param callback
     */
    public void lookupAsync(final OkHttpClient client, final String apiUrl, final ResultCallback callback) {
        AppExecutors.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // getAndSet makes the check and the claim a single step, so two callers cannot
                // both start a run.
                if (resolving.getAndSet(true)) {
                    return;
                }
                String lastKey = AppConfigStore.INSTANCE.getString("key_dns_last_publicly_server", "");
                Map<String, DnsOverHttps> dnsProviders = new DnsProviders().createAllProviders(client);
                DnsOverHttps dohTmp = null;
                Logger.info(tag, "-DNS 测试 >>>> 所有列表：" + dnsProviders);
                if (dnsProviders != null) {
                    // 测试上次保存的DNS是否能链接成功
                    if (!TextUtils.isEmpty(lastKey)) {
                        Logger.info(tag, "-DNS 测试 >>>> 上一个开始");
                        DnsOverHttps dns = dnsProviders.get(lastKey);
                        if (dns != null) {
                            try {
                                // 测试DNS返回结果
                                dns.lookup(apiUrl);
                                Logger.info(tag, "-DNS 测试 >>>> 上一个 成功");
                                resolving.set(false);
                                return;
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                                Logger.info(tag, "-DNS 测试 >>>> 上一个失败:" + dns.url());
                            }
                        } else {
                            // A stored key that no longer matches a provider is cleared here, so
                            // the loop below skips nothing.
                            lastKey = "";
                        }

                    }
                    for (Map.Entry<String, DnsOverHttps> server : dnsProviders.entrySet()) {
                        Logger.warn(tag, "-DNS 测试 >>>> for url:" + server.getKey() + "  > hostname:" + apiUrl);
                        // 如果上一次dns能用，直接跳过
                        try {
                            // The stored provider has already failed above, so it is not retried.
                            if (!TextUtils.isEmpty(lastKey) && lastKey.equals(server.getKey())) {
                                continue;
                            }
                            // 测试DNS返回结果
                            List<InetAddress> hostAddressList = server.getValue().lookup(apiUrl);
                            Logger.info(tag, "-DNS 测试 >>>> for lookup hostAddress:" + hostAddressList);
                            // 本次dns服务器能用，保存为上一次的服务器
                            dohTmp = server.getValue();
                            // Example: if "google" throws UnknownHostException and
                            // "Cloudflare-host" returns addresses, "Cloudflare-host" is stored and
                            // passed to the callback.
                            AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", server.getKey());
                            // 返回结果成功，则直接回调。
                            if (callback != null) {
                                callback.onServerSelected(server.getKey(), dohTmp);
                            }
                            resolving.set(false);
                            return;
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                            Logger.info(tag, "-DNS 测试 >>>> 当前服务测试失败 kay:" + server.getKey() + " value:" + server.getValue().url());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.info(tag, "-DNS 测试 >>>> 当前服务测试失败 2 kay:" + server.getKey() + " value:" + server.getValue().url());
                        }

                    }
                    // Every provider failed, so the stored key is cleared and the callback is told
                    // to use system DNS.
                    AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", "");
                    // 返回系统dns，则直接回调。
                    if (callback != null) {
                        callback.onServerSelected("", null);
                    }

                }
                resolving.set(false);
            }
        });
    }

    public void lookupWithFallback(String url, String apiUrl, final ResultCallback callback) {
        AppExecutors.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (resolving.getAndSet(true)) {
                    return;
                }

                String lastKey = AppConfigStore.INSTANCE.getString("key_dns_last_publicly_server", "");
                // Providers are built on the class's bootstrap client rather than a caller's
                // client; url is used only in log messages.
                Map<String, DnsOverHttps> dnsProviders = new DnsProviders().createAllProviders(bootstrapClient);
                DnsOverHttps dohTmp = null;
                Logger.info(tag, "-DNS 测试 >>>> 所有列表：" + dnsProviders);
                if (dnsProviders != null) {
                    // 测试上次保存的DNS是否能链接成功
                    if (!TextUtils.isEmpty(lastKey)) {
                        Logger.info(tag, "-DNS 测试 >>>> 上一个开始");
                        DnsOverHttps dns = dnsProviders.get(lastKey);
                        // A stored key with no matching provider gives a null resolver, so
                        // probeUrl returns -1 and the loop runs as normal.
                        Integer res = probeUrl(bootstrapClient, lastKey, dns, apiUrl);
                        if (res != null && HttpURLConnection.HTTP_NO_CONTENT == res) {
                            resolving.set(false);
                            return;
                        }
                    }
                    for (Map.Entry<String, DnsOverHttps> server : dnsProviders.entrySet()) {
                        Logger.warn(tag, "-DNS 测试 >>>> for url:" + server.getKey() + "  > hostname:" + url);
                        try {
                            if (!TextUtils.isEmpty("") && "".equals(server.getKey())) {
                                continue;
                            }
                            // 测试DNS返回结果
                            Integer urlTypeInt = probeUrl(bootstrapClient, server.getKey(), server.getValue(), apiUrl);
                            Logger.warn(tag, "-DNS 测试 >>>> 测试结果:" + server.getKey() + "  > url204:" + urlTypeInt);
                            // 找到一台有效的dns服务器 保存
                            if (urlTypeInt != null && HttpURLConnection.HTTP_NO_CONTENT == urlTypeInt) {
                                // 本次dns服务器能用，保存为上一次的服务器
                                dohTmp = server.getValue();
                                AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", server.getKey());
                                // 返回结果成功，则直接回调。
                                if (callback != null) {
                                    callback.onServerSelected(server.getKey(), dohTmp);
                                }
                                resolving.set(false);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.info(tag, "-DNS 测试 >>>> 当前服务测试失败 2 kay:" + server.getKey() + " value:" + server.getValue().url());
                        }

                    }
                    // The callback runs only if a provider had been stored before. Example: with
                    // stored key "" and both providers failing, nothing is written and the
                    // callback is never called.
                    if (!StringUtils.isEmpty(lastKey)) {
                        AppConfigStore.INSTANCE.putString("key_dns_last_publicly_server", "");
                        // 返回系统dns，则直接回调。
                        if (callback != null) {
                            callback.onServerSelected("", null);
                        }
                    }

                }
                resolving.set(false);
            }
        });
    }

}
