/*
 * Builds a non-cancelable update prompt from a VersionObj, showing its version string and message
 * with a confirm button and, unless the update is compulsory, a cancel button. Confirm opens the
 * store listing for this app's package, dismisses the dialog, records an event and then finishes
 * all activities through BaseActivity.finishAll. Cancel only dismisses and records an event. The
 * dialog is created in the constructor, so show() and isShowing() can be called right away.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.entity.VersionObj;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.WindowUtils;
import com.brilaria.trade211.R;
import listener.ViewClickListener;


public class UpdateVersionDialogUtil {
    Dialog dialog;
    BaseActivity activity;

    public UpdateVersionDialogUtil(BaseActivity activity, VersionObj versionInfo) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog_trade);
        View contentView = View.inflate(activity, R.layout.dialog_option_update_version, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        // The width comes from the margin_350dp dimension through DialogToastUtils, and with
        // cancelable false a back press cannot close the dialog.
        DialogToastUtils.setWindowWidth(dialog.getWindow(), R.dimen.margin_350dp);
        setupViews(dialog, versionInfo);
        dialog.setCancelable(false);
    }

    @SuppressLint("StringFormatInvalid")
    private void setupViews(Dialog dialog, VersionObj versionInfo) {
        final TextView tvVersion = dialog.findViewById(R.id.tv_version);
        final TextView tvMessage = dialog.findViewById(R.id.tv_message);
        final TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        final TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        // A compulsory update removes the cancel button. Because the dialog cannot be cancelled,
        // confirm, which ends the app's activities, is then the only way out.
        if (versionInfo.getIsForcibly() == VersionObj.CODE_COMPULSORY) {
            tvCancel.setVisibility(View.GONE);
        }
        tvVersion.setText(versionInfo.getV());
        tvMessage.setText(versionInfo.getMessage());
        tvConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The store launch request is made before the dialog closes and before finishAll
                // ends every activity.
                openAppStore();
                dialog.dismiss();
                EventTracker.track(activity, "upload_new_version");
                BaseActivity.finishAll();
            }
        });
        tvCancel.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                EventTracker.track(activity, "cancel_new_version");
            }
        });

    }

    public void show(DialogInterface.OnDismissListener onDismissListener) {
        // A non-null listener replaces any earlier dismiss listener, and null keeps the previous
        // one.
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        WindowUtils.beforeShow(dialog.getWindow());
        dialog.show();
        WindowUtils.afterShow(dialog.getWindow());
        WindowUtils.afterShow(dialog.getWindow());
    }

    public void openAppStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage("com.android.vending");
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        // The dialog is always created in the constructor, so this never sees a null dialog.
        return dialog.isShowing();
    }
}
