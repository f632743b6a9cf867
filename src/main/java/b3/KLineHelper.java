package b3;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.module.optiontrade.chart.view.OptionTradeKLineView;

import java.util.List;

import app.chart.KLineEntity;
import config.CycleConfig;

/** Turns a live quote into the option-trade K-line chart's next candle. */
public class KLineHelper {

    /**
     * The candle a quote makes for the chart's cycle: within the newest candle's cycle it updates
     * that candle (replace, i.e. merged); later it starts a new candle at the start of the quote's
     * cycle. Null without candles, a known cycle or a price (the quote's sell price).
     */
    public static KLineEntity mergeQuote(OptionTradeKLineView view, Optional quote) {
        List<KLineEntity> candles = view.getkCandleObjList();
        if (candles == null || candles.isEmpty()) {
            return null;
        }
        return candleAfter(candles.get(candles.size() - 1), view.getCycle(), quote);
    }

    /** The candle a quote makes after {@code last} for the cycle, as described at mergeQuote. */
    public static KLineEntity candleAfter(KLineEntity last, String cycle, Optional quote) {
        if (quote == null) {
            return null;
        }
        Long duration = CycleConfig.CYCLE_DURATIONS.get(cycle);
        String priceText = quote.getSellone();
        double price;
        try {
            price = Double.parseDouble(priceText);
        } catch (Exception e) {
            return null;
        }
        if (duration == null || duration <= 0) {
            return null;
        }
        long time = quote.getTime();
        KLineEntity k;
        if (time < last.getTime() + duration) {
            k = new KLineEntity(last.getTime(), last.getOpen(), Math.max(last.getHigh(), price), Math.min(last.getLow(), price), price);
            k.setReplace(true);
        } else {
            long start = last.getTime() + (time - last.getTime()) / duration * duration;
            k = new KLineEntity(start, price, price, price, price);
        }
        k.close2 = priceText;
        return k;
    }
}
