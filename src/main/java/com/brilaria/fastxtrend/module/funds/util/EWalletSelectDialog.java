/*
 * Bottom dialog for picking an e-wallet type: the caller passes a list and a listener to show(),
 * the adapter renders the rows, a tap stores the row in selectedItem, and continue hands that item
 * to the listener and dismisses. An optional description appears above the list only when it is
 * non-empty. Two private helpers resize the window, one by pushing match-parent width and
 * wrap-content height, the other by reading the root view's height after layout and fixing the
 * window to it at the bottom.
 */
package com.brilaria.fastxtrend.module.funds.util;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.funds.adapter.SelectMethodAdapter2;
import com.brilaria.fastxtrend.module.funds.entity.CashoutChannel;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;


import java.util.List;
import listener.ViewClickListener;

/**
 * 选择E-wallet Type
 */
public class EWalletSelectDialog {

    BaseActivity activity;
    Dialog dialog;
    /**
     * Cached height of the root layout; 0 means not yet read, and once set it is reused on later
     * adjustHeight runs.
     */
    int contentHeight = 0;
    OnItemSelectListener listener;

    SelectMethodAdapter2 adapter;
    /**
     * Item passed to the listener on continue; show() seeds it with the first list entry.
     */
    CashoutChannel.FileTypeModel selectedItem;

    TextView descriptionView;
    RecyclerView recyclerView;
    private View continueButton;

    String description;

    public EWalletSelectDialog(BaseActivity activity, String des) {
        this.activity = activity;
        // Set before bindViews, which reads it to decide whether the description row is shown.
        this.description = des;

        dialog = new Dialog(activity, R.style.dialog_trade);
        dialog.setContentView(R.layout.dialog_select_add_ewallet);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(display);
        lp.width = display.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setWindowAnimations(R.style.dialog_trade_ani);
        window.setGravity(Gravity.BOTTOM);
        bindViews(dialog);
    }

    /**
     * Pushes the new size through onWindowAttributesChanged so the sheet spans the screen and
     * shrinks to its content.
     */
    private void applyWindowSize() {
        // 获取 Dialog 的布局参数
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度占满屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        // 应用新的布局参数
        dialog.onWindowAttributesChanged(params);

    }

    private void bindViews(Dialog dialog) {
        /* 设置内容 */
        View close = dialog.findViewById(R.id.view_close);
        close.setOnClickListener(v -> onCloseClick(dialog, v));

        continueButton = dialog.findViewById(R.id.btn_continue);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        descriptionView = dialog.findViewById(R.id.tv_description);
        // Null or empty text hides the row with GONE, so it takes no space in the sheet.
        if (StringUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(description);
        }

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SelectMethodAdapter2(activity);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((object, view, position) -> onItemClick(object, view, position));

        continueButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no listener set the button still dismisses, and the selection goes nowhere.
                if (listener != null) {
                    listener.onSelect(selectedItem);
                }
                dialog.dismiss();
            }
        });
    }

    private static void onCloseClick(Dialog dialog, View v) {
        dialog.dismiss();
        // Tracking uses the view's context, since this static helper has no access to the activity
        // field.
        EventTracker.track(v.getContext(), "add_eWallet_type_x");
    }

    private void onItemClick(Object v, View view, int position) {
        // The cast relies on the adapter reporting the FileTypeModel rows that show() feeds it.
        this.selectedItem = (CashoutChannel.FileTypeModel) v;
        adapter.setSelectedPosition(position);
    }


    private void adjustHeight() {
        try {
            final View decorView = dialog.getWindow().getDecorView();
            final WindowManager windowManager = dialog.getWindow().getWindowManager();

            // Posting defers the work until the decor view has been laid out, so getHeight returns
            // a real size.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View view = decorView.findViewById(R.id.line_root);
                        // Both specs are UNSPECIFIED, letting the root measure to its natural
                        // size; the height kept, though, is the laid-out getHeight, read only
                        // while contentHeight is still 0.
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
                        e.printStackTrace();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(List<CashoutChannel.FileTypeModel> bankTypeList, OnItemSelectListener selectItemListener) {
        // The list has to hold at least one item: get(0) throws on an empty list, and a null list
        // fails before anything is shown.
        this.selectedItem = bankTypeList.get(0);
        this.adapter.clearItems();
        this.adapter.addItems(bankTypeList);
        this.listener = selectItemListener;

        dialog.show();
    }


    /**
     * 选择监听
     */
    public interface OnItemSelectListener {

        /**
         * Receives the first list item when the user continues without tapping a row.
         */
        void onSelect(CashoutChannel.FileTypeModel item);
    }

}
