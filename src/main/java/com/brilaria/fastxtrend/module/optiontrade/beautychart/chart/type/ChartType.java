package com.brilaria.fastxtrend.module.optiontrade.beautychart.chart.type;

/** How the K-line chart draws its candles. */
public enum ChartType {
    CANDLE, LINE_PATH, AMERICAN_LINE
}
