/*
 * OkHttp interceptor that, given a positive count, answers the first that many requests to each
 * URL containing "logs/lcd" with a locally built HTTP 500 and never sends them. Later requests to
 * that URL, and all other requests, go on down the chain.
 */
package com.landaria.echatsdk.logs;

import android.util.Log;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FakeFailInterceptor implements Interceptor {
    public static final String TAG = "EChat_FakeFail";
    private final int failCount;
    /**
     * Failures already returned for each URL, keyed by Cache.key of the URL; entries are never
     * removed, so the counts last as long as this interceptor.
     */
    private androidx.collection.ArrayMap<String, Integer> failCountMap = new androidx.collection.ArrayMap<>();

    public FakeFailInterceptor(int failCount) {
        this.failCount = failCount;
        if (failCount <= 0) {
            Log.i(TAG, "disable fake fail");
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (failCount > 0) {
            HttpUrl url = request.url();
            String key = Cache.key(url);
            Log.i(TAG, "url -> " + url.toString());
            Log.i(TAG, "key -> " + key);
            if (url.toString().contains("logs/lcd")) {
                // Locked so that concurrent calls for the same URL read and bump the count as one
                // step.
                synchronized (failCountMap) {
                Integer failCount = failCountMap.get(key);
                if (failCount == null) {
                    failCount = 0;
                }
                // With failCount 2: calls one and two store 1 and 2 and get a 500; call three
                // reads 2, which is not below 2, and reaches the network.
                if (failCount <this.failCount) {
                    failCountMap.put(key, ++failCount);
                    Log.i(TAG, "fake fail -> "+failCount);
                    return new Response.Builder()
                            .code(500)
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .message("Internal Server Error")
                            .body(ResponseBody.create(null, "Simulated failure"))
                            .build();
                }
                }
            }
        }
        return chain.proceed(request);
    }
}
