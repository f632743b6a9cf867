package com.brilaria.fastxtrend.module.funds.util;

import android.view.View;
import android.webkit.WebView;

import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAct;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

/**
 * Withdrawal-limit explanation: the limit page (ApiUrlConfig.limitRuleUrl) in a WebView with a close
 * button. Opened by the "limit" text of the withdrawal pages; shows itself on construction.
 */
public class LimitExplainDialog extends BaseDialog {

    public LimitExplainDialog(CashOutAct activity, String query) {
        super(activity, R.layout.dialog_cashout_limitexplain);
        String url = ApiUrlConfig.limitRuleUrl;
        if (StringUtils.isNotEmpty(query)) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        WebView webView = getDialog().findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(activity.appendSystemLanguage(url));
        getDialog().show();
    }

    @Override
    void onViewReady(View rootView) {
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> getDialog().dismiss());
    }
}
