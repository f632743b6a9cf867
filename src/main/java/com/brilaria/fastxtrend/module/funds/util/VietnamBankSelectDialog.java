/*
 * Bottom dialog listing bank countries from the caller; the first is preselected, tapping a row
 * replaces the selection, and confirm hands it to the hosting activity when that activity is a
 * CashOutAddCardHKAct. A null or empty list leaves the dialog unbuilt and show() then does
 * nothing, so callers can construct and show without checking the list. As in the e-wallet dialog,
 * one private helper sets full-width wrap-content attributes and another fixes the window to the
 * root layout's height at the bottom.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardHKAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankSelectAdapter2;
import com.brilaria.fastxtrend.module.funds.entity.WithdrawInfo;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class VietnamBankSelectDialog {

    BaseActivity activity;
    Dialog dialog;
    /**
     * Cached root height; 0 means not yet read, and a set value is reused on later adjustHeight
     * runs.
     */
    int contentHeight = 0;

    View closeButton;
    RecyclerView recyclerView;
    BankSelectAdapter2 adapter;
    TextView confirmView, titleView;

    WithdrawInfo.BankCountry selectedBank;
    /**
     * Also handed to the adapter, which renders the rows from it.
     */
    private List<WithdrawInfo.BankCountry> banks;

    public VietnamBankSelectDialog(BaseActivity context, List<WithdrawInfo.BankCountry> list) {
        this.activity = context;
        this.banks = list;

        // Returning here leaves dialog null, which is the case show() guards against.
        if (list == null || list.size() == 0) {
            return;
        }

        dialog = new Dialog(context, R.style.dialog_trade);
        View view = View.inflate(context, R.layout.dialog_bank_selection_vietnam, null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        // Content is set after the window attributes but before bindViews, which needs it in place
        // to find its views; applyWindowSize then applies the size last.
        dialog.setContentView(view);
        bindViews(dialog);
        applyWindowSize();
    }

    private void applyWindowSize() {
        // 获取 Dialog 的布局参数
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        // 应用新的布局参数
        dialog.onWindowAttributesChanged(params);
    }


    @SuppressLint("StringFormatInvalid")
    private void bindViews(Dialog dialog) {
        /* 设置内容 */
        closeButton = dialog.findViewById(R.id.view_close);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        titleView = dialog.findViewById(R.id.tv_title);
        confirmView = dialog.findViewById(R.id.tv_confirm);

        titleView.setText(activity.getString(R.string.s4_148));
        confirmView.setText(activity.getString(R.string.s4_37));
        adapter = new BankSelectAdapter2(activity, 0, banks);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(v -> onCloseClick(dialog, v));
        adapter.setOnItemSelectListener(bank -> onBankSelected(bank));
        // The list is non-empty on this path, so the first bank is a valid default and confirm
        // works without a tap.
        selectedBank = banks.get(0);

        confirmView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (selectedBank != null) {
                    // Any other host only closes the dialog, and the selection is not passed on.
                    if (activity instanceof CashOutAddCardHKAct) {
                        ((CashOutAddCardHKAct)activity).onBankAccountTypeSelected(selectedBank);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    private void onBankSelected(WithdrawInfo.BankCountry bank) {
        // Refreshes every row so the adapter's highlight follows the tap; a null bank still
        // refreshes but keeps the previous selection.
        adapter.notifyDataSetChanged();
        if (bank != null) {
            this.selectedBank = bank;
        }

    }

    private static void onCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void adjustHeight() {
        try {
            final View decorView = dialog.getWindow().getDecorView();
            final WindowManager windowManager = dialog.getWindow().getWindowManager();

            // Same steps as in EWalletSelectDialog: after layout the root's height is cached once,
            // and the window is pinned to the bottom at full width with that height.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View view = decorView.findViewById(R.id.line_root);
                        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        view.measure(widthMeasureSpec, heightMeasureSpec); // 测量子布局，使其宽高自适应
                        if (contentHeight == 0) {
                            contentHeight = view.getHeight();
                        }
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = contentHeight;
                        params.gravity = Gravity.BOTTOM; // 设置 Dialog 底部显示
                        params.x = 0; // x 坐标为 0
                        params.y = 0; // y 坐标为 0
                        windowManager.updateViewLayout(decorView, params); // 更新 Dialog 的布局参数
                    } catch (Exception e) {
                        // Failures such as a missing line_root are printed and leave the window
                        // size unchanged.
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        // dialog is null when the constructor got no banks, so show is a no-op then.
        if (dialog != null) {
            dialog.show();
        }
    }
}
