/*
 * Shows a bottom dialog that lists CountryCurrency options and reports the one picked to a
 * listener supplied by the caller. The constructor builds the window once, sized to the display
 * width, and wires up the list and the continue button. show() then reloads the adapter with new
 * items on each call and preselects the first one. A row click updates selectedItem and the
 * adapter's highlighted position. The continue button passes selectedItem to the listener from the
 * latest show() and then dismisses.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.SelectMethodAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CountryCurrency;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

public class CardSelectDialog {
    BaseActivity activity;
    Dialog dialog;
    SelectMethodAdapter adapter;
    RecyclerView recyclerView;
    private View btnContinue;
    /**
     * Item handed to the listener on continue; each show() call resets it to the first item.
     */
    CountryCurrency selectedItem;
    /**
     * Replaced on every show(), so only the caller of the latest show() is notified.
     */
    ItemSelectListener listener;
    int contentHeight = 0;

    public CardSelectDialog(BaseActivity activity){
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_selectm2addcard);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width in pixels of the default display, read through the activity's window manager; the
        // height wraps the content.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialog_trade_ani);
        window.setGravity(Gravity.BOTTOM);
        bindViews(dialog);
    }

    /**
     * Re-applies the window's own attributes with match-parent width and wrap-content height
     * through onWindowAttributesChanged.
     */
    private void matchWidth() {
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
    }

    private void bindViews(Dialog dialog) {
        dialog.findViewById(R.id.view_close).setOnClickListener(v -> dismissDialog(dialog, v));
        btnContinue = dialog.findViewById(R.id.btn_continue);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectMethodAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Each row click goes through onItemClick, which records the item and moves the highlight.
        adapter.setOnItemClickListener((it, view, position) -> {
            onItemClick(it, view, position);
        });
        btnContinue.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Without a listener the selection is dropped, but the dialog still closes.
                if (listener != null){
                    listener.onSelect(selectedItem);
                }
                dialog.dismiss();
            }
        });
    }

    private void onItemClick(Object it, View view, int position) {
        // The adapter must pass CountryCurrency items, because any other type throws
        // ClassCastException here.
        selectedItem = (CountryCurrency)it;
        adapter.setSelectedPosition(position);
    }

    // Resizes the dialog window to the measured height of its content root.
    private void fitHeightToContent(){
        try{
            View decorView = dialog.getWindow().getDecorView();
            WindowManager windowManager = dialog.getWindow().getWindowManager();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View innerView = decorView.findViewById(R.id.line_root);
                        innerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // 0 marks the height as unread, and once a nonzero height is cached, later
                        // calls reuse it.
                        if (contentHeight == 0){
                            contentHeight = innerView.getHeight();
                        }

                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = contentHeight;
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.x = 0;
                        layoutParams.y = 0;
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

    public boolean isShowing(){
        // Reports false rather than throwing when no dialog object exists.
        if (dialog == null){
            return false;
        }
        return dialog.isShowing();
    }

    public void show(List<CountryCurrency> items, ItemSelectListener listener) {
        // items must be non-null and non-empty, since get(0) throws on an empty list. The first
        // item becomes the default choice, matching the highlight at position 0 set below.
        selectedItem = items.get(0);
        // Clearing before adding makes each show() list only the new items instead of appending
        // them to the previous ones.
        adapter.clearItems();
        adapter.addItems(items);
        adapter.setSelectedPosition(0);
        this.listener = listener;
        dialog.show();
    }

    /**
     * The clicked view is ignored; the method only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public interface ItemSelectListener{
        public void onSelect(CountryCurrency item);
    }
}
