/*
 * Lists card task entries as rows showing a formatted day time and a symbol-prefixed amount.
 * setItems swaps in a new list and redraws all rows.
 */
package com.brilaria.fastxtrend.module.vipcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.vipcard.entity.CardTask;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class VipCardContentAdapter extends BaseRecyclerAdapter {
    String currencySymbol;
    Context context;
    List<CardTask> items;
    VipCardContentClickListener clickListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show after the next redraw.
     */
    public VipCardContentAdapter(Context context, List items, String currencySymbol) {
        this.context = context;
        this.items = items;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_vip_card_content, parent, false);
        return new VipCardContentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VipCardContentViewHolder viewHolder = (VipCardContentViewHolder) holder;
        final CardTask item = items.get(position);
        viewHolder.dateText.setText(TimeUtils.formatTime(context, item.getDayTime()));
        // The amount is joined to the symbol with no number formatting.
        viewHolder.amountText.setText(currencySymbol + item.getAmount());
    }

    /**
     * Replaces the reference, then redraws every row.
     */
    public void setItems(List<CardTask> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public CardTask getItem(int position) {
        return items.get(position);
    }

    class VipCardContentViewHolder extends BaseRecyclerAdapter.ItemViewHolder {
        private TextView dateText;
        private TextView amountText;

        public VipCardContentViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_date);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }

    public void setClickListener(VipCardContentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface VipCardContentClickListener {
        void onClick(int position);
    }
}
