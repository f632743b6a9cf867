package com.brilaria.fastxtrend.module.optiontrade.beautychart.data;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.candle.KLineView;

import java.util.List;

import app.chart.KLineEntity;
import b3.KLineHelper;

/** Turns a live quote into the chart's next candle. */
public class KLineDataBuilder {

    /**
     * The candle a quote makes for the chart's cycle: within the newest candle's cycle (the newest
     * waiting one first) it updates that candle (replace); later it starts a new candle at the start
     * of the quote's cycle. Null without candles, a known cycle or a price (klMp, else mp).
     */
    public static KLineEntity buildCandle(KLineView view, Optional quote) {
        List<KLineEntity> candles = view.getCandleList();
        if (candles == null || candles.isEmpty()) {
            return null;
        }
        KLineEntity last = candles.get(candles.size() - 1);
        List<KLineEntity> waiting = view.getWaitQueue().getList();
        if (!waiting.isEmpty() && waiting.get(waiting.size() - 1) != null) {
            last = waiting.get(waiting.size() - 1);
        } else if (view.getWaitQueue().getCurrent() != null) {
            last = view.getWaitQueue().getCurrent();
        }
        return KLineHelper.candleAfter(last, view.getCycle(), quote);
    }
}
