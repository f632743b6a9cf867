/*
 * Hosts a web view shared through WebViewManager and shows the rule page in this fragment's
 * container. The page URL is built from the rule address plus the common request parameters, and
 * it is loaded only when the web view has no loaded URL yet. A loading indicator is shown while a
 * page is still loading and is hidden by the load-result callback. When the view is destroyed, the
 * web view is detached and its callback is replaced with no-ops.
 */
package com.brilaria.fastxtrend.module.bluntshut.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.bluntshut.utils.AppWebView;
import com.brilaria.fastxtrend.module.bluntshut.utils.WebViewManager;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.Map;

/**
 * 说明页面
 */
public class RuleInsFragment extends BaseFragment {

    LinearLayout webviewContainer;
    AppWebView webView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's context, so container must be non-null here.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.frag_blunt_shut_rule, container, false);
        EventTracker.track(getActivity(),"contest_rule_show");
        prepareData();
        initWebView(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除 WebView
        webviewContainer.removeAllViews();
        // The no-op callback stops a load that finishes later from calling hideLoading on this
        // fragment after its view is gone.
        webView.setOnLoadResultCallBack(new AppWebView.LoadResultCallback() {
            @Override
            public void onLoadSuccess() {
            }

            @Override
            public void onLoadError() {
            }
        });
    }

    private void initWebView(View view) {
        webviewContainer = view.findViewById(R.id.ll_webview);
        // The container is cleared first so that it holds only the shared web view.
        webviewContainer.removeAllViews();
        webView = WebViewManager.getInstance().getWebView(getActivity());
        // An empty loaded URL means the shared web view has not loaded anything yet. Otherwise the
        // existing page is reused, and loading is shown only if that page has not finished.
        if (TextUtils.isEmpty(webView.getLoadedUrl())) {
            Map<String, String> params = ApiRequestHelper.buildCommonParams(getActivity());
            String endUrl = UrlUtils.appendParams(ApiUrlConfig.barrierRuleUrl, params);
            webView.loadUrl(endUrl);
            showLoading();
        } else {
            if (!webView.isLoadFinished()) {
                showLoading();
            }
        }
        // The callback is set on every creation because onDestroyView swapped the earlier one for
        // no-ops.
        webView.setOnLoadResultCallBack(new AppWebView.LoadResultCallback() {
            @Override
            public void onLoadSuccess() {
                hideLoading();
            }

            @Override
            public void onLoadError() {
                hideLoading();
            }
        });
        // This works because onDestroyView removes the web view from the previous container before
        // the next attach.
        webviewContainer.addView(webView);
    }

    private void prepareData() {
    }
}
