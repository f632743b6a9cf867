// Stand-in for the common library's tintable AppCompatEditText (com.common.lib.tint.TintEditText): a plain AppCompatEditText
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TintEditText extends AppCompatEditText {
    public TintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
