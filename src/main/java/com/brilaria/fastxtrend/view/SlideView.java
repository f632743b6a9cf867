/*
 * Collects the finger's movement into one Path, which onDraw and getSignBitmap both paint with the
 * same white stroke. signed records whether any line exists, and setSigned is its only writer, so
 * the listener hears every switch. Touches keep adding to the path until clearSign resets it.
 */
package com.brilaria.fastxtrend.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

/**
 * A signature pad: the finger's strokes are drawn in white; the listener hears whether anything is
 * signed (true after the first stroke, false after clearSign).
 */
public class SlideView extends View {

    public interface DrawListener {
        void onDrawChanged(boolean signed);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean signed;
    private DrawListener drawListener;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 3dp stroke, so the line width follows screen density. The exported bitmap uses the same
        // width.
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 3));
    }

    public void setDrawListener(DrawListener listener) {
        drawListener = listener;
    }

    public void clearSign() {
        path.reset();
        setSigned(false);
        invalidate();
    }

    /** The strokes on a transparent bitmap of the view's size; null before layout. */
    public Bitmap getSignBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 starts fully transparent, so only the white strokes show. The path is in view
        // coordinates, so the bitmap matches what the user saw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    private void setSigned(boolean value) {
        signed = value;
        if (drawListener != null) {
            drawListener.onDrawChanged(value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture over as a scroll once the
                // finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Each touch starts a new sub-path, so a stroke is not joined to the previous one.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // A tap with no move leaves signed unchanged. The listener hears true only on the
                // first moved point after creation or clearSign.
                if (!signed) {
                    setSigned(true);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true for every action, the down included, is what makes the view receive the
        // moves that follow.
        return true;
    }
}
