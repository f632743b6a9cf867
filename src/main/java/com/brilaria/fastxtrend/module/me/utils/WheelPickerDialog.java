/*
 * Offers a list of SingleSelectDate entries on a WheelView taken from the layout, inside a centred
 * dialog, and reports the choice to a WheelPickerListener. onCreate sizes the window, binds the
 * wheel and buttons, then pushes the entries' show texts and the default index into the wheel. A
 * finished scroll updates selectedIndex and selectedItem, and submit sets confirmed and calls
 * onConfirmed. The dismiss listener then reports the confirmed flag with the last item.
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

import androidx.appcompat.app.AppCompatDialog;

import app.funds.SingleSelectDate;
import app.wheel.WheelScrollListener;

import com.brilaria.fastxtrend.module.me.view.WheelView;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择菜单
 */
public class WheelPickerDialog extends AppCompatDialog {
    private static final String TAG = WheelPickerDialog.class.getSimpleName();

    // 上下文
    private Context context;
    // 是否确认了
    private boolean confirmed = false;
    // 监听选择结果
    private WheelPickerListener listener;
    // 选中的对象
    private SingleSelectDate selectedItem;
    // 具体数据
    private List<SingleSelectDate> items;
    // 选中的序位
    private int selectedIndex;
    private int lineWidth;

    private Button cancelButton;
    private Button submitButton;
    private WheelView wheelView;

    public WheelPickerDialog(Context context,
                             List<SingleSelectDate> dataList,
                             int defaultIndex,
                             WheelPickerListener lis) {
        super(context, R.style.single_center_dialog);
        this.context = context;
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
            selectedItem = items.get(selectedIndex);
            // wheelView is bound only in onCreate, so setData and setSelectedIndex with a
            // non-empty list must come after the dialog has been created. The index must also fall
            // inside items.
            wheelView.setData(list, selectedIndex);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        cancelButton = findViewById(R.id.btn_cancel);
        wheelView = findViewById(R.id.ll_content_list);
        submitButton = findViewById(R.id.btn_submit);

        // 滚动
        wheelView.setOnWheelChangedListener(new WheelScrollListener() {

            // Only finished scrolls change the selection; the other callbacks are empty.
            @Override
            public void onScrollFinished(WheelView view, int position) {
                selectedIndex = position;

                if (ListUtils.isNotEmpty(items)) {
                    selectedItem = items.get(position);
                }
            }

            @Override
            public void onChanged(WheelView view, int state) {

            }

            @Override
            public void onScrollStarted(WheelView view) {

            }

            @Override
            public void onItemSelected(WheelView view, int offset) {

            }
        });

        cancelButton.setOnClickListener(this::onCancelClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 点击提交按钮
     */
    private void onSubmitClick(View view) {
        // confirmed is set only when a listener exists, and dismissal then reports
        // onDismissed(true, item) right after onConfirmed.
        if (listener != null) {
            confirmed = true;
            listener.onConfirmed(selectedItem);
        }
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
        DialogWindowHelper.beforeShow(getWindow());
        super.show();
        DialogWindowHelper.afterShow(getWindow());
        DialogWindowHelper.finishShow(getWindow());
    }

    //弹窗弹出消失后操作
    private void onDismissed(DialogInterface dialogInterface) {
        // Both cancel and submit end here; after cancel the item is the default or the last
        // scrolled one.
        if (listener != null) {
            listener.onDismissed(confirmed, selectedItem);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_title_wheel_btn);

        // Requires an Activity context, since the metrics are read through a cast to Activity that
        // fails for other contexts.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 获取屏幕尺寸信息
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 手机屏幕宽度
        int dimen = context.getResources().getDimensionPixelSize(R.dimen.margin_400dp);
        // When 400dp reaches 90% of the screen width, the dialog takes 75% of that width;
        // otherwise it is exactly 400dp. Height is always 75% of the chosen width, truncated to
        // int.
        if (dimen >= (screenWidth * 0.9)) {
            params.width = (int) (screenWidth * 0.75);
        } else {
            params.width = dimen;
        }
        params.height = (int) (params.width * 0.75);

        // Order matters: initViews must bind wheelView before updateWheelData calls setData on it.
        confirmed = false;
        initViews();
        updateWheelData();

        setOnDismissListener(this::onDismissed);
    }

    public void setData(List<SingleSelectDate> dataList, int defaultIndex) {
        this.items = dataList;
        this.selectedIndex = defaultIndex;
        updateWheelData();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        updateWheelData();
    }

    public void setListener(WheelPickerListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public interface WheelPickerListener {
        void onConfirmed(SingleSelectDate item);

        void onDismissed(boolean confirmed, SingleSelectDate item);
    }
}
