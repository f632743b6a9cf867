/*
 * Holds what every order marker shares: its center, its pixel sizes converted from dp, and the
 * open flag that subclasses read when they draw. The hit square is computed once in the
 * constructor, so a marker never moves. An order at a new place needs a new bubble.
 */
package com.brilaria.fastxtrend.module.optiontrade.beautychart.data;

import android.content.Context;
import android.graphics.RectF;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

/** An order's round marker on the chart at x, y; a tap opens (and closes) its label. */
public class OrderBubble {
    protected final float x;
    protected final float y;
    protected final float radius;
    protected final float textSize;
    protected final float pad;
    protected boolean open;
    /**
     * A square of side 2 × radius around the center, used to test taps on the marker.
     */
    protected final RectF markerRect = new RectF();

    public OrderBubble(Context context, float x, float y) {
        this.x = x;
        this.y = y;
        radius = DensityUtils.dpToPx(context, 9);
        textSize = DensityUtils.dpToPx(context, 10);
        pad = DensityUtils.dpToPx(context, 5);
        markerRect.set(x - radius, y - radius, x + radius, y + radius);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Only sets the flag. The label appears or disappears on the chart's next draw.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
