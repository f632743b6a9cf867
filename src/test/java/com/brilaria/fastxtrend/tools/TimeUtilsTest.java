package com.brilaria.fastxtrend.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The time rules that record rows, the Me page and countdowns show times with. */
public class TimeUtilsTest {
    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void timesAreInTheDeviceZoneWithAsciiDigits() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(new Locale("ar", "EG"));
        // 1970-01-01 23:00 UTC is already the next day at +05:30.
        assertEquals("1970-01-02 04:30:00", TimeUtils.formatTime(null, 23 * 3600_000L));
        assertEquals("1970-01-02", TimeUtils.formatDate(null, String.valueOf(23 * 3600_000L)));
    }

    @Test
    public void serverTimesThatAreNoNumberShowNothing() {
        assertEquals("", TimeUtils.formatTime(null, "abc"));
        assertEquals("", TimeUtils.formatTime(null, (String) null));
        assertEquals("", TimeUtils.formatDate(null, "-5"));
    }

    @Test
    public void chartTimesFollowTheCycleElseMonthDayMinute() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        long t = 3 * 86_400_000L + 45_296_000L; // 1970-01-04 12:34:56
        assertEquals("12:34:56", TimeUtils.formatTime(null, t, "11"));
        assertEquals("12:34", TimeUtils.formatTime(null, t, "10"));
        assertEquals("01-04 12:34", TimeUtils.formatTime(null, t, "unknown"));
        assertEquals("01-04 12:34", TimeUtils.formatTime(null, t, null));
    }

    @Test
    public void todayIsTheStoredDayOfNow() {
        assertTrue(TimeUtils.isToday(TimeUtils.formatDate(new Date())));
        assertFalse(TimeUtils.isToday(TimeUtils.formatDate(System.currentTimeMillis() - 86_400_000L)));
        assertFalse(TimeUtils.isToday(null));
    }

    @Test
    public void durationsCountPastADayAndNeverBelowZero() {
        assertArrayEquals(new String[]{"25", "01", "01"}, TimeUtils.splitDuration(90_061));
        assertArrayEquals(new String[]{"00", "00", "00"}, TimeUtils.splitDuration(-30));
        assertEquals("00:00:00", TimeUtils.formatRemainTime(null, System.currentTimeMillis() - 5_000));
        assertEquals(0, TimeUtils.daysSince(System.currentTimeMillis() + 86_400_000L));
    }
}
