/*
 * Builds the dialog and its web view in the constructor, so the page starts loading at once. show
 * only displays the dialog while the activity is still alive.
 */
package com.brilaria.fastxtrend.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilaria.trade211.R;

import app.binding.ShowUrlRuleBinding;

/** A rules page (web) in a dialog: a progress bar while it loads, a close button. */
public class ShowUrlDialog {

    private final Activity activity;
    private final Dialog dialog;

    public ShowUrlDialog(Activity activity, String url) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        ShowUrlRuleBinding binding = ShowUrlRuleBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.closeImage.setOnClickListener(v -> dialog.dismiss());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links loading inside this view instead of
        // handing them to an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a later page load
                // reports progress below that.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A null url is loaded as an empty string.
        binding.webView.loadUrl(StringUtils.nullToEmpty(url));
    }

    public void show() {
        if (ActivityUtils.isAlive(activity)) {
            dialog.show();
        }
    }
}
