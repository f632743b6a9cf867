/*
 * Builds a non-cancelable check-in rule dialog, sets it to full width and content height, and
 * returns it. A show event is logged when the dialog is built, and a close event is logged when
 * the close icon dismisses it. Showing is deferred: for a BaseActivity the show steps are
 * registered as an attach listener, otherwise they run at once.
 */
package com.brilaria.fastxtrend.module.checkin;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.InputViewUtils;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


/**
 * <pre>
 *     description: 签到规则Dialog
 * </pre>
 */
public class CheckInRuleDialog {
    public static Dialog show(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.dialog_Translucent_NoTitle);
        dialog.setContentView(R.layout.app_dialog_check_in_rule);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // Back press and outside touches will not dismiss the dialog, so the close icon is the
        // exit this class provides.
        dialog.setCancelable(false);
        // Logged at build time, which can come before the dialog actually appears, since showing
        // may be deferred.
        EventTracker.track(activity, "show_dlg_rule_new_checkin");
        ((ImageView) dialog.findViewById(R.id.iv_close)).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                EventTracker.track(activity, "close_dlg_rule_new_checkin");
            }
        });
        BaseActivity.OnAttachedToWindowListener attachedListener = new BaseActivity.OnAttachedToWindowListener() {
            @Override
            public void onAttachedToWindow() {
                // The WindowUtils helpers run around dialog.show(), and system UI is hidden on the
                // window once it is shown; keep this order.
                WindowUtils.beforeShow(dialog.getWindow());
                dialog.show();
                WindowUtils.hideSystemUi(dialog.getWindow());
                WindowUtils.afterShow(dialog.getWindow());
            }
        };
        // For a BaseActivity, show() happens only when that activity invokes the listener, so the
        // returned dialog may not be showing yet when this method returns.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = InputViewUtils.getBaseActivity(activity);
            baseActivity.addAttachListener(attachedListener);
        } else {
            attachedListener.onAttachedToWindow();
        }
        return dialog;
    }
}
