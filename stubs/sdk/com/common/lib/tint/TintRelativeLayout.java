// Stand-in for the common library's tintable RelativeLayout (com.common.lib.tint.TintRelativeLayout): a plain RelativeLayout
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class TintRelativeLayout extends RelativeLayout {
    public TintRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
