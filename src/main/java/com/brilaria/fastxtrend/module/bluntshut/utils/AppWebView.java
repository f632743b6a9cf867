/*
 * Tracks a single page load through its own WebViewClient. loadUrl records the address and clears
 * both flags, and onPageStarted clears them again for every navigation. An error of the main frame
 * marks the load failed, and onPageFinished marks it finished and tells the callback which of the
 * two outcomes it was. A screen that takes over a view that is already loading reads
 * isLoadFinished to show the page at once, or sets a callback to hear about it later; a callback
 * set after the finish is not called for that load.
 */
package com.brilaria.fastxtrend.module.bluntshut.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view for the activity pages (rules, check-in, trade reward) that remembers what it loaded
 * and whether that finished, so a screen that takes it over from the cache knows if it still has
 * to load or wait.
 */
public class AppWebView extends WebView {

    public interface LoadResultCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    /**
     * Address of the last loadUrl call; pages reached by redirects or by links inside the page do
     * not change it.
     */
    private String loadedUrl;
    private boolean loadFinished;
    /**
     * Set only by errors of the main frame, so a failed image or script still leaves the load
     * counted as a success.
     */
    private boolean loadFailed;
    private boolean destroyed;
    private LoadResultCallback loadResultCallback;

    public AppWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFinished = false;
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The failure flag set earlier in the same load decides which callback runs, and
                // isLoadFinished becomes true for failed loads as well.
                loadFinished = true;
                if (loadResultCallback != null) {
                    if (loadFailed) {
                        loadResultCallback.onLoadError();
                    } else {
                        loadResultCallback.onLoadSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        loadedUrl = url;
        loadFinished = false;
        loadFailed = false;
        super.loadUrl(url);
    }

    public String getLoadedUrl() {
        return loadedUrl;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public void setOnLoadResultCallBack(LoadResultCallback callback) {
        this.loadResultCallback = callback;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        // Dropping the callback keeps a late onPageFinished away from a screen that has let the
        // view go, and isDestroyed lets a cache refuse this view.
        destroyed = true;
        loadResultCallback = null;
        super.destroy();
    }
}
