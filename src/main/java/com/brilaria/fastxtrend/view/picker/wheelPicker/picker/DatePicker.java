/*
 * Keeps the chosen date in the year, month and day fields and rebuilds the wheels from them. show
 * builds the dialog and its three wheels. Each user scroll sets its field from the wheel index,
 * and refreshMonths or refreshDays then clamps the fields to the range and the month's length and
 * refills the wheels below it. Labels and the row count are read only while the wheels are built,
 * so their setters belong before show.
 */
package com.brilaria.fastxtrend.view.picker.wheelPicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilaria.fastxtrend.kchart.util.DensityUtils;
import com.brilaria.fastxtrend.view.picker.wheelPicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog picking a date on three wheels (year, month, day) within a range. The day wheel
 * follows the chosen month's length and the range's ends; OK reports the date as zero-padded text
 * (yyyy, MM, dd).
 */
public class DatePicker {

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private String yearLabel = "";
    private String monthLabel = "";
    private String dayLabel = "";
    /**
     * Range ends as {year, month, day}, both inclusive.
     */
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int year = 2000;
    private int month = 1;
    private int day = 1;
    private int topPadding;
    /**
     * Rows shown above and below the selected row on each wheel.
     */
    private int offset = 2;
    private OnDatePickListener listener;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /** Texts after the year, month and day numbers. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** How many rows each wheel shows (odd; the middle one is selected). */
    public void setVisibleItems(int count) {
        // Turns a total row count into rows on each side, kept between 1 and 3: 5 gives 2, 7 gives
        // 3, 9 is cut to 3, and 1 or 2 give 1.
        offset = Math.max(1, Math.min((count - 1) / 2, 3));
    }

    public void setTopPadding(int dp) {
        topPadding = dp;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    private static int compare(int y, int m, int d, int[] other) {
        // Packs a date into one number that orders like the date, so 2024-03-05 becomes 20240305;
        // this holds while month and day stay below 100.
        return Integer.compare(y * 10000 + m * 100 + d, other[0] * 10000 + other[1] * 100 + other[2]);
    }

    private int clampYear(int y) {
        return Math.max(start[0], Math.min(y, end[0]));
    }

    private int firstMonth() {
        // Months before the start month are cut only in the start year; every other year starts at
        // January.
        return year == start[0] ? start[1] : 1;
    }

    private int lastMonth() {
        return year == end[0] ? end[1] : 12;
    }

    private int firstDay() {
        return year == start[0] && month == start[1] ? start[2] : 1;
    }

    private int lastDay() {
        // Calendar months are 0-based, hence month - 1; clear() drops the current time so only the
        // set year and month count.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The month's real length, such as 29 for February 2024, is cut to the end day only in the
        // end year and month.
        return year == end[0] && month == end[1] ? Math.min(end[2], last) : last;
    }

    private List<String> numbers(int from, int to, String label, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Locale.US keeps the digits ASCII, and the label goes after the padded number, so 7
            // with "%02d" becomes 07 followed by the label.
            list.add(String.format(Locale.US, format, i) + label);
        }
        return list;
    }

    private void fitSelection() {
        year = clampYear(year);
        // The order matters: the month bounds depend on the already clamped year, and the day
        // bounds depend on the clamped month.
        month = Math.max(firstMonth(), Math.min(month, lastMonth()));
        day = Math.max(firstDay(), Math.min(day, lastDay()));
    }

    private void refreshMonths() {
        fitSelection();
        // The selected index is the month's distance from the first listed month, so month 3 in a
        // list starting at 2 is index 1.
        monthWheel.setItems(numbers(firstMonth(), lastMonth(), monthLabel, "%02d"), month - firstMonth());
        // A new month can change the number of days, so the day wheel is always rebuilt after it.
        refreshDays();
    }

    private void refreshDays() {
        fitSelection();
        dayWheel.setItems(numbers(firstDay(), lastDay(), dayLabel, "%02d"), day - firstDay());
    }

    private WheelView newWheel() {
        WheelView w = new WheelView(activity);
        w.setOffset(offset);
        w.setCycleDisable(true);
        w.setTextColor(Color.GRAY, Color.WHITE);
        w.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    public void show() {
        // A selection outside the range is replaced by the range end, not clamped to the nearer
        // end.
        if (compare(year, month, day, start) < 0 || compare(year, month, day, end) > 0) {
            setSelectedItem(end[0], end[1], end[2]);
        }
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#1A2036"));
        int pad = DensityUtils.dpToPx(activity, 16);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = new TextView(activity);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(Color.GRAY);
        cancel.setPadding(pad, pad, pad, pad);
        TextView ok = new TextView(activity);
        ok.setText(android.R.string.ok);
        ok.setTextColor(Color.WHITE);
        ok.setPadding(pad, pad, pad, pad);
        ok.setGravity(Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setPadding(0, DensityUtils.dpToPx(activity, topPadding), 0, pad);
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        wheels.addView(yearWheel);
        wheels.addView(monthWheel);
        wheels.addView(dayWheel);
        root.addView(wheels);

        // Clamps first so that year - start[0] is a valid index into the year wheel.
        fitSelection();
        yearWheel.setItems(numbers(start[0], end[0], yearLabel, "%d"), year - start[0]);
        refreshMonths();
        // Listeners are attached after the first fill, and each one changes the fields only when
        // byUser is true.
        yearWheel.setOnWheelListener((byUser, index, item) -> {
            if (byUser) {
                // The year list starts at start[0], so the index plus start[0] is the year.
                year = start[0] + index;
                refreshMonths();
            }
        });
        monthWheel.setOnWheelListener((byUser, index, item) -> {
            if (byUser) {
                month = firstMonth() + index;
                refreshDays();
            }
        });
        dayWheel.setOnWheelListener((byUser, index, item) -> {
            if (byUser) {
                day = firstDay() + index;
            }
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                // Labels are not part of the result; the year is not padded, while month and day
                // always have two digits.
                listener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month),
                        String.format(Locale.US, "%02d", day));
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With the transparent window background, the dark panel spans the full width at the
            // bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
