/*
 * Lets the user pick a payment method from a list and returns the choice through a
 * Handler.Callback. The constructor builds the dialog, sizes it, wires the buttons, fills the list
 * with the current method preselected, and shows it straight away. Tapping an enabled row moves
 * the selection in RechargeTypeAdapter. Confirm sends the adapter's selected item as the Message
 * obj and then closes; cancel only closes.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.RechargeTypeAdapter;
import com.brilaria.fastxtrend.module.funds.entity.RechargePayMethod;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class PayMethodDialog {
    Dialog dialog;
    Context context;
    RechargePayMethod rechargeType;
    List<RechargePayMethod> rechargeTypes;
    /**
     * Mirrors the adapter's selection after setup and after each enabled row tap. Confirm reads
     * the adapter directly instead of this field.
     */
    private RechargePayMethod selectedType = null;
    Handler.Callback callback;

    Button closeButton;
    ListView listView;
    Button cancelButton;
    Button confirmButton;

    RechargeTypeAdapter adapter;

    private int layoutId = R.layout.dialog_cashin_more_pay_method;

    /**
     * context must be a BaseActivity, because setupDialog and setupList cast it. selectedType must
     * be non-null, because setupList reads its pay type.
     */
    public PayMethodDialog(Context context, RechargePayMethod selectedType,
                           List<RechargePayMethod> rechargeTypes, Handler.Callback callback) {
        this.context = context;
        this.rechargeType = selectedType;
        this.rechargeTypes = rechargeTypes;
        this.callback = callback;
        setupDialog();
    }

    private void setupDialog() {
        dialog = new Dialog(context, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(layoutId);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width = (int) context.getResources().getDimension(R.dimen.margin_400dp);
        window.setGravity(Gravity.CENTER);
        // On a 1080 px screen where 400dp is 1200 px, 1200 is at least 972, so the width becomes
        // 810 px (75%). Otherwise it stays at 400dp.
        if (width >= ListUtils.getScreenWidth((BaseActivity) context) * 0.9) {
            params.width = (int) (ListUtils.getScreenWidth((BaseActivity) context) * 0.75);
        } else {
            params.width = width;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        closeButton = dialog.findViewById(R.id.btn_close);
        listView = dialog.findViewById(R.id.listView);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        confirmButton = dialog.findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        setupList();
        // Showing comes last, so the buttons and list are ready before the user sees them.
        showDialog();
    }

    private void onConfirmClicked(View v) {
        if (callback != null) {
            Message message = new Message();
            // The callback runs before the dialog closes.
            message.obj = adapter.getSelectedItem();
            callback.handleMessage(message);
        }
        dialog.dismiss();
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // Taps on disabled rows leave the selection unchanged.
        if (view.isEnabled()) {
            adapter.setSelectedPosition(position);
            selectedType = adapter.getSelectedItem();
            adapter.notifyDataSetChanged();
        }
    }

    public void setupList() {
        adapter = new RechargeTypeAdapter(context, 0, rechargeTypes);
        listView.setAdapter(adapter);
        // In any orientation other than portrait, the list height is limited through ListUtils
        // with a count of 3.
        if (((Activity)context).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            ListUtils.setListHeight(context, listView, 3);
        }
        // The loop does not stop at a match, so if several methods share the pay type, the last
        // one stays selected.
        for (int i = 0; i < rechargeTypes.size(); i++) {
            if (rechargeTypes.get(i).getPayType() == rechargeType.getPayType()) {
                adapter.setSelectedPosition(i);
                adapter.notifyDataSetChanged();
            }
        }
        selectedType = adapter.getSelectedItem();
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    public void showDialog() {
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }

    /**
     * Cancel closes the dialog without calling the callback.
     */
    private void onCancelClicked(View v) {
        dialog.dismiss();
    }
}
