/*
 * Static helpers for text selection: mapping a touch point to a character offset with line-wrap
 * and line-switch smoothing, hit-testing views, dp-to-pixel conversion and screen width.
 */
package com.brilaria.fastxtrend.module.openim.selecthelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class TextSelectUtils {
    // 根据触摸坐标和原偏移计算新的文本偏移，处理换行边界
    public static int getTouchOffset(TextView textView, int x, int y, int startPos) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return -1;
        }
        int line = layout.getLineForVertical(y);

        if (isAtLineWrap(layout, startPos)) {
            int primaryX = (int) layout.getPrimaryHorizontal(startPos - 1);
            int lineRight = (int) layout.getLineRight(line);
            if (x > lineRight - (lineRight - primaryX) / 2) {
                startPos--;
            }
        }

        int firstLine = layout.getLineForOffset(startPos);

        int lastLineTop = layout.getLineTop(firstLine);
        int nextLineTop = layout.getLineBottom(firstLine);
        int middle = (nextLineTop - lastLineTop) / 2;

        // The handle stays on its current line until the finger passes more than half a line
        // height into a neighbor. With a line spanning 20..50 (middle 15), y=60 on the next line
        // is 10 past the boundary, so it stays.
        if ((line == firstLine + 1 && y - nextLineTop < middle) || (line == firstLine - 1 && lastLineTop - y < middle)) {
            line = firstLine;
        }

        int offset = layout.getOffsetForHorizontal(line, x);

        // Steps to offset+1 when that offset starts a new line and x is past the midpoint to the
        // line's right edge, so the end of a wrapped line can be reached.
        if (offset < textView.getText().length() - 1) {
            if (isAtLineWrap(layout, offset + 1)) {
                int startOffset = (int) layout.getPrimaryHorizontal(offset);
                int lineRight = (int) layout.getLineRight(line);
                if (x > lineRight - (lineRight - startOffset) / 2) {
                    offset++;
                }
            }
        }

        if (offset > textView.getText().length()) {
            offset = textView.getText().length();
        }

        return offset;
    }

    /**
     * Character under x, moving one left when that character's x lies right of the touch; -1
     * without a layout.
     */
    public static int getCharOffset(TextView tv, int x, int y) {
        Layout layout = tv.getLayout();
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            int xOffset = (int) layout.getPrimaryHorizontal(offset);
            if (xOffset > x) {
                offset = layout.getOffsetToLeftOf(offset);
            }
            return offset;
        }
        return -1;
    }


    /**
     * Tests the event's view-relative getX/getY against the view's bounds in window coordinates.
     */
    public static boolean isTouchInside(View v, MotionEvent event) {
        int screenPos[] = {0, 0};
        v.getLocationInWindow(screenPos);

        int xStartPos = screenPos[0];
        int yStartPos = screenPos[1];
        int yEndPos = yStartPos + v.getHeight();
        int xEndPos = xStartPos + v.getWidth();

        float x = event.getX();
        float y = event.getY();
        return new Rect(xStartPos, yStartPos, xEndPos, yEndPos).contains((int) x, (int) y);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 13dp at density 2.75 gives 35.75+0.5, which truncates to
        // 36.
        return (int) ((dp * density)+0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True when position and position−1 fall on consecutive lines, meaning position starts a
     * wrapped line; position 0 is never a wrap.
     */
    private static boolean isAtLineWrap(Layout layout, int position) {
        return position > 0 && layout.getLineForOffset(position) == layout.getLineForOffset(position - 1) + 1;
    }
}
