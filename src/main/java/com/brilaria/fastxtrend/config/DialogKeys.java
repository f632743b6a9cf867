/*
 * Builds analytics event names for dialogs by joining one of ten fixed prefixes, picked by index,
 * with a shared static suffix, and reports each one through EventTracker.
 */
package com.brilaria.fastxtrend.config;

import android.content.Context;

import com.brilaria.fastxtrend.tools.EventTracker;

public class DialogKeys {

    public static final String[] DIALOG_PREFIXES = {
            "verify_dialog_",
            "later_dialog_",
            "customer_service_dialog_",
            "get_dialog_",
            "customer_service_blocked_dialog_",
            "get_blocked_dialog_",
            "complete_trading_dialog_",
            "later_trading_dialog_",
            "customer_service_risk_dialog_",
            "get_risk_dialog_"
    };

    public static String dialogSuffix;

    public static void markDialogShown(Context context, int type) {
        // type must be 0 to 9. Type 1 with suffix "abc" sends "later_dialog_abc". Set dialogSuffix
        // first, because an unset suffix is concatenated as the text "null".
        EventTracker.track(context, DIALOG_PREFIXES[type] + dialogSuffix);
    }
}
