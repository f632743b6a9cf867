/*
 * Shows a full-width dialog at the bottom of the screen with a one-column wheel of
 * SingleSelectDate items, drawn by their show text, and reports the choice through OnPickListener.
 * The list and starting index come from the constructor or from setData/setSelectedIndex. onCreate
 * builds the wheel in initViews and fills it through refreshItems. Each wheel callback updates
 * selectedIndex and selectedItem. Submit sets submitted and calls onItemSelected before dismiss.
 * The dismiss listener then reports onDismissed with that flag and the last item, on every kind of
 * dismissal.
 */
package com.brilaria.fastxtrend.module.profile.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.jjshome.mobile.datastatistics.ClickTracker;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.view.picker.wheelPicker.widget.SingleWheelView;
import com.brilaria.trade211.R;

import app.funds.SingleSelectDate;

import java.util.ArrayList;
import java.util.List;
import logging.Logger;


public class SingleWheelDialog extends AppCompatDialog {

    private static final String TAG = SingleWheelDialog.class.getSimpleName();
    private List<SingleSelectDate> dataList;
    private Context context;
    private Button cancelButton;
    private LinearLayout contentLayout;
    private Button submitButton;
    private OnPickListener listener;
    /**
     * Set to true only by a submit click while a listener is set. The dismiss callback reads it.
     */
    private boolean submitted = false;
    /**
     * Holds the starting position given to the wheel. After the wheel calls back, it holds the
     * wheel's own index.
     */
    private int selectedIndex;
    /**
     * Assigned only in onWheeled, so it stays null until the wheel calls back. setData does not
     * clear it.
     */
    private SingleSelectDate selectedItem;
    /**
     * Read only in initViews, so setLineWidth has an effect only if it is called before the
     * dialog's onCreate.
     */
    private int lineWidth;
    private SingleWheelView wheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_pending_timd_canceled_layout);
        context = getContext();
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        submitted = false;
        initViews();
        refreshItems();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                if (null != listener) {
                    listener.onDismissed(submitted, selectedItem);
                }
                // onCreate runs once, so a later show of this instance starts unsubmitted here.
                submitted = false;
            }
        });
    }

    /**
     * A null or empty list leaves the wheel unchanged. Before onCreate there is no wheelView yet,
     * so setData and setSelectedIndex only store the values and onCreate applies them.
     */
    private void refreshItems() {
        if (ListUtils.isNotEmpty(dataList) && wheelView != null) {
            List<String> dateList= new ArrayList<>();
            for (SingleSelectDate singleSelectDate : dataList) {
                dateList.add(singleSelectDate.getShowText());
            }
            wheelView.setItems(dateList,selectedIndex);
        }
    }

    private void initViews() {
        cancelButton = findViewById(R.id.btn_cancel);
        contentLayout = findViewById(R.id.ll_content_list);
        submitButton = findViewById(R.id.btn_submit);
        wheelView = new SingleWheelView(getContext());
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView.setTextSize(22);
        wheelView.setTextColor(getContext().getResources().getColor(R.color.color_6D778B),getContext().getResources().getColor(R.color.white),getContext().getResources().getColor(R.color.color_25304F));
        wheelView.setTextGrey(true);
        wheelView.setLineVisible(true);
        wheelView.setLineColor(getContext().getResources().getColor(R.color.color_33426C));
        wheelView.setOffset(1);
        wheelView.setFullWidth(true);
        // A positive width replaces the full-width line set just above with a fixed-width one.
        // Zero or a negative value keeps full width.
        if (lineWidth > 0){
            wheelView.setFullWidth(false);
            wheelView.setLineWidth(lineWidth);
        }else{
            wheelView.setFullWidth(true);
        }
        wheelView.setViewHeightDefault(context.getResources().getDimensionPixelSize(R.dimen.margin_60dp));
        wheelView.setCycleDisable(true);
        // Only with a selectedIndex inside dataList. A null or empty list (the one-argument
        // constructor without setData) shows an empty wheel.
        if (ListUtils.isValidIndex(dataList, selectedIndex)) {
            wheelView.setSelectedItem(dataList.get(selectedIndex).getShowText());
        }
        wheelView.setSelectedListener(new SingleWheelView.SelectedListener() {
            @Override
            public void onSelectStart(View v) {

            }

            @Override
            public void onSelecting(View v) {

            }

            @Override
            public void onSelected(View v) {

            }

            @Override
            public void onSelectEnd(View v) {

            }
        });
        wheelView.setOnWheelListener(new SingleWheelView.OnWheelListener() {

            @Override
            public void onWheeled(boolean isUserScroll, int index, String item) {
                Logger.debug(TAG,"选中回调 isUserScroll："+isUserScroll+" index:"+index+" item:"+item);
                // refreshItems builds the wheel items from dataList in the same order, so this
                // index is also a position in dataList.
                selectedIndex = index;
                if (ListUtils.isNotEmpty(dataList)) {
                    selectedItem = dataList.get(index);
                    Logger.debug(TAG,"选中回调日期信息："+selectedItem.toString());
                }
            }
        });
        // The wheel is created in code rather than in the layout, so this is what puts it on
        // screen.
        contentLayout.addView(wheelView);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.i(view);
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.i(view);
                // The flag is set before dismiss so that the dismiss callback reports a submit.
                // With no listener, the button only closes the dialog.
                if (null != listener) {
                    submitted = true;
                    listener.onItemSelected(selectedItem);
                }
                dismiss();
            }
        });
    }

    /**
     * Leaves dataList null, the index at 0 and no listener. setData and setListener are needed
     * before the wheel shows anything or reports a choice.
     */
    public SingleWheelDialog(Context context) {
        super(context, R.style.dialog_trade);
    }

    /**
     * Only stores the values. The views and the wheel are built later in onCreate.
     */
    public SingleWheelDialog(Context context, List<SingleSelectDate> dataList, int selectedIndex,
                                 OnPickListener listener) {
        super(context, R.style.dialog_trade);
        this.listener = listener;
        this.dataList = dataList;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Replaces both the list and the position in one step. Once the wheel exists, it is refilled
     * right away.
     */
    public void setData(List<SingleSelectDate> dataList, int selectedIndex) {
        this.dataList = dataList;
        this.selectedIndex = selectedIndex;
        refreshItems();
    }
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        refreshItems();
    }
    public void setListener(OnPickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemSelected fires only on submit, before the dismissal. onDismissed fires on every
     * dismissal, including cancel, with submitted false unless submit came first.
     */
    public interface OnPickListener {
        void onItemSelected(SingleSelectDate selectedItem);
        void onDismissed(boolean submitted, SingleSelectDate selectedItem);
    }

    /**
     * Returns the constructor or setter value until the wheel calls back, then the wheel's last
     * index.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

}
