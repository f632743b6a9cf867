// Stand-in for the common library's language-aware EditText (com.common.lib.language.AppEditText):
// an AppCompat widget that remembers the string resources it was inflated with, so that
// LanguageViewUpdater can set them again after a language change.
package com.common.lib.language;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AppEditText extends AppCompatEditText implements LanguageView {
    private final int textRes;
    private final int hintRes;

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textRes = LanguageView.resourceOf(attrs, "text");
        hintRes = LanguageView.resourceOf(attrs, "hint");
    }

    @Override
    public void reloadText() {
        LanguageView.reload(this, textRes, hintRes);
    }
}
