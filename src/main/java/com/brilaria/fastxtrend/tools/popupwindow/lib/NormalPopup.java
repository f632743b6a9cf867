package com.brilaria.fastxtrend.tools.popupwindow.lib;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup shown next to an anchor view: above it (DIRECTION_TOP) or below it (DIRECTION_BOTTOM),
 * moving to the other side when it does not fit, centred on the anchor horizontally and kept
 * inside the screen by the edge margins. Touching outside closes it.
 */
public class NormalPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private final PopupWindow window;
    private int offsetY;
    private int edgeLeftRight;
    private int edgeTopBottom;
    private int preferredDirection = DIRECTION_TOP;
    private boolean showArrow = true;

    public NormalPopup(Context context, int width, int height) {
        window = new PopupWindow(width, height);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setPopupView(View view) {
        window.setContentView(view);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** This popup draws no arrow of its own; the flag is kept for content that draws one. */
    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public void setEdgeProtection(int leftRight, int topBottom) {
        this.edgeLeftRight = leftRight;
        this.edgeTopBottom = topBottom;
    }

    public void setPreferredDirection(int direction) {
        this.preferredDirection = direction;
    }

    public void show(View anchor) {
        View content = window.getContentView();
        if (content == null) {
            return;
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        Rect screen = new Rect();
        anchor.getWindowVisibleDisplayFrame(screen);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int x = loc[0] + (anchor.getWidth() - w) / 2;
        x = Math.max(screen.left + edgeLeftRight, Math.min(x, screen.right - edgeLeftRight - w));
        int above = loc[1] - h - offsetY;
        int below = loc[1] + anchor.getHeight() + offsetY;
        boolean fitsAbove = above >= screen.top + edgeTopBottom;
        boolean fitsBelow = below + h <= screen.bottom - edgeTopBottom;
        boolean top = preferredDirection == DIRECTION_TOP ? fitsAbove || !fitsBelow : !fitsBelow && fitsAbove;
        window.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, top ? above : below);
    }

    public void dismissPopup() {
        window.dismiss();
    }
}
