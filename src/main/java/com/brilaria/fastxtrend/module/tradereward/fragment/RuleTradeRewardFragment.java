/*
 * Shows the trade reward rules page in a web view from WebViewManager and adds it to this
 * fragment's container. The rule URL is loaded only if the web view has no loaded URL yet. The
 * loading indicator is shown while a load is pending and hidden by the web view's success or error
 * callback. When the view is torn down, the web view is destroyed and the container is emptied.
 */
package com.brilaria.fastxtrend.module.tradereward.fragment;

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

public class RuleTradeRewardFragment extends BaseFragment {

    AppWebView webView;
    LinearLayout webContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must be non-null here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.frag_trade_reward_rule,container,false);


        // Logged on every view creation, including when the fragment's view is recreated.
        EventTracker.track(getActivity(),"trade_gift_rule");

        // Currently does nothing; it runs before the web view is set up.
        prepareData();
        initWebView(view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Destroys the web view before the container is cleared; both fields are set in
        // initWebView, which must have run.
        webView.destroy();

        webContainer.removeAllViews();
    }

    private void prepareData(){


    }



    private void initWebView(View view){
        webContainer = (LinearLayout) view.findViewById(R.id.ll_webview);
        // Cleared first so a recreated layout never holds a stale child before the web view is
        // added.
        webContainer.removeAllViews();

        webView = WebViewManager.getInstance().getWebView(getActivity());
        // load the rule page only when the shared web view has no page yet
        if (TextUtils.isEmpty(webView.getLoadedUrl())){
            // The common request parameters plus the app's system language are appended as query
            // parameters to the rule page URL.
            Map<String,String> params = ApiRequestHelper.buildCommonParams(getActivity());
            params.put("systemLanguage", MyApplication.systemLanguage);
            String url = UrlUtils.appendParams(ApiUrlConfig.tradeTaskRuleUrl,params);
            webView.loadUrl(url);
            showLoading();
        }else if (!webView.isLoadFinished()){
            showLoading();
        }

        // The callback is set on each setup, so it is tied to this fragment's showLoading and
        // hideLoading; success and error both just hide the loader.
        webView.setOnLoadResultCallBack(new AppWebView.LoadResultCallback(){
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
}
