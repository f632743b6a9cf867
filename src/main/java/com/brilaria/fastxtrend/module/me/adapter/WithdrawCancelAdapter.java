/*
 * Shows withdrawal requests, each row with the formatted amount after its currency symbol, the
 * payment method with its bank account in brackets, and a labelled order number. The view holder
 * caches three text views, and onBindViewHolder fills them from the list given to the constructor.
 */
package com.brilaria.fastxtrend.module.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.optiontrade.entity.WithdrawRequest;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class WithdrawCancelAdapter extends BaseRecyclerAdapter {

    /**
     * Kept by reference, and the adapter has no setter, so a caller that changes this list must
     * notify the adapter itself.
     */
    List<WithdrawRequest> items;
    Context context;

    public WithdrawCancelAdapter(Context context, List<WithdrawRequest> objects){
        this.context = context;
        this.items = objects;
    }

    @Override
    public WithdrawRequest getItem(int position) {
        // Returns null for a null list or a position past the end. A negative position still
        // reaches List.get and throws.
        if(items != null && position < items.size()){
            return items.get(position);
        }
        return null;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WithdrawCancelViewHolder){
            WithdrawCancelViewHolder tempHolder = (WithdrawCancelViewHolder)holder;
            WithdrawRequest item = items.get(position);
            // The symbol comes straight before the amount string from NumberUtils.formatLocalized,
            // with no space between them.
            tempHolder.titleView.setText(item.getSymbol() + NumberUtils.formatLocalized(item.getAmountStr()));
            // For example, method "Bank" with account "1234" gives "Bank (1234)".
            tempHolder.cardNumberView.setText(item.getMethodName() + " (" + item.getBankAccount() + ")");
            // The label and the order number are joined directly, so any spacing has to come from
            // the label resource.
            tempHolder.orderIdView.setText(context.getString(R.string.s4_188) + item.getOrderNum());
        }
    }

    @Override
    public int getDataCount() {
        // Throws NullPointerException when the list is null.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_withdraw_cancel, parent, false);
        return new WithdrawCancelViewHolder(view);
    }

    private class WithdrawCancelViewHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView cardNumberView;
        private TextView orderIdView;

        public WithdrawCancelViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            cardNumberView = itemView.findViewById(R.id.tv_card_number);
            orderIdView = itemView.findViewById(R.id.tv_order_id);
        }
    }
}
