/*
 * Binds RecordModel entries into rows showing a description, a formatted creation time and a
 * status label whose text and color follow the status code. The list can be replaced with setItems
 * or extended with addItems, and both redraw every row.
 */
package com.brilaria.fastxtrend.module.lotterydraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

import s2.RecordModel;

/**
 * A null list is tolerated: getDataCount reports 0 and addItems first creates a new list.
 */
public class LuckyDrawChanceAdapter extends BaseRecyclerAdapter {

    private List<RecordModel> items = new ArrayList<>();
    private Context context;

    public LuckyDrawChanceAdapter(Context context, List<RecordModel> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.dialog_item_lucky_draw_get_chance, parent, false);
        return new ChanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must be below the size reported by getDataCount; items.get throws if the list
        // changed without a notify.
        RecordModel item = items.get(position);
        if (holder instanceof ChanceViewHolder) {
            ChanceViewHolder chanceViewHolder = (ChanceViewHolder) holder;
            chanceViewHolder.title.setText(item.getDesc());
            // The creation time is formatted by TimeUtils and passed as the argument of the s6_454
            // template.
            String time = TimeUtils.formatTime(context,item.getCreateTime());
            chanceViewHolder.hint.setText(context.getResources().getString(R.string.s6_454,time));
            // Status "0" and "2" use color_FFFFFF, while "3" and "1" use color_6D778B. Any other
            // status sets neither text nor color, so a recycled row keeps its previous label.
            if ("0".equals(item.getStatus())) {
                //未使用
                chanceViewHolder.usedText.setText(context.getResources().getString(R.string.s6_173));
                chanceViewHolder.usedText.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            } else  if ("2".equals(item.getStatus())) {
                chanceViewHolder.usedText.setText(context.getResources().getString(R.string.s6_456));
                chanceViewHolder.usedText.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            } else if ("3".equals(item.getStatus())) {
                //已过期
                chanceViewHolder.usedText.setText(context.getResources().getString(R.string.s6_153));
                chanceViewHolder.usedText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            } else if ("1".equals(item.getStatus())) {
                //已使用
                chanceViewHolder.usedText.setText(context.getResources().getString(R.string.s6_455));
                chanceViewHolder.usedText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
            }
        }
    }

    @Override
    public int getDataCount() {
        // Returns 0 for a null list, which setItems accepts.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Keeps the given list by reference, and later addItems calls add into this same list.
     */
    public void setItems(List<RecordModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<RecordModel> items) {
        // Items are appended to the current list; a null list is replaced by a new one first.
        // addAll writes into the list given to the constructor or setItems, so that list must be
        // mutable.
        if(this.items == null) {
            this.items = new ArrayList<>();
        }
        if(ListUtils.isNotEmpty(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up three views once. The row layout must provide each of their ids.
     */
    private class ChanceViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        private TextView title;
        private TextView hint;
        private TextView usedText;

        public ChanceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_task_text);
            hint = itemView.findViewById(R.id.tv_task_text_hint);
            usedText = itemView.findViewById(R.id.tv_have_used);
        }
    }
}
