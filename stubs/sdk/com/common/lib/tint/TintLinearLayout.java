// Stand-in for the common library's tintable LinearLayout (com.common.lib.tint.TintLinearLayout): a plain LinearLayout
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class TintLinearLayout extends LinearLayout {
    public TintLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
