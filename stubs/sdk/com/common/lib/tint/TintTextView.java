// Stand-in for the common library's tintable AppCompatTextView (com.common.lib.tint.TintTextView): a plain AppCompatTextView
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TintTextView extends AppCompatTextView {
    public TintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
