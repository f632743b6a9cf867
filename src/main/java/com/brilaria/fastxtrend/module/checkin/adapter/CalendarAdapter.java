/*
 * Binds one cell per DaysInfo in list order, so the list position alone gives the day number, the
 * claim-day look and the connector. currentDay is compared with that one-based day number, and
 * each bind sets the icon, colour and connector again, so recycled cells keep nothing from an
 * earlier day.
 */
package com.brilaria.fastxtrend.module.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.checkin.entity.DaysInfo;
import com.brilaria.trade211.R;

import java.util.List;

import app.binding.CheckinCalendarItemBinding;

/**
 * The seven-day strip of the check-in dialog. A day whose completeStatus is the signed value
 * shows the checked icon; days 3 and 7 (the claim days) use the special icons; today's name is
 * highlighted.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayHolder> {

    private final Context context;
    private final List<DaysInfo> days;
    /**
     * One-based day to highlight; a value outside 1 to the list size highlights no day.
     */
    private final int currentDay;

    public CalendarAdapter(Context context, List<DaysInfo> days, int currentDay) {
        this.context = context;
        this.days = days;
        this.currentDay = currentDay;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(CheckinCalendarItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        DaysInfo day = days.get(position);
        CheckinCalendarItemBinding b = holder.binding;
        // Position 0 is day 1, so position 2 is day 3, a claim day.
        int dayNum = position + 1;
        boolean special = dayNum == 3 || dayNum == 7;
        // A day counts as signed only when its completeStatus equals the DaysInfo default value
        // exactly; every other status shows the unchecked icon.
        boolean signed = day.getCompleteStatus() == DaysInfo.Companion.getDefaultValue();

        // The day number is formatted into the s5_2 string, so the wording comes from resources.
        b.dayName.setText(context.getString(R.string.s5_2, String.valueOf(dayNum)));
        if (signed) {
            b.dayStatusIcon.setImageResource(special ? R.mipmap.optiontrade_checked_special_5 : R.mipmap.optiontrade_checked_special);
        } else {
            b.dayStatusIcon.setImageResource(special ? R.mipmap.optiontrade_no_checkin_special : R.mipmap.optiontrade_no_checkin_normal);
        }
        b.dayName.setTextColor(context.getResources().getColor(dayNum == currentDay ? R.color.color_527dff : R.color.color_A7ACBA));
        // The last cell hides its connector, so a seven-day list shows six connectors between the
        // days.
        b.connectView.setVisibility(position == days.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip instead of failing.
        return days == null ? 0 : days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final CheckinCalendarItemBinding binding;

        DayHolder(CheckinCalendarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
