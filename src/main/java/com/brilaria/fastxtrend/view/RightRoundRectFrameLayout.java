/*
 * Clips the whole layout, background and children included, to a rounded rectangle. The rectangle
 * is rebuilt on each draw from the current size and the stored radii.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout clipped to a rectangle with its own radius per corner (setRound).
 */
public class RightRoundRectFrameLayout extends FrameLayout {
    /**
     * Path.addRoundRect reads x and y radius pairs per corner in the order top-left, top-right,
     * bottom-right, bottom-left. They are all zero until setRound is called, so the clip starts
     * square.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RightRoundRectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRound(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] r = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) {
            // Each corner gets equal x and y radii, so setRound(8, 8, 0, 0) fills
            // {8,8,8,8,0,0,0,0}: a round top and a square bottom.
            radii[2 * i] = r[i];
            radii[2 * i + 1] = r[i];
        }
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
