package com.brilaria.fastxtrend.module.optiontrade.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Shows a trade error message from the server in a plain dialog with one OK button.
 * The dialog is shown on construction; nothing is shown for an empty message or a finishing activity.
 */
public class OptionTradeErrorDialog {

    public OptionTradeErrorDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(message)) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
