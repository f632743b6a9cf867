package com.brilaria.fastxtrend.module.optiontrade.beautychart.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brilaria.fastxtrend.module.optiontrade.entity.LeverageCopyOrder;

/**
 * A copied (followed) order on the chart: a marker at its candle and price (buy type "2" is
 * rise). Opened, it shows a detail label with the amount and profit or loss; a tap on the label
 * closes it again.
 */
public class HeadBubble extends OrderBubble {
    private final LeverageCopyOrder order;
    private final RectF detailRect = new RectF();

    public HeadBubble(Context context, LeverageCopyOrder order, float x, float y) {
        super(context, x, y);
        this.order = order;
    }

    public LeverageCopyOrder getOrder() {
        return order;
    }

    /** A tap on the marker. */
    public boolean contains(float px, float py) {
        return markerRect.contains(px, py);
    }

    /** A tap on the detail label while open. */
    public boolean containsDetail(float px, float py) {
        return open && detailRect.contains(px, py);
    }

    public void draw(Canvas canvas) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(textSize);
        if (open) {
            String label = order.getAmount() + "  " + (order.getPl() == null ? "" : order.getPl());
            float w = p.measureText(label);
            detailRect.set(x - w / 2f - pad, y - radius * 3 - pad, x + w / 2f + pad, y - radius - pad);
            p.setColor(Color.parseColor("#1F2741"));
            canvas.drawRoundRect(detailRect, pad, pad, p);
            p.setColor(Color.WHITE);
            canvas.drawText(label, detailRect.left + pad, detailRect.centerY() + textSize / 3f, p);
        }
        p.setColor("2".equals(order.getBuyType()) ? Color.parseColor("#00B377") : Color.parseColor("#FF4164"));
        canvas.drawCircle(x, y, radius, p);
        p.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius / 3f, p);
    }
}
