/*
 * Builds a non-cancelable confirm/cancel dialog whose title, message and button labels come from a
 * PopupDialog, and reports the choice through two Handler.Callbacks. The constructor builds and
 * binds the dialog; the only call to dialog.show here is in reshow. Each button dismisses the
 * dialog first, then calls its callback with a new, empty Message.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jjshome.mobile.datastatistics.d_2;
import com.brilaria.fastxtrend.module.me.entity.PopupDialog;
import com.brilaria.fastxtrend.module.optiontrade.utils.TradePopupTracker;
import com.brilaria.trade211.R;

public class RetentionDialog implements View.OnClickListener {

    private Dialog dialog;
    private Activity activity;
    private PopupDialog retentionObj;
    /**
     * Either callback may be null; a null callback is skipped on click.
     */
    private Handler.Callback confirmCallback;
    private Handler.Callback cancelCallback;

    public RetentionDialog(Activity activity, PopupDialog obj, Handler.Callback confirmCallback, Handler.Callback cancelCallback) {
        this.activity = activity;
        this.retentionObj = obj;
        this.confirmCallback = confirmCallback;
        this.cancelCallback = cancelCallback;
        showDialog();
    }

    private void showDialog() {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_ay_retention);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // For example, on a 1080px-wide screen at density 2.75, 400dp is 1100px, which is at least
        // 972px (90% of the width), so the width falls back to 320dp, or 880px. At density 2,
        // 800px is kept.
        int dialogWidth = activity.getResources().getDimensionPixelSize(R.dimen.margin_400dp);
        if (dialogWidth >= screenWidth * 0.9) {
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.margin_320dp);
        } else {
            lp.width = dialogWidth;
        }

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Back press and outside touches do not close it; only the two buttons dismiss it.
        dialog.setCancelable(false);

        bindContent();
        // Runs each time a dialog is built, not each time it is shown.
        TradePopupTracker.trackCannotTradePopups();
    }

    private void bindContent() {
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_title.setText(retentionObj.getTitle());
        tv_content.setText(retentionObj.getContent());
        tv_confirm.setText(retentionObj.getButton());
        tv_cancel.setText(retentionObj.getCancelButton());

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }


    /**
     * Dismissing first lets this work whether or not the dialog is currently visible.
     */
    public void reshow() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        d_2.i(v);
        if (v.getId() == R.id.tv_confirm) {
            // The dialog is dismissed only if it is showing, but the callback runs either way; its
            // boolean result is ignored.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (confirmCallback != null) {
                confirmCallback.handleMessage(new Message());
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (cancelCallback != null) {
                cancelCallback.handleMessage(new Message());
            }
        }
    }
}
