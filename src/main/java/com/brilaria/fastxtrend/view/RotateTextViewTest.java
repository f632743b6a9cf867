/*
 * Only the angle differs from RotateTextView, whose onDraw turns the canvas about the view's
 * centre. The measured size stays unrotated.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text drawn turned upright (90 degrees counter-clockwise).
 */
public class RotateTextViewTest extends RotateTextView {

    public RotateTextViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float degrees() {
        return -90f;
    }
}
