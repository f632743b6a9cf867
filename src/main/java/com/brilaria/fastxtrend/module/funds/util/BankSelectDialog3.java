/*
 * Builds a bottom-anchored selection sheet that lists identification types in a RecyclerView and
 * hands the chosen one back to the hosting activity. The constructor does all the setup: it
 * inflates the layout, sets the window's width, height, gravity and animation, wires the views,
 * and preselects the first entry. The adapter's select callback updates selectedBank, and the
 * confirm button passes that value to a CashOutAddCardPhilippinesAct host. If the list is null or
 * empty, no dialog is built and show() does nothing.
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
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardPhilippinesAct;
import com.brilaria.fastxtrend.module.funds.adapter.ChannelSelectAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutInfo2;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class BankSelectDialog3 {
    BaseActivity activity;
    Dialog dialog;
    RecyclerView bankRecycler;
    TextView titleText;
    TextView confirmText;
    ChannelSelectAdapter bankAdapter;
    View closeView;
    /**
     * Starts as the first list entry, so confirming without tapping a row still hands over a
     * value; a null from the adapter never replaces it.
     */
    CashoutInfo2.IdentificationType selectedBank;

    /**
     * Zero means not yet measured; adjustDialogHeight fills it once and reuses it on later calls.
     */
    int contentHeight = 0;
    private List<CashoutInfo2.IdentificationType> banks;

    public BankSelectDialog3(BaseActivity activity, List<CashoutInfo2.IdentificationType> banks) {
        this.activity = activity;
        this.banks = banks;
        // Leaves dialog null, and show() checks for that, so an empty list gives a silent no-op
        // instead of an empty sheet.
        if (banks == null || banks.size() == 0) {
           return;
        }

        dialog = new Dialog(activity,R.style.dialog_trade);

        View contentView = View.inflate(activity, R.layout.dialog_bank_selection_vietnam, null);

        Window window = dialog.getWindow();

        // These edits go to the window's attribute object; adjustWindowSize later pushes the same
        // sizes through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_trade_ani);

        dialog.setContentView(contentView);

        // initViews reads banks.get(0), which is safe here only because of the empty check above.
        initViews(dialog);

        adjustWindowSize();
    }

    /**
     * Reapplies full width and wrap-content height after setContentView, then notifies the dialog
     * so the window picks up the change.
     */
    private void adjustWindowSize() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
    }

    @SuppressLint("StringFormatInvalid")
    private void initViews(Dialog dialog) {
        closeView = dialog.findViewById(R.id.view_close);
        bankRecycler = dialog.findViewById(R.id.recycler_view);
        titleText = dialog.findViewById(R.id.tv_title);
        confirmText = dialog.findViewById(R.id.tv_confirm);
        titleText.setText(activity.getString(R.string.s4_73));
        confirmText.setText(activity.getString(R.string.s4_37));

        bankAdapter = new ChannelSelectAdapter(activity,0, banks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        bankRecycler.setLayoutManager(layoutManager);
        bankRecycler.setAdapter(bankAdapter);

        closeView.setOnClickListener(view -> dismissDialog(dialog, view));
        // Each selection redraws the whole list and then records the item, so the adapter must
        // track its own highlighted row.
        bankAdapter.setOnChannelSelectListener(bank -> onBankSelected(bank));
        selectedBank = banks.get(0);
        confirmText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only a CashOutAddCardPhilippinesAct host receives the choice; any other activity
                // just sees the sheet close.
                if (selectedBank != null) {
                    if (activity instanceof CashOutAddCardPhilippinesAct) {
                        ((CashOutAddCardPhilippinesAct)(activity)).setIdentificationType(selectedBank);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The list is redrawn even when bank is null, but the current selection is kept in that case.
     */
    private void onBankSelected(CashoutInfo2.IdentificationType bank) {
        bankAdapter.notifyDataSetChanged();
        if (bank != null) {
            selectedBank = bank;
        }
    }

    /**
     * Resizes the window to its content height after layout: the work is posted to the decor view
     * so it runs once views have real sizes, and every failure is caught and printed.
     */
    private void adjustDialogHeight() {
        try {
            // 获取 Dialog 的根视图
            final View decorView = dialog.getWindow().getDecorView();
            final WindowManager windowManager = dialog.getWindow().getWindowManager();

            // 取得自定义布局的内容高度
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 获取自定义布局的实际高度
                        View contentView = decorView.findViewById(R.id.line_root);
                        // Both specs are UNSPECIFIED with size 0, which lets the content report
                        // its natural size without limits.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        contentView.measure(widthSpec, heightSpec);
                        // Takes the laid-out height only the first time, so a later re-layout with
                        // a different height does not change the window.
                        if(contentHeight==0)
                            contentHeight = contentView.getHeight();

                        // 修改 Dialog 的 LayoutParams 高度为内容的实际高度
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        // The window spans the full width at the bottom edge with no offset, and
                        // its height is fixed to the cached content height.
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = contentHeight;
                        lp.gravity = Gravity.BOTTOM;
                        lp.x = 0; // 设置x位置
                        lp.y = 0; // 设置y位置

                        // 更新 Dialog 布局
                        windowManager.updateViewLayout(decorView, lp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes the dialog whatever view was tapped; the view argument only matches the click
     * listener's shape.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Safe to call when the constructor returned early, because dialog is then null.
     */
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }
}
