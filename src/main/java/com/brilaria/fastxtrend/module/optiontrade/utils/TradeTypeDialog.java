/*
 * Builds a popup that asks the user to pick a trade type and reports the choice through a
 * Handler.Callback, as a Message whose obj is an Integer. The constructor inflates the layout,
 * sizes the window and wires the buttons, so show can be called right after construction. Each
 * button, including close, notifies the callback and then dismisses the dialog. show also attaches
 * the caller's dismiss listener.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import listener.ViewClickListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.trade211.R;
import listener.ViewClickListener;

public class TradeTypeDialog {
    BaseActivity activity;
    Dialog dialog;
    boolean hideQuickMode;
    /**
     * Receives the choice: obj 0 for close, 1 for the ll_option row and 2 for the ll_leverage row.
     */
    Handler.Callback callback;

    public TradeTypeDialog(final BaseActivity _activity, boolean _hideQuickMode,
                           Handler.Callback render) {
        this.activity = _activity;
        this.hideQuickMode = _hideQuickMode;
        this.callback = render;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_optiontrade_trade_experience, null);
        dialog.setContentView(view);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        setupButtons(dialog);
        // Back presses and outside taps cannot close the dialog, so the three click handlers are
        // the only way out.
        dialog.setCancelable(false);
        EventTracker.track(activity, "trade_type_popup_show");
    }

    @SuppressLint("StringFormatInvalid")
    private void setupButtons(Dialog dialog) {
        View iv_close = (View) dialog.findViewById(R.id.iv_close);
        TextView tv_desc = (TextView) dialog.findViewById(R.id.tv_desc);
        View ll_leverage = dialog.findViewById(R.id.ll_leverage);
        View ll_option = dialog.findViewById(R.id.ll_option);

        // With the ll_option row hidden, only close and leverage can be picked, so obj 1 is never
        // sent.
        if (hideQuickMode) ll_option.setVisibility(View.GONE);
        tv_desc.setText(activity.getString(R.string.s2_391, AppConfig.getInstance().getAppName()));
        iv_close.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Close reports obj 0, and the dialog is dismissed even when no callback was
                // given.
                if (callback != null) {
                    Message msg = new Message();
                    msg.obj = 0;
                    callback.handleMessage(msg);
                }
                dialog.dismiss();
            }
        });
        ll_leverage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    // The tracking event sits inside the null check, so it fires only when a
                    // callback exists.
                    EventTracker.track(activity, "trade_type_popup_lv");
                    Message msg = new Message();
                    msg.obj = 2;
                    callback.handleMessage(msg);
                }
                dialog.dismiss();
            }
        });
        ll_option.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (callback != null) {
                    EventTracker.track(activity, "trade_type_popup_qk");
                    Message msg = new Message();
                    msg.obj = 1;
                    callback.handleMessage(msg);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing when the dialog is already showing, so a second call neither reopens it nor
     * replaces the dismiss listener. The listener is attached after show but before any click can
     * be handled.
     */
    public void show(DialogInterface.OnDismissListener disminss) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            if (disminss != null) {
                dialog.setOnDismissListener(disminss);
            }
        }
    }


}
