package com.brilaria.fastxtrend.module.optiontrade.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.brilaria.fastxtrend.kchart.chart.LatesView;

import java.util.List;

import a3.ChartLoadListener;
import app.chart.ChartSeries;
import app.chart.KLineEntity;

/**
 * The option-trade K-line chart of OptionTradeKLineFragment: grid, time axis, candles (a price
 * line for the time-share cycle "11"), the main index lines, price labels, stop lines, the latest
 * price and the order markers (a tap expands one).
 */
public class OptionTradeKLineView extends OptionTradeKLineInitView implements LatesView.Host {
    private static final String TIME_SHARE_CYCLE = "11";

    private final TimeShareData timeShareData = new TimeShareData(this);
    private ChartLoadListener longPressListener;
    private boolean maxMinShowInScreen = true;

    public OptionTradeKLineView(Context context) {
        super(context);
        init();
    }

    public OptionTradeKLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionTradeKLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        latesView = new LatesView(this);
    }

    @Override
    protected boolean tapChart(float x, float y) {
        return hitTestOrder(x, y);
    }

    /** A long press on a stop line goes to the long-press listener, elsewhere it shows the cross line. */
    @Override
    protected void longPressChart(float x, float y) {
        if (hitTestLongPress(x, y) == 0) {
            super.longPressChart(x, y);
        } else if (longPressListener != null) {
            longPressListener.onKChartLongPress();
        }
    }

    /** Reaching the newest candle makes the window follow new candles again (endIndex 0). */
    @Override
    protected void scrollCandles(int steps) {
        int end = (endIndex == 0 ? candleList.size() : endIndex) + steps;
        end = Math.max(Math.min(drawCount, candleList.size()), end);
        endIndex = end >= candleList.size() ? 0 : end;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (candleList == null || candleList.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateMargins();
        buildYLabels(canvas);
        drawHorizontalGrid(canvas);
        drawXAxisLabels(canvas);
        if (TIME_SHARE_CYCLE.equals(cycle)) {
            timeShareData.drawing = true;
            drawTimeShare(canvas);
            timeShareData.drawing = false;
        } else {
            drawCandles(canvas);
        }
        if (displayMode > 0) {
            drawSeries(canvas, overlayLines);
        }
        drawYAxisLabels(canvas);
        if (showStopLines) {
            drawStopProfitLine(canvas);
            drawStopLossLine(canvas);
        }
        drawLastPrice(canvas);
        drawHoldOrders(canvas);
        drawExpandOrder(canvas);
    }

    private void drawCandles(Canvas canvas) {
        Paint p = newPaint();
        p.setStrokeWidth(Math.max(lineWidth, 1));
        int end = Math.min(endIndex, candleList.size());
        for (int i = startIndex; i < end; i++) {
            KLineEntity k = candleList.get(i);
            float left = indexToX(i);
            float cx = getCandleCenterX(left);
            p.setColor(k.getClose() >= k.getOpen() ? riseColor : fallColor);
            canvas.drawLine(cx, priceToY(k.getHigh()), cx, priceToY(k.getLow()), p);
            float top = priceToY(Math.max(k.getOpen(), k.getClose()));
            float bottom = priceToY(Math.min(k.getOpen(), k.getClose()));
            if (bottom - top < 1) {
                bottom = top + 1;
            }
            canvas.drawRect(left, top, left + itemWidth * 0.88f, bottom, p);
        }
    }

    /** The close line of the time-share points (the candles until a live point arrives). */
    private void drawTimeShare(Canvas canvas) {
        List<KLineEntity> points = timeShareData.getList().size() >= candleList.size() ? timeShareData.getList() : candleList;
        Paint p = newPaint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(Math.max(lineWidth, 1));
        p.setColor(lastPriceBgColor);
        Path line = new Path();
        int end = Math.min(endIndex, points.size());
        for (int i = startIndex; i < end; i++) {
            float x = getCandleCenterX(indexToX(i));
            float y = priceToY(points.get(i).getClose());
            if (i == startIndex) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        canvas.drawPath(line, p);
    }

    /** Without maxMinShowInScreen the Y range follows the visible candles only, not the stop lines. */
    @Override
    protected void computeExtremes() {
        super.computeExtremes();
        if (!maxMinShowInScreen && candleList != null && !candleList.isEmpty()) {
            double range = maxValue - minValue;
            axisMinValue = minValue - range / horizontalLineCount / 2;
            axisMaxValue = maxValue + range / horizontalLineCount / 2;
        }
    }

    @Override
    public List<KLineEntity> getCandleList() {
        return candleList;
    }

    @Override
    public void prepareAddCandle() {
        endIndex = 0;
    }

    @Override
    public float getPriceY(double price) {
        return priceToY(price);
    }

    public TimeShareData getTimeShareData() {
        return timeShareData;
    }

    public List<KLineEntity> getkCandleObjList() {
        return candleList;
    }

    public void setkCandleObjList(List<KLineEntity> list) {
        candleList = list;
        postInvalidate();
    }

    /** End (exclusive) of the visible candles; 0 while the chart follows the newest one. */
    public int getDrawIndexEnd() {
        return endIndex;
    }

    public void setDrawIndexEnd(int end) {
        endIndex = candleList != null && end >= candleList.size() ? 0 : end;
        postInvalidate();
    }

    public int getSelectedIndex() {
        return crossIndex;
    }

    /** Whether the cross info belongs on the right: the cross line is on the left half. */
    public boolean isShowInfoRight() {
        return crossX < getWidth() / 2f;
    }

    /** 1 shows the main index lines, 0 hides them. */
    public void setMainNormal(int mode) {
        displayMode = mode;
    }

    public void setMainLineData(List<ChartSeries<KLineEntity>> lines) {
        overlayLines = lines;
        postInvalidate();
    }

    public void setOnSPSLLongPressListener(ChartLoadListener listener) {
        longPressListener = listener;
    }

    public void setMainChartRightSpace(int space) {
        rightMargin = space;
    }

    /** Whether the Y range keeps the stop-profit/stop-loss lines on screen. */
    public void setMaxMinShowInScreen(boolean show) {
        maxMinShowInScreen = show;
    }
}
