// Stand-in for the common library's view updater: walks a view tree and sets each language view's
// text again from its string resource, so that it shows in the language now in use.
package com.common.lib.language;

import android.view.View;
import android.view.ViewGroup;

public final class LanguageViewUpdater {
    private LanguageViewUpdater() {
    }

    public static void applyLanguage(View view) {
        if (view instanceof LanguageView) {
            ((LanguageView) view).reloadText();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyLanguage(group.getChildAt(i));
            }
        }
    }
}
