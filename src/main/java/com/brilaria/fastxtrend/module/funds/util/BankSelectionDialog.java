/*
 * Shows a bottom-anchored dialog that lists bank items in a vertical RecyclerView and hands the
 * chosen bank back to the cash-out add-card activity that opened it. The constructor builds the
 * window, binds the views and widens the window, but only when the list has entries; otherwise no
 * dialog exists and show() does nothing. The current choice is held in selectedBank. It starts at
 * the first bank and is replaced by each non-null item the adapter reports. The confirm button
 * passes it to the host activity, picked by the host's concrete type, and then dismisses.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardHKAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardTaiwanAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardThailandAct;
import com.brilaria.fastxtrend.module.funds.activity.CashOutAddCardVietnamAct;
import com.brilaria.fastxtrend.module.funds.adapter.BankSelectAdapter;
import com.brilaria.fastxtrend.module.funds.entity.BankItem;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class BankSelectionDialog {
    BaseActivity activity;
    Dialog dialog;
    private List<BankItem> bankList;

    TextView titleView;
    TextView confirmView;
    BankSelectAdapter adapter;
    /**
     * Bank reported to the host on confirm; it starts as the list's first entry and changes only
     * through refreshSelection.
     */
    BankItem selectedBank;
    RecyclerView recyclerView;
    View closeButton;
    /**
     * Cached window height in pixels for fitHeightToContent, where 0 means not read yet.
     */
    int contentHeight = 0;

    public BankSelectionDialog(BaseActivity activity, List<BankItem> values){
        this.activity = activity;
        this.bankList = values;
        // A null or empty list leaves dialog null, and show() checks for that, so callers can
        // construct and show without their own guard.
        if (bankList == null || bankList.size() == 0){
            return;
        }
        dialog = new Dialog(activity, R.style.dialog_trade);
        View view = View.inflate(activity, R.layout.dialog_bank_selection_vietnam, null);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // These edits go to the window's own attribute object, and they are pushed to the window
        // when matchWidth hands the attributes back through onWindowAttributesChanged.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_trade_ani);
        dialog.setContentView(view);
        // Binding must follow setContentView, because bindViews looks its views up through
        // dialog.findViewById.
        bindViews(dialog);
        matchWidth();
    }

    private void matchWidth() {
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Notifying the dialog of changed attributes applies full width and wrap-content height,
        // so the sheet spans the screen width at the bottom gravity set in the constructor.
        dialog.onWindowAttributesChanged(lp);
    }

    @SuppressLint("StringFormatInvalid")
    private void bindViews(Dialog dialog) {
        closeButton = dialog.findViewById(R.id.view_close);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        titleView = dialog.findViewById(R.id.tv_title);
        confirmView = dialog.findViewById(R.id.tv_confirm);
        titleView.setText(activity.getString(R.string.s4_84));
        confirmView.setText(activity.getString(R.string.s4_37));
        adapter = new BankSelectAdapter(activity, 0, bankList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(v -> dismissDialog(dialog, v));
        adapter.setSelectListener(item -> refreshSelection(item));
        // The first bank is the default, so confirming without tapping any row still returns a
        // bank.
        selectedBank = bankList.get(0);
        confirmView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Hosts other than the four add-card activities get no callback, yet the dialog is
                // still dismissed below.
                if (selectedBank != null){
                    if (activity instanceof CashOutAddCardVietnamAct){
                        ((CashOutAddCardVietnamAct) activity).onBankSelected(selectedBank);
                    }else if (activity instanceof CashOutAddCardThailandAct){
                        ((CashOutAddCardThailandAct) activity).onBankSelected(selectedBank);
                    }else if (activity instanceof CashOutAddCardTaiwanAct){
                        ((CashOutAddCardTaiwanAct) activity).onBankSelected(selectedBank);
                    }else if (activity instanceof CashOutAddCardHKAct){
                        ((CashOutAddCardHKAct) activity).onBankSelected(selectedBank);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    private void refreshSelection(BankItem item) {
        // Redraws every row so the adapter can show the new highlight; a null item keeps the
        // previous selection.
        adapter.notifyDataSetChanged();
        if (item != null){
            selectedBank = item;
        }
    }

    // Resizes the dialog window to the measured height of its content root.
    private void fitHeightToContent(){
        try{
            View decorView = dialog.getWindow().getDecorView();
            WindowManager windowManager = dialog.getWindow().getWindowManager();
            // Posting defers the lookup and resize until the decor view's message queue runs,
            // after the window has been attached.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View innerView = decorView.findViewById(R.id.line_root);
                        innerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // Only the first nonzero read is kept; a read of 0 leaves the cache empty,
                        // so the next call reads again.
                        if (contentHeight == 0){
                            contentHeight = innerView.getHeight();
                        }

                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = contentHeight;
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.x = 0;
                        layoutParams.y = 0;
                        // Applies match-parent width, the cached height, bottom gravity and zero
                        // offsets to the live window.
                        windowManager.updateViewLayout(decorView, layoutParams);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void show() {
        // dialog stays null when the constructor received no banks.
        if (dialog != null){
            dialog.show();
        }
    }

    /**
     * The clicked view is ignored; the method only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
