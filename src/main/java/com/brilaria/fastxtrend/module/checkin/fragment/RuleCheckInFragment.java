/*
 * Shows the check-in rules in a web view taken from WebViewManager for the host activity. On view
 * creation it records a tracking event, puts the web view into its container, and loads the rule
 * URL with the common request parameters only if that web view has no loaded URL yet. The loader
 * shows until the load callback reports success or error. When the view is destroyed, the web view
 * is destroyed and the container emptied.
 */
package com.brilaria.fastxtrend.module.checkin.fragment;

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

public class RuleCheckInFragment extends BaseFragment {

    AppWebView webView;
    LinearLayout webContainer;

    private void setupData(){

    }

    private void initWebView(View view) {
        webContainer = (LinearLayout) view.findViewById(R.id.ll_webview);
        // Cleared before the web view is added, so repeated view creation does not stack children.
        webContainer.removeAllViews();
        webView = WebViewManager.getInstance().getWebView(getActivity());

        // A reused web view that already holds a URL is not reloaded; the loader shows only while
        // that earlier load is still unfinished.
        String content =webView.getLoadedUrl();
        if (TextUtils.isEmpty(content)) {
            Map<String, String> headerMap = ApiRequestHelper.buildCommonParams(getActivity());
            String requestUrl = UrlUtils.appendParams(ApiUrlConfig.checkInRuleUrl, headerMap);
            webView.loadUrl(requestUrl);
            showLoading();
        } else {
            if(!webView.isLoadFinished()){
                showLoading();
            }
        }

        // Success and error both just hide the loader; an error shows no message and does not
        // retry.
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
        webContainer.addView(webView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching, so container must be non-null here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_check_in_rule, container, false);

        EventTracker.track(getActivity(), "checkin_v3_rule");
        setupData();
        initWebView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
        webContainer.removeAllViews();
    }
}
