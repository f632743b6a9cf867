package com.brilaria.fastxtrend.kchart.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting and rounding for the chart's axis and price labels. */
public class ChartFormatUtils {

    /** value with exactly digits decimals, rounded half up: (1.23456, 2) gives "1.23". */
    public static String formatNumber(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        return BigDecimal.valueOf(value).setScale(Math.max(digits, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value, int digits) {
        return formatNumber(value, digits);
    }

    public static String formatPercent(double value) {
        return formatNumber(value, 2);
    }

    public static int toInt(float value) {
        return (int) value;
    }

    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** value cut to scale decimals with a BigDecimal rounding mode (1 = down). */
    public static double round(String value, int scale, int roundingMode) {
        return new BigDecimal(value).setScale(Math.max(scale, 0), RoundingMode.valueOf(roundingMode)).doubleValue();
    }
}
