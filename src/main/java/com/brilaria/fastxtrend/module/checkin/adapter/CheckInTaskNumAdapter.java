/*
 * Shows one tab for each CheckInItem and draws the one at selectedPosition as selected. A tap only
 * reports the position; the adapter changes nothing itself, so the caller has to call
 * setSelectedPosition to move the highlight and then show the matching task card. Both setters
 * redraw all tabs, which repaints the tab that lost the selection as well as the new one.
 */
package com.brilaria.fastxtrend.module.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.checkin.entity.CheckInItem;
import com.brilaria.trade211.R;

import java.util.List;

import app.binding.DailyCheckInTopBinding;

/**
 * The numbered tabs above the daily task cards. The selected tab shows the arrow; a tab whose task
 * waits for the user shows the red dot.
 */
public class CheckInTaskNumAdapter extends RecyclerView.Adapter<CheckInTaskNumAdapter.TabHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<CheckInItem> data;
    /**
     * Starts at 0, so the first tab looks selected until the caller sets a position; a position
     * outside the list highlights no tab.
     */
    private int selectedPosition;
    private OnItemClickListener listener;

    public CheckInTaskNumAdapter(Context context, List<CheckInItem> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<CheckInItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A full redraw is used because the tab that was selected before has to be repainted too.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabHolder(DailyCheckInTopBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        CheckInItem item = data.get(position);
        DailyCheckInTopBinding binding = holder.binding;
        boolean selected = position == selectedPosition;
        // The item's title is formatted into the s5_87 string, not shown on its own.
        binding.tvTitle.setText(context.getString(R.string.s5_87, item.getTitle()));
        binding.tvTitle.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.color_AAB0BE));
        binding.rlTab.setBackgroundResource(selected ? R.mipmap.bg_task_title_selected : R.mipmap.bg_task_title_unselect);
        binding.ivArrow.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The red dot follows only the item's own flag and does not depend on the selection.
        binding.ivRed.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);
        binding.rlTab.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, so it matches the current list even
                // after changes.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return data == null ? 0 : data.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        final DailyCheckInTopBinding binding;

        TabHolder(DailyCheckInTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
