package com.brilaria.fastxtrend.kchart.chart.cross;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;

/**
 * The cross line over the K-line chart: a vertical line at the touched candle, a horizontal line
 * at the touched price, and the price in a tag at the right edge. The chart passes points in its
 * own coordinates; they are moved into this view's by the two views' window positions.
 */
public class KCrossLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing;
    private float crossX;
    private float crossY;
    private String priceText = "";

    public KCrossLineView(Context context) {
        this(context, null);
    }

    public KCrossLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#8A93B0"));
        linePaint.setStrokeWidth(Math.max(1, DensityUtils.dpToPx(context, 0.5f)));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(context, 10));
        tagPaint.setColor(Color.parseColor("#3D7BFF"));
    }

    /** Shows the cross at (x, y) of the chart view, with the price text at the right edge. */
    public void show(View chart, float x, float y, String price) {
        int[] a = new int[2];
        int[] b = new int[2];
        chart.getLocationInWindow(a);
        getLocationInWindow(b);
        crossX = x + a[0] - b[0];
        crossY = y + a[1] - b[1];
        priceText = price == null ? "" : price;
        showing = true;
        invalidate();
    }

    public void hide() {
        showing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showing) {
            return;
        }
        canvas.drawLine(crossX, 0, crossX, getHeight(), linePaint);
        canvas.drawLine(0, crossY, getWidth(), crossY, linePaint);
        float pad = DensityUtils.dpToPx(getContext(), 4);
        float w = textPaint.measureText(priceText) + pad * 2;
        float h = textPaint.getTextSize() + pad * 2;
        RectF tag = new RectF(getWidth() - w, crossY - h / 2f, getWidth(), crossY + h / 2f);
        canvas.drawRect(tag, tagPaint);
        canvas.drawText(priceText, tag.left + pad, crossY + textPaint.getTextSize() / 3f, textPaint);
        canvas.drawCircle(crossX, crossY, pad, tagPaint);
    }
}
