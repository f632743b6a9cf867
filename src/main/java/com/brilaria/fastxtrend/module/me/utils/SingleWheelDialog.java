/*
 * Presents a list of SingleSelectDate entries as a single-column wheel in a centred dialog and
 * reports the chosen entry to a SingleWheelListener. onCreate sizes the window, builds and styles
 * a SingleWheelView in code and adds it to the content layout. It then loads the entries' show
 * texts at selectedIndex. Scrolling keeps selectedIndex and selectedItem current, and submit marks
 * the dialog confirmed and calls onConfirmed. Every dismissal, after submit or cancel, ends in
 * onDismissed with the confirmed flag and the last selected item.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.funds.SingleSelectDate;

import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.view.picker.wheelPicker.widget.SingleWheelView;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;

/**
 * 选择菜单
 */
public class SingleWheelDialog extends AppCompatDialog {
    private static final String TAG = SingleWheelDialog.class.getSimpleName();

    // 上下文
    private Context context;
    // 标题
    private String title;
    // 显示行数
    private int visibleItemCount;
    // 是否确认了
    private boolean confirmed = false;
    // 监听选择结果
    private SingleWheelListener listener;
    // 选中的对象
    private SingleSelectDate selectedItem;
    // 具体数据
    private List<SingleSelectDate> items;
    // 选中的序位
    private int selectedIndex;
    private int lineWidth;

    private Button cancelButton;
    private Button submitButton;
    private SingleWheelView wheelView;

    public SingleWheelDialog(Context context,
                             List<SingleSelectDate> dataList,
                             int defaultIndex,
                             SingleWheelListener lis) {
        super(context, R.style.single_center_dialog);
        this.context = context;
        this.listener = lis;
        this.items = dataList;
        this.selectedIndex = defaultIndex;
    }

    public SingleWheelDialog(Context context,
                             String title,
                             int visibleItemCount,
                             List<SingleSelectDate> dataList,
                             int defaultIndex,
                             SingleWheelListener lis) {
        super(context, R.style.single_center_dialog);
        this.context = context;
        this.title = title;
        this.visibleItemCount = visibleItemCount;
        this.listener = lis;
        this.items = dataList;
        this.selectedIndex = defaultIndex;
    }

    /**
     * 处理选中的数据
     */
    private void updateWheelData() {
        if (ListUtils.isNotEmpty(items)) {
            List<String> list = new ArrayList<>();
            for (SingleSelectDate item : items) {
                list.add(item.getShowText());
            }
            // Requires selectedIndex to be inside items. Before onCreate wheelView is null, so
            // setData or setSelectedIndex only store the values and selectedItem.
            selectedItem = items.get(selectedIndex);
            if (wheelView != null) {
                wheelView.setItems(list, selectedIndex);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        TextView titleView = findViewById(R.id.tv_title);
        cancelButton = findViewById(R.id.btn_cancel);
        submitButton = findViewById(R.id.btn_submit);
        LinearLayout contentLayout = findViewById(R.id.ll_content_list);

        // With the four-argument constructor the title stays null and the layout's own title text
        // is kept.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // 具体的滚轮
        wheelView = new SingleWheelView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        wheelView.setLayoutParams(params); // 设置wheelView 的布局
        // 文字大小
        wheelView.setTextSize(16);
        wheelView.setTextSizeNormal(14);
        // 颜色
        wheelView.setTextColor(getContext().getResources().getColor(R.color.color_6D778B),
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.color_25304F));
        wheelView.setTextGrey(true);
        // 是否可见
        wheelView.setLineVisible(true);
        // 内层边框线的颜色
        wheelView.setLineColor(getContext().getResources().getColor(R.color.color_33426C));
        // 偏移量
        wheelView.setOffset(1);
        // lineWidth is read only here, so setLineWidth must be called before the dialog is first
        // shown. A positive width turns full width off; zero or a negative value keeps it on.
        wheelView.setFullWidth(true);
        if (lineWidth > 0) {
            wheelView.setFullWidth(false);
            wheelView.setLineWidth(lineWidth);
        } else {
            wheelView.setFullWidth(true);
        }

        wheelView.setViewHeightDefault(context.getResources().getDimensionPixelSize(R.dimen.margin_50dp));
        wheelView.setCycleDisable(true);// 是否禁用循环模式


        // Unlike updateWheelData this is not guarded: items must be non-empty, with selectedIndex
        // in range, when onCreate runs, or this get throws.
        wheelView.setSelectedItem(items.get(selectedIndex).getShowText());
        wheelView.setSelectedListener(new SingleWheelView.SelectedListener() {
            @Override
            public void onSelectStart(View view) {
            }

            @Override
            public void onSelectEnd(View view) {
            }

            @Override
            public void onSelecting(View view) {

            }

            @Override
            public void onSelected(View view) {

            }
        });

        wheelView.setOnWheelListener(new SingleWheelView.OnWheelListener() {
            // Keeps selectedIndex and selectedItem in step with the wheel, so submit reports
            // whatever was last scrolled to. byUser is only logged.
            @Override
            public void onWheeled(boolean byUser, int index, String item) {
                Logger.debug(TAG, "选中回调 isUserScroll：" + byUser + " index:" + index + " item:" + item);
                selectedIndex = index;

                if (ListUtils.isNotEmpty(items)) {
                    selectedItem = items.get(index);

                    Logger.debug(TAG, "选中回调日期信息：" + selectedItem.toString());
                }

            }
        });

        contentLayout.addView(wheelView);
        cancelButton.setOnClickListener(this::onCancelClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 点击提交按钮
     */
    private void onSubmitClick(View view) {
        // Without a listener, confirmed stays false and nothing is reported before dismissal.
        if (listener != null) {
            confirmed = true;
            listener.onConfirmed(selectedItem);
        }
        // Dismissing triggers onDismissed, so a listener sees onConfirmed and then
        // onDismissed(true, item).
        this.dismiss();
    }

    /**
     * 取消按钮 关闭弹窗
     */
    private void onCancelClick(View view) {
        this.dismiss();
    }

    @Override
    public void show() {
        // The window helper calls bracket super.show(), which on the first show is what runs
        // onCreate.
        DialogWindowHelper.beforeShow(getWindow());
        super.show();
        DialogWindowHelper.afterShow(getWindow());
        DialogWindowHelper.finishShow(getWindow());
    }

    //弹窗弹出消失后操作
    private void onDismissed(DialogInterface dialogInterface) {
        // Also runs after cancel, giving onDismissed(false, selectedItem) with the default or last
        // scrolled item.
        if (listener != null) {
            listener.onDismissed(confirmed, selectedItem);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_title_wheel_btn_2);

        // The context must be an Activity, because the display metrics below are read through a
        // cast that throws ClassCastException for any other Context.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 获取屏幕尺寸信息
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 手机屏幕宽度
        int dimen = context.getResources().getDimensionPixelSize(R.dimen.margin_400dp);
        // Example: a screen 1080 px wide, with 400dp at 3x density giving 1200 px. Since 1200 ≥
        // 972, the width becomes 810 and the height 607. Where 400dp stays under 90% of the
        // screen, the width is exactly 400dp.
        if (dimen >= (screenWidth * 0.9)) {
            params.width = (int) (screenWidth * 0.75);
        } else {
            params.width = dimen;
        }
        params.height = (int) (params.width * 0.75);

        // Reset before the views and dismiss listener are set up, so a fresh creation starts
        // unconfirmed.
        confirmed = false;
        initViews();
        updateWheelData();

        setOnDismissListener(this::onDismissed);
    }

    /**
     * Replaces the entries and selection; after onCreate the wheel is refreshed at once.
     */
    public void setData(List<SingleSelectDate> dataList, int defaultIndex) {
        this.items = dataList;
        this.selectedIndex = defaultIndex;
        updateWheelData();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        updateWheelData();
    }

    public void setListener(SingleWheelListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * 监听选择结果
     */
    public interface SingleWheelListener {
        void onConfirmed(SingleSelectDate item);

        void onDismissed(boolean confirmed, SingleSelectDate item);
    }
}
