/*
 * Reuses RotateTextView's onDraw, which turns the canvas about the view's centre by degrees().
 * Only the angle changes here.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text drawn leaning 15 degrees counter-clockwise.
 */
public class LeanTextView extends RotateTextView {

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float degrees() {
        return -15f;
    }
}
