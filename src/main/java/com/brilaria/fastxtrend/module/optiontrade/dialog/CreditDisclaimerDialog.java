/*
 * Shows a modal dialog with the disclaimer text it is given. When its confirm view is tapped, it
 * sends a request to the credit-disclaimer endpoint. On a successful reply it marks the activity's
 * cached account info as confirmed and logs an analytics event; the dialog is dismissed once the
 * reply arrives, whether or not it succeeded. The constructor builds and wires the dialog, and
 * show() must be called afterwards to display it and log the show event.
 */
package com.brilaria.fastxtrend.module.optiontrade.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.module.me.entity.UserAccountInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class CreditDisclaimerDialog {

    private Dialog dialog;
    /**
     * Kept so the network callback can toggle the activity's loading indicator and update its
     * accountInfo field.
     */
    private OptionTradeMainAct activity;
    private boolean isLeverage;

    /**
     * Builds the dialog once. setCancelable(false) stops the back key from closing it, so
     * confirmDisclaimer's dismiss is the only way out shown here.
     */
    public CreditDisclaimerDialog(OptionTradeMainAct activity, String content, boolean isLeverage) {
        this.activity = activity;
        this.isLeverage = isLeverage;
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_credit_disclaimer);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        lp.width = (int) activity.getResources().getDimension(R.dimen.margin_400dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvConfirm = (AppTextView) dialog.findViewById(R.id.tv_confirm);
        tvContent.setText(content);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        tvConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                confirmDisclaimer();
            }
        });
    }


    //    重新请求更新用户信息
    public void confirmDisclaimer() {
        // The loading indicator is shown before the request and hidden first thing in the
        // callback, so it is cleared on success and failure alike.
        activity.showDefaultLoading();
        HttpHelper.enqueue("/user/info/update/credit/disclaimer", new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> response) {
                activity.dismissLoading();
                if (response.isSuccess()) {
                    // A null accountInfo skips both the local flag update and the tracking event,
                    // even though the request itself succeeded.
                    if (activity.accountInfo != null) {
                        activity.accountInfo.setCreditDisclaimerOpen(UserAccountInfo.DISCLAIMER_CONFIRMED);
                        EventTracker.track(activity, "first_credit_trade_popup_ok");//首次信用交易弹框点击确定
                    }
                }

                // This sits outside the success branch, so a failed request still closes the
                // dialog without marking the disclaimer confirmed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing if the dialog was never built. The WindowUtils calls around dialog.show()
     * adjust the window before and after it appears, and the show event is logged only inside this
     * branch.
     */
    public void show() {
        if (dialog != null) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.hideSystemUi(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
            EventTracker.track(activity, "first_credit_trade_popup_show");//首次信用交易弹框展示
        }
    }
}
