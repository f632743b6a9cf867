package com.brilaria.fastxtrend.module.optiontrade.beautychart.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;

/**
 * A leverage position on the chart: a round marker at its candle and open price showing the buy
 * or sell text (type "2" is buy). Opened, it shows a label with the open price and the profit or
 * loss, followed by a close area ("×") that asks to close the position.
 */
public class TradeOrderBubble extends OrderBubble {
    private final LeverageTradeOrder order;
    private final String text;
    private final boolean buy;
    private final RectF labelRect = new RectF();
    private final RectF closeRect = new RectF();

    public TradeOrderBubble(Context context, LeverageTradeOrder order, float x, float y, String buyText, String sellText) {
        super(context, x, y);
        this.order = order;
        this.buy = "2".equals(order.getType());
        this.text = buy ? buyText : sellText;
    }

    public LeverageTradeOrder getOrder() {
        return order;
    }

    /** A tap on the marker, or on the label while open. */
    public boolean contains(float px, float py) {
        return markerRect.contains(px, py) || (open && labelRect.contains(px, py));
    }

    /** A tap on the close area of the open label. */
    public boolean containsClose(float px, float py) {
        return open && closeRect.contains(px, py);
    }

    public void draw(Canvas canvas) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(textSize);
        int color = buy ? Color.parseColor("#00B377") : Color.parseColor("#FF4164");
        if (open) {
            String label = order.getCreatePrice() + "  " + (order.getProfitLoss() == null ? "" : order.getProfitLoss());
            float w = p.measureText(label);
            float cw = p.measureText("×") + pad * 2;
            labelRect.set(x + radius, y - radius, x + radius + pad * 2 + w, y + radius);
            closeRect.set(labelRect.right, y - radius, labelRect.right + cw, y + radius);
            p.setColor(Color.parseColor("#1F2741"));
            canvas.drawRoundRect(new RectF(labelRect.left, labelRect.top, closeRect.right, closeRect.bottom), radius, radius, p);
            p.setColor(Color.WHITE);
            canvas.drawText(label, labelRect.left + pad, y + textSize / 3f, p);
            canvas.drawText("×", closeRect.left + pad, y + textSize / 3f, p);
        }
        p.setColor(color);
        canvas.drawCircle(x, y, radius, p);
        p.setColor(Color.WHITE);
        String mark = text == null || text.isEmpty() ? "" : text.substring(0, 1);
        canvas.drawText(mark, x - p.measureText(mark) / 2f, y + textSize / 3f, p);
    }
}
