/*
 * Builds a non-cancelable confirmation for cancelling one withdrawal record and shows it once the
 * host activity invokes its attach listener. Confirming sends the record's id and pay type to the
 * aggregation cancel endpoint. On success it dismisses this dialog and the parent dialog passed
 * in, shows a toast and posts a WithdrawCancelEvent on the default EventBus. On failure only the
 * server's error text is toasted. The return button records a tracking event and dismisses this
 * dialog alone.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.event.WithdrawCancelEvent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * 没有合并的撤销提现提示弹窗
 */
public class CancelWithdrawDialog {
    /**
     * Filled in by bindClickListeners from the inflated layout, so both stay null until the
     * constructor has called it.
     */
    TextView cancelButton;
    TextView submitButton;
    private Dialog dialog;
    /**
     * The dialog that opened this one; it may be null, and it is dismissed along with this dialog
     * only after a successful cancel.
     */
    private Dialog parentDialog;
    private BaseActivity activity;
    private CashOutRecord withdrawObj;

    public CancelWithdrawDialog(BaseActivity activity, CashOutRecord drawalObj, Dialog preDialog) {
        this.activity = activity;
        this.withdrawObj = drawalObj;
        parentDialog = preDialog;

        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_funds_withdrawal_cancle, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 宽高样式等可以在这里设置
        DialogToastUtils.setWindowWidth(window, R.dimen.margin_400dp);


        // Must run after setContentView, because findViewById only finds views in the content
        // already set.
        bindClickListeners(dialog);
        // With cancel disabled, back presses do not close the dialog, so it closes only through
        // the return button or a successful request.
        dialog.setCancelable(false);

        // show() is not called in the constructor; it runs inside this listener once the activity
        // invokes it, between WindowUtils calls on the dialog window.
        BaseActivity.OnAttachedToWindowListener listener = new BaseActivity.OnAttachedToWindowListener() {

            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.afterShow(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        if (activity instanceof BaseActivity) {
            InputViewUtils.getBaseActivity(activity).addAttachListener(listener);
        } else {
            listener.onAttachedToWindow();
        }
    }


    /**
     * 绑定按钮的事件
     */
    private void bindClickListeners(final Dialog dialog) {

        cancelButton = dialog.findViewById(R.id.text_cancle);
        submitButton = dialog.findViewById(R.id.text_submit);

        cancelButton.setOnClickListener(view -> onReturnClicked(dialog, view));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                EventTracker.track(activity, "withdraw_dialog_define");

                requestCancel();
            }
        });

    }

    /**
     * Sends a one-element splitOrders array to the aggregation cancel endpoint, with the pay type sent
     * as a string. For pay type 2 the body is [{"orderId":<id>,"payType":"2"}].
     */
    private void requestCancel() {
        HashMap<String, String> params = new HashMap<>();

        JsonArray jsonArray = new JsonArray();
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("orderId", withdrawObj.getId());
        jsonBody.addProperty("payType", String.valueOf(withdrawObj.getPayType()));

        jsonArray.add(jsonBody);

        // The array is turned into JSON text and passed as the value of a single splitOrders
        // parameter.
        params.put("splitOrders", jsonArray.toString());

        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/cancel", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> response) {
                if (response.isSuccess()) {
                    if (parentDialog != null) {
                        parentDialog.dismiss();
                    }
                    dialog.dismiss();
                    DialogToastUtils.showCustomToast(activity, activity.getString(R.string.s4_67), activity.getResources().getDrawable(R.mipmap.img_withdraw_canclesuccess));
                    /**发送事件状态**/
                    EventBus.getDefault().post(new WithdrawCancelEvent());

                } else {
                    // Nothing is dismissed on failure, so the dialog stays open and the user can
                    // confirm again or return.
                    activity.showToast(response.getErrorInfo());
                }
            }

            @Override
            protected boolean runOnMainThread() {
                // Returns true; onResult dismisses dialogs and shows toasts, which Android permits
                // only on the main thread.
                return true;
            }
        });
    }

    /**
     * 点击返回按钮，关闭当前窗口
     *
     * @param dialog
     * @param view
     */
    private void onReturnClicked(final Dialog dialog, View view) {

        // 数据埋点
        EventTracker.track(activity, "withdraw_dialog_return");
        // The parent dialog is left open, so the user goes back to it.
        dialog.dismiss();
    }
}
