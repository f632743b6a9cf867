/*
 * Shows the card rules page in a WebView obtained from WebViewManager. If the view holds no loaded
 * URL, it builds the rules URL from the common request parameters and the system language, and
 * loads it. Otherwise it reuses what the view already holds. A loading indicator covers any load
 * still in progress and is hidden when the load succeeds or fails. The view is destroyed and the
 * container emptied when this fragment's view goes away.
 */
package com.brilaria.fastxtrend.module.vipcard.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseFragment;
import com.brilaria.fastxtrend.config.ApiRequestHelper;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.bluntshut.utils.AppWebView;
import com.brilaria.fastxtrend.module.bluntshut.utils.WebViewManager;
import com.brilaria.fastxtrend.net.UrlUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;

import java.util.Map;

public class VipCardRuleFragment extends BaseFragment {


    LinearLayout webViewContainer;
    AppWebView webView;

    /**
     * 初始化web，添加到容器
     *
     * @param view
     */
    private void initWebView(View view) {
        webViewContainer = view.findViewById(R.id.ll_webview);
        // The container is emptied before the WebView is added, so the WebView is its only child
        // after this method.
        webViewContainer.removeAllViews();
        webView = WebViewManager.getInstance().getWebView(getActivity());
        String url;
        // An empty loaded URL is taken to mean the page was never requested. A page that was
        // loaded but has not finished only gets the loading indicator again.
        if (TextUtils.isEmpty(webView.getLoadedUrl())) {
            Map<String, String> headMap = ApiRequestHelper.buildCommonParams(getActivity());
            headMap.put("systemLanguage", MyApplication.systemLanguage);
            url = UrlUtils.appendParams(ApiUrlConfig.cardRuleUrl, headMap);
            webView.loadUrl(url);
            showLoading();
        } else {
            if (!webView.isLoadFinished()) {
                showLoading();
            }
        }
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
        webViewContainer.addView(webView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_vip_card_rule, container, false);
        EventTracker.track(getActivity(), "card_rule_show");
        initData();
        initWebView(view);
        return view;
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        webViewContainer.removeAllViews();
    }

    private void initData() {

    }
}
