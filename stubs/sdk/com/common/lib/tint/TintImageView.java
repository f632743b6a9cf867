// Stand-in for the common library's tintable AppCompatImageView (com.common.lib.tint.TintImageView): a plain AppCompatImageView
// that layouts use under this name.
package com.common.lib.tint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TintImageView extends AppCompatImageView {
    public TintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
