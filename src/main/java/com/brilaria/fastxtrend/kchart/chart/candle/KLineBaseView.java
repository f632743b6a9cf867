package com.brilaria.fastxtrend.kchart.chart.candle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type.ChartType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the K-line chart views: the layout of the chart (margins, main area above the time
 * axis, optional sub chart below), the visible window of candles (startIndex..endIndex, itemWidth
 * px each), the value ranges found in it, colours, sizes and paint helpers. Subclasses draw.
 */
public class KLineBaseView extends View {
    protected ChartType chartType = ChartType.CANDLE;

    // Layout, in px. The main area runs from topMargin down to height * mainChartRatio -
    // bottomMargin; the time labels sit in bottomMargin. The sub chart ends subBottomMargin above
    // the bottom.
    protected float leftMargin;
    protected float rightMargin;
    protected float topMargin;
    protected float bottomMargin;
    protected float subBottomMargin;
    protected float mainChartRatio = 1f;
    protected float padding;
    protected boolean showSubChart = false;

    // Visible window.
    protected float itemWidth;
    protected int drawCount;
    protected int startIndex;
    protected int endIndex;

    // Ranges of the visible window, and the axis range with its margins.
    protected double maxValue;
    protected double minValue;
    protected double maxHigh;
    protected double minLow;
    protected double maxVol;
    protected double minVol;
    protected double axisMinValue;
    protected double axisMaxValue;
    /** The sub chart's range is made symmetric about zero when it crosses it. */
    protected boolean symmetricIndicator = false;

    // Grid and labels.
    protected int horizontalLineCount = 5;
    protected int verticalLineCount = 4;
    protected List<String> yAxisLabels = new ArrayList<>();
    protected List<String> rightAxisLabels = new ArrayList<>();
    protected boolean showLeftLabels = true;
    protected boolean showRightLabels = false;
    /** Axis labels are drawn inside the chart, at its right edge. */
    protected boolean labelsInside = false;
    protected float labelTextHeight;
    protected float axisTextSize;
    protected float timeTextSize;
    protected int decimalDigits = 2;
    protected float lineWidth = 1f;
    protected PathEffect dashEffect;
    protected float sizeLarge;
    protected float sizeSmall;

    // Price tag at the right end of a price line.
    protected float priceTagWidth;
    protected float priceTagHeight;
    protected float priceTagArrowWidth;
    protected float priceTagTextSize;
    protected int priceTagTextColor = Color.WHITE;

    // Colours.
    protected int riseColor = Color.parseColor("#00B377");
    protected int fallColor = Color.parseColor("#FF4164");
    protected int borderLineColor = Color.parseColor("#1F2741");
    protected int dashLineColor = Color.parseColor("#1F2741");
    protected int verticalLineColor = Color.parseColor("#1F2741");
    protected int axisTextColor = Color.parseColor("#8A93B0");
    protected int timeTextColor = Color.parseColor("#8A93B0");
    protected int lastPriceColor = Color.parseColor("#FFFFFF");
    protected int lastPriceBgColor = Color.parseColor("#3D7BFF");
    protected int stopLineColor = Color.parseColor("#AEB9DB");

    public KLineBaseView(Context context) {
        this(context, null);
    }

    public KLineBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = DensityUtils.dpToPx(context, 4);
        itemWidth = DensityUtils.dpToPx(context, 8);
        bottomMargin = DensityUtils.dpToPx(context, 15);
        axisTextSize = DensityUtils.dpToPx(context, 10);
        timeTextSize = DensityUtils.dpToPx(context, 9);
        labelTextHeight = axisTextSize;
        priceTagTextSize = DensityUtils.dpToPx(context, 10);
        priceTagHeight = DensityUtils.dpToPx(context, 18);
        priceTagArrowWidth = DensityUtils.dpToPx(context, 7);
        priceTagWidth = DensityUtils.dpToPx(context, 56);
        lineWidth = Math.max(1, DensityUtils.dpToPx(context, 0.5f));
        dashEffect = new DashPathEffect(new float[]{DensityUtils.dpToPx(context, 3), DensityUtils.dpToPx(context, 3)}, 0);
    }

    /** Height of the main (price) area. */
    public float getMainHeight() {
        return getHeight() * mainChartRatio - bottomMargin - topMargin;
    }

    /** Width of the drawing area between the margins. */
    public float getMainWidth() {
        return getWidth() - leftMargin - rightMargin;
    }

    /** Height of the sub (indicator) area below the time axis; 0 without a sub chart. */
    public float getSubHeight() {
        return showSubChart ? getHeight() * (1 - mainChartRatio) - subBottomMargin : 0;
    }

    /** Top of the main area. */
    public float getTopOffset() {
        return topMargin;
    }

    public float getItemWidth() {
        return itemWidth;
    }

    public Paint newPaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    public Paint newTextPaint() {
        Paint p = newPaint();
        p.setTextSize(axisTextSize);
        p.setColor(axisTextColor);
        return p;
    }

    public Paint newTimeTextPaint() {
        Paint p = newPaint();
        p.setTextSize(timeTextSize);
        p.setColor(timeTextColor);
        return p;
    }

    /** Draws text centred in rect. */
    public void drawTextInRect(Canvas canvas, String text, Rect rect, Paint paint) {
        drawTextInRectF(canvas, text, new RectF(rect), paint);
    }

    public void drawTextInRectF(Canvas canvas, String text, RectF rect, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), baseline, paint);
        paint.setTextAlign(align);
    }
}
