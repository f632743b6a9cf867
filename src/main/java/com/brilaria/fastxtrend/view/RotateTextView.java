package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn turned by 45 degrees counter-clockwise, as a corner mark.
 */
public class RotateTextView extends AppCompatTextView {

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The turn, in degrees (negative: counter-clockwise). */
    protected float degrees() {
        return -45f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(degrees(), getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
