// Stand-in for the common library's language-aware Button (com.common.lib.language.AppButton):
// an AppCompat widget that remembers the string resources it was inflated with, so that
// LanguageViewUpdater can set them again after a language change.
package com.common.lib.language;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AppButton extends AppCompatButton implements LanguageView {
    private final int textRes;
    private final int hintRes;

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textRes = LanguageView.resourceOf(attrs, "text");
        hintRes = LanguageView.resourceOf(attrs, "hint");
    }

    @Override
    public void reloadText() {
        LanguageView.reload(this, textRes, hintRes);
    }
}
