package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn turned upright (90 degrees counter-clockwise).
 */
public class RotateTextViewTest extends AppCompatTextView {
    private static final float DEGREES = -90f;

    public RotateTextViewTest(Context context) {
        super(context);
    }

    public RotateTextViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
