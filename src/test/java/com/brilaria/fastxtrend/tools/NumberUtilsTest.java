/*
 * Pins how NumberUtils formats amounts, one expected string for each case: a unit only where the
 * value divides exactly, trailing zeros cut, half values rounded up, and long fractions cut to
 * three digits.
 */
package com.brilaria.fastxtrend.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The amount formatting rules that balances, prices and order amounts are shown with. */
public class NumberUtilsTest {
    @Test
    public void unitsOnlyForExactThousandsAndMillions() {
        assertEquals("3m", NumberUtils.formatWithUnit(3000000));
        // 2,500,000 is an exact thousand but not an exact million, so it is shown with k and not
        // as 2.5m.
        assertEquals("2500k", NumberUtils.formatWithUnit(2500000));
        assertEquals("-2k", NumberUtils.formatWithUnit(-2000));
    }

    @Test
    public void trailingZerosAreStripped() {
        assertEquals("12.34", NumberUtils.stripTrailingZeros("12.3400"));
        assertEquals("5", NumberUtils.stripTrailingZeros("5.000"));
        assertEquals("abc", NumberUtils.stripTrailingZeros("abc"));
        assertEquals("0.5", NumberUtils.formatPlain(0.50));
    }

    @Test
    public void halfCentsRoundUpFromTheirDecimalValue() {
        assertEquals("0.02", NumberUtils.formatFixed(0.015, 2));
        // 1.005 has no exact double value, so expecting 1.01 means the rounding works from its
        // decimal value.
        assertEquals("1.01", NumberUtils.formatFixed(1.005, 2));
    }

    @Test
    public void longFractionsAreCutDownToThreeDigits() {
        assertEquals("1.234", NumberUtils.formatSmart(1.23456));
        assertEquals("1500", NumberUtils.formatSmart(1500.0));
        assertEquals("12.5", NumberUtils.formatSmart(12.5));
    }
}
