/*
 * Binds card purchase orders to rows with a name line, order time, amount paid and, for status 3,
 * a refund line. Row clicks go to an optional listener with the position and the order. The name
 * line is picked by card type 1, 2 or 11 and filled from a string resource with the symbol, eq
 * price, and formatted start and end times. setRecords swaps in a new list, addData appends to the
 * current one, and both redraw the whole list.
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
import com.brilaria.fastxtrend.module.vipcard.entity.CardOrder;
import com.brilaria.fastxtrend.tools.TimeUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;

public class PurchaseRecordAdapter extends BaseRecyclerAdapter {
    String currencySymbol;
    Context context;
    /**
     * addData appends into this same list object, so a list passed in from outside grows with it.
     */
    List<CardOrder> records;
    PurchaseRecordClickListener clickListener;

    public PurchaseRecordAdapter(Context context, List records, String currencySymbol) {
        this.context = context;
        this.records = records;
        this.currencySymbol = currencySymbol;
    }

    public void addData(List<CardOrder> addingData) {
        records.addAll(addingData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_purchase_record, parent, false);
        return new PurchaseRecordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PurchaseRecordViewHolder viewHolder = (PurchaseRecordViewHolder) holder;
        final CardOrder record = records.get(position);
        // Card types other than 1, 2 and 11 leave the name empty.
        String name = "";
        if (record.getCardType() == 1) {
            name = context.getString(R.string.s6_124);
            // The resource is filled in this order: currency symbol, eq price, formatted start
            // time, formatted end time.
            name = context.getString(R.string.s6_147,
                    currencySymbol, record.getEqPrice(),
                    TimeUtils.formatTime(context, record.getStarTime()), TimeUtils.formatTime(context, record.getEndTime()));
        } else if (record.getCardType() == 2) {
            name = context.getString(R.string.s6_125);
            name = context.getString(R.string.s6_189, currencySymbol, record.getEqPrice(),
                    TimeUtils.formatTime(context, record.getStarTime()), TimeUtils.formatTime(context, record.getEndTime()));
        } else if (record.getCardType() == 11) {
            name = context.getString(R.string.s6_237);
            name = context.getString(R.string.s6_290, currencySymbol, record.getEqPrice(),
                    TimeUtils.formatTime(context, record.getStarTime()), TimeUtils.formatTime(context, record.getEndTime()));
        }
        viewHolder.nameText.setText(name);
        viewHolder.timeText.setText(TimeUtils.formatTime(context, record.getCreateTime()));
        // The amount is joined to the symbol as is, with no number formatting.
        viewHolder.priceText.setText(currencySymbol + record.getAmount());
        // Only status 3 shows the description, filled with the symbol and return amount. Other
        // statuses hide it so a reused row does not keep an old refund line.
        if (record.getStatus() == 3) {
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(context.getString(R.string.s6_148, currencySymbol, record.getReturnAmt()));
        } else {
            viewHolder.descText.setVisibility(View.GONE);
        }
        // The listener is read at click time, so one set after binding still works. The position
        // is the one captured at bind.
        viewHolder.rootView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, record);
                }
            }
        });
    }

    /**
     * Swaps the reference, unlike addData, which appends to the current list.
     */
    public void setRecords(List<CardOrder> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return records.size();
    }

    @Override
    public CardOrder getItem(int position) {
        return records.get(position);
    }

    class PurchaseRecordViewHolder extends BaseRecyclerAdapter.ItemViewHolder {
        private View rootView;
        private TextView nameText;
        private TextView timeText;
        private TextView priceText;
        private TextView descText;

        public PurchaseRecordViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rl_root);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            priceText = itemView.findViewById(R.id.tv_price);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }

    public void setClickListener(PurchaseRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PurchaseRecordClickListener {
        void onItemClick(int position, CardOrder cardOrder);
    }
}
