// Stand-in for the common library's tintable FrameLayout (com.common.lib.tint.TintFrameLayout): a plain FrameLayout
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class TintFrameLayout extends FrameLayout {
    public TintFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
