package com.brilaria.fastxtrend.view.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content is clipped to a rectangle with its own radius per corner, with an
 * optional border drawn over the edge.
 */
public class RCRelativeLayout extends RelativeLayout {
    // top-left, top-right, bottom-right, bottom-left
    private final float[] radii = new float[4];
    private int strokeColor;
    private int strokeWidth;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public void setTopLeftRadius(int radius) {
        radii[0] = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        radii[1] = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        radii[2] = radius;
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        radii[3] = radius;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    private void buildPath() {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, new float[]{radii[0], radii[0], radii[1], radii[1],
                radii[2], radii[2], radii[3], radii[3]}, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        buildPath();
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            // Only the inner half of a stroke on the edge survives the clip, so it is drawn twice as wide.
            strokePaint.setStrokeWidth(strokeWidth * 2f);
            save = canvas.save();
            canvas.clipPath(clipPath);
            canvas.drawPath(clipPath, strokePaint);
            canvas.restoreToCount(save);
        }
    }
}
