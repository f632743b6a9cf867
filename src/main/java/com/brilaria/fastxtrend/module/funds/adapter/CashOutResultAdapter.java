/*
 * Read-only RecyclerView adapter for withdrawal results. Each row shows a card's name with its
 * number in parentheses, and its cashout amount prefixed by the currency string given to the
 * constructor. Rows have no click handling.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.CashoutCard2;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class CashOutResultAdapter extends BaseRecyclerAdapter {
    Context context;
    List<CashoutCard2> results;
    String currency;

    public CashOutResultAdapter(Activity context, List<CashoutCard2> objects, String currency) {
        this.context = context;
        this.results = objects;
        this.currency = currency;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_cash_out_result, parent, false);
        return new ResultHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ResultHolder rows are filled; any other holder type handed in is left as it is.
        if (holder instanceof ResultHolder) {
            CashoutCard2 card = results.get(position);
            ResultHolder resultHolder = ((ResultHolder) holder);
            // A card named "Visa" with number "1234" shows as "Visa (1234)".
            resultHolder.cardNameText.setText(card.getCardName() + " (" + card.getCardNum() + ")");
            // The currency string is joined to the formatted amount with no space, so "$" and 100
            // read as "$" followed by the localized number.
            resultHolder.amountText.setText(currency + NumberUtils.formatLocalized(card.getCashoutAmount()));
        }
    }

    @Override
    public int getDataCount() {
        return results.size();
    }

    @Override
    public CashoutCard2 getItem(int position) {
        return results.get(position);
    }

    private class ResultHolder extends RecyclerView.ViewHolder {
        public TextView cardNameText;
        public TextView amountText;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            cardNameText = itemView.findViewById(R.id.tv_card_name);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }
}
