package com.brilaria.fastxtrend.module.bluntshut.utils;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Keeps one preloaded activity page: a screen creates a web view, starts its page and caches it;
 * the tab that shows the page later takes the cached view over instead of loading again.
 */
public final class WebViewManager {

    private static final WebViewManager INSTANCE = new WebViewManager();

    private AppWebView cached;

    private WebViewManager() {
    }

    public static WebViewManager getInstance() {
        return INSTANCE;
    }

    public AppWebView createWebView(Context context) {
        return new AppWebView(context);
    }

    public void cacheWebView(AppWebView webView) {
        cached = webView;
    }

    public boolean isCached(AppWebView webView) {
        return webView != null && webView == cached && !webView.isDestroyed();
    }

    public AppWebView getWebView(Context context) {
        AppWebView webView = cached;
        if (webView == null || webView.isDestroyed() || webView.getContext() != context) {
            return createWebView(context);
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }
}
