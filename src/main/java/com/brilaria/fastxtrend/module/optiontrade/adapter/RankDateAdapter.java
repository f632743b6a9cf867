/*
 * Shows a list of dates given as long values and highlights the entry at selectedPos.
 * setSelectedPos moves the highlight and redraws every row. The dates list is held by reference,
 * so on each bind the adapter reads the caller's list.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class RankDateAdapter extends BaseRecyclerAdapter {

    Context context;
    List<Long> dates;
    /**
     * Defaults to 0, so the first date is highlighted until setSelectedPos is called.
     */
    int selectedPos = 0;
    boolean showToday;

    public RankDateAdapter(Context context, List<Long> dates, boolean showToday) {
        this.context = context;
        this.dates = dates;
        this.showToday = showToday;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.optiontrade_rankdate_item, parent, false);
        return new DateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof DateViewHolder){
            DateViewHolder dateViewHolder = (DateViewHolder)holder;
            // Cleared first because a recycled view may still be selected from another position.
            dateViewHolder.dateText.setSelected(false);
            if(selectedPos == position) {
                dateViewHolder.dateText.setSelected(true);
            }
            dateViewHolder.dateText.setText(TimeUtils.formatDate(context, dates.get(position)));
            // The first entry is labelled as today when requested
            if(showToday && position == 0) {
                // This label replaces the formatted date set just above, so the order of these two
                // calls matters.
                dateViewHolder.dateText.setText(context.getString(R.string.s10_30));
            }
        }
    }

    public void setSelectedPos(int selectPos) {
        this.selectedPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an index past the end instead of throwing.
        if(dates != null && position < dates.size()){
            return dates.get(position);
        }
        return null;
    }

    @Override
    public int getDataCount() {
        return dates.size();
    }

    private class DateViewHolder extends BaseViewHolder {

        private TextView dateText;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.text_rank_date);
        }
    }

    public int getSelectedPos(){return selectedPos;}
}
