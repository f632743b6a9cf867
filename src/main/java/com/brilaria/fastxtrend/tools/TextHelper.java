/*
 * Puts text on the system clipboard as a plain-text clip labelled "text". Null text is copied as
 * an empty string, and nothing is copied when the clipboard service is unavailable.
 */
package com.brilaria.fastxtrend.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** Text the user copies out of the app. */
public final class TextHelper {

    private TextHelper() {
    }

    public static void copyToClipboard(View view, String text) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
