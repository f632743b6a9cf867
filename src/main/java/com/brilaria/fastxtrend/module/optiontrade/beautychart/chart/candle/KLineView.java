/*
 * Draws the option-trade K-line chart in layers in onDraw. The grid and time axis go first, then
 * candles or the close line, then index lines, price labels, stop lines and the last price, and
 * the order markers last so they lie on top. The LatesView made in init supplies the candle being
 * animated in, and drawCandles merges it into the visible window. Only setkCandleObjList,
 * setMaxVisibleCount and setMainLineData request a redraw. The other setters only store their
 * value for the next draw.
 */
package com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.brilaria.fastxtrend.kchart.chart.LatesView;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type.ChartType;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.data.HeadBubble;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.data.TradeOrderBubble;

import java.util.List;

import app.chart.ChartSeries;
import app.chart.KLineEntity;

/**
 * The option-trade K-line chart: grid, time axis, candles (or the close line), index lines, price
 * labels, stop lines, the latest price and the order markers (a tap selects one). Live candles
 * enter through getWaitQueue().
 */
public class KLineView extends KLineInitView implements LatesView.Host {
    /**
     * A value of 0 or less leaves itemWidth as it is. A positive value splits the main width
     * evenly, for example 600 px over 60 candles gives 10 px each.
     */
    private int maxVisibleCount;

    public KLineView(Context context) {
        super(context);
        init();
    }

    public KLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Each constructor calls this after super, so latesView exists before any draw or candle
        // is added.
        latesView = new LatesView(this);
    }

    @Override
    protected boolean tapChart(float x, float y) {
        // The handlers short-circuit in this order: hold orders, then trade bubbles, then copy
        // heads. Once one returns true, the later ones do not run.
        return onHoldOrderClick(x, y) || onTradeOrderClick(x, y) || onCowHeadClick(x, y);
    }

    @Override
    protected void scrollCandles(int steps) {
        // Steps add up in moveSize with no clamp here.
        moveSize += steps;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until there are candles and the view has a size.
        if (candles == null || candles.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (maxVisibleCount > 0 && getMainWidth() > 0) {
            itemWidth = getMainWidth() / maxVisibleCount;
        }
        measureAxisWidths();
        buildAxisLabels(canvas);
        drawGridLines(canvas);
        drawTimeAxis(canvas);
        drawCandles(canvas);
        // -100 means no top index is chosen, so no index lines are drawn.
        if (indicatorType != -100) {
            drawSeries(canvas, indicators);
        }
        drawYAxisText(canvas);
        if (showStopLines) {
            drawUpperProfitLine(canvas);
            drawLowerProfitLine(canvas);
        }
        drawLastPriceLine(canvas);
        drawHoldOrders(canvas);
        drawExpandOrder(canvas);
        if (tradeOrderBubbles != null) {
            for (TradeOrderBubble b : tradeOrderBubbles) {
                b.draw(canvas);
            }
        }
        if (cowHeadBubbles != null) {
            for (HeadBubble b : cowHeadBubbles) {
                b.draw(canvas);
            }
        }
    }

    /** Candles of the visible window; the candle being animated in is drawn at its slot. */
    protected void drawCandles(Canvas canvas) {
        // shown is the candle the LatesView currently displays. isReplace means it updates the
        // newest stored candle rather than adding a new one.
        KLineEntity shown = latesView.getShown();
        int last = candles.size() - 1;
        Paint p = newPaint();
        p.setStrokeWidth(Math.max(lineWidth, 1));
        Path line = new Path();
        boolean first = true;
        int end = Math.min(endIndex, candles.size());
        // The loop runs one slot past the clamped end. For example, with startIndex 40, endIndex
        // 60 and 60 candles, slots 40 to 59 draw stored candles and slot 60 draws shown only if it
        // is a new candle. With endIndex 55, slot 55 stops the loop because end differs from the
        // list size.
        for (int i = startIndex; i <= end; i++) {
            KLineEntity k;
            if (i == end) {
                // One slot past the window end: a new candle animating in.
                if (shown == null || shown.isReplace() || end != candles.size()) {
                    break;
                }
                k = shown;
            } else {
                // A replacing candle stands in for the last stored one, so the newest candle moves
                // while the live quote updates it.
                k = (i == last && shown != null && shown.isReplace()) ? shown : candles.get(i);
            }
            float left = getItemX(i);
            // Line mode only collects close points here. The path is stroked once after the loop.
            if (chartType == ChartType.LINE_PATH) {
                float y = getPriceY(k.getClose());
                if (first) {
                    line.moveTo(left, y);
                    first = false;
                } else {
                    line.lineTo(left, y);
                }
                continue;
            }
            // An equal open and close counts as a rise.
            boolean rise = k.getClose() >= k.getOpen();
            p.setColor(rise ? riseColor : fallColor);
            float cx = getCandleCenterX(left);
            canvas.drawLine(cx, getPriceY(k.getHigh()), cx, getPriceY(k.getLow()), p);
            float top = getPriceY(Math.max(k.getOpen(), k.getClose()));
            float bottom = getPriceY(Math.min(k.getOpen(), k.getClose()));
            // Keeps a flat candle's body at least 1 px high so that it stays visible.
            if (bottom - top < 1) {
                bottom = top + 1;
            }
            if (chartType == ChartType.AMERICAN_LINE) {
                // In American mode the open tick points left and the close tick points right, each
                // a quarter of the item width long.
                float tick = itemWidth * 0.25f;
                canvas.drawLine(cx - tick, getPriceY(k.getOpen()), cx, getPriceY(k.getOpen()), p);
                canvas.drawLine(cx, getPriceY(k.getClose()), cx + tick, getPriceY(k.getClose()), p);
            } else {
                canvas.drawRect(left, top, left + itemWidth * itemWidthRatio, bottom, p);
            }
        }
        // The style is switched to stroke only here, because the candle bodies above need the fill
        // style.
        if (chartType == ChartType.LINE_PATH) {
            p.setStyle(Paint.Style.STROKE);
            p.setColor(lastPriceBgColor);
            canvas.drawPath(line, p);
        }
    }

    @Override
    public List<KLineEntity> getCandleList() {
        return candles;
    }

    @Override
    public void prepareAddCandle() {
        // moveSize is advanced by one only when the window's end has reached the end of the list.
        if (candles != null && endIndex >= candles.size()) {
            moveSize++;
        }
    }

    public LatesView getWaitQueue() {
        return latesView;
    }

    public void startWaitAnimation() {
        latesView.start();
    }

    public void setkCandleObjList(List<KLineEntity> list) {
        candles = list;
        postInvalidate();
    }

    public int getTopIndex() {
        return indicatorType;
    }

    public int getCrossIndex() {
        return crossIndex;
    }

    public boolean isCrossOnLeft() {
        // True when the cross line is on the left half of the view.
        return crossX < getWidth() / 2f;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
        postInvalidate();
    }

    public void setChartType(ChartType type) {
        chartType = type;
    }

    public void setAxisXleftWidth(float width) {
        leftMargin = width;
    }

    public void setLatitudeFontColor(int color) {
        axisTextColor = color;
    }

    public void setLatitudeFontSize(int size) {
        axisTextSize = size;
        // The label height follows the font size, so the label spacing fits the new text.
        labelTextHeight = size;
    }

    public void setLongitudeFontColor(int color) {
        timeTextColor = color;
    }

    public void setLongitudeFontSize(int size) {
        timeTextSize = size;
    }

    /** Empty space right of the newest candle: the share of the width the candles fill. */
    public void setMainChartRightSpace(int space) {
        float w = getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide with a space of 108 gives a ratio of 0.9. A space as
        // wide as the screen or wider keeps the previous ratio.
        visibleRatio = w > space ? 1f - space / w : visibleRatio;
    }

    /** Whether the Y range follows the stop-profit/stop-loss lines so that they stay on screen. */
    public void setMaxMinShowInScreen(boolean show) {
        // This is inverted: passing true turns off autoScaleY.
        autoScaleY = !show;
    }

    public List<KLineEntity> getkCandleObjList() {
        return candles;
    }

    /** The top index shown over the candles (-100: none); its lines come through setMainLineData. */
    public void setMainNormal(int type) {
        // This does not redraw. The change shows on the next draw, for example after
        // setMainLineData.
        indicatorType = type;
    }

    public void setMainLineData(List<ChartSeries<KLineEntity>> lines) {
        indicators = lines;
        postInvalidate();
    }
}
