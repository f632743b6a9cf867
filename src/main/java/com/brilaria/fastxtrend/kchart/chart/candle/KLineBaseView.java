package com.brilaria.fastxtrend.kchart.chart.candle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilaria.fastxtrend.kchart.chart.cross.KCrossLineView;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type.ChartType;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartSeries;
import app.chart.KLineEntity;
import app.listener.ChartCallback;
import app.listener.EventListener;

/**
 * Base of the K-line chart views: the layout of the chart (margins, main area above the time
 * axis, optional sub chart below), the visible window of candles (startIndex..endIndex, itemWidth
 * px each), the value ranges found in it, colours, sizes and paint helpers, the setters the chart
 * screens call, and the touch handling: a drag moves the window by whole candles, a long press shows
 * the cross line at a candle (reported to the cross listener) until the finger lifts, a tap goes to
 * tapChart. Subclasses draw.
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

    protected float priceTagWidth;
    protected float priceTagHeight;
    protected float priceTagArrowWidth;
    protected float priceTagTextSize;
    protected int priceTagTextColor = Color.WHITE;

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

    protected KCrossLineView crossLineView;
    protected ChartCallback crossListener;
    protected EventListener clickListener;
    protected ViewGroup parentViewGroup;
    protected boolean touchEnable = true;
    protected boolean showTips = true;
    protected boolean showStopLines = true;
    /** The candle under the cross line, -1 without one. */
    protected int crossIndex = -1;
    protected float crossX;
    protected float scrollRest;
    protected GestureDetector gestures;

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
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!tapChart(e.getX(), e.getY()) && clickListener != null) {
                    clickListener.event();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                longPressChart(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (crossIndex >= 0) {
                    showCross(e2.getX(), e2.getY());
                    return true;
                }
                if (itemWidth <= 0 || getCandleList() == null) {
                    return false;
                }
                // Dragging right shows older candles: the window moves by whole candles.
                scrollRest += dx;
                int steps = (int) (scrollRest / itemWidth);
                if (steps != 0) {
                    scrollRest -= steps * itemWidth;
                    scrollCandles(steps);
                    invalidate();
                }
                return true;
            }
        });
    }

    public float getMainHeight() {
        return getHeight() * mainChartRatio - bottomMargin - topMargin;
    }

    public float getMainWidth() {
        return getWidth() - leftMargin - rightMargin;
    }

    /** Height of the sub (indicator) area below the time axis; 0 without a sub chart. */
    public float getSubHeight() {
        return showSubChart ? getHeight() * (1 - mainChartRatio) - subBottomMargin : 0;
    }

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

    /** The candles of the chart; null before data. */
    public List<KLineEntity> getCandleList() {
        return null;
    }

    /** Left edge of the slot of the candle at index. */
    public float getItemX(int index) {
        return leftMargin + itemWidth * (index - startIndex);
    }

    /** Centre x of the candle whose slot starts at x. */
    public float getCandleCenterX(float x) {
        return x;
    }

    /**
     * One polyline per index series through the visible candles' centres. Points with no value yet
     * (0, before a moving average's period is filled) are skipped.
     */
    protected void drawSeries(Canvas canvas, List<ChartSeries<KLineEntity>> lines) {
        if (lines == null) {
            return;
        }
        int end = Math.min(endIndex, getCandleList().size());
        for (ChartSeries<KLineEntity> series : lines) {
            List<KLineEntity> points = series == null ? null : series.getLineData();
            if (points == null) {
                continue;
            }
            Paint p = newPaint();
            p.setStyle(Paint.Style.STROKE);
            p.setColor(series.getLineColor());
            p.setStrokeWidth(Math.max(lineWidth, 1));
            Path path = new Path();
            boolean first = true;
            for (int i = startIndex; i < end && i < points.size(); i++) {
                double value = points.get(i).getValue();
                if (value <= 0) {
                    first = true;
                    continue;
                }
                float x = getCandleCenterX(getItemX(i));
                float y = getPriceY(value);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, p);
        }
    }

    public float getPriceY(double price) {
        return 0;
    }

    /** The price at a y of the main area (the inverse of the price-to-y mapping). */
    public double getValueAtY(float y) {
        float bottom = getHeight() * mainChartRatio - bottomMargin;
        return axisMinValue + (bottom - y) * (axisMaxValue - axisMinValue) / getMainHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        List<KLineEntity> candles = getCandleList();
        if (!touchEnable || candles == null || candles.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (parentViewGroup != null) {
                parentViewGroup.requestDisallowInterceptTouchEvent(true);
            } else if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scrollRest = 0;
            if (crossIndex >= 0) {
                hideCross();
            }
        }
        return true;
    }

    /** A tap at x, y: true when the chart takes it (an order marker), else the click listener gets it. */
    protected boolean tapChart(float x, float y) {
        return false;
    }

    protected void longPressChart(float x, float y) {
        if (showTips) {
            showCross(x, y);
        }
    }

    /** Moves the visible window by steps candles (positive: towards older ones). */
    protected void scrollCandles(int steps) {
    }

    protected void showCross(float x, float y) {
        List<KLineEntity> candles = getCandleList();
        if (itemWidth <= 0) {
            return;
        }
        int index = startIndex + (int) ((x - leftMargin) / itemWidth);
        index = Math.max(startIndex, Math.min(index, endIndex - 1));
        if (index < 0 || index >= candles.size()) {
            return;
        }
        crossIndex = index;
        crossX = getCandleCenterX(getItemX(index));
        float py = Math.max(topMargin, Math.min(y, topMargin + getMainHeight()));
        if (crossLineView != null) {
            crossLineView.show(this, crossX, py, ChartFormatUtils.formatNumber(getValueAtY(py), decimalDigits));
        }
        if (crossListener != null) {
            crossListener.bindSeries(candles.get(index));
        }
    }

    protected void hideCross() {
        crossIndex = -1;
        if (crossLineView != null) {
            crossLineView.hide();
        }
        if (crossListener != null) {
            crossListener.refresh();
        }
    }

    public int getNumberScal() {
        return decimalDigits;
    }

    public void setNumberScal(int scale) {
        decimalDigits = scale;
    }

    public void setCandleWidth(int width) {
        itemWidth = width;
    }

    public void setCandlePostColor(int color) {
        riseColor = color;
    }

    public void setCandleNegaColor(int color) {
        fallColor = color;
    }

    public void setCrossLineView(KCrossLineView view) {
        crossLineView = view;
    }

    public void setShowSubChart(boolean show) {
        showSubChart = show;
        mainChartRatio = show ? 0.75f : 1f;
    }

    public void setAxisYtopHeight(float height) {
        topMargin = height;
    }

    /** Height of the time axis under the main chart. */
    public void setAxisYmiddleHeight(float height) {
        bottomMargin = height;
    }

    public void setAxisTitlein(boolean inside) {
        labelsInside = inside;
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    public void setShowTips(boolean show) {
        showTips = show;
    }

    public void setOnKCrossLineMoveListener(ChartCallback listener) {
        crossListener = listener;
    }

    public void setOnKChartClickListener(EventListener listener) {
        clickListener = listener;
    }

    /** The scrolling container that must not take the chart's drags. */
    public void setParentViewGroup(ViewGroup parent) {
        parentViewGroup = parent;
    }

    public void setLatitudeLineNumber(int count) {
        horizontalLineCount = count;
    }

    public void setLongitudeLineNumber(int count) {
        verticalLineCount = count;
    }

    public void setLatitudeLineRightSpace(int space) {
        priceTagWidth = space;
    }

    public void setRightPriceHeight(int height) {
        priceTagHeight = height;
    }

    public void setRightPriceTriangleHeight(int height) {
        priceTagArrowWidth = height;
    }

    public void setShowSPSLLine(boolean show) {
        showStopLines = show;
        postInvalidate();
    }
}
