/*
 * Draws a price chart over a window of candles and places trading overlays on it. The overlays are
 * held-order markers, an expanded-order bubble with its take-profit and stop-loss lines,
 * copy-order and trade-order bubbles, and the tap handling for them. calculateDrawRange picks the
 * visible window (startIndex to endIndex) from itemWidth and any pending moveSize, then calls
 * calculateValueRange. That sets axisMinValue and axisMaxValue, which getPriceY, getValueAtY and
 * buildAxisLabels all read. Several pieces must run in order: buildAxisLabels fills yAxisLabels
 * for drawYAxisText, drawHoldOrders fills holdRectMap for onHoldOrderClick, and measureAxisWidths
 * resets the margins before it recomputes the window.
 */
package com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.kchart.util.DateUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.kchart.util.KChartLog;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type.ChartType;
import com.brilaria.fastxtrend.kchart.chart.LatesView;
import com.brilaria.fastxtrend.kchart.chart.candle.KLineBaseView;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.data.HeadBubble;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.data.TradeOrderBubble;
import com.brilaria.fastxtrend.module.optiontrade.entity.LeverageCopyOrder;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.LeverageOrderEvent;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionOrderEvent;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import app.chart.ChartSeries;
import app.chart.KLineEntity;

import config.CycleConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import prefs.SpUtils;
import logging.Logger;

/**
 * Chart view that keeps the candle data, the visible index window and the option-order state
 * shared by its drawing, range and click-handling methods.
 */
public class KLineInitView extends KLineBaseView {
    /**
     * Every constructor calls initSizes after super, so the dp-based sizes and the nearby bitmap
     * replace the pixel defaults of the fields below before any drawing happens.
     */
    public KLineInitView(Context context) {
        super(context);
        initSizes(context);
    }

    public KLineInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes(context);
    }

    public KLineInitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSizes(context);
    }
    String TAG = "KLineInitView";
    protected List<KLineEntity> candles;// 走势数据
    protected List<ChartSeries<KLineEntity>> indicators;// 指标数据的集合
    protected List<ChartSeries<KLineEntity>> secondaryIndicators;//副图指标数据
    /**
     * The value -100 means no indicator: calculateValueRange then skips the indicator series and
     * takes the range from prices alone.
     */
    protected int indicatorType = -100;// 指标类型
    protected int drawMode = 103;
    protected String cycle; // K线周期
    /**
     * Added to both axis bounds at the end of calculateValueRange, so the price range shifts
     * without changing its span.
     */
    protected double scrollOffset = 0;
    protected List<KLineEntity> extraCandles;// 额外的走势数据
    protected boolean longPressEnabled = true;//是否允许长按
    /**
     * While null, the profit and loss price getters return 0, the profit lines are not drawn and
     * calculateValueRange skips auto-scaling for stop prices.
     */
    TradeProduct currentProduct;
    /**
     * Orders drawn as markers by drawHoldOrders, except the one that equals expandOrder by id.
     */
    List<OptionOrder2> holdList;
    List<TradeOrderBubble> tradeOrderBubbles;
    TradeOrderBubble selectedTradeOrderBubble;  //选择了交易单
    TradeOrderBubble pendingTradeOrderBubble;
    HeadBubble selectedHeadBubble;              //选择了跟随单
    /**
     * Hit tests in onCowHeadClick run from last to first, and a newly opened bubble is moved to
     * the end, so it is tested first on the next tap.
     */
    List<HeadBubble> cowHeadBubbles;
    /**
     * The order drawn with its own take-profit and stop-loss lines and an amount bubble. It is
     * left out of the hold markers and the hold key, and it can widen the Y range in
     * calculateValueRange.
     */
    OptionOrder2 expandOrder;
    boolean autoScaleY = true;
    /**
     * When the window reaches the last candle and getPointY() is not -1, the close of its current
     * entry widens the price range.
     */
    public LatesView latesView;

    /**
     * 展开某个内容区域,最多几个
     */
    RectF[] expandRects = new RectF[2];
    /**
     * Key from buildHoldKey for the last list given to setHoldList. A different key on the next
     * call triggers a redraw.
     */
    String lastHoldKey = "";
    //存储持仓订单标记区域
    HashMap<RectF, OptionOrder2> holdRectMap = new HashMap<>();
    /**
     * Pixel defaults only: initSizes overwrites these, except the colours and ratios, with values
     * converted from dp.
     */
    float bubbleHeight = 36;
    float labelTextSize = 20;
    float bubblePadding = 10;
    float markerSize = 32;
    float holdMarkerSize = 30;
    float arrowWidth = 14;
    float arrowHeight = 10;
    protected int whiteColor = Color.parseColor("#FFFFFF");
    float axisTextSize = 20;
    protected int bgColor = Color.parseColor("#030716");
    /**
     * Decoded once in initSizes and drawn in the second pill under the expanded order.
     * drawExpandOrder reads its width, so it must be decoded before that call.
     */
    protected Bitmap nearByBitmap = null;
    protected String nearByText = "";
    /**
     * While true, setHoldList expands the first filtered order on every call. onHoldOrderClick
     * sets it to false, so a tapped choice stays expanded.
     */
    protected boolean autoExpandOrder = true;

    protected int upColor = Color.parseColor("#FF4164");
    protected int lineColor = Color.parseColor("#AEB9DB");
    /**
     * Fraction of drawCount that calculateDrawRange fills when scrolled to the newest candle.
     */
    float visibleRatio = 0.75f;
    float itemWidthRatio = 0.7f;
    /**
     * Pending scroll in candles. calculateDrawRange adds it to startIndex once, then resets it to
     * 0.
     */
    protected int moveSize = 0;

    /**
     * Scans from the newest candle backwards and returns the first index whose period holds the
     * order's create time. A period is either [close - cycle duration, close] or the gap from the
     * previous close up to this close. Example with a 60000 ms cycle and closes at 60000 and
     * 120000: an order at 90000 matches index 1. An order created after the last close or before
     * the first candle's period gives -1, as does a null list.
     */
    public int findTradeOrderIndex(List<KLineEntity> datas, LeverageTradeOrder tradeOrder) {
        if (datas != null) {
            for (int i = datas.size() - 1; i >= 0; i--) {
                KLineEntity data = datas.get(i);
                // The duration lookup unboxes CycleConfig.CYCLE_DURATIONS.get(cycle), so cycle
                // must be set to a key of that map before this runs.
                if (tradeOrder.getCreateTime() <= data.getCloseTime() && tradeOrder.getCreateTime() >= data.getCloseTime() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                    return i;
                } else if (tradeOrder.getCreateTime() <= data.getCloseTime() && i != 0 && tradeOrder.getCreateTime() >= datas.get(i - 1).getCloseTime()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Applies the same matching rule as findTradeOrderIndex to copy orders. setCowHeadList skips
     * any order for which it returns -1.
     */
    public int findCopyOrderIndex(List<KLineEntity> datas, LeverageCopyOrder tradeOrder) {
        if (datas != null) {
            for (int i = datas.size() - 1; i >= 0; i--) {
                KLineEntity data = datas.get(i);
                if (tradeOrder.getCreateTime() <= data.getCloseTime() && tradeOrder.getCreateTime() >= data.getCloseTime() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                    return i;
                } else if (tradeOrder.getCreateTime() <= data.getCloseTime() && i != 0 && tradeOrder.getCreateTime() >= datas.get(i - 1).getCloseTime()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Dropping the lists makes every draw and range method that checks candles return at once
     * until new data is set. The latest-price view is cleared as well.
     */
    public void releaseData() {
        if (candles != null) {
            candles = null;
        }
        if (extraCandles != null) {
            extraCandles = null;
        }
        if (indicators != null) {
            indicators = null;
        }
        if (secondaryIndicators != null) {
            secondaryIndicators = null;
        }

        if (latesView != null) {
            latesView.clear();
        }
    }

    /**
     * Draws the expanded order's take-profit and stop-loss lines, then a pill showing its amount
     * next to the candle it was opened on. When the order is among the filtered orders, a second
     * dark pill with nearByText and nearByBitmap is drawn under it. Both lines are drawn before
     * the candle lookup, so they stay visible even when the order falls outside the candles.
     */
    public void drawExpandOrder(Canvas mLeft) {
        if (expandOrder == null) {
            return;
        }
        // Take-profit uses riseColor and stop-loss uses upColor, each with a left label from
        // resources.
        double openY = Double.parseDouble(expandOrder.getStopProfitPrice());
        drawPriceLine(mLeft, openY, riseColor, riseColor, getContext().getResources().getString(R.string.s2_107));

        double stopY = Double.parseDouble(expandOrder.getStopLossPrice());
        drawPriceLine(mLeft, stopY, upColor, upColor, getContext().getResources().getString(R.string.s2_106));

        // Despite the name, this is the vertical centre of the bubble. For buy type "2" it sits 20
        // px above the entry price (smaller y is higher on screen), otherwise 20 px below, so the
        // bubble does not cover the entry point.
        float stopLossY;
        if ("2".equals(expandOrder.getBuyType())) {
            stopLossY = getPriceY(Double.parseDouble(expandOrder.getCreatePrice())) - 20;
        } else {
            stopLossY = getPriceY(Double.parseDouble(expandOrder.getCreatePrice())) + 20;
        }
        // findOptionOrderIndex returns -1 only for an empty list or an order created before the
        // first candle's close. A newer order lands on the last candle.
        int index = findOptionOrderIndex(candles, expandOrder);
        if (index == -1) {
            //订单不在当前K线范围
            return;
        }
        // getItemX gives the slot's left edge, and getCandleCenterX moves it to the candle's
        // centre for the current chart type.
        float x2 = getItemX(index);
        x2 = getCandleCenterX(x2);
        float y2 = stopLossY;
        // 绘制气泡
        Paint paint = newPaint();
        Paint textPaint = newTextPaint();
        textPaint.setColor(whiteColor);
        textPaint.setTextSize(labelTextSize);

        String text = this.getContext().getString(R.string.s3_28, NumberUtils.formatLocalized(expandOrder.getAmount()), AppConfig.getInstance().getCurrencyUnit());
        float textWidth = textPaint.measureText(text);
        // 绘制气泡背景
        paint.setColor(whiteColor);
        // White pill that grows left from the marker. Example with markerSize 32, bubblePadding 10
        // and text width 60: left = x2 - 96 and right = x2 + 21, height bubbleHeight. The radius
        // of bubbleHeight / 2 gives it fully round ends.
        RectF grayRect = new RectF(
                x2 - bubblePadding * 2 - textWidth - markerSize / 2,
                y2 - bubbleHeight / 2,
                x2 + (bubblePadding - markerSize) / 2 + markerSize,
                y2 + bubbleHeight / 2
        );
        mLeft.drawRoundRect(grayRect, bubbleHeight / 2, bubbleHeight / 2, paint);
        if ("2".equals(expandOrder.getBuyType())) {
            paint.setColor(riseColor);
        } else {
            paint.setColor(fallColor);
        }
        // Same pill inset by padding / 2 on every side, so a white border stays around the
        // direction colour.
        RectF grayRect2 = new RectF(
                x2 - bubblePadding * 2 - textWidth - markerSize / 2 + padding / 2,
                y2 - bubbleHeight / 2 + padding / 2,
                x2 + (bubblePadding - markerSize) / 2 + markerSize - padding / 2,
                y2 + bubbleHeight / 2 - padding / 2
        );
        mLeft.drawRoundRect(grayRect2, bubbleHeight / 2, bubbleHeight / 2, paint);
        // 绘制文字
        RectF textRect = new RectF(
                x2 - textWidth - bubblePadding - markerSize / 2,
                y2 - bubbleHeight / 2,
                x2 - bubblePadding - markerSize / 2,
                y2 + bubbleHeight / 2
        );
        // The text box ends bubblePadding + markerSize / 2 left of the centre, which keeps the
        // amount clear of the arrow drawn at x2.
        drawTextInRectF(mLeft, text, textRect, textPaint);

        // Triangle centred on (x2, y2) with base arrowWidth and height arrowHeight. It points up
        // for buy type "2" and down otherwise. The fill colour set at the end is white.
        Path path = new Path();
        if ("2".equals(expandOrder.getBuyType())) {
            paint.setColor(riseColor);
            path.moveTo(x2 - arrowWidth / 2, y2 + arrowHeight / 2);
            path.lineTo(x2, y2 - arrowHeight / 2);
            path.lineTo(x2 + arrowWidth / 2, y2 + arrowHeight / 2);
        } else {
            paint.setColor(fallColor);
            path.moveTo(x2 - arrowWidth / 2, y2 - arrowHeight / 2);
            path.lineTo(x2, y2 + arrowHeight / 2);
            path.lineTo(x2 + arrowWidth / 2, y2 - arrowHeight / 2);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(whiteColor);
        mLeft.drawPath(path, paint);
        // The loop does not stop at a match. Only the yes or no result matters for whether the
        // nearby pill is drawn.
        boolean isRealOrder = false;
        for (OptionOrder2 optionOrder : OptionTradeDataManager.getInstance().getFilteredOrders()) {
            if (expandOrder.getOrderId().equals(optionOrder.getOrderId())) {
                isRealOrder = true;
            }
        }
        if (isRealOrder == false) return;
        textPaint.setColor(whiteColor);
        textPaint.setTextSize(labelTextSize);

        // The dark pill sits bubblePadding below the amount pill and has the same height. Its
        // right edge lines up with the amount pill's right edge.
        float textWidth2 = textPaint.measureText(this.nearByText);
        int nearByBmpWid = this.nearByBitmap.getWidth();
        paint.setColor(bgColor);
        RectF darkRect = new RectF(
                x2 - bubblePadding * 2 - textWidth2 - nearByBmpWid / 2,
                y2 + bubbleHeight / 2 + bubblePadding,
                x2 + (bubblePadding - markerSize) / 2 + markerSize,
                y2 + bubbleHeight + bubbleHeight / 2 + bubblePadding
        );
        mLeft.drawRoundRect(darkRect, bubbleHeight / 2, bubbleHeight / 2, paint);
        RectF darkRect2 = new RectF(
                x2 - bubblePadding - textWidth2 - nearByBmpWid / 2,
                y2 + bubbleHeight / 2 + bubblePadding,
                x2 - bubblePadding - nearByBmpWid / 2,
                y2 + bubbleHeight + bubbleHeight / 2 + bubblePadding
        );
        drawTextInRectF(mLeft, this.nearByText, darkRect2, textPaint);
        // Centres the bitmap on x2 and, using its width as its height, centres it vertically
        // inside the dark pill.
        mLeft.drawBitmap(nearByBitmap,
                x2 - nearByBmpWid / 2,
                y2 + bubbleHeight / 2 + bubblePadding + (bubbleHeight - nearByBmpWid) / 2, null);

    }

    /**
     * 画持仓中的订单
     *
     * @param canvas
     */
    public void drawHoldOrders(Canvas canvas) {
        // An empty or null list returns before the clear below, so rectangles from the previous
        // draw stay in holdRectMap.
        if (holdList == null || holdList.size() == 0) {
            return;
        }
        // Rebuilt on every draw so the tap areas match where the markers were last drawn.
        holdRectMap.clear();
        for (OptionOrder2 heldOrder : holdList) {
            // Skips the expanded order, because drawExpandOrder draws it with a bubble instead.
            if (expandOrder != null && expandOrder.getOrderId().equals(heldOrder.getOrderId())) {
                continue;
            }
            float holdY = getPriceY(Double.parseDouble(heldOrder.getCreatePrice()));
            int holdIndex = findOptionOrderIndex(candles, heldOrder);
            if (holdIndex == -1) {
                //订单不在当前K线范围
                continue;
            }
            float holdX = getItemX(holdIndex);
            Logger.d(TAG, "holdx======" + holdX + "====holdy======" + holdY);
            //画白色外圈:
            holdX = getCandleCenterX(holdX);
            float x2 = holdX;
            float y2 = holdY;
            Paint p = newPaint();
            p.setColor(whiteColor);
            // Outer white disc of diameter markerSize. Its bounding square becomes the tap area
            // for onHoldOrderClick.
            canvas.drawCircle(x2, y2, markerSize / 2, p);
            RectF rect = new RectF(x2 - markerSize / 2, y2 - markerSize / 2, x2 + markerSize / 2, y2 + markerSize / 2);
            // RectF compares by coordinates, so two orders on the same candle and at the same
            // price share one key and only the later one stays tappable.
            holdRectMap.put(rect, heldOrder);

            //画箭头
            Path path = new Path();
            if ("2".equals(heldOrder.getBuyType())) {
                p.setColor(riseColor);
                path.moveTo(x2 - arrowWidth / 2, y2 + arrowHeight / 2);
                path.lineTo(x2, y2 - arrowHeight / 2);
                path.lineTo(x2 + arrowWidth / 2, y2 + arrowHeight / 2);
            } else {
                p.setColor(fallColor);
                path.moveTo(x2 - arrowWidth / 2, y2 - arrowHeight / 2);
                path.lineTo(x2, y2 + arrowHeight / 2);
                path.lineTo(x2 + arrowWidth / 2, y2 - arrowHeight / 2);
            }
            // Inner disc in the direction colour, of diameter holdMarkerSize. With the dp sizes
            // from initSizes (16 and 15), the white ring shows 0.5 dp wide.
            canvas.drawCircle(x2, y2, holdMarkerSize / 2, p);
            path.close();
            p.setStyle(Paint.Style.FILL);
            p.setColor(whiteColor);
            // The arrow is drawn last in white, so it sits on top of the coloured disc.
            canvas.drawPath(path, p);
        }
    }

    /**
     * Joins the order ids with no separator and leaves out the expanded order. Null or empty gives
     * "". Ids "1" and "23" and ids "12" and "3" both give "123", so such lists compare as
     * unchanged in setHoldList.
     */
    private String buildHoldKey(List<OptionOrder2> list) {
        if (list ==null ||list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (OptionOrder2 tradeOrderBubble : list) {
            //跳过已展开的订单
            if (expandOrder != null && expandOrder.getOrderId()
                    .equals(tradeOrderBubble.getOrderId()))
                continue;
            sb.append(tradeOrderBubble.getOrderId());
        }
        return sb.toString();
    }

    /**
     * Unlike findTradeOrderIndex, a missing match falls back to the last index, so an order newer
     * than the last close is drawn on the newest candle. An empty list gives -1. The list itself
     * must not be null, since size() is called first.
     */
    private int findOptionOrderIndex(List<KLineEntity> datas, OptionOrder2 tradeOrder) {
        int result = datas.size() - 1;
        // Any order created before the first candle's close time returns -1 here, including one
        // inside that candle's own period.
        if (datas.size() > 0 && tradeOrder != null && tradeOrder.getCreateTime() < datas.get(0).getCloseTime()) {
            return -1;
        }

        for (int i = result; i >= 0; i--) {
            KLineEntity data = datas.get(i);
            if (tradeOrder.getCreateTime() <= data.getCloseTime() && tradeOrder.getCreateTime() >= data.getCloseTime() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                return i;
            } else if (tradeOrder.getCreateTime() <= data.getCloseTime() && i != 0 && tradeOrder.getCreateTime() >= datas.get(i - 1).getCloseTime()) {
                return i;
            }
        }

        return result;
    }

    /**
     * Rows are laid out upward from the bottom of the main chart. Row 0 is a solid border line,
     * the middle rows are dashed and the top row is not drawn. Example: a main height of 400 and 5
     * rows gives a 100 px step, with lines at the bottom and at 100, 200 and 300 px above it.
     */
    protected void drawGridLines(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        int GridRows = horizontalLineCount;
        float gridHeight = getMainHeight();
        Paint p = newPaint();
        p.setColor(borderLineColor);// 网格颜色
        p.setStrokeWidth(lineWidth);

        Paint GridTextPaint = newTextPaint();
        float mLeft = leftMargin;// 第一个坐标位于网格左侧边
        float mRight = getWidth() - rightMargin;

        // Despite the name, this is the bottom edge of the main chart, the y that row 0 uses.
        float mTop = topMargin + getMainHeight();
        float gridRowSize = 0;
        // With one row the step stays 0, so the only row is drawn at the bottom.
        if (GridRows > 1) {
            gridRowSize = gridHeight / (GridRows - 1);
        }

        Paint p2 = newPaint();
        p2.setStyle(Paint.Style.STROKE);
        p2.setColor(dashLineColor);// 网格颜色
        p2.setStrokeWidth(lineWidth);
        p2.setPathEffect(dashEffect);
        for (int i = 0; i < GridRows; i++) {
            float rowY = mTop - i * gridRowSize;
            if (i == 0) {
                canvas.drawLine(mLeft, rowY, mRight, rowY, p);
            } else if (i != GridRows - 1) {
                // The dashed rows go through a Path stroked with dashEffect on the separate stroke
                // paint p2.
                Path mPath = new Path();
                mPath.moveTo(mLeft, rowY);
                mPath.lineTo(mRight, rowY);
                canvas.drawPath(mPath, p2);
            }
        }
    }

    /**
     * 绘制表格Y轴 文字
     *
     * @param canvas
     */
    protected void drawYAxisText(Canvas canvas) {
        // Reads yAxisLabels by row index. It needs horizontalLineCount entries there, which
        // buildAxisLabels adds only when showLeftLabels is set.
        if (candles == null || candles.size() == 0) {
            return;
        }
        int GridRows = horizontalLineCount;
        float gridHeight = getMainHeight();
        Paint GridTextPaint = newTextPaint();
        float xPosi = getWidth() - rightMargin;

        float topY = topMargin + getMainHeight();
        float gridRowSize = 0;
        if (GridRows > 1) {
            gridRowSize = gridHeight / (GridRows - 1);
        }
        for (int i = 0; i < GridRows; i++) {
            // Row 0 is the bottom line (D + getMainHeight()), which matches label index 0 being the lowest
            // value.
            float rowY = topY - i * gridRowSize;
            Rect rect;
            GridTextPaint.setColor(axisTextColor);// 文字颜色
            String text = yAxisLabels.get(i);
            // Right-aligns each label to the right edge of the plot. The rect adds padding on its
            // left and is one label-height tall, centred on the row.
            float startX = xPosi - GridTextPaint.measureText(text);
            rect = new Rect((int) (startX - padding), (int) (rowY - labelTextHeight / 2), (int) xPosi, (int)
                    (rowY + labelTextHeight / 2));
            if (labelsInside) {
                rect = new Rect((int) (startX - padding), (int) (rowY - labelTextHeight / 2), (int) xPosi, (int)
                        (rowY + labelTextHeight / 2));
            }
            GridTextPaint.setTextAlign(Paint.Align.CENTER);
            // The bottom label's baseline is on its row, so the text sits above the border. The
            // top label's baseline is one label-height below its row, so it stays inside the
            // chart. Middle labels are centred vertically by drawTextInRect.
            if (i == 0) {
                canvas.drawText(text, rect.centerX(), rowY, GridTextPaint);
            } else if (i == GridRows - 1) {
                canvas.drawText(text, rect.centerX(), rowY + labelTextHeight, GridTextPaint);
            } else {
                drawTextInRect(canvas, text, rect, GridTextPaint);
            }
        }
    }

    /**
     * Picks the candle for the first vertical line, then draws up to verticalLineCount + 1 lines
     * spaced intervalItem candles apart, each with a time label. Slots past the last candle get
     * times extrapolated by the cycle duration. Drawing stops at the first line past the right
     * edge of the plot.
     */
    protected void drawTimeAxis(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        float gridHeight = getMainHeight();

        Paint mPaint = newPaint();
        mPaint.setColor(verticalLineColor);
        mPaint.setStrokeWidth(lineWidth);
        Paint GridTextPaint = newPaint();
        GridTextPaint.setColor(timeTextColor);// 文字颜色
        GridTextPaint.setTextSize(timeTextSize);
        float gridWidth = getMainWidth();// 网格宽度
        float mLeft = leftMargin;// 第一个坐标位于网格左侧边
        float mBottom = topMargin + getMainHeight();
        int yPosi = getHeight();
        List<KLineEntity> mList = candles;

        if (mList == null)
            return;

        RectF temp = new RectF();
        temp.left = mLeft;
        // 每根K线的间隔
        float itemSpace = itemWidth;
        // K线宽度
        float stickWidth = itemSpace * 0.7f;
        // Defaults to the first visible candle. It stays there when the search below finds no
        // match or when there are too few candles for it to run.
        KLineEntity point = mList.get(startIndex);

        int loopPosi = startIndex;
        int fixedRowCount = verticalLineCount;
        Paint gridPaint = newPaint();
        gridPaint.setColor(verticalLineColor);// 网格颜色
        gridPaint.setStrokeWidth(lineWidth);

        // 找到第一条竖线对应的K线
        for (int i = startIndex; i < endIndex; i++) {
            temp.right = temp.left + stickWidth;
            if (i >= startIndex && i < endIndex - 1 && mList.size() > fixedRowCount && mList
                    .size() >= drawCount) {
                // Looks for the first visible i where i - 1 - (drawCount % verticalLineCount) is a
                // multiple of intervalItem. Example: drawCount 60, verticalLineCount 4 and
                // startIndex 140 give intervalItem 15 and remainder 0, so the first line lands on
                // i = 151.
                int intervalItem = (int) Math.ceil((double) drawCount / (double) verticalLineCount);
                int moduleDataCount = drawCount % fixedRowCount;
                if (i < endIndex && i >= startIndex && (i - 1 - moduleDataCount) %
                        intervalItem == 0) {
                    point = mList.get(i);
                    loopPosi = i;
                    break;
                }
            }
            temp.left += itemSpace;
        }
        // Falls back to this pattern when the cycle has no entry in CycleConfig.TIME_FORMATS.
        String time = "MM-dd HH:mm";
        if (CycleConfig.TIME_FORMATS.containsKey(cycle)) {
            time = CycleConfig.TIME_FORMATS.get(cycle);
        }
        // -1 marks a cycle with no duration. The loop then skips every line after the first, since
        // later times could not be extrapolated.
        long intervaValue = -1;
        if (CycleConfig.CYCLE_DURATIONS.containsKey(cycle)) {
            intervaValue = CycleConfig.CYCLE_DURATIONS.get(cycle);
        }
        long nextValue = 0;
        // Candles between vertical lines: ceil(drawCount / verticalLineCount), for example 15 for
        // 60 slots and 4 lines.
        int intervalItem = (int) Math.ceil((double) drawCount / (fixedRowCount));

        int lastPosi = 0;
        int lineInset = DensityUtils.dpToPx(getContext(), 5);

        // 是否第一次超出已有数据
        boolean isForm = true;


        for (int i = 0; i <= fixedRowCount; i++) {
            if (i == 0) {
                float rowX = getCandleCenterX(getItemX(loopPosi));// 开始画竖线
                canvas.drawLine(rowX, topMargin + lineInset, rowX, topMargin + getMainHeight() - lineInset,
                        gridPaint);
                Date date = new Date(point.getTime());
                String textblank = DateUtils.format(date, time);
                nextValue = point.getTime();
                // If even the first line is past the right edge of the plot, nothing else is
                // drawn. Only the inset line drawn just above stays.
                if (rowX > leftMargin + getMainWidth()) {
                    return;
                }
                canvas.drawLine(rowX, topMargin, rowX, topMargin + getMainHeight(),
                        gridPaint);
                Paint tempContext = newTimeTextPaint();
                // Centres the label on its line, then clamps it so it starts no further left than
                // leftMargin and ends no further right than the right margin.
                float drawX = rowX - tempContext.measureText(textblank) / 2;
                if (drawX < leftMargin) drawX = leftMargin;
                if (drawX + tempContext.measureText(textblank) > getWidth() - rightMargin) {
                    drawX = getWidth() - rightMargin - tempContext.measureText(textblank);
                }
                // The baseline is timeTextSize below the bottom of the main chart, in the time
                // band under it.
                canvas.drawText(textblank, drawX, topMargin + getMainHeight() + timeTextSize, tempContext);
            } else {
                if (intervaValue == -1) {
                    continue;
                }
                int posi = intervalItem * i + loopPosi;
                float x = getCandleCenterX(getItemX(posi));
                // Inside the data, the candle's own time is used. At the first slot past the data,
                // the time is extrapolated from the last candle. Example: 200 candles, lastPosi
                // 196 and intervalItem 15 give 15 - (199 - 196) = 12 more cycles after the last
                // candle, which is the time of index 211. Each later slot adds intervalItem
                // cycles.
                if (posi < endIndex) {
                    KLineEntity temppoint = mList.get(posi);
                    nextValue = temppoint.getTime();
                } else if (!isForm) {
                    nextValue = nextValue + intervalItem * intervaValue + 0;
                } else {
                    KLineEntity temppoint = mList.get(mList.size() - 1);
                    nextValue = temppoint.getTime() + (intervalItem - (mList.size() -
                            1 - lastPosi)) * intervaValue + 0;
                    isForm = false;
                }
                Date date = new Date(nextValue);
                String textblank = DateUtils.format(date, time);
                lastPosi = posi;
                // The label is formatted before this check, but lastPosi has already moved, so the
                // extrapolation stays consistent if drawing goes on.
                if (x > leftMargin + getMainWidth()) {
                    break;
                }
                canvas.drawLine(x, topMargin, x, topMargin + getMainHeight(),
                        gridPaint);
                Paint tempContext = newTimeTextPaint();
                float drawX = x - tempContext.measureText(textblank) / 2;
                if (drawX < leftMargin) drawX = leftMargin;
                if (drawX + tempContext.measureText(textblank) > getWidth() - rightMargin) {
                    drawX = getWidth() - rightMargin - tempContext.measureText(textblank);
                }
                canvas.drawText(textblank, drawX
                        , topMargin + getMainHeight() + timeTextSize, tempContext);
            }
        }
    }

    /**
     * 画止盈线
     *
     * @param canvas
     */
    protected void drawLowerProfitLine(Canvas canvas) {
        // Needs a product, since getLowerProfitPrice returns 0 without one. The line is placed
        // relative to the close of the last candle, not of the last visible one.
        if (candles == null || candles.size() == 0) {
            return;
        }
        if (currentProduct == null) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity point = drawCandles.get(drawCandles.size() - 1);
        double closePointY = getLowerProfitPrice(point.getClose());
        drawPriceLine(canvas, closePointY, stopLineColor, stopLineColor, getContext().getString(R.string.s2_278));
    }

    /**
     * Mirror of drawLowerProfitLine, placed above the last close with the s2_277 label.
     */
    protected void drawUpperProfitLine(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        if (currentProduct == null) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity b = drawCandles.get(drawCandles.size() - 1);
        double closePointY = getUpperProfitPrice(b.getClose());
        drawPriceLine(canvas, closePointY, stopLineColor, stopLineColor, getContext().getString(R.string.s2_277));
    }

    /**
     * Marks the last candle's close with lastPriceBgColor behind the right-hand price tag and no
     * left label.
     */
    protected void drawLastPriceLine(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity b = drawCandles.get(drawCandles.size() - 1);
        double closePointY = b.getClose();
        drawPriceLine(canvas, closePointY, lastPriceColor, lastPriceBgColor, "");
    }

    /**
     * Draws a dashed horizontal line at closePrice across the plot. A non-empty outText is drawn
     * at the left in the line colour, and a flag-shaped price tag in labelColor sits at the right
     * edge. The dashed line starts after the label width, so the two do not overlap.
     */
    private void drawPriceLine(Canvas canvas, double closePrice, int color, int labelColor, String outText) {
        float outTxtWid = 0;
        float beginX = leftMargin;
        float closePointY = getPriceY(closePrice);
        float endX = getWidth() - rightMargin;
        Paint paint = newPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setPathEffect(dashEffect);

        Paint rectPaint = newTextPaint();
        if (StringUtils.isEmpty(outText) == false) {
            rectPaint.setColor(color);
            rectPaint.setTextSize(axisTextSize);
            outTxtWid = rectPaint.measureText(outText);
            RectF rect = new RectF(beginX, closePointY - axisTextSize / 2,
                    beginX + outTxtWid, closePointY + axisTextSize / 2);
            drawTextInRectF(canvas, outText, rect, rectPaint);
        }
        Path path = new Path();
        path.moveTo(beginX + outTxtWid, closePointY);
        path.lineTo(endX, closePointY);
        canvas.drawPath(path, paint);

        float rightX = getWidth() - rightMargin;
        String str = ChartFormatUtils.formatNumber(closePrice, decimalDigits);
        rectPaint.setTextSize(priceTagTextSize);
        rectPaint.setColor(priceTagTextColor);
        float strWid = rectPaint.measureText(str);

        Path p = new Path();
        float triLeng = DensityUtils.dpToPx(getContext(), 8);
        // rightX + rightMargin equals the full view width, so the tag starts strWid + 10 dp from
        // the right edge of the view and reaches to 1 dp before it.
        float triX = rightX + rightMargin - strWid - DensityUtils.dpToPx(getContext(), 10);

        Paint.FontMetricsInt fontMetricsInt = rectPaint.getFontMetricsInt();
        // The tag box is one font line tall plus 1.5 dp above and below, centred on the price y.
        Rect rect = new Rect((int) triX, (int) (closePointY - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - DensityUtils.dpToPx(getContext(), 1.5f)), (int) (rightX + rightMargin - DensityUtils.dpToPx(getContext(), 1)), (int) (closePointY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + DensityUtils.dpToPx(getContext(), 1.5f)));

        Paint paintDraw = newPaint();
        paintDraw.setColor(labelColor);// 用于突出显示价格的色块
        paint.setStyle(Paint.Style.FILL);// 填充效果
        // Triangle with its tip triLeng (8 dp) left of the box, at the price y, and its base along
        // the box's left edge, which together form a pointer toward the line.
        p.moveTo(triX - triLeng, closePointY);// 此点为多边形的起点
        p.lineTo(triX, rect.top);
        p.lineTo(triX, rect.bottom);
        p.lineTo(triX - triLeng, closePointY);
        p.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(p, paintDraw);
        canvas.drawRect(rect, paintDraw);
        drawTextInRect(canvas, str, rect, rectPaint);
    }

    /**
     * 缩放后更新绘制值
     */
    protected void calculateDrawRange() {
        // Sets drawCount to the number of whole slots that fit, then resizes itemWidth so those
        // slots fill the main width exactly.
        if (candles == null || candles.size() == 0) {
            return;
        }
        drawCount = ChartFormatUtils.toInt(getMainWidth() / itemWidth);
        itemWidth = getMainWidth() / drawCount; // 根据可绘制宽度，计算蜡烛宽度
        // Line charts take one point more than there are slots. Their points sit on slot left
        // edges, since getCandleCenterX leaves x unchanged for them.
        if (chartType == ChartType.LINE_PATH) {
            drawCount++;
        }
        KChartLog.log(TAG, "drawCount=" + drawCount);
        // Only this fraction of drawCount slots is filled when scrolled to the end, which leaves empty
        // room on the right. Example: drawCount=80 and 200 candles give showItemCount=60, endPosi=140,
        // startIndex=140 and endIndex=200, so 60 candles are drawn and 20 slots stay empty.
        int showItemCount = (int) (drawCount * visibleRatio);//可滑动的
        int endPosi = showItemCount > 0 ? candles.size() - showItemCount : 0;

        // startIndex and endIndex both at 0 means no window has been set yet, so the view jumps to the newest
        // candles. After that the pending moveSize scrolls the window.
        if (startIndex == 0 && endIndex == 0) {
            startIndex = endPosi;
        } else {
            startIndex += moveSize;
        }
        // Clamps the window: never before index 0 and never past endPosi. When there are fewer
        // candles than showItemCount, the window always starts at 0. Example: 40 candles with
        // showItemCount 60 give endPosi -20, so startIndex is 0.
        if (startIndex < 0) {
            startIndex = 0;
        }

        if (startIndex > endPosi && endPosi > 0) {
            startIndex = endPosi;
        }
        if (endPosi <= 0) {
            startIndex = 0;
        }

        // The end never passes the data, so a window near the newest candles can hold fewer than
        // drawCount items.
        if (drawCount >= candles.size() - startIndex) {
            endIndex = candles.size();
        } else {
            endIndex = startIndex + drawCount;
        }
        //最终确认索引后，滑动重置为0；
        moveSize = 0;
        // The price range depends on the window, so it is recomputed every time the window
        // changes.
        calculateValueRange();

    }

    /**
     * 计算Y轴显示
     */
    protected void calculateValueRange() {
        // Finds the extremes of the window: closes for line charts, highs and lows otherwise.
        // maxValue and minValue also take in indicator values, while maxHigh and minLow stay
        // price-only. Then it rounds, adds the live price, pads, widens for stop prices and
        // applies scrollOffset to produce axisMinValue and axisMaxValue.
        if (candles == null || candles.size() == 0) {
            return;
        }
        for (int i = startIndex; i < endIndex; i++) {
            if (i < 0 || i > candles.size() - 1) {
                continue;
            }
            KLineEntity chartData = candles.get(i);
            // The first visible candle seeds all four extremes, so values left over from the
            // previous window are discarded.
            if (i == startIndex) {
                if ((chartType == ChartType.LINE_PATH)) {
                    maxValue = chartData.getClose();// 总最大值
                    minValue = chartData.getClose();// 总最小值
                    maxHigh = chartData.getClose();// 显示区域中最大值
                    minLow = chartData.getClose();// 显示区域中最小值
                } else {
                    maxValue = chartData.getHigh();// 总最大值
                    minValue = chartData.getLow();
                    maxHigh = chartData.getHigh();
                    minLow = chartData.getLow();
                }

            } else {
                if ((chartType == ChartType.LINE_PATH)) {
                    maxValue = Math.max(maxValue, chartData.getClose());// 总最大值
                    minValue = Math.min(minValue, chartData.getClose());// 总最小值
                    maxHigh = Math.max(maxHigh, chartData.getClose());// 显示区域中最大值
                    minLow = Math.min(minLow, chartData.getClose());// 显示区域中最小值
                } else {
                    maxValue = Math.max(maxValue, chartData.getHigh());// 总最大值
                    minValue = Math.min(minValue, chartData.getLow());
                    maxHigh = Math.max(maxHigh, chartData.getHigh());
                    minLow = Math.min(minLow, chartData.getLow());
                }
            }

                //指标中最大的
                if (indicatorType != -100) {
                    if (indicators != null && indicators.size() > 0) {
                        for (ChartSeries<KLineEntity> indicator : indicators) {
                            if (indicator == null || indicator.getLineData() == null || i >= indicator.getLineData().size()) {
                                continue;
                            }
                            if (maxValue < indicator.getLineData().get(i).getValue()) {
                                maxValue = indicator.getLineData().get(i).getValue();
                            }
                            if (minValue > indicator.getLineData().get(i).getValue() && indicator.getLineData().get(i).getValue() > 0) {
                                minValue = indicator.getLineData().get(i).getValue();
                            }
                        }
                    }

                }
        }
        if (symmetricIndicator) {
            // When the sub-chart range straddles zero, the smaller side is widened to match the
            // larger one, so zero sits in the middle. Example: maxVol=5 and minVol=-2 become maxVol=5 and
            // minVol=-5.
            if (maxVol > 0 && minVol < 0) {
                if (maxVol > Math.abs(minVol)) {
                    minVol = -maxVol;
                } else {
                    maxVol = -minVol;
                }
            }
        }
        KChartLog.log(TAG, "maxValue=" + maxValue + "  minValue=" + minValue);

        // Rounds both bounds to decimalDigits through ChartFormatUtils.round only when they
        // differ, leaving a flat window's equal values as they are.
        if (ChartFormatUtils.toDouble(maxValue + "") != (ChartFormatUtils.toDouble(minValue + "")))
        {
            maxValue = ChartFormatUtils.round(maxValue + "", decimalDigits, 1);
            minValue = ChartFormatUtils.round(minValue + "", decimalDigits, 1);
        }
        KChartLog.log(TAG, "00maxValue=" + maxValue + "  minValue=" + minValue);
        KChartLog.log(TAG, "latesView.getPointY()=" + latesView.getPointY());
        // Only when the window ends at the last candle does the live close from latesView widen
        // the range, so the latest price line stays on screen.
        if (endIndex == candles.size()) {
            if (latesView.getPointY() != -1 && latesView.getCurrent() != null) {
                maxValue = Math.max(maxValue, latesView.getCurrent().getClose());
                minValue = Math.min(minValue, latesView.getCurrent().getClose());
            }
        }
        // Subclass hook. It runs after the live price is included and before the zero check and
        // padding.
        adjustValueRange();
        KChartLog.log(TAG, "01maxValue=" + maxValue + "  minValue=" + minValue);
        double disVaule = (maxValue - minValue);
        // A flat window would give a zero-height range, and getPriceY divides by axisMaxValue - axisMinValue, so a
        // span of 1 is used instead.
        if (disVaule == 0) {
            disVaule = 1;
        }

        // Pads the range by half a grid row on each side so extremes never sit on the frame.
        // Example: maxValue=110, minValue=100, H=5 gives axisMinValue=99 and axisMaxValue=111.
        this.axisMinValue = minValue - disVaule / horizontalLineCount / 2;
        this.axisMaxValue = maxValue + disVaule / horizontalLineCount / 2;
        KChartLog.log(TAG, "02startYdouble=" + this.axisMinValue + " stopYdouble=" + this.axisMaxValue);
        // Take-profit and stop-loss lines are drawn from the last candle's close, so the
        // auto-scaling below uses the same close.
        KLineEntity b = candles.get(candles.size() - 1);
        double closePrice = b.getClose();

        // Widens the range so the take-profit and stop-loss prices around the last close stay on
        // screen (only with a product: without one there are no such lines). The extra margin is half a row of the data span.
        if (autoScaleY && currentProduct != null) {
            double stopProfitPosition = getUpperProfitPrice(closePrice);
            double stopLossPosition = getLowerLossPrice(closePrice);
            // For buy type "2" the order's take-profit lies above and its stop-loss below,
            // otherwise the other way round. Either way, the higher price can raise the top and
            // the lower price can lower the bottom.
            if (expandOrder != null) {
                if ("2".equals(expandOrder.getBuyType())) {
                    stopProfitPosition = Math.max(stopProfitPosition, Double.parseDouble(expandOrder.getStopProfitPrice()));
                    stopLossPosition = Math.min(stopLossPosition, Double.parseDouble(expandOrder.getStopLossPrice()));
                } else {
                    stopProfitPosition = Math.max(stopProfitPosition, Double.parseDouble(expandOrder.getStopLossPrice()));
                    stopLossPosition = Math.min(stopLossPosition, Double.parseDouble(expandOrder.getStopProfitPrice()));
                }
            }
            //自动增加限价止盈止损
            if (stopProfitPosition > this.axisMaxValue) {
                // Example: maxValue 110, minValue 100 and 5 lines give a 1-unit margin, so a
                // take-profit at 115 sets axisMaxValue to 116.
                this.axisMaxValue = stopProfitPosition + (maxValue - minValue) / horizontalLineCount / 2;
            }
            if (stopLossPosition < this.axisMinValue) {
                this.axisMinValue = stopLossPosition - (maxValue - minValue) / horizontalLineCount / 2;
            }
        }

        //调整一下范围
        if (scrollOffset > 0) {
            this.axisMaxValue += scrollOffset;
            this.axisMinValue += scrollOffset;
            KChartLog.debug(TAG, "在Y轴向下滑动" + scrollOffset);
        } else if (scrollOffset < 0) {
            this.axisMaxValue += scrollOffset;
            this.axisMinValue += scrollOffset;
            KChartLog.debug(TAG, "在Y轴向上滑动" + scrollOffset);
        }

        KChartLog.log(TAG, "02startYdouble=" + this.axisMinValue + " stopYdouble=" + this.axisMaxValue);

    }


    /**
     * 生成Y轴刻度文字
     *
     * @param canvas
     */
    protected void buildAxisLabels(Canvas canvas) {
        // Both lists are cleared before refilling, so each holds horizontalLineCount labels when
        // its side is shown and none otherwise.
        yAxisLabels.clear();
        rightAxisLabels.clear();
        // Labels are stored bottom-up, starting at axisMinValue. Example: axisMinValue=99, axisMaxValue=111, H=5 gives a step of
        // 3 and labels 99, 102, 105, 108, 111.
        double step = (axisMaxValue - axisMinValue) / (horizontalLineCount - 1);
        for (int i = 0; i < horizontalLineCount; i++) {
            double value = axisMinValue + i * step;
            if (showRightLabels) rightAxisLabels.add("" + ChartFormatUtils.formatNumber(value, decimalDigits));
            if (showLeftLabels) yAxisLabels.add("" + ChartFormatUtils.formatNumber(value, decimalDigits));
        }
    }


    /**
     * 测量并设置左右两侧文字的宽度
     */
    protected void measureAxisWidths() {
        // Sizes the margins from the width of the first candle's display value. Inside labels use
        // no left margin and only padding on the right. The new margins change the main width, so
        // the window is recomputed at the end.
        if (candles == null || candles.size() == 0) {
            return;
        }
        Paint paint = newTextPaint();
        String textblank = candles.get(0).getDisplayValue() + "";
        if (labelsInside) {
            leftMargin = 0;
            rightMargin = padding;
        } else {
            if (showLeftLabels) {
                float strMax = paint.measureText(textblank);
                // The left margin only grows: it is set to the text width plus 10 dp only when it
                // is currently narrower. The right margin is always reset, to the text width plus
                // 35 dp.
                if (leftMargin < strMax) {
                    leftMargin = strMax + DensityUtils.dpToPx(getContext(), 10);
                }
            }
            if (showRightLabels) {
                float strMax = paint.measureText(textblank);
                rightMargin = strMax + DensityUtils.dpToPx(getContext(), 35);
            }
        }
        calculateDrawRange();
    }

    /**
     * Returns true when a tap lands on a bubble body or on a bubble's detail area. Tapping the
     * bubble that was selected closes it, and tapping another opens it. A tap that hits nothing
     * still closes the selected bubble but returns false without a redraw call.
     */
    public boolean onCowHeadClick(float x, float y) {
        if (cowHeadBubbles == null || cowHeadBubbles.isEmpty()) {
            return false;
        }
        HeadBubble previousHeadBubble = selectedHeadBubble;
        for (int i = cowHeadBubbles.size() - 1; i >= 0; i--) {
            HeadBubble cowHeadBubble = cowHeadBubbles.get(i);
            boolean b = cowHeadBubble.contains(x, y);
            // The selection is cleared on the first pass, before any hit test, so
            // previousHeadBubble is the only record of what was open.
            if (selectedHeadBubble != null) {
                selectedHeadBubble.setOpen(false);
                Logger.d(TAG, "有没有点中当前这个 showId:" + selectedHeadBubble.getOrder());
                selectedHeadBubble = null;
            }

            if (b) {
                Logger.d(TAG, "有没有点中当前这个 id:" + cowHeadBubble.getOrder());
                Logger.d(TAG, "有没有点中当前这个 open:" + cowHeadBubble.isOpen());
                // Bubbles are matched by the string form of their orders, the same identity
                // setCowHeadList uses to drop duplicates.
                if (previousHeadBubble != null && previousHeadBubble.getOrder().toString()
                        .equals(cowHeadBubble.getOrder().toString())) {
                    cowHeadBubble.setOpen(false);
                    selectedHeadBubble = null;
                } else {
                    cowHeadBubble.setOpen(true);
                    // Moves the opened bubble to the end of the list. The method returns right
                    // after, so changing the list inside the index loop does not skip elements.
                    cowHeadBubbles.remove(cowHeadBubble);
                    cowHeadBubbles.add(cowHeadBubble);
                    selectedHeadBubble = cowHeadBubble;
                    EventTracker.track(getContext(), "hot_poster_detail_positions_k_line");
                }
                postInvalidate();
                return true;
            } else {
                // A tap on the detail area of a bubble whose body was not hit closes it.
                if (cowHeadBubble.containsDetail(x, y)) {
                    cowHeadBubble.setOpen(false);
                    selectedHeadBubble = null;
                    postInvalidate();
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * A null or empty list leaves the current bubbles as they are. When the current bubbles share
     * the product code of the new list's first order, they are kept and only orders not seen
     * before are added. Otherwise all bubbles are replaced. Positions come from the current window
     * and axis range, so candles and the range must be set first.
     */
    public void setCowHeadList(List<LeverageCopyOrder> list) {
        if (list == null || list.isEmpty()) return;
        if (cowHeadBubbles == null) {
            cowHeadBubbles = new ArrayList<>();
        }
        if (cowHeadBubbles.size() > 0 && cowHeadBubbles.get(0).getOrder().getCode().equals(list.get(0).getCode())) {
            //原始的列表
            Map<String, LeverageCopyOrder> map = new HashMap<>();
            for (int i = 0; i < cowHeadBubbles.size(); i++) {
                LeverageCopyOrder cowHeadBubble = cowHeadBubbles.get(i).getOrder();
                map.put(cowHeadBubble.toString(), cowHeadBubble);
            }
            //过滤新的列表
            for (int i = list.size() - 1; i >= 0; i--) {
                LeverageCopyOrder copyOrder = list.get(i);

                if (map.containsKey(copyOrder.toString())) {
                    //已存在 则略过
                    list.remove(i);

                }
            }
            //符合条件的才保留下来
        } else {
            cowHeadBubbles.clear();
        }
        for (LeverageCopyOrder data : list) {
            // Orders outside the candle range are skipped, so they get no bubble.
            int value = findCopyOrderIndex(candles, data);

            if (value == -1) {
                continue;
            }
            float newY = getPriceY(Double.parseDouble(data.getPrice()));
            float newX = getItemX(findCopyOrderIndex(candles, data));
            HeadBubble cowHeadBubble = new HeadBubble(getContext(), data, newX, newY);
            cowHeadBubbles.add(cowHeadBubble);
        }
        invalidate();
    }

    /**
     * Profit lines and stop-price auto-scaling depend on the product, so the view is redrawn.
     */
    public void setCurrentProduct(TradeProduct currentProduct) {
        this.currentProduct = currentProduct;
        postInvalidate();
    }

    /**
     * Posts the new choice, which may be null, on the default EventBus before redrawing.
     */
    public void setExpandOptionTradeOrderObj(OptionOrder2
                                                     expandOptionTradeOrderObj) {
        this.expandOrder = expandOptionTradeOrderObj;
        EventBus.getDefault().post(new OptionOrderEvent(expandOptionTradeOrderObj));
        postInvalidate();
    }

    /**
     * Replaces the held orders and keeps expandOrder pointing at one of them. With autoExpandOrder
     * it first takes the first filtered order. If the result is not in the list by id, it falls
     * back to the first filtered order, or null when there is none, and posts the change. A redraw
     * is requested when the hold key changed or the expansion was reset.
     */
    public void setHoldList(List<OptionOrder2> list) {
        this.holdList = list;

        //更新展开的订单
        if (autoExpandOrder) {
            if (OptionTradeDataManager.getInstance().getFilteredOrders().isEmpty() == false) {
                expandOrder = OptionTradeDataManager.getInstance().getFilteredOrders().get
                        (0);
                EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            }
        }

        //判断是否在对列表里面
        boolean isRealOrder = false;
        if (expandOrder != null) {
            for (OptionOrder2 optionOrder : list) {
                if (expandOrder.getOrderId().equals
                        (optionOrder.getOrderId())) {
                    isRealOrder = true;
                }
            }
        }
        // The key skips whichever order is expanded at this point, before any reset below.
        String newKey = buildHoldKey(list);


        boolean isChanged = !lastHoldKey.equals(newKey);
        if (isRealOrder == false) {
            expandOrder = null;
            if (OptionTradeDataManager.getInstance().getFilteredOrders().size() > 0) {
                expandOrder = OptionTradeDataManager.getInstance().getFilteredOrders().get
                        (0);

            }
            EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            // Together with the check below, the reset path requests exactly one redraw whether or
            // not the key changed.
            if (isChanged == false) {
                postInvalidate();
            }
        }

        if (isChanged) {
            postInvalidate();
        }
        lastHoldKey = newKey;
    }

    /**
     * A null or empty list clears the bubbles. Otherwise a new list is built, and the bubble whose
     * order id matches the previous selection is reopened and becomes the selection. The
     * previously selected object is closed first in either case.
     */
    public void setTradeOrderList(List<LeverageTradeOrder> list, String buyText,
                                  String sellText) {
        if (list == null || list.isEmpty()) {
            if (tradeOrderBubbles != null) {
                tradeOrderBubbles.clear();
            }
        } else {
            tradeOrderBubbles = new ArrayList<>();
            if (selectedTradeOrderBubble != null) {
                selectedTradeOrderBubble.setOpen(false);
            }
            for (LeverageTradeOrder data : list) {
                float newY = getPriceY(Double.parseDouble(data.getCreatePrice()));
                float newX = getItemX(findTradeOrderIndex(candles, data));
                TradeOrderBubble tradeBubble = new TradeOrderBubble(getContext(),
                        data, newX, newY, buyText, sellText);
                if (selectedTradeOrderBubble != null && data.getOrderId().equals
                        (selectedTradeOrderBubble.getOrder().getOrderId())) {
                    selectedTradeOrderBubble = tradeBubble;
                    tradeBubble.setOpen(true);
                }
                tradeOrderBubbles.add(tradeBubble);
            }
        }

        postInvalidate();
    }

    /**
     * Returns true only when a bubble body is hit. A tap inside a bubble's close area posts a
     * LeverageOrderEvent for that order but keeps scanning and can still return false.
     */
    public boolean onTradeOrderClick(float x, float y) {
        if (tradeOrderBubbles == null || tradeOrderBubbles.isEmpty()) {
            return false;
        }
        // Keeps the selection from before this tap, so that a second tap on the same bubble closes
        // it rather than opening it again.
        pendingTradeOrderBubble = selectedTradeOrderBubble; //保存起来，只有再次点击时生效

        if (selectedTradeOrderBubble != null) {
            // The selection survives this step only when the tap is on its close area. In every
            // other case it is closed here.
            if (selectedTradeOrderBubble.containsClose(x, y) == false) {
                selectedTradeOrderBubble.setOpen(false);
                selectedTradeOrderBubble = null;
            }
        }
        for (TradeOrderBubble tradeOrderBubble : tradeOrderBubbles) {
            boolean clicked = tradeOrderBubble.contains(x, y);
            Logger.d(TAG, "有没有点中当前这个 click:" + clicked + " sell：" + tradeOrderBubble.getOrder().getSell());

            if (clicked) {
                Logger.d(TAG, "有没有点中当前这个 id:" + tradeOrderBubble.getOrder());
                Logger.d(TAG, "有没有点中当前这个 open:" + tradeOrderBubble.isOpen());
                // Reached with a selection only after a close-area tap, so hitting that same
                // bubble's body closes it.
                if (selectedTradeOrderBubble != null && selectedTradeOrderBubble.getOrder().getOrderId().equals(tradeOrderBubble.getOrder().getOrderId())) {
                    tradeOrderBubble.setOpen(false);
                    selectedTradeOrderBubble = null;
                } else {
                    //当前展示的订单
                    if (pendingTradeOrderBubble != null && pendingTradeOrderBubble.getOrder().getOrderId().equals(tradeOrderBubble.getOrder().getOrderId())) {
                        //再次点击同一订单，不处理
                        pendingTradeOrderBubble = null;
                    } else {
                        tradeOrderBubble.setOpen(true);
                        selectedTradeOrderBubble = tradeOrderBubble;
                        pendingTradeOrderBubble = null;
                        EventTracker.track(getContext(), "detail_positions_k_line");
                    }
                }
                postInvalidate();
                return true;
            } else {
                if (tradeOrderBubble.containsClose(x, y)) {
                    Logger.d(TAG, "点击了平仓区域");
                    EventTracker.track(getContext(), "closed_positions_k_line");
                    EventBus.getDefault().post(new LeverageOrderEvent(tradeOrderBubble.getOrder()));
                }
            }
        }
        return false;
    }

    /**
     * Hit-tests the squares recorded by the last drawHoldOrders. A hit turns off auto-expansion
     * and expands that order, which posts the event and redraws.
     */
    public boolean onHoldOrderClick(float x, float y) {
        if (holdRectMap.isEmpty()) {
            return false;
        }
        for (RectF rect : holdRectMap.keySet()) {
            if (rect.contains(x, y)) {
                autoExpandOrder = false;
                setExpandOptionTradeOrderObj(holdRectMap.get(rect));
                return true;
            }
        }
        return false;
    }

    /**
     * 长按区域
     *
     * @param x
     * @param y
     * @return 1 点中第0个区域，2 点中第1个区域，0 未点中
     */
    public int getLongPressArea(float x, float y) {
        // Returns 0 while long press is disabled. The first rectangle is checked before the
        // second, so a point inside both returns 1.
        if (!longPressEnabled) return 0;
        if (expandRects[0] != null && expandRects[0].contains(x, y)) {
            Logger.d(TAG, "长按了第0个");
            return 1;
        }

        if (expandRects[1] != null && expandRects[1].contains(x, y)) {
            Logger.d(TAG, "长按了第1个");
            return 2;
        }
        return 0;
    }

    /**
     * Called after the visible extremes are found and before padding. Subclasses can adjust maxValue and
     * minValue here.
     */
    protected void adjustValueRange() {
        // 供子类在计算Y轴范围前调整最大最小值
    }

    public TradeProduct getCurrentProduct() {
        return currentProduct;
    }

    public String getCycle() {
        return cycle;
    }

    public OptionOrder2 getExpandOrder() {
        return expandOrder;
    }

    public int getMoveSize() {
        return moveSize;
    }

    public float getItemX(int position) {
        // Position startIndex maps to the left gutter B. Each later position adds itemWidth px, and positions
        // before startIndex get negative offsets.
        return leftMargin + (float) itemWidth * (position - startIndex);
    }

    public boolean isAutoExpandOrder() {
        return autoExpandOrder;
    }

    /**
     * Only affects later setHoldList calls. The current expandOrder is left as it is.
     */
    public void setAutoExpandOptionTradeOrder(boolean autoExpandOptionTradeOrder) {
        this.autoExpandOrder = autoExpandOptionTradeOrder;
    }

    /**
     * The value must be a key of CycleConfig.CYCLE_DURATIONS for the order-index lookups. It is
     * also used to find the time-label format.
     */
    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    /**
     * Takes effect on the next calculateDrawRange, which adds it to startIndex and resets it to 0.
     */
    public void setMoveSize(int moveSize) {
        this.moveSize = moveSize;
    }

    /**
     * Replaces the default text set in initSizes and returns this, so the call can be chained.
     */
    public KLineInitView withNearByText(String text) {
        this.nearByText = text;
        return this;
    }

    /**
     * 根据图表类型获取K线中心的X坐标
     *
     * @param x K线左侧的X坐标
     * @return K线中心的X坐标
     */
    public float getCandleCenterX(float x) {
        // A candle body is getItemWidth() * 0.7 wide, so its centre is half of that. An American-line bar is
        // offset by 0.25 of getItemWidth() plus half of a 0.2-wide stem. A line chart uses the left x as the
        // point.
        if (chartType == ChartType.CANDLE) {
            x += getItemWidth() * 0.7f / 2;
        } else if (chartType == ChartType.LINE_PATH) {
            return x;
        } else if (chartType == ChartType.AMERICAN_LINE) {
            x += getItemWidth() * 0.25f;
            x += getItemWidth() * 0.2f / 2;
        }
        return x;
    }

    public double getValueAtY(float y) {
        double range = axisMaxValue - axisMinValue;
        // Inverse of getPriceY, clamped to [axisMinValue, axisMaxValue] so touches above or below the plot report the
        // edge value.
        double result = range * (getMainHeight() + topMargin - y) / getMainHeight();
        result += axisMinValue;
        if (result < axisMinValue) result = axisMinValue;
        if (result > axisMaxValue) result = axisMaxValue;
        return result;
    }

    /**
     * Without a product this returns 0. Otherwise it subtracts an offset built with
     * NumberUtils.multiply from calPointStep, stopProfitPoint and the float stored under
     * "option_trade_profit_coe".
     */
    public double getLowerProfitPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        return rawPrice - NumberUtils.multiply(NumberUtils.multiply(currentProduct.getCalPointStep(), currentProduct.getStopProfitPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    /**
     * Same as getLowerProfitPrice but with stopLossPoint. calculateValueRange uses it as the lower
     * stop price when auto-scaling.
     */
    public double getLowerLossPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        return rawPrice - NumberUtils.multiply(NumberUtils.multiply(currentProduct.getCalPointStep(), currentProduct.getStopLossPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    /**
     * Mirror of getLowerProfitPrice that adds the offset, placing the upper take-profit line.
     */
    public double getUpperProfitPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        return rawPrice + NumberUtils.multiply(NumberUtils.multiply(currentProduct.getCalPointStep(), currentProduct.getStopProfitPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    public float getSubChartY(double value) {
        float tempX = getSubHeight();
        float tempY = (float) value;
        // Maps a value between minVol and maxVol onto getSubHeight() pixels measured upward from getHeight() - F. minVol
        // lands on the base line and maxVol lands getSubHeight() above it.
        tempY = tempX * (tempY - (float) minVol) / ((float) maxVol - (float) minVol);
        return getHeight() - subBottomMargin - tempY;
    }

    /**
     * Passing -1 means the last candle's close, which requires a non-empty candle list.
     */
    public float getPriceY(double value) {
        if (value == -1) {
            value = candles.get(candles.size() - 1).getClose();
        }
        // Linear map from the range [axisMinValue, axisMaxValue] onto the chart height, with axisMinValue at the bottom and
        // larger prices higher up.
        value = value - axisMinValue;
        value = getMainHeight() * value / (axisMaxValue - axisMinValue);
        // Example: axisMinValue 99, axisMaxValue 111 and a main height of 600 put a price of 105
        // at 300 px above the bottom edge of the main chart.
        return getHeight() * mainChartRatio - bottomMargin - (float) value;
    }

    /**
     * Converts every marker, arrow, bubble and text size to device pixels. It also loads the
     * nearby bitmap and the default nearby text that drawExpandOrder needs.
     */
    protected void initSizes(Context context) {
        int normal = DensityUtils.dpToPx(context, 11);
        sizeLarge = normal;
        sizeSmall = DensityUtils.dpToPx(context, 7);
        int h = DensityUtils.dpToPx(context, 16);
        markerSize = h;
        holdMarkerSize = DensityUtils.dpToPx(context, 15);
        arrowWidth = DensityUtils.dpToPx(context, 7);
        arrowHeight = DensityUtils.dpToPx(context, 5);
        bubbleHeight = DensityUtils.dpToPx(context, 18);
        labelTextSize = DensityUtils.dpToPx(context, 10);
        bubblePadding = DensityUtils.dpToPx(context, 5);
        axisTextSize = DensityUtils.dpToPx(context, 10);
        nearByBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap
                .optiontrade_nearby_close);
        nearByText = context.getString(R.string.s2_126);
    }

}
