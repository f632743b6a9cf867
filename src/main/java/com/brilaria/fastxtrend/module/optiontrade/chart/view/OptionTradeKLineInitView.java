/*
 * Draws the option-trading layer of a candle chart. It picks the visible candle window, derives
 * the price axis from the candles, indicator series and stop prices, and paints the grid, axis
 * labels, price lines and held-order markers. Data comes in through setHoldList, setCurrentProduct
 * and the protected candle and series lists. updateMargins leads to updateVisibleRange and then
 * computeExtremes, which set startIndex, endIndex and the axis bounds; priceToY, indexToX and
 * buildYLabels read those values, so the chain must have run first. One held order at a time is
 * the expanded order: drawHoldOrders paints the others as dots and records their hit squares in
 * orderRectMap, drawExpandOrder paints the expanded one as a labeled tag with its stop lines, and
 * hitTestOrder turns a tap on a dot into a new expanded order. Each change of the expanded order
 * is posted as an OptionOrderEvent on the default EventBus and followed by postInvalidate.
 */
package com.brilaria.fastxtrend.module.optiontrade.chart.view;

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
import com.brilaria.fastxtrend.entity.trade.TradeProduct;
import com.brilaria.fastxtrend.kchart.chart.LatesView;
import com.brilaria.fastxtrend.kchart.chart.candle.KLineBaseView;
import com.brilaria.fastxtrend.kchart.util.ChartFormatUtils;
import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.kchart.util.KChartLog;
import com.brilaria.fastxtrend.module.optiontrade.OptionTradeDataManager;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionOrder2;
import com.brilaria.fastxtrend.module.optiontrade.event.OptionOrderEvent;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import config.CycleConfig;
import app.chart.KLineEntity;
import app.chart.ChartSeries;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import logging.Logger;

/**
 * Extends KLineBaseView and reads and writes its fields directly: margins, itemWidth, drawCount,
 * startIndex, endIndex, axisMinValue, axisMaxValue, colors and yAxisLabels.
 */
public class OptionTradeKLineInitView extends KLineBaseView {

    String logTag = "OptionTradeKLineInitView";
    protected int displayMode = 1;
    /**
     * Selects how computeExtremes sizes the sub-chart range. 103 uses candle volume with a floor
     * of zero, 102 uses extraCandles high/low plus subIndicatorLines, and any other value uses
     * subIndicatorLines alone.
     */
    protected int indicatorMode = 103;
    /**
     * When false, hitTestLongPress reports no hit wherever the touch lands.
     */
    protected boolean longPressEnabled = true;
    /**
     * Two touch areas that hitTestLongPress checks in order; a null entry is skipped and the first
     * matching area wins.
     */
    RectF[] longPressRects = new RectF[2];

    /**
     * Order key built by buildOrderKey on the previous setHoldList call. Comparing the new key
     * with it decides whether the held-order list changed and needs a redraw.
     */
    String lastOrderKey = "";

    /**
     * Hit areas of the order dots from the last drawHoldOrders pass, rebuilt on every pass. RectF
     * bases equals and hashCode on its coordinates, so two orders whose dots fall on the same
     * square share one key and only the later order is kept.
     */
    HashMap<RectF, OptionOrder2> orderRectMap = new HashMap<>();
    /**
     * Candles of the chart. Indices startIndex up to endIndex select the visible window, and the
     * close of the last element is used as the current price.
     */
    protected List<KLineEntity> candleList;
    /**
     * Per-candle high/low values, read at the same index as candleList when indicatorMode is 102,
     * so the list must cover the visible window.
     */
    protected List<KLineEntity> extraCandles;
    /**
     * Series drawn over the price area; their values at each visible index can widen the price
     * range in computeExtremes.
     */
    protected List<ChartSeries<KLineEntity>> overlayLines;
    /**
     * Sub-chart series whose values at each visible index feed maxVol and minVol.
     */
    protected List<ChartSeries<KLineEntity>> subIndicatorLines;
    /**
     * Held orders shown as dots; set through setHoldList.
     */
    List<OptionOrder2> holdList;
    TradeProduct currentProduct;
    /**
     * Key into CycleConfig.CYCLE_DURATIONS, giving the length of one candle. It is used to locate
     * an order's candle and to extend time labels past the loaded data.
     */
    String cycle; //周期类型
    /**
     * The single order drawn as an expanded tag with its stop lines. It is left out of the dot
     * markers and out of the order key.
     */
    OptionOrder2 expandOrder;
    public LatesView latesView;
    /**
     * 挂单标签高度
     */
    float tagHeight = 36.0F;
    /**
     * 挂单标签字体大小
     */
    float tagTextSize = 20.0F;
    /**
     * 挂单标签内部padding值
     */
    float tagPadding = 10.0F;
    /**
     * 挂单标签圆点外围大小
     */
    float dotSize = 32.0F;
    /**
     * 挂单标签圆点内圆大小
     */
    float dotOuterSize = 30.0F;

    /**
     * Width of the direction triangle in order dots and tags; initResources replaces it with a
     * dp-based size.
     */
    float arrowWidth = 14.0F;

    /**
     * Height of that triangle, also replaced in initResources.
     */
    float arrowHeight = 10.0F;

    /**
     * White fill for tag pills, outer dot circles and direction arrows, and the color of tag text.
     */
    protected int labelTextColor = Color.parseColor("#FFFFFF");

    /**
     * 标线左侧文字的字体大小
     */
    float labelOffset = 20.0F;

    /**
     * Fill of the close-button pill drawn below the expanded tag.
     */
    protected int labelBgColor = Color.parseColor("#030716");

    /**
     * Icon drawn in the close-button pill. It is decoded in initResources, and drawExpandOrder
     * reads its width, so it has to be non-null there.
     */
    protected Bitmap closeIcon = null;
    /**
     * Label beside the close icon, loaded in initResources.
     */
    protected String closeText = "";
    /**
     * 是否自动展开订单
     */
    protected boolean autoExpandOrder = true;
    /**
     * Color passed to drawPriceLine for the expanded order's second stop line.
     */
    protected int stopProfitColor = Color.parseColor("#AEB9DB");
    protected int stopLossColor = Color.parseColor("#AEB9DB");


    /**
     * Each constructor chains to the matching KLineBaseView constructor and then converts marker
     * sizes to pixels, so the dp values replace the field defaults before any drawing.
     */
    public OptionTradeKLineInitView(Context context) {
        super(context);
        initResources(context);
    }

    /**
     * Draws a dashed horizontal line at a price, an optional caption at its left end, and a price
     * tag at the right edge. The line starts after the caption so the two do not overlap, and it
     * ends where the tag begins, priceTagWidth left of the right margin. The tag is a five-point
     * shape: its left point sits on the line, it slopes out over priceTagArrowWidth, then runs
     * priceTagHeight tall to the right margin. The price inside is formatted with decimalDigits.
     */
    private void drawPriceLine(Canvas canvas, double val, int priceValColor, int priceBgColor, String leftText) {
        float startX = leftMargin;
        float endX = getWidth() - rightMargin - priceTagWidth;
        Paint pathPaint = newPaint();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setColor(priceValColor);
        pathPaint.setStrokeWidth(lineWidth);
        pathPaint.setPathEffect(dashEffect);
        // The vertical position comes from the current axis bounds, which computeExtremes must
        // already have set.
        float priceY = priceToY(val);

        Paint itemPaint0 = newTextPaint();
        float leftTextWidth = 0;
        // The caption is drawn in the line's color, centered vertically on the line inside a box
        // labelOffset tall.
        if (!StringUtils.isEmpty(leftText)) {
            itemPaint0.setColor(priceValColor);
            itemPaint0.setTextSize(labelOffset);
            leftTextWidth = itemPaint0.measureText(leftText);
            drawTextInRectF(canvas, leftText, new RectF(startX, priceY - labelOffset / 2f, startX + leftTextWidth, priceY + labelOffset / 2f), itemPaint0);
        }
        Path path = new Path();
        path.moveTo(startX + leftTextWidth, priceY);
        path.lineTo(endX, priceY);
        canvas.drawPath(path, pathPaint);
        //////////////////////////////////绘制当前价格右侧价格，的背景色/////////////////////////////////
        Paint bgPaint = newPaint();
        bgPaint.setColor(priceBgColor);
        pathPaint.setStyle(Paint.Style.FILL);
        Path closePath = new Path();
        closePath.moveTo(getWidth() - rightMargin - priceTagWidth, priceY);
        closePath.lineTo(getWidth() - rightMargin - priceTagWidth + priceTagArrowWidth, priceY - priceTagHeight / 2f);
        closePath.lineTo(getWidth() - rightMargin, priceY - priceTagHeight / 2f);
        closePath.lineTo(getWidth() - rightMargin, priceY + priceTagHeight / 2f);
        closePath.lineTo(getWidth() - rightMargin - priceTagWidth + priceTagArrowWidth, priceY + priceTagHeight / 2f);
        closePath.close();
        canvas.drawPath(closePath, bgPaint);
        String targetValStr = ChartFormatUtils.formatNumber(val, decimalDigits);
        itemPaint0.setTextSize(priceTagTextSize);
        itemPaint0.setColor(priceTagTextColor);
        itemPaint0.measureText(targetValStr);
        // The text box spans from padding left of the tag to the right margin and is
        // priceTagTextSize tall, centered on the line.
        Rect rect1 = new Rect((int) (getWidth() - rightMargin - padding - priceTagWidth), (int) (priceY - priceTagTextSize / 2f), (int) (getWidth() - rightMargin), (int) (priceY + priceTagTextSize / 2f));
        drawTextInRect(canvas, targetValStr, rect1, itemPaint0);
    }

    /**
     * 创建订单标记 key字符串
     */
    private String buildOrderKey(List<OptionOrder2> list) {
        // Null or empty input gives an empty key, the same key as a list holding only the expanded
        // order.
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Order ids are joined without a separator, in list order, skipping the expanded one. With
        // orders A, B, C and B expanded the key is AC, so changing which order is expanded also
        // changes the key.
        for (OptionOrder2 orderObj : list) {
            if (expandOrder != null && expandOrder.getOrderId().equals(orderObj.getOrderId())) {
                continue;
            }
            sb.append(orderObj.getOrderId());
        }

        return sb.toString();
    }


    /**
     * 根据委托订单的时间，在K线中寻找对应的K线
     */
    private int findCandleIndex(List<KLineEntity> kCandleObjList, OptionOrder2 optionTradeOrderObj) {
        // Walks back from the newest candle and returns the index whose time slot contains the
        // order's creation time. An empty list yields -1 through the fallback below.
        int lastCandleIndex = kCandleObjList.size() - 1;
        // An order created before the first candle closed lies left of the data; it is marked with
        // -1 so callers can skip it.
        if (kCandleObjList.size() > 0 && optionTradeOrderObj != null) {
            if (optionTradeOrderObj.getCreateTime() < kCandleObjList.get(0).getCloseTime()) {
                return -1;
            }
        }
        // Example with candle closes 60, 120, 180 and a cycle duration of 60. Creation time 130
        // matches at index 2 because 120 <= 130 <= 180. Time 50 returns -1 above. Time 200 matches
        // nothing and falls through to the last index, 2.
        for (int i = lastCandleIndex; i >= 0; i--) {
            KLineEntity kCandleObj = kCandleObjList.get(i);
            // First rule: the creation time lies within one cycle before this candle's close.
            if (optionTradeOrderObj.getCreateTime() <= kCandleObj.getCloseTime() && optionTradeOrderObj.getCreateTime() >= kCandleObj.getCloseTime() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                return i;
            }
            // Second rule, for gaps wider than one cycle: the time is at or before this close and
            // at or after the previous candle's close.
            if (optionTradeOrderObj.getCreateTime() <= kCandleObj.getCloseTime()) {
                if (i != 0 && optionTradeOrderObj.getCreateTime() >= kCandleObjList.get(i - 1).getCloseTime()) {
                    return i;
                }
            }
        }
        // Orders newer than the last close are placed on the last candle.
        return lastCandleIndex;
    }

    /**
     * Draws the expanded order's stop-profit and stop-loss lines, then a white pill at its candle
     * showing amount and currency, with a colored layer and a direction arrow. When the order is
     * also in the data manager's filtered list, a close button is drawn below the pill. Does
     * nothing when no order is expanded.
     */
    public void drawExpandOrder(Canvas canvas) {
        if (expandOrder == null) {
            return;
        }

        // Stop and open prices are stored as strings and parsed here; text that is not a number
        // makes parseDouble throw NumberFormatException.
        double expandStopProfitPrice = Double.parseDouble(expandOrder.getStopProfitPrice());
        drawPriceLine(canvas, expandStopProfitPrice, riseColor, riseColor, getContext().getResources().getString(R.string.s2_107));

        double expandStopLossPrice = Double.parseDouble(expandOrder.getStopLossPrice());
        drawPriceLine(canvas, expandStopLossPrice, stopProfitColor, stopProfitColor, getContext().getResources().getString(R.string.s2_106));

        double openPrice = Double.parseDouble(expandOrder.getCreatePrice());
        float y = priceToY(openPrice);
        // When the stop prices differ, the tag moves half a tag height off the open price: up for
        // buy type 2, down otherwise. This mirrors the dot offset in drawHoldOrders, but uses
        // tagHeight instead of dotSize.
        if (expandOrder.hasDistinctStopPrices()) {
            if ("2".equals(expandOrder.getBuyType())) {
                y = y - tagHeight / 2f;
            } else {
                y = y + tagHeight / 2f;
            }
        }

        int index = findCandleIndex(candleList, expandOrder);

        // x is the center of the order's candle body.
        float x = getCandleCenterX(indexToX(index));
        Paint optionTradePaint = newPaint();
        Paint labelPaint = newTextPaint();
        labelPaint.setColor(labelTextColor);

        labelPaint.setTextSize(tagTextSize);
        String priceStr = getContext().getString(R.string.s3_28, NumberUtils.formatAmount(expandOrder.getAmount()), AppConfig.getInstance().getCurrency());
        float priceStrWidth = labelPaint.measureText(priceStr);
        optionTradePaint.setColor(this.labelTextColor);
        // The pill spans from the text, plus two paddings and half a dot to its left, to half a
        // padding and half a dot right of x. With x 200, text width 40, tagPadding 5 and dotSize
        // 16, it runs from 142 to 210.5. A corner radius of half the tag height makes the ends
        // round.
        RectF orderNumRect = new RectF(x - priceStrWidth - tagPadding * 2 - dotSize / 2f, y - tagHeight / 2f, (tagPadding - dotSize) / 2f + x + dotSize, y + tagHeight / 2f);

        canvas.drawRoundRect(orderNumRect, tagHeight / 2f, tagHeight / 2f, optionTradePaint);

        if ("2".equals(expandOrder.getBuyType())) {
            optionTradePaint.setColor(riseColor);
        } else {
            optionTradePaint.setColor(fallColor);
        }
        // The colored layer reuses the pill bounds inset by half of padding on each side, leaving
        // a white rim. It takes the rise color for buy type 2 and the fall color otherwise.
        RectF orderDotRect = new RectF(x - priceStrWidth - tagPadding * 2 - dotSize / 2f + padding / 2f, y - tagHeight / 2f + padding / 2f, (tagPadding - dotSize) / 2f + x + dotSize - padding / 2f, y + tagHeight / 2f - padding / 2f);
        canvas.drawRoundRect(orderDotRect, tagHeight / 2f, tagHeight / 2f, optionTradePaint);


        // The text box ends tagPadding plus half a dot left of x, leaving the right end of the
        // pill for the arrow; with the numbers above it spans 147 to 187.
        RectF orderNumTextRect = new RectF(x - priceStrWidth - tagPadding - dotSize / 2f, y - tagHeight / 2f, x - tagPadding - dotSize / 2f, y + tagHeight / 2f);
        drawTextInRectF(canvas, priceStr, orderNumTextRect, labelPaint);

        // Buy type 2 gets an upward triangle and other types a downward one, each arrowWidth wide
        // and arrowHeight tall around (x, y).
        Path orderNumPath = new Path();
        if ("2".equals(expandOrder.getBuyType())) {
            optionTradePaint.setColor(riseColor);
            orderNumPath.moveTo(x - arrowWidth / 2f, y + arrowHeight / 2f);
            orderNumPath.lineTo(x, y - arrowHeight / 2f);
            orderNumPath.lineTo(x + arrowWidth / 2f, y + arrowHeight / 2f);
        } else {
            optionTradePaint.setColor(fallColor);
            orderNumPath.moveTo(x - arrowWidth / 2f, y - arrowHeight / 2f);
            orderNumPath.lineTo(x, y + arrowHeight / 2f);
            orderNumPath.lineTo(x + arrowWidth / 2f, y - arrowHeight / 2f);
        }
        orderNumPath.close();
        // The fill color is reset to labelTextColor before drawing, so the arrow shows in that
        // color over the colored layer whatever the branch above set.
        optionTradePaint.setStyle(Paint.Style.FILL);
        optionTradePaint.setColor(labelTextColor);
        canvas.drawPath(orderNumPath, optionTradePaint);

        boolean isShowCloseBtn = false;

        // The close button is drawn only when the expanded order also appears in the filtered
        // order list, matched by id.
        List<OptionOrder2> orderList = OptionTradeDataManager.getInstance().getFilteredOrders();
        for (OptionOrder2 orderObj1 : orderList) {
            if (expandOrder.getOrderId().equals(orderObj1.getOrderId())) {
                isShowCloseBtn = true;
                break;
            }
        }

        if (!isShowCloseBtn) {
            return;
        }
        labelPaint.setColor(labelTextColor);
        labelPaint.setTextSize(tagTextSize);
        // The close pill sits tagPadding below the tag and is one tag height tall. Its right end
        // matches the tag's right end, and its left end leaves room for the text, two paddings and
        // half the icon.
        float closeTextWidth = labelPaint.measureText(closeText);
        // closeImageWidth is an int, so closeImageWidth / 2 below is integer division; a 25 px
        // icon gives 12.
        int closeImageWidth = closeIcon.getWidth();
        optionTradePaint.setColor(labelBgColor);
        RectF closeMaskRect = new RectF(x - closeImageWidth / 2 - tagPadding * 2 - closeTextWidth, y + tagHeight / 2f + tagPadding, x + (tagPadding - dotSize) / 2f + dotSize, y + tagHeight / 2f + tagHeight + tagPadding);

        canvas.drawRoundRect(closeMaskRect, tagHeight / 2f, tagHeight / 2f, optionTradePaint);

        RectF closeTextRect = new RectF(x - closeImageWidth / 2 - tagPadding - closeTextWidth, y + tagHeight / 2f + tagPadding, x - closeImageWidth / 2 - tagPadding, y + tagHeight / 2f + tagHeight + tagPadding);
        drawTextInRectF(canvas, closeText, closeTextRect, labelPaint);

        // The icon is centered on x, and its width is also used as its height to center it
        // vertically in the close pill.
        canvas.drawBitmap(closeIcon, x - closeImageWidth / 2, y + tagHeight / 2f + tagPadding + (tagHeight - closeImageWidth) / 2f, null);
    }

    /**
     * Draws a marker for each held order except the expanded one. Each marker is a white circle
     * dotSize wide, a colored inner circle dotOuterSize wide that leaves a thin white ring, and a
     * white direction arrow. Each marker's bounding square is stored in orderRectMap for
     * hitTestOrder.
     */
    public void drawHoldOrders(Canvas canvas) {
        // Cleared first so taps only hit markers from the current frame, including when the list
        // is now empty.
        orderRectMap.clear();
        if (holdList == null || holdList.size() == 0) {
            return;
        }
        //for循环，把每个订单的标志画出来
        for (OptionOrder2 orderObj : holdList) {
            if (expandOrder != null && expandOrder.getOrderId().equals(orderObj.getOrderId())) {
                continue;
            }

            double openPrice = Double.parseDouble(orderObj.getCreatePrice());
            float y = priceToY(openPrice);

            // When the order's stop prices differ, the dot moves half a dot off the open price: up
            // for buy type 2, down otherwise.
            if (orderObj.hasDistinctStopPrices()) {
                if ("2".equals(orderObj.getBuyType())) {
                    y = y - dotSize / 2;
                } else {
                    y = y + dotSize / 2;
                }
            }
            int index = findCandleIndex(candleList, orderObj);
            if (index == -1) {
                //订单不在当前K线范围
                continue;
            }

            float x = indexToX(index);
            Logger.d(logTag, "holdx======" + x + "====holdy======" + y);
            x = getCandleCenterX(x);

            Paint optionTradePaint = newPaint();
            optionTradePaint.setColor(labelTextColor);
            //绘制外圆
            canvas.drawCircle(x, y, dotSize / 2f, optionTradePaint);
            RectF orderDotRect = new RectF(x - dotSize / 2f, y - dotSize / 2f, x + dotSize / 2f, y + dotSize / 2f);
            orderRectMap.put(orderDotRect, orderObj);
            Path orderNumPath = new Path();


            //看涨看跌订单箭头
            if ("2".equals(orderObj.getBuyType())) {
                optionTradePaint.setColor(riseColor);
                orderNumPath.moveTo(x - arrowWidth / 2f, y + arrowHeight / 2f);
                orderNumPath.lineTo(x, y - arrowHeight / 2f);
                orderNumPath.lineTo(x + arrowWidth / 2f, y + arrowHeight / 2f);
            } else {
                optionTradePaint.setColor(fallColor);
                orderNumPath.moveTo(x - arrowWidth / 2f, y - arrowHeight / 2f);
                orderNumPath.lineTo(x, y + arrowHeight / 2f);
                orderNumPath.lineTo(x + arrowWidth / 2f, y - arrowHeight / 2f);
            }

            //绘制内圆
            canvas.drawCircle(x, y, dotOuterSize / 2f, optionTradePaint);

            // The arrow is filled in labelTextColor after the inner circle was painted in the
            // branch color.
            orderNumPath.close();
            optionTradePaint.setStyle(Paint.Style.FILL);
            optionTradePaint.setColor(labelTextColor);
            canvas.drawPath(orderNumPath, optionTradePaint);
        }
    }

    /**
     * Draws horizontalLineCount lines spread evenly from the bottom of the main area upward: solid
     * for the bottom and top lines, dashed between. With a main height of 400 and five lines they
     * sit 100 apart. It reads one yAxisLabels entry per line, so buildYLabels must have filled the
     * list with the same count.
     */
    protected void drawHorizontalGrid(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        int topN = horizontalLineCount;
        float fullH = getMainHeight();
        Paint p = newPaint();
        p.setColor(borderLineColor);
        p.setStrokeWidth(lineWidth);

        Paint textPaint = newTextPaint();
        float gridLeft = leftMargin;
        float gridRight = getWidth() - rightMargin - priceTagWidth;
        float baseline = topMargin + getMainHeight();

        // A single line gets a step of zero instead of a division by zero.
        float stepH = topN > 1 ? fullH / (topN - 1) : 0f;

        Paint p2 = newPaint();
        p2.setStyle(Paint.Style.STROKE);
        p2.setColor(dashLineColor);
        p2.setStrokeWidth(lineWidth);
        p2.setPathEffect(dashEffect);
        for (int i = 0; i < topN; i++) {
            float y = baseline - i * stepH;

            if (i == 0 || i == topN - 1) {
                canvas.drawLine(gridLeft, y, gridRight, y, p);
            } else {
                Path path = new Path();
                path.moveTo(gridLeft, y);
                path.lineTo(gridRight, y);
                canvas.drawPath(path, p2);
            }

            textPaint.setColor(axisTextColor);
            // Label width and box are measured for the left of the grid, or for inside it when
            // labelsInside is set.
            String name = yAxisLabels.get(i);
            float tw = textPaint.measureText(name);
            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            Rect rect = new Rect((int) (gridLeft - tw - padding), (int) (y - (fm.bottom - fm.top) / 2), (int) (gridLeft), (int) (y + (fm.bottom - fm.top) / 2));

            if (labelsInside) {
                rect = new Rect((int) (gridLeft + padding), (int) (y - (fm.bottom - fm.top) / 2), (int) (tw + gridLeft + padding), (int) (y + (fm.bottom - fm.top) / 2));
            }

        }

    }

    /**
     * Draws the axis labels at the right edge, one per grid line, with the same spacing as
     * drawHorizontalGrid. Index 0 is the bottom line, which buildYLabels fills with axisMinValue.
     */
    protected void drawYAxisLabels(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        int topN = horizontalLineCount;
        float fullH = getMainHeight();
        Paint textPaint = newTextPaint();
        float right = getWidth() - rightMargin;
        float baseline = topMargin + getMainHeight();

        float stepH = topN > 1 ? fullH / (topN - 1) : 0f;

        for (int i = 0; i < topN; i++) {
            float y = baseline - i * stepH;
            textPaint.setColor(axisTextColor);
            String name = yAxisLabels.get(i);
            float tw = textPaint.measureText(name);
            Rect rect = new Rect((int) (right - tw - padding), (int) (y - labelTextHeight / 2), (int) right, (int) (y + labelTextHeight / 2));
            if (labelsInside) {
                rect = new Rect((int) (right - tw - padding), (int) (y - labelTextHeight / 2), (int) right, (int) (y + labelTextHeight / 2));
            }

            textPaint.setTextAlign(Paint.Align.CENTER);
            // The bottom label is drawn with its baseline on the line, so it sits above it. The
            // top label is drawn one text height lower, so it sits below the top line. The others
            // are centered on their lines. This keeps both end labels inside the main area.
            if (i == 0) {
                canvas.drawText(name, rect.centerX(), y, textPaint);
            } else if (i == topN - 1) {
                canvas.drawText(name, rect.centerX(), y + labelTextHeight, textPaint);
            } else {
                drawTextInRect(canvas, name, rect, textPaint);
            }
        }
    }

    /**
     * Draws vertical time lines with labels below the main area. It first finds the first visible
     * candle that starts the line pattern. It then places up to verticalLineCount more lines every
     * diff candles, where diff is drawCount divided by verticalLineCount, rounded up.
     */
    protected void drawXAxisLabels(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        getMainHeight();
        Paint p = newPaint();
        p.setColor(verticalLineColor);
        p.setStrokeWidth(lineWidth);
        Paint tp = newPaint();
        tp.setColor(timeTextColor);
        tp.setTextSize(timeTextSize);
        getTopOffset();
        getMainHeight();
        getHeight();
        if (candleList == null) {
            return;
        }
        RectF tempRect = new RectF();
        tempRect.left = leftMargin;
        Paint paint0 = newPaint();
        paint0.setColor(verticalLineColor);
        paint0.setStrokeWidth(lineWidth);
        KLineEntity candle = candleList.get(startIndex);
        int k = verticalLineCount;
        // 寻找第一条竖线对应的K线，找不到则从起始K线开始
        int firstIndex = startIndex;
        // Example with startIndex 0, drawCount 50 and four lines: diff is 13 and last is 2, so the
        // first i with (i - 3) % 13 == 0 is 3. Lines then fall on candles 3, 16, 29, 42 and 55.
        // Java's remainder is negative for a negative left operand, so no i below 3 matches.
        for (int i = startIndex; i < endIndex; i++) {
            candleList.get(i);
            tempRect.right = tempRect.left + itemWidth * 0.88f;
            if (i >= startIndex && i < endIndex - 1) {
                // The search runs only when there are more candles than lines and at least a full
                // window; otherwise the first line stays on startIndex.
                if (candleList.size() > k && candleList.size() >= drawCount) {
                    int diff = (int) Math.ceil((double) drawCount / k);
                    int last = drawCount % k;
                    if (i < endIndex && i >= startIndex && (i - 1 - last) % diff == 0) {
                        candle = candleList.get(i);
                        firstIndex = i;
                        break;
                    }
                }
            }
            tempRect.left = tempRect.left + itemWidth;
        }
        long cycleTime = -1;
        // Without a known cycle duration, only the first line is drawn, since later times cannot
        // be extrapolated.
        if (CycleConfig.CYCLE_DURATIONS.containsKey(cycle)) {
            cycleTime = CycleConfig.CYCLE_DURATIONS.get(cycle);
        }
        int diff = (int) Math.ceil((double) drawCount / k);
        long time = 0;
        for (int i = 0; i <= k; i++) {
            float jx;
            String value;
            if (i == 0) {
                jx = getCandleCenterX(indexToX(firstIndex));
                canvas.drawLine(jx, topMargin, jx, topMargin + getMainHeight(), paint0);
                value = TimeUtils.formatTime(getContext(), candle.getTime(), cycle);
                time = candle.getTime();
            } else {
                if (cycleTime == -1) {
                    continue;
                }
                int index00 = diff * i + firstIndex;
                jx = getCandleCenterX(indexToX(index00));
                // Past the loaded candles, the time is extrapolated from the previous line by diff
                // cycles, so lines keep their labels out to the right edge.
                if (index00 < endIndex) {
                    time = candleList.get(index00).getTime();
                } else {
                    time = time + diff * cycleTime;
                }
                value = TimeUtils.formatTime(getContext(), time, cycle);
            }
            // Stops at the first line right of the main area, because every later line lies
            // further right.
            if (jx > (leftMargin + getMainWidth())) {
                return;
            }
            canvas.drawLine(jx, topMargin, jx, topMargin + getMainHeight(), paint0);
            Paint p0 = newTimeTextPaint();
            float textWidth = p0.measureText(value);
            float left = jx - textWidth / 2f;
            // The label is centered on its line but shifted to stay between the left and right
            // margins.
            if (left < leftMargin) {
                left = leftMargin;
            }
            if (left + textWidth > getWidth() - rightMargin) {
                left = getWidth() - rightMargin - textWidth;
            }
            canvas.drawText(value, left, topMargin + getMainHeight() + timeTextSize, p0);
        }
    }

    /**
     * Previews the stop-loss level for a new order opened at the last close; it needs a product
     * for its point settings.
     */
    protected void drawStopLossLine(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }

        if (currentProduct == null) {
            return;
        }

        double price = calcStopLossPrice(candleList.get(candleList.size() - 1).getClose());
        drawPriceLine(canvas, price, stopLineColor, stopLineColor, getResources().getString(R.string.s2_278));
    }

    /**
     * Same as drawStopLossLine, but for the stop-profit level above the last close.
     */
    protected void drawStopProfitLine(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        if (currentProduct == null) {
            return;
        }

        double price = calcStopProfitPrice(candleList.get(candleList.size() - 1).getClose());
        drawPriceLine(canvas, price, stopLineColor, stopLineColor, getResources().getString(R.string.s2_277));
    }

    /**
     * Marks the latest close with its own line and tag colors and no caption.
     */
    protected void drawLastPrice(Canvas canvas) {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        drawPriceLine(canvas, candleList.get(candleList.size() - 1).getClose(), lastPriceColor, lastPriceBgColor, "");
    }


    /**
     * Subtracts the value NumberUtils.multiply returns for the product's point step and stop-loss
     * points from the given price; without a product it returns 0. If that value is 0.005, an open
     * of 1.2000 yields 1.1950.
     */
    public double calcStopLossPrice(double openPrice) {
        if (currentProduct == null) {
            return 0;
        }
        return openPrice - NumberUtils.multiply(currentProduct.getCalPointStep(), currentProduct.getStopLossPoint());
    }


    /**
     * Mirror of calcStopLossPrice that adds the stop-profit offset instead; it also returns 0 when
     * no product is set.
     */
    public double calcStopProfitPrice(double openPrice) {
        if (currentProduct == null) {
            return 0;
        }
        return openPrice + NumberUtils.multiply(currentProduct.getCalPointStep(), currentProduct.getStopProfitPoint());
    }

    /**
     * Maps a price linearly, with axisMinValue at the bottom of the main area and axisMaxValue at
     * its top. Bounds 100 and 200, main height 400 and a bottom edge at 500 put 150 at 300. A
     * value of -1 stands for the last close, which needs a non-empty candleList. Equal bounds make
     * the divisor zero, and the float result becomes infinite or NaN.
     */
    public float priceToY(double value) {
        if (value == -1) {
            value = candleList.get(candleList.size() - 1).getClose();
        }
        double yVal = value - axisMinValue;
        return getHeight() * mainChartRatio - bottomMargin - (float) (yVal * getMainHeight() / (axisMaxValue - axisMinValue));
    }

    /**
     * Replaces the pixel defaults of the marker and tag sizes with dp conversions for the device
     * density. Also loads the close icon and text used by drawExpandOrder.
     */
    protected void initResources(Context context) {
        sizeLarge = DensityUtils.dpToPx(context, 11);
        sizeSmall = DensityUtils.dpToPx(context, 7);
        dotSize = DensityUtils.dpToPx(context, 16);
        dotOuterSize = DensityUtils.dpToPx(context, 15);
        arrowWidth = DensityUtils.dpToPx(context, 7);
        arrowHeight = DensityUtils.dpToPx(context, 5);

        tagHeight = DensityUtils.dpToPx(context, 18);
        tagTextSize = DensityUtils.dpToPx(context, 10);
        tagPadding = DensityUtils.dpToPx(context, 5);
        labelOffset = DensityUtils.dpToPx(context, 10);
        closeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.optiontrade_nearby_close);
        closeText = context.getString(R.string.s2_126);
    }

    /**
     * Fits as many candle slots as the main width allows and stretches itemWidth so they fill it
     * exactly. It then clamps the window so it ends at endIndex. It finishes with computeExtremes,
     * so the axis follows every range change.
     */
    protected void updateVisibleRange() {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        drawCount = ChartFormatUtils.toInt(getMainWidth() / itemWidth);
        itemWidth = getMainWidth() / drawCount;
        KChartLog.log(logTag, "drawCount=" + drawCount);
        // An endIndex of 0 means no window yet, so the view starts at the newest candle.
        if (endIndex == 0) {
            endIndex = candleList.size();
        }
        if (endIndex > candleList.size()) {
            endIndex = candleList.size();
        }
        // With 120 candles and drawCount 50, endIndex 0 becomes 120 and startIndex 70. With 30
        // candles, endIndex becomes 30 and is raised to 50 to give startIndex 0. It is then cut
        // back to 30 below, so it never runs past the data.
        if (endIndex < drawCount) {
            endIndex = drawCount;
        }
        startIndex = endIndex - drawCount;
        if (drawCount > candleList.size()) {
            endIndex = candleList.size();
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        computeExtremes();
    }

    /**
     * Scans the visible candles for the price range (maxValue, minValue, maxHigh, minLow) and the
     * sub-chart range (maxVol, minVol), seeding all of them from the first visible candle. It then
     * pads the price range into axis bounds and widens those bounds to fit the stop levels.
     */
    protected void computeExtremes() {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        for (int i = startIndex; i < endIndex; i++) {
            // Indices outside the list are skipped, so a window that runs past the data is
            // tolerated.
            if (i < 0 || i > candleList.size() - 1) {
                continue;
            }
            KLineEntity k = candleList.get(i);
            if (i == startIndex) {
                maxValue = k.getHigh();
                minValue = k.getLow();
                maxHigh = k.getHigh();
                minLow = k.getLow();

                if (indicatorMode == 103) {
                    maxVol = k.getVolume();
                    minVol = 0;
                } else if (indicatorMode == 102) {
                    if (extraCandles != null && extraCandles.size() > 0) {
                        // extraCandles and the series line data are read at candle index i, so
                        // they must be aligned with candleList.
                        maxVol = extraCandles.get(i).getHigh();
                        minVol = extraCandles.get(i).getLow();
                    }
                    if (subIndicatorLines != null && subIndicatorLines.size() > 0) {
                        for (int j = 0; j < subIndicatorLines.size(); j++) {
                            ChartSeries<KLineEntity> chartSeries = subIndicatorLines.get(j);
                            if (chartSeries == null) {
                                continue;
                            }
                            if (chartSeries == null || chartSeries.getLineData() == null) {
                                continue;
                            }
                            if (maxVol < chartSeries.getLineData().get(i).getValue()) {
                                maxVol = chartSeries.getLineData().get(i).getValue();
                            }
                            // Zero values are left out of the minimum, so unset points of a series
                            // do not pull the range down to zero.
                            if (minVol > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() != 0) {
                                minVol = chartSeries.getLineData().get(i).getValue();
                            }
                        }
                    }


                } else {
                    if (subIndicatorLines != null && subIndicatorLines.size() > 0) {
                        for (int j = 0; j < subIndicatorLines.size(); j++) {
                            ChartSeries<KLineEntity> chartSeries = subIndicatorLines.get(j);
                            if (chartSeries == null) {
                                continue;
                            }
                            if (chartSeries == null || chartSeries.getLineData() == null) {
                                continue;
                            }
                            // In this mode the first series seeds the sub-chart range.
                            if (j == 0) {
                                maxVol = chartSeries.getLineData().get(i).getValue();
                                minVol = chartSeries.getLineData().get(i).getValue();
                            }

                            if (maxVol < chartSeries.getLineData().get(i).getValue()) {
                                maxVol = chartSeries.getLineData().get(i).getValue();
                            }
                            if (minVol > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() != 0) {
                                minVol = chartSeries.getLineData().get(i).getValue();
                            }
                        }
                    }
                }
                // Overlay series can widen the price range; zero values are ignored for the
                // minimum.
                if (overlayLines != null && overlayLines.size() > 0) {
                    for (ChartSeries<KLineEntity> chartSeries : overlayLines) {
                        if (chartSeries == null) {
                            continue;
                        }
                        if (chartSeries == null || chartSeries.getLineData() == null) {
                            continue;
                        }
                        if (maxValue < chartSeries.getLineData().get(i).getValue()) {
                            maxValue = chartSeries.getLineData().get(i).getValue();
                        }
                        if (minValue > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() != 0) {
                            minValue = chartSeries.getLineData().get(i).getValue();
                        }
                    }
                }
            } else {
                if (maxValue < k.getHigh()) {
                    maxValue = k.getHigh();
                }
                if (minValue > k.getLow()) {
                    minValue = k.getLow();
                }
                if (maxHigh < k.getHigh()) {
                    maxHigh = k.getHigh();
                }
                if (minLow > k.getLow()) {
                    minLow = k.getLow();
                }
                if (indicatorMode == 103) {
                    if (maxVol < k.getVolume()) {
                        maxVol = k.getVolume();
                    }
                    minVol = 0;
                } else if (indicatorMode == 102) {
                    if (extraCandles != null && extraCandles.size() > 0) {
                        if (maxVol < extraCandles.get(i).getHigh()) {
                            maxVol = extraCandles.get(i).getHigh();
                        }
                        if (minVol > extraCandles.get(i).getLow()) {
                            minVol = extraCandles.get(i).getLow();
                        }
                    }
                    if (subIndicatorLines != null && subIndicatorLines.size() > 0) {
                        for (int j = 0; j < subIndicatorLines.size(); j++) {
                            ChartSeries<KLineEntity> chartSeries = subIndicatorLines.get(j);
                            if (chartSeries == null || chartSeries.getLineData() == null) {
                                continue;
                            }
                            if (maxVol < chartSeries.getLineData().get(i).getValue()) {
                                maxVol = chartSeries.getLineData().get(i).getValue();
                            }
                            if (minVol > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() != 0) {
                                minVol = chartSeries.getLineData().get(i).getValue();
                            }
                        }
                    }

                } else {
                    if (subIndicatorLines != null && subIndicatorLines.size() > 0) {
                        for (ChartSeries<KLineEntity> chartSeries : subIndicatorLines) {
                            if (chartSeries == null) {
                                continue;
                            }
                            if (chartSeries == null || chartSeries.getLineData() == null) {
                                continue;
                            }
                            if (maxVol < chartSeries.getLineData().get(i).getValue()) {
                                maxVol = chartSeries.getLineData().get(i).getValue();
                            }
                            if (minVol > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() != 0) {
                                minVol = chartSeries.getLineData().get(i).getValue();
                            }
                        }
                    }
                }
                if (overlayLines != null && overlayLines.size() > 0) {
                    for (ChartSeries<KLineEntity> chartSeries : overlayLines) {
                        if (chartSeries == null) {
                            continue;
                        }
                        if (chartSeries == null || chartSeries.getLineData() == null) {
                            continue;
                        }
                        if (maxValue < chartSeries.getLineData().get(i).getValue()) {
                            maxValue = chartSeries.getLineData().get(i).getValue();
                        }
                        // For candles after the first, the overlay minimum only takes positive
                        // values.
                        if (minValue > chartSeries.getLineData().get(i).getValue() && chartSeries.getLineData().get(i).getValue() > 0) {
                            minValue = chartSeries.getLineData().get(i).getValue();
                        }
                    }
                }
            }
        }
        // Makes the sub-chart range symmetric around zero when it spans both signs: maxVol 30 and
        // minVol -10 become 30 and -30.
        if (symmetricIndicator && maxVol > 0 && minVol < 0) {
            if (maxVol > Math.abs(minVol)) {
                minVol = -maxVol;
            } else {
                maxVol = -minVol;
            }
        }
        // Pads the range by half a grid step on each side. Prices 90 to 110 with five lines give
        // 20 / 5 / 2 = 2, so the bounds become 88 to 112.
        double subDvalue = maxValue - minValue;
        int verteMaxIndex = horizontalLineCount;
        axisMinValue = minValue - subDvalue / verteMaxIndex / 2;
        axisMaxValue = maxValue + subDvalue / verteMaxIndex / 2;

        KChartLog.log(logTag, "maxValue=" + maxValue + " minValue=" + minValue + " maxVol=" + maxVol);

        // Includes the stop levels that will be drawn: the preview levels from the last close and
        // the expanded order's own stop prices. For buy type 2 the order's stop-profit can raise
        // the top and its stop-loss can lower the bottom; for other types the roles swap.
        KLineEntity lastObj = candleList.get(candleList.size() - 1);
        double lastPrice = lastObj.getClose();
        double stopProfitPrice = calcStopProfitPrice(lastPrice);
        double stopLossPrice = calcStopLossPrice(lastPrice);
        if (expandOrder != null) {
            if ("2".equals(expandOrder.getBuyType())) {
                stopProfitPrice = Math.max(stopProfitPrice, Double.parseDouble(expandOrder.getStopProfitPrice()));
                stopLossPrice = Math.min(stopLossPrice, Double.parseDouble(expandOrder.getStopLossPrice()));
            } else {
                stopProfitPrice = Math.max(stopProfitPrice, Double.parseDouble(expandOrder.getStopLossPrice()));
                stopLossPrice = Math.min(stopLossPrice, Double.parseDouble(expandOrder.getStopProfitPrice()));
            }
        }

        // A level outside the bounds moves that bound past it by the same half-step pad. With
        // bounds 88 to 112 and a stop-profit of 120, the top becomes 122.
        if (stopProfitPrice > axisMaxValue) {
            double spc = maxValue - minValue;
            axisMaxValue = stopProfitPrice + spc / horizontalLineCount / 2;
        }
        if (stopLossPrice < axisMinValue) {
            double spc = maxValue - minValue;
            axisMinValue = stopLossPrice - spc / horizontalLineCount / 2;
        }


    }

    /**
     * 创建Y轴标签
     */
    protected void buildYLabels(Canvas canvas) {
        // Fills one label per grid line, from axisMinValue up to axisMaxValue in equal steps, each
        // formatted with decimalDigits. Bounds 88 and 112 with five lines give 88, 94, 100, 106,
        // 112.
        yAxisLabels.clear();
        double step = (axisMaxValue - axisMinValue) / (horizontalLineCount - 1);
        for (int i = 0; i < horizontalLineCount; i++) {
            double val = axisMinValue + (i * step);
            String label = "" + ChartFormatUtils.formatNumber(val, decimalDigits);
            yAxisLabels.add(label);
        }
    }

    /**
     * When labels are drawn outside, grows the left margin to fit the first candle's display value
     * and the right margin to fit the first right-axis label. With inside labels, both margins
     * become padding. It then recomputes the visible window and axis, because margins change the
     * main width.
     */
    protected void updateMargins() {
        if (candleList == null || candleList.size() == 0) {
            return;
        }
        Paint p = newTextPaint();
        String label = "" + candleList.get(0).getDisplayValue();
        if (!labelsInside) {
            float tw = p.measureText(label);
            // In this branch a margin only grows: when the text is wider, the margin becomes the
            // text width plus five paddings.
            if (leftMargin < tw) {
                leftMargin = tw + padding * 5;
            }
            if (rightAxisLabels != null && rightAxisLabels.size() > 0) {
                String s2 = rightAxisLabels.get(0);
                float tw2 = p.measureText(s2);
                if (rightMargin < tw2) {
                    rightMargin = tw2 + padding * 5;
                }
            }
        } else {
            leftMargin = rightMargin = padding;
        }
        updateVisibleRange();
    }

    /**
     * Checks a tap against the dots recorded by the last drawHoldOrders pass. A hit makes the
     * tapped order the expanded one and turns off automatic expansion. Later setHoldList calls
     * then keep that choice unless the order leaves the list.
     */
    public boolean hitTestOrder(float touchX, float touchY) {
        if (orderRectMap.isEmpty()) {
            return false;
        }

        for (RectF rectF : orderRectMap.keySet()) {
            if (rectF.contains(touchX, touchY)) {
                autoExpandOrder = false;
                setExpandOptionTradeOrderObj(orderRectMap.get(rectF));
                return true;
            }
        }

        return false;
    }

    /**
     * {@link #longPressRects}
     */
    public int hitTestLongPress(float touchX, float touchY) {
        // Returns 1 for the first area, 2 for the second, and 0 for no hit or when long press is
        // disabled.
        if (!longPressEnabled) {
            return 0;
        }
        if (longPressRects[0] != null) {
            if (longPressRects[0].contains(touchX, touchY)) {
                Logger.d(logTag, "长按了第0个");
                return 1;
            }
        }
        if (longPressRects[1] != null) {
            if (longPressRects[1].contains(touchX, touchY)) {
                Logger.d(logTag, "长按了第1个");
                return 2;
            }
        }
        return 0;
    }


    /**
     * Stores the product whose point settings drive the stop levels and requests a redraw;
     * postInvalidate may be called off the UI thread.
     */
    public void setCurrentProduct(TradeProduct currentProduct) {

        this.currentProduct = currentProduct;
        postInvalidate();
    }


    /**
     * Changes the expanded order, posts an OptionOrderEvent carrying it (possibly null) on the
     * default EventBus, and requests a redraw.
     */
    public void setExpandOptionTradeOrderObj(OptionOrder2 expandOptionTradeOrderObj) {
        this.expandOrder = expandOptionTradeOrderObj;
        EventBus.getDefault().post(new OptionOrderEvent(expandOptionTradeOrderObj));
        postInvalidate();
    }


    /**
     * Replaces the held orders and keeps the expanded order consistent with them. With auto
     * expansion on, the first filtered order from the data manager becomes expanded. If the
     * expanded order is then missing from the new list, matched by id, it falls back to the first
     * filtered order or null, and an event is posted. A redraw is requested at most once: when the
     * order key changed, or when the expanded order was replaced.
     */
    public void setHoldList(List<OptionOrder2> holdList) {
        this.holdList = holdList;
        // A null or empty list also clears the data manager's filtered orders.
        if (holdList == null || holdList.size() == 0) {
            OptionTradeDataManager.getInstance().clearFilteredOrders();
        }
        //自动展开第一个
        if (autoExpandOrder) {
            List<OptionOrder2> orderList = OptionTradeDataManager.getInstance().getFilteredOrders();
            if (!orderList.isEmpty()) {
                expandOrder = (OptionOrder2) OptionTradeDataManager.getInstance().getFilteredOrders().get(0);
                EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            }
        }
        //看看expandOrder是否还存在，如果不存在了，则置空
        boolean expandOrderHasExist = false;
        if (expandOrder != null && holdList != null) {
            for (OptionOrder2 orderObj : holdList) {
                if (expandOrder.getOrderId().equals(orderObj.getOrderId())) {
                    expandOrderHasExist = true;
                    break;
                }
            }
        }

        // The key is built after the auto-expansion step, so the order expanded there is left out
        // of it.
        String orderKey = buildOrderKey(holdList);
        boolean isOrderListChange = !this.lastOrderKey.equals(orderKey);

        //如果不存在展开的，则默认显示第一个
        if (!expandOrderHasExist) {
            this.expandOrder = null;
            List<OptionOrder2> orderList = OptionTradeDataManager.getInstance().getFilteredOrders();
            if (orderList.size() > 0) {
                this.expandOrder = (OptionOrder2) OptionTradeDataManager.getInstance().getFilteredOrders().get(0);
            }

            EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            // Skipped when the key changed, because the redraw below covers it.
            if (!isOrderListChange) {
                postInvalidate();
            }
        }
        //如果订单发生变化了，那么要刷新
        if (isOrderListChange) {
            postInvalidate();
        }
        lastOrderKey = orderKey;
    }

    public OptionTradeKLineInitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    public OptionTradeKLineInitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources(context);
    }

    /**
     * Slots are itemWidth wide and a candle body takes 88% of that, so the center lies 44% in.
     * With an item width of 20 it is 8.8 right of the slot's left edge.
     */
    public float getCandleCenterX(float rectLeft) {
        return rectLeft + getItemWidth() * 0.88f / 2f;
    }


    public TradeProduct getCurrentProduct() {
        return currentProduct;
    }

    public String getCycle() {
        return cycle;
    }

    public OptionOrder2 getExpandOptionTradeOrder() {
        return expandOrder;
    }

    /**
     * Left edge of a candle's slot: with leftMargin 10, itemWidth 20 and startIndex 70, index 73
     * maps to 70. Indices before startIndex give positions left of the margin.
     */
    public float indexToX(int index) {
        return leftMargin + itemWidth * (index - startIndex);
    }

    public boolean isAutoExpandOptionTradeOrder() {
        return autoExpandOrder;
    }

    public void setAutoExpandOptionTradeOrder(boolean autoExpandOptionTradeOrder) {
        this.autoExpandOrder = autoExpandOptionTradeOrder;
    }

    /**
     * Changing the cycle changes the duration used by findCandleIndex and drawXAxisLabels; no
     * redraw is requested here.
     */
    public void setCycle(String cycle) {
        this.cycle = cycle;
    }
}
