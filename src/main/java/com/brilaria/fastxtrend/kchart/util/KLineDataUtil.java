/*
 * Builds moving-average series from candle closes. For each requested period, a running sum passes
 * once over the candles, adding the newest close and dropping the one that falls out of the
 * window. Each candle gets a fresh point holding its time and the average. The series come back in
 * the order of the periods.
 */
package com.brilaria.fastxtrend.kchart.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartSeries;
import app.chart.KLineEntity;

/** Indicator lines computed from candles. */
public class KLineDataUtil {
    /**
     * Picked by period index and cycled, so a fourth period reuses the first color.
     */
    private static final int[] COLORS = {Color.parseColor("#F6C343"), Color.parseColor("#3D7BFF"), Color.parseColor("#C25BFF")};

    /**
     * One moving average of the closes per period, a point per candle (value 0 until the period is
     * filled), titled "MA" + period.
     */
    public static List<ChartSeries<KLineEntity>> calculateMainLine(List<KLineEntity> candles, int[] periods) {
        List<ChartSeries<KLineEntity>> lines = new ArrayList<>();
        if (candles == null || periods == null) {
            return lines;
        }
        for (int n = 0; n < periods.length; n++) {
            int period = periods[n];
            List<KLineEntity> points = new ArrayList<>();
            double sum = 0;
            for (int i = 0; i < candles.size(); i++) {
                sum += candles.get(i).getClose();
                if (i >= period) {
                    // With period 3 and closes 1, 2, 3, 4, at i = 3 the sum 10 loses the close at
                    // 0 and becomes 9, an average of 3.
                    sum -= candles.get(i - period).getClose();
                }
                // New points are made, so the given candles keep their own values.
                KLineEntity p = new KLineEntity();
                p.setTime(candles.get(i).getTime());
                p.setValue(i >= period - 1 ? sum / period : 0);
                points.add(p);
            }
            lines.add(new ChartSeries<>(points, "MA" + period, COLORS[n % COLORS.length]));
        }
        return lines;
    }
}
