/*
 * Builds a non-cancelable confirmation for cancelling a withdrawal that belongs to a merged group.
 * It lists the split requests passed in, shows their summed amount with the record's symbol, and
 * tracks show, confirm, close and "no" events. Confirming sends a one-element splitOrders request
 * built from the given record's id and pay type. Success dismisses this dialog and the parent
 * passed in, shows a toast and posts a WithdrawCancelEvent on the default EventBus. The close icon
 * and the "no" button both just dismiss this dialog.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.me.adapter.WithdrawCancelAdapter;
import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.event.WithdrawCancelEvent;
import com.brilaria.fastxtrend.module.optiontrade.entity.WithdrawRequest;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 汇总的撤销提现提示弹窗
 */
public class MergedCancelWithdrawDialog {
    TextView cancelButton;
    TextView submitButton;
    RecyclerView recyclerView;
    View closeView;
    TextView contentText;
    private Dialog dialog;
    private Dialog parentDialog;
    private BaseActivity activity;
    private CashOutRecord withdrawObj;
    /**
     * Split requests that bindViews lists and sums; bindViews runs from the constructor, so the
     * list must be non-null when passed in.
     */
    private List<WithdrawRequest> drawalList;

    public MergedCancelWithdrawDialog(BaseActivity activity, CashOutRecord withDrawalObj, List<WithdrawRequest> list, Dialog preDialog) {
        this.activity = activity;
        withdrawObj = withDrawalObj;
        drawalList = list;
        parentDialog = preDialog;

        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_funds_withdrawal_cancle_v1, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 宽高样式等可以在这里设置
        DialogToastUtils.setWindowWidth(window, R.dimen.margin_400dp);

        // bindViews reads drawalList and withdrawObj, so both fields are assigned above before
        // this call.
        bindViews(dialog);
        dialog.setCancelable(false);

        // 合并撤销提现弹窗的数据埋点
        EventTracker.track(activity, "merge_wh_cancel_popup_show");

        // Showing waits for the activity to invoke this listener; the constructor itself never
        // calls show().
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
     * Sends only withdrawObj's id and pay type, e.g. [{"orderId":<id>,"payType":"2"}]; the entries
     * of drawalList are not part of the request.
     */
    private void requestCancel() {
        HashMap<String, String> params = new HashMap<>();

        JsonArray jsonArray = new JsonArray();
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("orderId", withdrawObj.getId());
        jsonBody.addProperty("payType", String.valueOf(withdrawObj.getPayType()));
        jsonArray.add(jsonBody);
        params.put("splitOrders", jsonArray.toString());

        HttpHelper.enqueueWithParams("/app/cashOut/aggregation/cancel", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> response) {
                // Success closes the parent first, then this dialog, then shows the toast and
                // posts the event.
                if (response.isSuccess()) {
                    if (parentDialog != null) {
                        parentDialog.dismiss();
                    }
                    dialog.dismiss();
                    DialogToastUtils.showCustomToast(activity, activity.getString(R.string.s4_67), activity.getResources().getDrawable(R.mipmap.img_withdraw_canclesuccess));

                    /**发送事件状态**/
                    EventBus.getDefault().post(new WithdrawCancelEvent());

                } else {
                    // The dialog stays open on failure and shows the server's error text.
                    activity.showToast(response.getErrorInfo());
                }
            }

            @Override
            protected boolean runOnMainThread() {
                // Returns true; onResult touches dialogs and toasts, which must happen on the main
                // thread.
                return true;
            }

        });
    }

    private void bindViews(final Dialog dialog) {
        recyclerView = dialog.findViewById(R.id.list_view);
        contentText = dialog.findViewById(R.id.tv_content);
        closeView = dialog.findViewById(R.id.img_fund_detail_close);
        cancelButton = dialog.findViewById(R.id.text_cancle);
        submitButton = dialog.findViewById(R.id.text_submit);

        // Each amount string is parsed with NumberUtils.parseDoubleOrZero and added up; e.g.
        // "10.5" and "4" give 14.5, and an empty list gives 0.
        double sum = 0;
        for (int i = 0; i < drawalList.size(); i++) {
            sum += NumberUtils.parseDoubleOrZero(drawalList.get(i).getAmountStr());
        }
        // The record's symbol is prefixed to the localized total, and that string fills the format
        // argument of s4_190.
        contentText.setText(activity.getString(R.string.s4_190, withdrawObj.getSymbol() + NumberUtils.formatLocalized(sum)));

        WithdrawCancelAdapter adapter = new WithdrawCancelAdapter(activity, drawalList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Close and "no" both only dismiss, each with its own tracking event; confirm tracks and
        // then sends the request.
        closeView.setOnClickListener(view -> onCloseClicked(dialog, view));
        cancelButton.setOnClickListener(view -> onNoClicked(dialog, view));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // 合并撤销提现弹窗的数据埋点 （确定）
                EventTracker.track(activity, "merge_wh_cancel_popup_ok");
                requestCancel();
            }

        });
    }

    /**
     * 点击关闭按钮，关闭当前窗口
     *
     * @param dialog
     * @param view
     */
    private void onCloseClicked(final Dialog dialog, View view) {
        // 合并撤销提现弹窗的数据埋点 （关闭）
        EventTracker.track(activity, "merge_wh_cancel_popup_x");

        // Only this dialog closes; the parent stays open.
        dialog.dismiss();
    }

    /**
     * 点击“否”，关闭当前窗口
     *
     * @param dialog
     * @param view
     */
    private void onNoClicked(final Dialog dialog, View view) {
        // 合并撤销提现弹窗的数据埋点 （否）
        EventTracker.track(activity, "merge_wh_cancel_popup_no");

        dialog.dismiss();

    }

}
