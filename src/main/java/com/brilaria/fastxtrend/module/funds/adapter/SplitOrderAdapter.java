/*
 * Lists the parts of a split cash-out order, one row per CashoutCard. A row whose card id is -1
 * shows the card name in white and the amount text exactly as given. Other rows show the name with
 * the card number in grey and the amount with the currency symbol in a localized format.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.funds.entity.CashoutCard;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.ViewFinder;
import com.brilaria.trade211.R;

import java.util.List;

public class SplitOrderAdapter extends RecyclerView.Adapter {

    List<CashoutCard> splitList;
    Context context;

    /**
     * Keeps the caller's list by reference, so the rows change only after the caller notifies this
     * adapter.
     */
    public SplitOrderAdapter(Context context, List<CashoutCard> splitList) {
        this.context = context;
        this.splitList = splitList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SplitOrderViewHolder splitOrderViewHolder = (SplitOrderViewHolder) holder;
        CashoutCard cashoutCard = splitList.get(position);
        // A card id of -1 marks a row that is not a real card, so no card number is appended and
        // no currency formatting is applied.
        if (cashoutCard.getCardId() == -1L) {
            splitOrderViewHolder.titleView.setText(cashoutCard.getCardName());
            splitOrderViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            splitOrderViewHolder.moneyView.setText(cashoutCard.getCashoutAmount());
        } else {
            splitOrderViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_A7ACBA));
            splitOrderViewHolder.titleView.setText(cashoutCard.getCardName() + " (" + cashoutCard.getCardNum() + ")");
            splitOrderViewHolder.moneyView.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(cashoutCard.getCashoutAmount()));
        }
    }

    @Override
    public int getItemCount() {
        return splitList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the parent's layout parameters apply
        // and RecyclerView attaches the row itself.
        SplitOrderViewHolder splitOrderViewHolder = new SplitOrderViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_split_cashout_order,parent,false));
        return splitOrderViewHolder;
    }

    private class SplitOrderViewHolder extends RecyclerView.ViewHolder{
        TextView titleView, moneyView;
        public SplitOrderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) ViewFinder.find(itemView, R.id.tv_bank_card);
            moneyView = (TextView) ViewFinder.find(itemView, R.id.tv_money);
        }
    }
}
