/*
 * Draws a scrollable column of text items and turns vertical drags into whole-item selection
 * steps. setItems loads the list and picks an index, select clamps or wraps that index, stores it
 * and notifies the OnWheelListener, and onDraw paints the rows around it. Each drawn row is
 * shifted by dragY, the part of the finger's drag not yet turned into a step. onTouchEvent counts
 * steps from downY, turning each full row height dragged into one step, and on release snaps a
 * leftover drag of more than half a row by one more step. The measured height is offset rows above
 * and below the selected one, and rows shrink when less room is given.
 */
package com.brilaria.fastxtrend.view.picker.wheelPicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: offset items show above and below the selected one, which sits between
 * two lines in the middle. A drag turns the wheel item by item (round and round unless the cycle is
 * disabled); every new selection is reported with whether the user caused it.
 */
public class WheelView extends View {

    /**
     * Told of each new selection: isUserScroll is false when setItems or setSelectedItem caused
     * it, true when a drag did.
     */
    public interface OnWheelListener {
        void onWheeled(boolean isUserScroll, int index, String item);
    }

    /** Touch phases of a selection; each does nothing unless overridden. */
    public interface SelectedListener {
        default void onSelectStart(View v) {
        }

        default void onSelecting(View v) {
        }

        default void onSelected(View v) {
        }

        default void onSelectEnd(View v) {
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    /**
     * Index into items; select keeps it in range, and it is 0 while the list is empty.
     */
    private int selectedIndex;
    /**
     * Rows drawn on each side of the selected one; setOffset keeps it at least 1.
     */
    private int offset = 2;
    private float textSize;
    private float textSizeNormal;
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int farColor = Color.DKGRAY;
    private boolean textGrey;
    private boolean lineVisible = true;
    private int lineColor = Color.GRAY;
    private boolean fullWidth = true;
    private int lineWidth;
    /**
     * Row height in pixels before rowHeight may shrink it; 40dp unless setViewHeightDefault
     * changes it.
     */
    private int itemHeight;
    /**
     * True clamps the selection at both ends; false lets it wrap around the list.
     */
    private boolean cycleDisable = true;
    private OnWheelListener onWheelListener;
    private SelectedListener selectedListener;
    /**
     * The finger position that the current drag's steps are counted from; it moves by whole rows
     * as steps are taken.
     */
    private float downY;
    private float dragY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = sp(16);
        textSizeNormal = sp(14);
        itemHeight = DensityUtils.dpToPx(context, 40);
        // Centered alignment makes the x given to drawText the middle of each row's text.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    /**
     * A null list leaves the wheel empty; the listener is told even when the index is unchanged.
     */
    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        select(index, false);
        requestLayout();
    }

    /**
     * Unknown items are ignored; with duplicates the first match is chosen.
     */
    public void setSelectedItem(String item) {
        int i = items.indexOf(item);
        if (i >= 0) {
            select(i, false);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTextSize(int sizeSp) {
        textSize = sp(sizeSp);
        invalidate();
    }

    public void setTextSizeNormal(int sizeSp) {
        textSizeNormal = sp(sizeSp);
        invalidate();
    }

    /** Colours of the other items, the selected item and (with three) the items furthest out. */
    public void setTextColor(int... colors) {
        if (colors.length > 0) {
            normalColor = colors[0];
        }
        if (colors.length > 1) {
            selectedColor = colors[1];
        }
        // farColor is reset on every call: with fewer than three colours it follows the normal
        // colour, so setTextGrey then changes nothing visible.
        farColor = colors.length > 2 ? colors[2] : normalColor;
        invalidate();
    }

    /** Items further from the selection use the far colour. */
    public void setTextGrey(boolean grey) {
        textGrey = grey;
        invalidate();
    }

    public void setLineVisible(boolean visible) {
        lineVisible = visible;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    public void setOffset(int offset) {
        // Values below 1 become 1; the measured height depends on it, hence requestLayout.
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        invalidate();
    }

    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    public void setViewHeightDefault(int height) {
        itemHeight = height;
        requestLayout();
    }

    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Clamps when the cycle is disabled, else wraps: with five items, -1 becomes 4 and 5 becomes 0
     * when wrapping, while clamping turns -1 into 0. A drag step that lands on the same index, as
     * at a clamped end, is not reported; a call from code is reported even when unchanged.
     */
    private void select(int index, boolean byUser) {
        if (items.isEmpty()) {
            selectedIndex = 0;
            return;
        }
        int n = items.size();
        index = cycleDisable ? Math.max(0, Math.min(index, n - 1)) : ((index % n) + n) % n;
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        invalidate();
        if (onWheelListener != null && (changed || !byUser)) {
            onWheelListener.onWheeled(byUser, index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default offset 2 the wheel asks for five rows, 5 x 40dp = 200dp, which the
        // parent's spec may override.
        int h = itemHeight * (offset * 2 + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    /** A row's height: the one set, or less where the wheel is given less room, so every row of the wheel shows. */
    private float rowHeight() {
        // For example, 150 px of height with offset 2 gives 30 px rows even when itemHeight is 120
        // px.
        return Math.min(itemHeight, getHeight() / (float) (offset * 2 + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = rowHeight();
        float centerY = getHeight() / 2f;
        if (lineVisible) {
            paint.setColor(lineColor);
            // A lineWidth of 0 or less falls back to the full width; a narrower line is centered.
            float w = fullWidth || lineWidth <= 0 ? getWidth() : lineWidth;
            float left = (getWidth() - w) / 2f;
            canvas.drawLine(left, centerY - itemHeight / 2f, left + w, centerY - itemHeight / 2f, paint);
            canvas.drawLine(left, centerY + itemHeight / 2f, left + w, centerY + itemHeight / 2f, paint);
        }
        if (items.isEmpty()) {
            return;
        }
        int n = items.size();
        // One row beyond each offset is drawn so a row sliding in during a drag is already there;
        // with offset 2, d runs from -3 to 3.
        for (int d = -offset - 1; d <= offset + 1; d++) {
            int i = selectedIndex + d;
            // Without cycling, rows past either end stay blank; with it the index wraps, so item
            // n-1 shows above item 0.
            if (cycleDisable && (i < 0 || i >= n)) {
                continue;
            }
            i = ((i % n) + n) % n;
            float y = centerY + d * itemHeight + dragY;
            paint.setTextSize(d == 0 ? textSize : textSizeNormal);
            paint.setColor(d == 0 ? selectedColor : (textGrey && Math.abs(d) > 1 ? farColor : normalColor));
            // Adding a third of the text size to the row's center roughly centers the
            // baseline-drawn text vertically.
            canvas.drawText(items.get(i), getWidth() / 2f, y + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents such as scroll views from taking the drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                if (selectedListener != null) {
                    selectedListener.onSelectStart(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = rowHeight();
                dragY = event.getY() - downY;
                // Truncation toward zero counts whole rows only: with 40 px rows a 95 px downward
                // drag gives 2 steps, moves downY by 80 and leaves dragY at 15; dragging down
                // picks earlier items.
                int steps = (int) (dragY / itemHeight);
                if (steps != 0) {
                    downY += steps * itemHeight;
                    dragY -= steps * itemHeight;
                    select(selectedIndex - steps, true);
                    if (selectedListener != null) {
                        selectedListener.onSelecting(this);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A leftover of more than half a row snaps one more step in the drag's direction:
                // 25 px with 40 px rows moves the selection back by one, 15 px is dropped.
                if (Math.abs(dragY) > rowHeight() / 2f) {
                    select(selectedIndex - (int) Math.signum(dragY), true);
                }
                dragY = 0;
                invalidate();
                // Both phases fire on every release, whether or not the selection changed.
                if (selectedListener != null) {
                    selectedListener.onSelected(this);
                    selectedListener.onSelectEnd(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
