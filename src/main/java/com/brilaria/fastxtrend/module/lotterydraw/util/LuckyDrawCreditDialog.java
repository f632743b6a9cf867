/*
 * Shows a non-cancelable result dialog with the title and icon of a TaskInfoModel and routes the
 * close and confirm buttons by the model's type string. Types "1" and "3" get the s6_416 confirm
 * label and their own tracking events. Other types keep the layout's label and track nothing, but
 * their buttons still dismiss, and confirm still calls the ConfirmCallback.
 */
package com.brilaria.fastxtrend.module.lotterydraw.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.language.LanguageUtils;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.LanguageConfig;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.fastxtrend.tools.glideutil.ImageLoader;
import com.brilaria.trade211.R;

import callback.ConfirmCallback;
import s2.TaskInfoModel;
import listener.ViewClickListener;

public class LuckyDrawCreditDialog {
    private Activity activity;
    private Dialog dialog;
    private BaseActivity baseActivity;
    private TaskInfoModel resultInfo;

    private ConfirmCallback callback;

    /**
     * Views are filled in the constructor, so the dialog is complete before show(), and back
     * presses cannot close it because it is not cancelable.
     */
    public LuckyDrawCreditDialog(Activity activity, TaskInfoModel taskInfo, ConfirmCallback dialogCallback){
        this.activity = activity;
        resultInfo = taskInfo;
        callback = dialogCallback;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View contentView = View.inflate(activity, R.layout.dialog_lucky_draw_credit, null);
        dialog.setContentView(contentView);
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_400dp);
        dialog.setCancelable(false);
        initViews(contentView);
        bindBaseActivity();
    }
    private void bindBaseActivity() {
        if (activity instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) activity;
        }
    }
    private void initViews(View dialogView) {
        TextView textDetails = dialogView.findViewById(R.id.text_details);

        ImageView ivClose = dialogView.findViewById(R.id.iv_close);

        TextView tvTitle = dialogView.findViewById(R.id.tv_title);

        ImageView ivIcon = dialogView.findViewById(R.id.iv_icon);

        TextView textConfirm = dialogView.findViewById(R.id.text_confirm);

        tvTitle.setText(resultInfo.getTitle());

        // The icon URL or path comes from the model and is loaded through the shared ImageLoader
        // with its default options.
        ImageLoader.getInstance().loadWithDefaultOptions(activity, resultInfo.getIcon(), ivIcon);

        // Both recognised types set the same label, and any other type keeps whatever text the
        // layout defines.
        if ("1".equals(resultInfo.getType())){
            textConfirm.setText(activity.getResources().getString(R.string.s6_416));
        } else if ("3".equals(resultInfo.getType())){
            textConfirm.setText(activity.getResources().getString(R.string.s6_416));
        }

        ViewClickListener viewClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Close events depend on the type: "1" tracks draw_result_credit_x and "3" tracks
                // draw_result_no_x.
                if (view.getId() == R.id.iv_close) {
                    if ("1".equals(resultInfo.getType())){
                        EventTracker.track(activity,"draw_result_credit_x");
                    } else if ("3".equals(resultInfo.getType())){
                        EventTracker.track(activity, "draw_result_no_x");
                    }
                    dismiss();
                }else if(view.getId() == R.id.text_confirm){
                    // Confirm dismisses first, then tracks by type, and finally calls the callback
                    // with a placeholder Object, so the callback runs after dismiss() has been
                    // called.
                    dismiss();

                    if ("1".equals(resultInfo.getType())){
                        EventTracker.track(activity,"draw_result_credit_again");
                    } else if ("3".equals(resultInfo.getType())){
                        EventTracker.track(activity, "draw_result_no_deposit");
                    }
                    callback.onConfirm(new Object());
                }
            }
        };
        textConfirm.setOnClickListener(viewClickListener);
        ivClose.setOnClickListener(viewClickListener);
        LanguageUtils.applyLanguage(activity);
        LanguageConfig.updateLocale(activity);
    }

    /**
     * Only closes the dialog, since this class holds no timer to stop.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (null != dialog) {
            WindowUtils.beforeShow(dialog.getWindow());
            dialog.show();
            WindowUtils.afterShow(dialog.getWindow());
            WindowUtils.afterShow(dialog.getWindow());
        }
    }
}
