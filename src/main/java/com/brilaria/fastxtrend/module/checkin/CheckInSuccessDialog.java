/*
 * Shows a non-cancelable check-in success dialog filled from UserCheckedInSuccessNewObj. It
 * displays the reward amount, an optional reduction row, and the next reward amount, with each
 * amount prefixed by the currency symbol. The content view is sized to the display in pixels, and
 * showing is deferred through a BaseActivity attach listener, or done at once for other
 * activities. The dialog is kept in a field so both listeners can reach it.
 */
package com.brilaria.fastxtrend.module.checkin;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessNewObj;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * <pre>
 *     description: 签到成功
 * </pre>
 */
public class CheckInSuccessDialog {
    /**
     * Each call to show replaces this reference, so reusing one instance for a second dialog drops
     * the handle to the first.
     */
    Dialog dialog;

    public Dialog show(Activity activity, UserCheckedInSuccessNewObj data) {
        dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.app_dialog_check_in_successed, null);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The content is laid out at the full width and height of the default display in pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        dialog.setContentView(contentView, params);
        dialog.setCancelable(false);

        TextView tvAmount = dialog.findViewById(R.id.tv_amount);
        ImageView ivAdd = dialog.findViewById(R.id.iv_add);
        LinearLayout llPercentageReduction = dialog.findViewById(R.id.ll_percentage_reduction);
        TextView tvPercentageReduction = dialog.findViewById(R.id.tv_percentage_reduction);
        TextView tvNextAmount = dialog.findViewById(R.id.tv_next_amount);
        TextView tvGotIt = dialog.findViewById(R.id.tv_got_it);
        // The text is plain concatenation: symbol "$" and amount "5" give "$5", and a null part
        // would appear as the text "null".
        tvAmount.setText(data.getSymbol() + data.getRewardAmount());
        // Both branches set visibility explicitly. A blank proportion hides the plus icon and the
        // row with GONE so they take no space; otherwise both are shown and the row gets the
        // proportion text.
        if (StringUtils.isBlank(data.getReduceProportion())) {
            ivAdd.setVisibility(View.GONE);
            llPercentageReduction.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
            llPercentageReduction.setVisibility(View.VISIBLE);
            tvPercentageReduction.setText(data.getReduceProportion());
        }
        // The s5_66 format argument is the next amount with its symbol prefix, built the same way
        // as tv_amount.
        tvNextAmount.setText(activity.getString(R.string.s5_66, data.getSymbol() + data.getNextRewardAmount()));
        tvGotIt.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Since the dialog is not cancelable, this button is the way to dismiss it in this
                // class.
                dialog.dismiss();
            }
        });
        BaseActivity.OnAttachedToWindowListener attachedListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        // Same deferral as the rule dialog: inside a BaseActivity, the dialog appears only when
        // the attach listener is invoked.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = InputViewUtils.getBaseActivity(activity);
            baseActivity.addAttachListener(attachedListener);
        } else {
            attachedListener.onAttachedToWindow();
        }
        return dialog;
    }
}
