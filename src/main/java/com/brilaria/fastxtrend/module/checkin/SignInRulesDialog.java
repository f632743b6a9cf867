/*
 * Dialog subclass that shows check-in rules from a URL in a WebView with a close button. The
 * static show creates one, reapplies the app language through LanguageUtils whenever it is
 * dismissed, and shows it. onCreate inflates the layout and configures the WebView. onStart loads
 * the URL if it is non-empty, sizes and centers the window, makes the dialog non-cancelable and
 * applies the WindowUtils helpers. Because onStart runs on every start, those steps repeat each
 * time.
 */
package com.brilaria.fastxtrend.module.checkin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.common.lib.language.LanguageUtils;
import com.common.lib.tint.TintImageView;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

/**
 * <pre>
 *     description: 签到规则页面
 * </pre>
 */
public class SignInRulesDialog extends Dialog {
    private View rootView;
    private TintImageView closeButton;
    private WebView webView;

    /**
     * Pixel size of margin_520dp, passed to setDialogWidth as the requested width.
     */
    private int margin;

    private String url;


    public SignInRulesDialog(Context context, String url) {
        super(context, R.style.dialog_trade);

        this.url = url;
    }

    private void onCloseClicked(View v) {
        // Logs the exit before dismissing, so the dismiss listener set in show runs after the
        // event is tracked.
        EventTracker.track(getOwnerActivity(), "exit_dialog_suspend");
        dismiss();
    }

    public static void show(Context context, String url) {
        Dialog dialog = new SignInRulesDialog(context, url);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including the one triggered by the close icon.
                LanguageUtils.applyLanguage(context);
            }
        });
        dialog.show();
    }

    /**
     * Clamps the requested width against the top activity's screen width, not the dialog's
     * context. Nothing changes when the window or the top activity is null.
     */
    public void setDialogWidth(Window window, int width) {
        if (window == null) {
            return;
        }

        Activity activity = BaseActivity.getTopActivity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A requested width of at least 90% of the screen falls back to 75%. On a 1080 px screen
        // the threshold is 972, so a request of 1300 becomes 810, while 900 is kept.
        if (width >= dm.widthPixels * 0.9) {
            params.width = (int) (dm.widthPixels * 0.75);
        } else {
            params.width = width;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        margin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_520dp);

        rootView = View.inflate(getContext(), R.layout.dialog_sign_in_rules, null);
        webView = rootView.findViewById(R.id.wb_content);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        // The rules page runs with JavaScript enabled, zoom disabled, and the page fitted to the
        // view width by overview mode.
        webSettings.setJavaScriptEnabled(true);

        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener((v) -> this.onCloseClicked(v));

        setContentView(rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null or empty URL skips loading and leaves the WebView blank; otherwise the page is
        // reloaded on every start.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Called here rather than in onCreate, so the sizing is applied on every start.
        setDialogWidth(getWindow(), margin);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);


        // The same helper sequence as the other dialogs, except that show() has already happened
        // by the time onStart runs.
        WindowUtils.beforeShow(getWindow());
        WindowUtils.hideSystemUi(getWindow());
        WindowUtils.afterShow(getWindow());
    }
}
