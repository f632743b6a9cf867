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
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.view.LatesView;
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

public class KLineInitView extends KLineBaseView {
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
    protected int indicatorType = -100;// 指标类型
    protected int drawMode = 103;
    protected String cycle; // K线周期
    protected double scrollOffset = 0;
    protected List<KLineEntity> extraCandles;// 额外的走势数据
    protected boolean longPressEnabled = true;//是否允许长按
    TradeProduct currentProduct;
    List<OptionOrder2> holdList;
    List<TradeOrderBubble> tradeOrderBubbles;
    TradeOrderBubble selectedTradeOrderBubble;  //选择了交易单
    TradeOrderBubble pendingTradeOrderBubble;
    HeadBubble selectedHeadBubble;              //选择了跟随单
    List<HeadBubble> cowHeadBubbles;
    OptionOrder2 expandOrder;
    boolean autoScaleY = true;
    public LatesView latesView;

    /**
     * 展开某个内容区域,最多几个
     */
    RectF[] expandRects = new RectF[2];
    String lastHoldKey = "";
    //存储持仓订单标记区域
    HashMap<RectF, OptionOrder2> holdRectMap = new HashMap<>();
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
    protected Bitmap nearByBitmap = null;
    protected String nearByText = "";
    protected boolean autoExpandOrder = true;

    protected int upColor = Color.parseColor("#FF4164");
    protected int lineColor = Color.parseColor("#AEB9DB");
    float visibleRatio = 0.75f;
    float itemWidthRatio = 0.7f;
    protected int moveSize = 0;

    public int findTradeOrderIndex(List<KLineEntity> datas, LeverageTradeOrder tradeOrder) {
        if (datas != null) {
            for (int i = datas.size() - 1; i >= 0; i--) {
                KLineEntity data = datas.get(i);
                // Scans from the newest candle. A time matches a candle if it lies within one
                // period before that candle's o(), or in the gap after the previous candle.
                // Returns -1 when no candle matches.
                if (tradeOrder.getCreateTime() <= data.o() && tradeOrder.getCreateTime() >= data.o() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                    return i;
                } else if (tradeOrder.getCreateTime() <= data.o() && i != 0 && tradeOrder.getCreateTime() >= datas.get(i - 1).o()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public int findCopyOrderIndex(List<KLineEntity> datas, LeverageCopyOrder tradeOrder) {
        if (datas != null) {
            for (int i = datas.size() - 1; i >= 0; i--) {
                KLineEntity data = datas.get(i);
                if (tradeOrder.e() <= data.o() && tradeOrder.e() >= data.o() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                    return i;
                } else if (tradeOrder.e() <= data.o() && i != 0 && tradeOrder.e() >= datas.get(i - 1).o()) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Drops the data lists. Draw methods that return early on null candles then draw nothing.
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
            latesView.b();
        }
    }

    public void drawExpandOrder(Canvas mLeft) {
        if (expandOrder == null) {
            return;
        }
        // The open and stop price lines are drawn before the candle lookup, so they still show
        // when the order's candle is outside the loaded data.
        double openY = Double.parseDouble(expandOrder.S());
        drawPriceLine(mLeft, openY, x, x, getContext().getResources().getString(R.string.s2_107));

        double stopY = Double.parseDouble(expandOrder.Q());
        drawPriceLine(mLeft, stopY, upColor, upColor, getContext().getResources().getString(R.string.s2_106));

        float stopLossY;
        // Direction "2" puts the bubble 20 px above the entry price with an upward arrow. Any
        // other value puts it 20 px below with a downward arrow.
        if ("2".equals(expandOrder.c())) {
            stopLossY = getPriceY(Double.parseDouble(expandOrder.p())) - 20;
        } else {
            stopLossY = getPriceY(Double.parseDouble(expandOrder.p())) + 20;
        }
        int index = findOptionOrderIndex(candles, expandOrder);
        if (index == -1) {
            //订单不在当前K线范围
            return;
        }
        float x2 = getItemX(index);
        x2 = getCandleCenterX(x2);
        float y2 = stopLossY;
        // 绘制气泡
        Paint paint = Q();
        Paint textPaint = Y();
        textPaint.setColor(whiteColor);
        textPaint.setTextSize(labelTextSize);

        String text = this.getContext().getString(R.string.s3_28, NumberUtils.formatLocalized(expandOrder.a()), AppConfig.getInstance().getCurrencyUnit());
        float textWidth = textPaint.measureText(text);
        // 绘制气泡背景
        paint.setColor(whiteColor);
        // The outer white rounded rect is drawn first. The coloured rect inset by A/2 on each side
        // then leaves a white border around it.
        RectF grayRect = new RectF(
                x2 - bubblePadding * 2 - textWidth - markerSize / 2,
                y2 - bubbleHeight / 2,
                x2 + (bubblePadding - markerSize) / 2 + markerSize,
                y2 + bubbleHeight / 2
        );
        mLeft.drawRoundRect(grayRect, bubbleHeight / 2, bubbleHeight / 2, paint);
        if ("2".equals(expandOrder.c())) {
            paint.setColor(x);
        } else {
            paint.setColor(y);
        }
        RectF grayRect2 = new RectF(
                x2 - bubblePadding * 2 - textWidth - markerSize / 2 + A / 2,
                y2 - bubbleHeight / 2 + A / 2,
                x2 + (bubblePadding - markerSize) / 2 + markerSize - A / 2,
                y2 + bubbleHeight / 2 - A / 2
        );
        mLeft.drawRoundRect(grayRect2, bubbleHeight / 2, bubbleHeight / 2, paint);
        // 绘制文字
        RectF textRect = new RectF(
                x2 - textWidth - bubblePadding - markerSize / 2,
                y2 - bubbleHeight / 2,
                x2 - bubblePadding - markerSize / 2,
                y2 + bubbleHeight / 2
        );
        e(mLeft, text, textRect, textPaint);

        Path path = new Path();
        if ("2".equals(expandOrder.c())) {
            paint.setColor(x);
            path.moveTo(x2 - arrowWidth / 2, y2 + arrowHeight / 2);
            path.lineTo(x2, y2 - arrowHeight / 2);
            path.lineTo(x2 + arrowWidth / 2, y2 + arrowHeight / 2);
        } else {
            paint.setColor(y);
            path.moveTo(x2 - arrowWidth / 2, y2 - arrowHeight / 2);
            path.lineTo(x2, y2 + arrowHeight / 2);
            path.lineTo(x2 + arrowWidth / 2, y2 - arrowHeight / 2);
        }
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(whiteColor);
        mLeft.drawPath(path, paint);
        // The second bubble, with the nearby text and icon, is drawn only while the expanded order
        // is still in the filtered order list.
        boolean isRealOrder = false;
        for (OptionOrder2 optionOrder : OptionTradeDataManager.s().getFilteredOrders()) {
            if (expandOrder.K().equals(optionOrder.K())) {
                isRealOrder = true;
            }
        }
        if (isRealOrder == false) return;
        textPaint.setColor(whiteColor);
        textPaint.setTextSize(labelTextSize);

        float textWidth2 = textPaint.measureText(this.nearByText);
        // nearByBitmap is loaded in initSizes, so it is set for every constructor.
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
        e(mLeft, this.nearByText, darkRect2, textPaint);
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
        if (holdList == null || holdList.size() == 0) {
            return;
        }
        // Hit areas are rebuilt on every draw, so onHoldOrderClick only sees markers from the last
        // frame drawn.
        holdRectMap.clear();
        for (OptionOrder2 heldOrder : holdList) {
            // The expanded order is skipped here because drawExpandOrder draws it with its own
            // bubble.
            if (expandOrder != null && expandOrder.K().equals(heldOrder.K())) {
                continue;
            }
            float holdY = getPriceY(Double.parseDouble(heldOrder.p()));
            float holdX = getItemX(findOptionOrderIndex(candles, heldOrder));
            Logger.d(TAG, "holdx======" + holdX + "====holdy======" + holdY);
            //画白色外圈:
            holdX = getCandleCenterX(holdX);
            float x2 = holdX;
            float y2 = holdY;
            Paint p = Q();
            p.setColor(whiteColor);
            canvas.drawCircle(x2, y2, markerSize / 2, p);
            RectF rect = new RectF(x2 - markerSize / 2, y2 - markerSize / 2, x2 + markerSize / 2, y2 + markerSize / 2);
            // RectF defines equals and hashCode by its coordinates, so two orders whose markers
            // fall on the same spot share one key, and the later order wins.
            holdRectMap.put(rect, heldOrder);

            //画箭头
            Path path = new Path();
            if ("2".equals(heldOrder.c())) {
                p.setColor(x);
                path.moveTo(x2 - arrowWidth / 2, y2 + arrowHeight / 2);
                path.lineTo(x2, y2 - arrowHeight / 2);
                path.lineTo(x2 + arrowWidth / 2, y2 + arrowHeight / 2);
            } else {
                p.setColor(y);
                path.moveTo(x2 - arrowWidth / 2, y2 - arrowHeight / 2);
                path.lineTo(x2, y2 + arrowHeight / 2);
                path.lineTo(x2 + arrowWidth / 2, y2 - arrowHeight / 2);
            }
            // The inner circle, coloured by direction, is drawn over the white circle of
            // markerSize. This leaves a white ring of (markerSize - holdMarkerSize) / 2.
            canvas.drawCircle(x2, y2, holdMarkerSize / 2, p);
            path.close();
            p.setStyle(Paint.Style.FILL);
            p.setColor(whiteColor);
            canvas.drawPath(path, p);
        }
    }

    /**
     * Builds a change key from the held order ids, leaving out the expanded one. An empty or null
     * list gives "".
     */
    private String buildHoldKey(List<OptionOrder2> list) {
        if (list ==null ||list.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (OptionOrder2 tradeOrderBubble : list) {
            //跳过已展开的订单
            if (expandOrder != null && expandOrder.K()
                    .equals(tradeOrderBubble.K()))
                continue;
            sb.append(tradeOrderBubble.K());
        }
        return sb.toString();
    }

    private int findOptionOrderIndex(List<KLineEntity> datas, OptionOrder2 tradeOrder) {
        int result = datas.size() - 1;
        // Orders older than the first loaded candle return -1. Orders newer than every candle fall
        // through to the last index, so they are placed on the newest candle.
        if (datas.size() > 0 && tradeOrder != null && tradeOrder.q() < datas.get(0).o()) {
            return -1;
        }

        for (int i = result; i >= 0; i--) {
            KLineEntity data = datas.get(i);
            // Same matching rule as findTradeOrderIndex, using the order time q().
            if (tradeOrder.q() <= data.o() && tradeOrder.q() >= data.o() - CycleConfig.CYCLE_DURATIONS.get(cycle)) {
                return i;
            } else if (tradeOrder.q() <= data.o() && i != 0 && tradeOrder.q() >= datas.get(i - 1).o()) {
                return i;
            }
        }

        return result;
    }

    protected void drawGridLines(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        int GridRows = H;
        float gridHeight = y();
        Paint p = Q();
        p.setColor(v);// 网格颜色
        p.setStrokeWidth(h);

        Paint GridTextPaint = Y();
        float mLeft = B;// 第一个坐标位于网格左侧边
        float mRight = getWidth() - C;

        float mTop = D + y();
        float gridRowSize = 0;
        // With one row or fewer, the spacing stays 0 instead of dividing by zero.
        if (GridRows > 1) {
            gridRowSize = gridHeight / (GridRows - 1);
        }

        Paint p2 = Q();
        p2.setStyle(Paint.Style.STROKE);
        p2.setColor(n1_3);// 网格颜色
        p2.setStrokeWidth(h);
        p2.setPathEffect(m1);
        for (int i = 0; i < GridRows; i++) {
            // Row 0 at the bottom is drawn solid, the top row is left out, and the rows between
            // are dashed.
            float rowY = mTop - i * gridRowSize;
            if (i == 0) {
                canvas.drawLine(mLeft, rowY, mRight, rowY, p);
            } else if (i != GridRows - 1) {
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
        if (candles == null || candles.size() == 0) {
            return;
        }
        int GridRows = H;
        float gridHeight = y();
        Paint GridTextPaint = Y();
        float xPosi = getWidth() - C;

        float topY = D + y();
        float gridRowSize = 0;
        if (GridRows > 1) {
            gridRowSize = gridHeight / (GridRows - 1);
        }
        for (int i = 0; i < GridRows; i++) {
            // Row 0 is the bottom line (D + y()), which matches label index 0 being the lowest
            // value.
            float rowY = topY - i * gridRowSize;
            Rect rect;
            GridTextPaint.setColor(t);// 文字颜色
            String text = L.get(i);
            float startX = xPosi - GridTextPaint.measureText(text);
            rect = new Rect((int) (startX - A), (int) (rowY - m / 2), (int) xPosi, (int)
                    (rowY + m / 2));
            if (T0) {
                rect = new Rect((int) (startX - A), (int) (rowY - m / 2), (int) xPosi, (int)
                        (rowY + m / 2));
            }
            GridTextPaint.setTextAlign(Paint.Align.CENTER);
            // The bottom label is drawn with its baseline on the line, so it sits just above it.
            // The top label is pushed down by m so it stays inside the plot. Middle labels are
            // centred on their line.
            if (i == 0) {
                canvas.drawText(text, rect.centerX(), rowY, GridTextPaint);
            } else if (i == GridRows - 1) {
                canvas.drawText(text, rect.centerX(), rowY + m, GridTextPaint);
            } else {
                d(canvas, text, rect, GridTextPaint);
            }
        }
    }

    protected void drawTimeAxis(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        float gridHeight = y();

        Paint mPaint = Q();
        mPaint.setColor(u);
        mPaint.setStrokeWidth(h);
        Paint GridTextPaint = Q();
        GridTextPaint.setColor(s);// 文字颜色
        GridTextPaint.setTextSize(l);
        float gridWidth = A();// 网格宽度
        float mLeft = B;// 第一个坐标位于网格左侧边
        float mBottom = D + y();
        int yPosi = getHeight();
        List<KLineEntity> mList = candles;

        if (mList == null)
            return;

        RectF temp = new RectF();
        temp.left = mLeft;
        // 每根K线的间隔
        float itemSpace = S0;
        // K线宽度
        float stickWidth = itemSpace * 0.7f;
        KLineEntity point = mList.get(f1);

        int loopPosi = f1;
        int fixedRowCount = G;
        Paint gridPaint = Q();
        gridPaint.setColor(u);// 网格颜色
        gridPaint.setStrokeWidth(h);

        // 找到第一条竖线对应的K线
        for (int i = f1; i < g1; i++) {
            temp.right = temp.left + stickWidth;
            if (i >= f1 && i < g1 - 1 && mList.size() > fixedRowCount && mList
                    .size() >= c1) {
                int intervalItem = (int) Math.ceil((double) c1 / (double) G);
                int moduleDataCount = c1 % fixedRowCount;
                if (i < g1 && i >= f1 && (i - 1 - moduleDataCount) %
                        intervalItem == 0) {
                    point = mList.get(i);
                    loopPosi = i;
                    break;
                }
            }
            temp.left += itemSpace;
        }
        String time = "MM-dd HH:mm";
        if (CycleConfig.TIME_FORMATS.containsKey(cycle)) {
            time = CycleConfig.TIME_FORMATS.get(cycle);
        }
        long intervaValue = -1;
        if (CycleConfig.CYCLE_DURATIONS.containsKey(cycle)) {
            intervaValue = CycleConfig.CYCLE_DURATIONS.get(cycle);
        }
        long nextValue = 0;
        int intervalItem = (int) Math.ceil((double) c1 / (fixedRowCount));

        int lastPosi = 0;
        int topMargin = DensityUtils.dpToPx(getContext(), 5);

        // 是否第一次超出已有数据
        boolean isForm = true;


        for (int i = 0; i <= fixedRowCount; i++) {
            if (i == 0) {
                float rowX = getCandleCenterX(getItemX(loopPosi));// 开始画竖线
                canvas.drawLine(rowX, D + topMargin, rowX, D + y() - topMargin,
                        gridPaint);
                Date date = new Date(point.p());
                String textblank = DateUtils.j(date, time);
                nextValue = point.p();
                // If even the first line falls past the plot width, no time labels are drawn.
                if (rowX > B + A()) {
                    return;
                }
                canvas.drawLine(rowX, D, rowX, D + y(),
                        gridPaint);
                Paint tempContext = Z();
                float drawX = rowX - tempContext.measureText(textblank) / 2;
                // Keeps the label inside the left and right gutters instead of centring it off the
                // plot.
                if (drawX < B) drawX = B;
                if (drawX + tempContext.measureText(textblank) > getWidth() - C) {
                    drawX = getWidth() - C - tempContext.measureText(textblank);
                }
                canvas.drawText(textblank, drawX, D + y() + l, tempContext);
            } else {
                // Without a known period length for this cycle, times past the data cannot be
                // projected, so only the first line is drawn.
                if (intervaValue == -1) {
                    continue;
                }
                int posi = intervalItem * i + loopPosi;
                float x = getCandleCenterX(getItemX(posi));
                if (posi < g1) {
                    KLineEntity temppoint = mList.get(posi);
                    nextValue = temppoint.p();
                } else if (!isForm) {
                    nextValue = nextValue + intervalItem * intervaValue + 0;
                } else {
                    KLineEntity temppoint = mList.get(mList.size() - 1);
                    nextValue = temppoint.p() + (intervalItem - (mList.size() -
                            1 - lastPosi)) * intervaValue + 0;
                    isForm = false;
                }
                Date date = new Date(nextValue);
                String textblank = DateUtils.j(date, time);
                lastPosi = posi;
                if (x > B + A()) {
                    break;
                }
                canvas.drawLine(x, D, x, D + y(),
                        gridPaint);
                Paint tempContext = Z();
                float drawX = x - tempContext.measureText(textblank) / 2;
                if (drawX < B) drawX = B;
                if (drawX + tempContext.measureText(textblank) > getWidth() - C) {
                    drawX = getWidth() - C - tempContext.measureText(textblank);
                }
                canvas.drawText(textblank, drawX
                        , D + y() + l, tempContext);
            }
        }
    }

    /**
     * 画止盈线
     *
     * @param canvas
     */
    protected void drawLowerProfitLine(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        if (currentProduct == null) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity point = drawCandles.get(drawCandles.size() - 1);
        double closePointY = getLowerProfitPrice(point.b());
        drawPriceLine(canvas, closePointY, y0, y0, getContext().getString(R.string.s2_278));
    }

    protected void drawUpperProfitLine(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        if (currentProduct == null) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity b = drawCandles.get(drawCandles.size() - 1);
        double closePointY = getUpperProfitPrice(b.b());
        drawPriceLine(canvas, closePointY, y0, y0, getContext().getString(R.string.s2_277));
    }

    protected void drawLastPriceLine(Canvas canvas) {
        if (candles == null || candles.size() == 0) {
            return;
        }
        List<KLineEntity> drawCandles = candles;
        KLineEntity b = drawCandles.get(drawCandles.size() - 1);
        double closePointY = b.b();
        drawPriceLine(canvas, closePointY, u0, v0, "");
    }

    private void drawPriceLine(Canvas canvas, double closePrice, int color, int labelColor, String outText) {
        float outTxtWid = 0;
        float beginX = B;
        float closePointY = getPriceY(closePrice);
        float endX = getWidth() - C;
        Paint paint = Q();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(h);
        paint.setPathEffect(m1);

        Paint rectPaint = Y();
        // Without label text the dashed line starts at the left gutter. With text, it starts after
        // the label.
        if (StringUtils.isEmpty(outText) == false) {
            rectPaint.setColor(color);
            rectPaint.setTextSize(axisTextSize);
            outTxtWid = rectPaint.measureText(outText);
            RectF rect = new RectF(beginX, closePointY - axisTextSize / 2,
                    beginX + outTxtWid, closePointY + axisTextSize / 2);
            e(canvas, outText, rect, rectPaint);
        }
        Path path = new Path();
        path.moveTo(beginX + outTxtWid, closePointY);
        path.lineTo(endX, closePointY);
        canvas.drawPath(path, paint);

        float rightX = getWidth() - C;
        String str = ChartFormatUtils.g(closePrice, f);
        rectPaint.setTextSize(x0);
        rectPaint.setColor(w0);
        float strWid = rectPaint.measureText(str);

        Path p = new Path();
        float triLeng = DensityUtils.dpToPx(getContext(), 8);
        // The price tag is right-aligned 10dp inside the right edge. A triangle 8dp wide points
        // from its left side toward the line.
        float triX = rightX + C - strWid - DensityUtils.dpToPx(getContext(), 10);

        Paint.FontMetricsInt fontMetricsInt = rectPaint.getFontMetricsInt();
        Rect rect = new Rect((int) triX, (int) (closePointY - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - DensityUtils.dpToPx(getContext(), 1.5f)), (int) (rightX + C - DensityUtils.dpToPx(getContext(), 1)), (int) (closePointY + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + DensityUtils.dpToPx(getContext(), 1.5f)));

        Paint paintDraw = Q();
        paintDraw.setColor(labelColor);// 用于突出显示价格的色块
        paint.setStyle(Paint.Style.FILL);// 填充效果
        p.moveTo(triX - triLeng, closePointY);// 此点为多边形的起点
        p.lineTo(triX, rect.top);
        p.lineTo(triX, rect.bottom);
        p.lineTo(triX - triLeng, closePointY);
        p.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(p, paintDraw);
        canvas.drawRect(rect, paintDraw);
        d(canvas, str, rect, rectPaint);
    }

    /**
     * 缩放后更新绘制值
     */
    protected void calculateDrawRange() {
        if (candles == null || candles.size() == 0) {
            return;
        }
        c1 = ChartFormatUtils.t(A() / S0);
        S0 = A() / c1; // 根据可绘制宽度，计算蜡烛宽度
        if (a == ChartType.LINE_PATH) {
            c1++;
        }
        KChartLog.g(TAG, "drawCount=" + c1);
        // Only this fraction of c1 slots is filled when scrolled to the end, which leaves empty
        // room on the right. Example: c1=80 and 200 candles give showItemCount=60, endPosi=140,
        // f1=140 and g1=200, so 60 candles are drawn and 20 slots stay empty.
        int showItemCount = (int) (c1 * visibleRatio);//可滑动的
        int endPosi = showItemCount > 0 ? candles.size() - showItemCount : 0;

        // f1 and g1 both at 0 means no window has been set yet, so the view jumps to the newest
        // candles. After that the pending moveSize scrolls the window.
        if (f1 == 0 && g1 == 0) {
            f1 = endPosi;
        } else {
            f1 += moveSize;
        }
        if (f1 < 0) {
            f1 = 0;
        }

        if (f1 > endPosi && endPosi > 0) {
            f1 = endPosi;
        }
        if (endPosi <= 0) {
            f1 = 0;
        }

        if (c1 >= candles.size() - f1) {
            g1 = candles.size();
        } else {
            g1 = f1 + c1;
        }
        //最终确认索引后，滑动重置为0；
        moveSize = 0;
        calculateValueRange();

    }

    /**
     * 计算Y轴显示
     */
    protected void calculateValueRange() {
        if (candles == null || candles.size() == 0) {
            return;
        }
        for (int i = f1; i < g1; i++) {
            if (i < 0 || i > candles.size() - 1) {
                continue;
            }
            KLineEntity chartData = candles.get(i);
            // The first visible item seeds all four extremes. A line chart uses only the close
            // value b(); other types use f() for the high side and i() for the low side.
            if (i == f1) {
                if ((a == ChartType.LINE_PATH)) {
                    W0 = chartData.b();// 总最大值
                    X0 = chartData.b();// 总最小值
                    Y0 = chartData.b();// 显示区域中最大值
                    Z0 = chartData.b();// 显示区域中最小值
                } else {
                    W0 = chartData.f();// 总最大值
                    X0 = chartData.i();
                    Y0 = chartData.f();
                    Z0 = chartData.i();
                }

            } else {
                if ((a == ChartType.LINE_PATH)) {
                    W0 = Math.max(W0, chartData.b());// 总最大值
                    X0 = Math.min(X0, chartData.b());// 总最小值
                    Y0 = Math.max(Y0, chartData.b());// 显示区域中最大值
                    Z0 = Math.min(Z0, chartData.b());// 显示区域中最小值
                } else {
                    W0 = Math.max(W0, chartData.f());// 总最大值
                    X0 = Math.min(X0, chartData.i());
                    Y0 = Math.max(Y0, chartData.f());
                    Z0 = Math.min(Z0, chartData.i());
                }

                //指标中最大的
                if (indicatorType != -100) {
                    if (indicators != null && indicators.size() > 0) {
                        for (ChartSeries<KLineEntity> indicator : indicators) {
                            if (indicator == null || indicator.c() == null || i >= indicator
                                    .c().size()) {
                                continue;
                            }
                            if (W0 < indicator.c().get(i).k()) {
                                W0 = indicator.c().get(i).k();
                            }
                            // Indicator values can only raise the maximum. They lower the minimum
                            // only when positive, so zero or negative placeholder values do not
                            // pull the axis down.
                            if (X0 > indicator.c().get(i).k() && indicator.c().get(i).k() > 0) {
                                X0 = indicator.c().get(i).k();
                            }
                        }
                    }

                }
            }
        }
        if (u1) {
            // When the sub-chart range straddles zero, the smaller side is widened to match the
            // larger one, so zero sits in the middle. Example: a1=5 and b1=-2 become a1=5 and
            // b1=-5.
            if (a1 > 0 && b1 < 0) {
                if (a1 > Math.abs(b1)) {
                    b1 = -a1;
                } else {
                    a1 = -b1;
                }
            }
        }
        KChartLog.g(TAG, "maxValue=" + W0 + "  minValue=" + X0);

        if (ChartFormatUtils.r(W0 + "") != (ChartFormatUtils.r(X0 + "")))
        {
            W0 = ChartFormatUtils.c(W0 + "", f, 1);
            X0 = ChartFormatUtils.c(X0 + "", f, 1);
        }
        KChartLog.g(TAG, "00maxValue=" + W0 + "  minValue=" + X0);
        KChartLog.g(TAG, "latesView.getPointY()=" + latesView.i());
        // The live price is folded into the range only while the window reaches the newest candle.
        if (g1 == candles.size()) {
            if (latesView.i() != -1 && latesView.c() != null) {
                W0 = Math.max(W0, latesView.c().b());
                X0 = Math.min(X0, latesView.c().b());
            }
        }
        adjustValueRange();
        KChartLog.g(TAG, "01maxValue=" + W0 + "  minValue=" + X0);
        double disVaule = (W0 - X0);
        // A flat window would give a zero-height range, and getPriceY divides by i1 - h1, so a
        // span of 1 is used instead.
        if (disVaule == 0) {
            disVaule = 1;
        }

        // Pads the range by half a grid row on each side so extremes never sit on the frame.
        // Example: W0=110, X0=100, H=5 gives h1=99 and i1=111.
        this.h1 = X0 - disVaule / H / 2;
        this.i1 = W0 + disVaule / H / 2;
        KChartLog.g(TAG, "02startYdouble=" + this.h1 + " stopYdouble=" + this.i1);
        KLineEntity b = candles.get(candles.size() - 1);
        double closePrice = b.b();

        // Widens the range so the take-profit and stop-loss prices around the last close stay on
        // screen. The extra margin is half a row of the data span.
        if (autoScaleY) {
            double stopProfitPosition = getUpperProfitPrice(closePrice);
            double stopLossPosition = getLowerLossPrice(closePrice);
            if (expandOrder != null) {
                if ("2".equals(expandOrder.c())) {
                    stopProfitPosition = Math.max(stopProfitPosition, Double.parseDouble(expandOrder.S()));
                    stopLossPosition = Math.min(stopProfitPosition, Double.parseDouble(expandOrder.Q()));
                } else {
                    stopProfitPosition = Math.max(stopProfitPosition, Double.parseDouble(expandOrder.Q()));
                    stopLossPosition = Math.min(stopProfitPosition, Double.parseDouble(expandOrder.S()));
                }
            }
            //自动增加限价止盈止损
            if (stopProfitPosition > this.i1) {
                this.i1 = stopProfitPosition + (W0 - X0) / H / 2;
            }
            if (stopLossPosition < this.h1) {
                this.h1 = stopLossPosition - (W0 - X0) / H / 2;
            }
        }

        //调整一下范围
        if (scrollOffset > 0) {
            this.i1 += scrollOffset;
            this.h1 += scrollOffset;
            KChartLog.c(TAG, "在Y轴向下滑动" + scrollOffset);
        } else if (scrollOffset < 0) {
            this.i1 += scrollOffset;
            this.h1 += scrollOffset;
            KChartLog.c(TAG, "在Y轴向上滑动" + scrollOffset);
        }

        KChartLog.g(TAG, "02startYdouble=" + this.h1 + " stopYdouble=" + this.i1);

    }


    /**
     * 生成Y轴刻度文字
     *
     * @param canvas
     */
    protected void buildAxisLabels(Canvas canvas) {
        L.clear();
        k0.clear();
        // Labels are stored bottom-up, starting at h1. Example: h1=99, i1=111, H=5 gives a step of
        // 3 and labels 99, 102, 105, 108, 111.
        double step = (i1 - h1) / (H - 1);
        for (int i = 0; i < H; i++) {
            double value = h1 + i * step;
            if (p0) k0.add("" + ChartFormatUtils.g(value, f));
            if (o0) L.add("" + ChartFormatUtils.g(value, f));
        }
    }


    /**
     * 测量并设置左右两侧文字的宽度
     */
    protected void measureAxisWidths() {
        if (candles == null || candles.size() == 0) {
            return;
        }
        Paint paint = Y();
        String textblank = candles.get(0).l() + "";
        if (T0) {
            B = 0;
            C = A;
        } else {
            if (o0) {
                float strMax = paint.measureText(textblank);
                // The left gutter only ever grows, so the axis does not jitter as label widths
                // change.
                if (B < strMax) {
                    B = strMax + DensityUtils.dpToPx(getContext(), 10);
                }
            }
            if (p0) {
                float strMax = paint.measureText(textblank);
                C = strMax + DensityUtils.dpToPx(getContext(), 35);
            }
        }
        // The gutters B and C have changed, so the visible window and the Y range are recomputed
        // from them.
        calculateDrawRange();
    }

    public boolean onCowHeadClick(float x, float y) {
        if (cowHeadBubbles == null || cowHeadBubbles.isEmpty()) {
            return false;
        }
        // Tests the last bubble first. The selected bubble is moved to the end, so it wins over
        // overlapping ones on the next tap.
        for (int i = cowHeadBubbles.size() - 1; i >= 0; i--) {
            HeadBubble cowHeadBubble = cowHeadBubbles.get(i);
            boolean b = cowHeadBubble.e(x, y);
            if (selectedHeadBubble != null) {
                selectedHeadBubble.c(false);
                Logger.d(TAG, "有没有点中当前这个 showId:" + selectedHeadBubble.i());
                selectedHeadBubble = null;
            }

            if (b) {
                Logger.d(TAG, "有没有点中当前这个 id:" + cowHeadBubble.i());
                Logger.d(TAG, "有没有点中当前这个 open:" + cowHeadBubble.b());
                if (selectedHeadBubble != null && selectedHeadBubble.i().toString()
                        .equals(cowHeadBubble.i().toString())) {
                    cowHeadBubble.c(false);
                    selectedHeadBubble = null;
                } else {
                    cowHeadBubble.c(true);
                    // The list is changed inside the loop, so the method must return right after.
                    cowHeadBubbles.remove(cowHeadBubble);
                    cowHeadBubbles.add(cowHeadBubble);
                    selectedHeadBubble = cowHeadBubble;
                    EventTracker.track(getContext(), "hot_poster_detail_positions_k_line");
                }
                postInvalidate();
                return true;
            } else {
                // A tap on a bubble's other area, as tested by d(), closes it and consumes the
                // tap.
                if (cowHeadBubble.d(x, y)) {
                    cowHeadBubble.c(false);
                    selectedHeadBubble = null;
                    postInvalidate();
                    return true;
                }
            }
        }
        return false;
    }


    public void setCowHeadList(List<LeverageCopyOrder> list) {
        if (list == null || list.isEmpty()) return;
        if (cowHeadBubbles == null) {
            cowHeadBubbles = new ArrayList<>();
        }
        // If the first bubble's order shares d() with the new list's first order, the list is
        // treated as an update to the same set. Orders already shown, matched by toString(), are
        // removed from the passed list, so the caller's list is changed. Otherwise all bubbles are
        // rebuilt.
        if (cowHeadBubbles.size() > 0 && cowHeadBubbles.get(0).i().d().equals(list.get(0).d())) {
            //原始的列表
            Map<String, LeverageCopyOrder> map = new HashMap<>();
            for (int i = 0; i < cowHeadBubbles.size(); i++) {
                LeverageCopyOrder cowHeadBubble = cowHeadBubbles.get(i).i();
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
            int value = findCopyOrderIndex(candles, data);

            // Copy orders that match no loaded candle get no bubble.
            if (value == -1) {
                continue;
            }
            float newY = getPriceY(Double.parseDouble(data.g()));
            float newX = getItemX(findCopyOrderIndex(candles, data));
            HeadBubble cowHeadBubble = new HeadBubble(getContext(), data, newX, newY);
            cowHeadBubbles.add(cowHeadBubble);
        }
        invalidate();
    }

    public void setCurrentProduct(TradeProduct currentProduct) {
        this.currentProduct = currentProduct;
        postInvalidate();
    }

    public void setExpandOptionTradeOrderObj(OptionOrder2
                                                     expandOptionTradeOrderObj) {
        this.expandOrder = expandOptionTradeOrderObj;
        // Listeners are notified even when the new value is null.
        EventBus.getDefault().post(new OptionOrderEvent(expandOptionTradeOrderObj));
        postInvalidate();
    }

    public void setHoldList(List<OptionOrder2> list) {
        this.holdList = list;

        //更新展开的订单
        if (autoExpandOrder) {
            if (OptionTradeDataManager.s().getFilteredOrders().isEmpty() == false) {
                expandOrder = OptionTradeDataManager.s().getFilteredOrders().get
                        (0);
                EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            }
        }

        //判断是否在对列表里面
        boolean isRealOrder = false;
        if (expandOrder != null) {
            for (OptionOrder2 optionOrder : list) {
                if (expandOrder.K().equals
                        (optionOrder.K())) {
                    isRealOrder = true;
                }
            }
        }
        String newKey = buildHoldKey(list);


        boolean isChanged = !lastHoldKey.equals(newKey);
        if (isRealOrder == false) {
            expandOrder = null;
            if (OptionTradeDataManager.s().getFilteredOrders().size() > 0) {
                expandOrder = OptionTradeDataManager.s().getFilteredOrders().get
                        (0);

            }
            EventBus.getDefault().post(new OptionOrderEvent(expandOrder));
            // Redraw when the held set changed, or when only the expanded order was replaced. The
            // key comparison must happen before lastHoldKey is overwritten.
            if (isChanged == false) {
                postInvalidate();
            }
        }

        if (isChanged) {
            postInvalidate();
        }
        lastHoldKey = newKey;
    }

    public void setTradeOrderList(List<LeverageTradeOrder> list, String buyText,
                                  String sellText) {
        if (list == null || list.isEmpty()) {
            if (tradeOrderBubbles != null) {
                tradeOrderBubbles.clear();
            }
        } else {
            // Bubbles are rebuilt from scratch. The earlier selection is carried over to the new
            // bubble with the same order id.
            tradeOrderBubbles = new ArrayList<>();
            if (selectedTradeOrderBubble != null) {
                selectedTradeOrderBubble.c(false);
            }
            for (LeverageTradeOrder data : list) {
                float newY = getPriceY(Double.parseDouble(data.getCreatePrice()));
                float newX = getItemX(findTradeOrderIndex(candles, data));
                TradeOrderBubble tradeBubble = new TradeOrderBubble(getContext(),
                        data, newX, newY, buyText, sellText);
                if (selectedTradeOrderBubble != null && data.getOrderId().equals
                        (selectedTradeOrderBubble.h().getOrderId())) {
                    selectedTradeOrderBubble = tradeBubble;
                    tradeBubble.c(true);
                }
                tradeOrderBubbles.add(tradeBubble);
            }
        }

        postInvalidate();
    }

    public boolean onTradeOrderClick(float x, float y) {
        if (tradeOrderBubbles == null || tradeOrderBubbles.isEmpty()) {
            return false;
        }
        // Keeps the selection from before this tap. Tapping the bubble that was already open
        // leaves nothing selected instead of reopening it.
        pendingTradeOrderBubble = selectedTradeOrderBubble; //保存起来，只有再次点击时生效

        if (selectedTradeOrderBubble != null) {
            // A tap outside the selected bubble's e() area deselects it before the bubbles are
            // tested.
            if (selectedTradeOrderBubble.e(x, y) == false) {
                selectedTradeOrderBubble.c(false);
                selectedTradeOrderBubble = null;
            }
        }
        for (TradeOrderBubble tradeOrderBubble : tradeOrderBubbles) {
            boolean clicked = tradeOrderBubble.d(x, y);
            Logger.d(TAG, "有没有点中当前这个 click:" + clicked + " sell：" + tradeOrderBubble.h().getSell());

            if (clicked) {
                Logger.d(TAG, "有没有点中当前这个 id:" + tradeOrderBubble.h());
                Logger.d(TAG, "有没有点中当前这个 open:" + tradeOrderBubble.b());
                if (selectedTradeOrderBubble != null && selectedTradeOrderBubble.h().getOrderId().equals(tradeOrderBubble.h().getOrderId())) {
                    tradeOrderBubble.c(false);
                    selectedTradeOrderBubble = null;
                } else {
                    //当前展示的订单
                    if (pendingTradeOrderBubble != null && pendingTradeOrderBubble.h().getOrderId().equals(tradeOrderBubble.h().getOrderId())) {
                        //再次点击同一订单，不处理
                        pendingTradeOrderBubble = null;
                    } else {
                        tradeOrderBubble.c(true);
                        selectedTradeOrderBubble = tradeOrderBubble;
                        pendingTradeOrderBubble = null;
                        EventTracker.track(getContext(), "detail_positions_k_line");
                    }
                }
                postInvalidate();
                return true;
            } else {
                // A tap inside e() but not on the bubble itself sends LeverageOrderEvent for that
                // order. Testing then goes on with the remaining bubbles.
                if (tradeOrderBubble.e(x, y)) {
                    Logger.d(TAG, "点击了平仓区域");
                    EventTracker.track(getContext(), "closed_positions_k_line");
                    EventBus.getDefault().post(new LeverageOrderEvent(tradeOrderBubble.h()));
                }
            }
        }
        return false;
    }

    public boolean onHoldOrderClick(float x, float y) {
        if (holdRectMap.isEmpty()) {
            return false;
        }
        for (RectF rect : holdRectMap.keySet()) {
            if (rect.contains(x, y)) {
                // A manual pick turns auto-expand off, so setHoldList keeps this order while it is
                // still held.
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
        if (!longPressEnabled) return 0;
        // Area 0 is checked first, so it wins where the two areas overlap.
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
     * Called after the visible extremes are found and before padding. Subclasses can adjust W0 and
     * X0 here.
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
        // Position f1 maps to the left gutter B. Each later position adds S0 px, and positions
        // before f1 get negative offsets.
        return B + (float) S0 * (position - f1);
    }

    public boolean isAutoExpandOrder() {
        return autoExpandOrder;
    }

    public void setAutoExpandOptionTradeOrder(boolean autoExpandOptionTradeOrder) {
        this.autoExpandOrder = autoExpandOptionTradeOrder;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setMoveSize(int moveSize) {
        this.moveSize = moveSize;
    }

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
        // A candle body is j0() * 0.7 wide, so its centre is half of that. An American-line bar is
        // offset by 0.25 of j0() plus half of a 0.2-wide stem. A line chart uses the left x as the
        // point.
        if (a == ChartType.CANDLE) {
            x += j0() * 0.7f / 2;
        } else if (a == ChartType.LINE_PATH) {
            return x;
        } else if (a == ChartType.AMERICAN_LINE) {
            x += j0() * 0.25f;
            x += j0() * 0.2f / 2;
        }
        return x;
    }

    public double getValueAtY(float y) {
        double range = i1 - h1;
        // Inverse of getPriceY, clamped to [h1, i1] so touches above or below the plot report the
        // edge value.
        double result = range * (y() + D - y) / y();
        result += h1;
        if (result < h1) result = h1;
        if (result > i1) result = i1;
        return result;
    }

    public double getLowerProfitPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        // Offset = point step × stop-profit points × coefficient stored under
        // "option_trade_profit_coe". Returns 0 when no product is set.
        return rawPrice - NumberUtils.multiply2(NumberUtils.multiply2(currentProduct.getCalPointStep(), currentProduct.getStopProfitPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    public double getLowerLossPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        // Same formula as getLowerProfitPrice, using stop-loss points.
        return rawPrice - NumberUtils.multiply2(NumberUtils.multiply2(currentProduct.getCalPointStep(), currentProduct.getStopLossPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    public double getUpperProfitPrice(double rawPrice) {
        if (currentProduct == null) return 0;
        return rawPrice + NumberUtils.multiply2(NumberUtils.multiply2(currentProduct.getCalPointStep(), currentProduct.getStopProfitPoint()), SpUtils.getFloat(MyApplication.getInstance(),
                "option_trade_profit_coe"));
    }

    public float getSubChartY(double value) {
        float tempX = z();
        float tempY = (float) value;
        // Maps a value between b1 and a1 onto z() pixels measured upward from getHeight() - F. b1
        // lands on the base line and a1 lands z() above it.
        tempY = tempX * (tempY - (float) b1) / ((float) a1 - (float) b1);
        return getHeight() - F - tempY;
    }

    public float getPriceY(double value) {
        // -1 means "use the close of the newest candle". candles must not be empty when this value
        // is passed.
        if (value == -1) {
            value = candles.get(candles.size() - 1).b();
        }
        // Linear map from the range [h1, i1] onto the chart height, with h1 at the bottom and
        // larger prices higher up.
        value = value - h1;
        value = y() * value / (i1 - h1);
        return getHeight() * c - E - (float) value;
    }

    protected void initSizes(Context context) {
        // Sizes are converted from dp to pixels here, replacing the pixel defaults in the field
        // declarations.
        int normal = DensityUtils.dpToPx(context, 11);
        A0 = normal;
        B0 = DensityUtils.dpToPx(context, 7);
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
