// Stand-in part of the common library's language views: a view that can set its text again from
// the string resource it was inflated with.
package com.common.lib.language;

import android.util.AttributeSet;
import android.widget.TextView;

interface LanguageView {
    String ANDROID = "http://schemas.android.com/apk/res/android";

    void reloadText();

    static int resourceOf(AttributeSet attrs, String name) {
        return attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, name, 0);
    }

    static void reload(TextView view, int textRes, int hintRes) {
        if (textRes != 0) view.setText(textRes);
        if (hintRes != 0) view.setHint(hintRes);
    }
}
