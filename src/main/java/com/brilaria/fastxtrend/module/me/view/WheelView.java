/*
 * Draws a five-row wheel of strings and turns vertical drags into a pixel offset that shifts every
 * row. While dragging only scrollOffset changes; on release it is rounded to whole rows, folded
 * into selectedIndex and reset, so the wheel jumps to the item with no settle animation.
 */
package com.brilaria.fastxtrend.module.me.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.wheel.WheelScrollListener;

/**
 * A vertical wheel of text items: the selected item sits in the middle row between two lines;
 * dragging moves the items and on release the wheel settles on the nearest item.
 */
public class WheelView extends View {
    /**
     * Rows the view is tall, and also the span, half of it each way, over which rows fade.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    /** Drag distance from the selected item, in pixels. */
    private float scrollOffset;
    private float lastY;
    private WheelScrollListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.GRAY);
    }

    /**
     * A null list becomes empty and the index is clamped into range, to 0 for an empty list; the
     * given list object itself is kept.
     */
    public void setData(List<String> items, int selectedIndex) {
        this.items = items == null ? new ArrayList<>() : items;
        this.selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setOnWheelChangedListener(WheelScrollListener listener) {
        this.listener = listener;
    }

    /**
     * Row height follows the text size: 16 sp at density 3 is 48 px text, 120 px rows and a 600 px
     * tall view.
     */
    private float itemHeight() {
        return textPaint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + (int) (textPaint.getTextSize() * 8), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            // Row position relative to the centre: with centreY 300, rows of 120, selection 3 and
            // offset -130, item 5 lands at 300 + 240 - 130 = 410.
            float y = centerY + (i - selectedIndex) * itemHeight + scrollOffset;
            // Rows more than one row beyond either edge are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Alpha falls from 255 at the centre to 76 at 2.5 rows away or more; the text is
            // always white.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * VISIBLE_ITEMS / 2f));
            textPaint.setColor(Color.argb((int) (255 * (1f - 0.7f * distance)), 255, 255, 255));
            canvas.drawText(items.get(i), x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (listener != null) {
                    listener.onScrollStarted(this);
                    listener.onChanged(this, STATE_DRAGGING);
                }
                // Consuming DOWN is what makes the MOVE and UP events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Past the ends the wheel stops at the first or last item.
                float max = selectedIndex * itemHeight();
                // With 10 items and selection 3, rows of 120 allow offsets from -720 to 360, so at
                // most item 0 or item 9 reaches the centre.
                float min = -(items.size() - 1 - selectedIndex) * itemHeight();
                scrollOffset = Math.max(min, Math.min(max, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Offset -130 rounds to -1 row, so selection 3 becomes 4; the listener is called
                // on every release, even when the index is unchanged.
                int moved = Math.round(scrollOffset / itemHeight());
                selectedIndex = Math.max(0, Math.min(items.size() - 1, selectedIndex - moved));
                scrollOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(this, selectedIndex);
                    listener.onScrollFinished(this, selectedIndex);
                    listener.onChanged(this, STATE_IDLE);
                }
                // CANCEL settles the wheel too but does not count as a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
