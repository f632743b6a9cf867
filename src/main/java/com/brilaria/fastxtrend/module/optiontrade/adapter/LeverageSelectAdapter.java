/*
 * Shows leverage ratios as "1 : n" rows, marks one selected row and dims rows from a given index
 * on. Items, selection and disabled start are all set together through updateItems, which leaves
 * refreshing the view to the caller.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class LeverageSelectAdapter extends BaseRecyclerAdapter {
    List<String> items = new ArrayList<>();
    /**
     * Position that gets the selected state and check icon; it is not checked against the list
     * size.
     */
    int selectedIndex;
    /**
     * First disabled position, or -1 when no row is disabled.
     */
    int disableIndex;
    Context context;

    public LeverageSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AmountSelectViewHolder amountHolder = (AmountSelectViewHolder) holder;
        String item = items.get(position);
        // An item "50" shows as "1 : 50".
        amountHolder.amountText.setText("1 : "+item);
        if (position == selectedIndex){
            amountHolder.layoutView.setSelected(true);
            amountHolder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            amountHolder.layoutView.setSelected(false);
            amountHolder.selectIcon.setVisibility(View.GONE);
        }

        // Holders are recycled, so the colour is reset to white before dimming is applied.
        amountHolder.amountText.setTextColor(context.getResources().getColor(R.color.white));
        if (disableIndex!=-1){
            // With disableIndex 2, every position from 2 onward is dimmed; only the colour
            // changes.
            if (position>= disableIndex){
                amountHolder.amountText.setTextColor(context.getResources().getColor(R.color.color_3C4A6E));
            }
        }
    }

    /**
     * Copies into the adapter's own list and does not notify.
     */
    public void updateItems(List<String> items,int selIndex,int disableIndex){
        this.items.clear();
        this.items.addAll(items);
        this.disableIndex = disableIndex;
        this.selectedIndex = selIndex;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new AmountSelectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leverage_select_yk, parent, false));
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Holds the row container used for the selected state, the ratio text and the check icon.
     */
    private class AmountSelectViewHolder extends BaseViewHolder {
        private View layoutView;
        private TextView amountText;
        private ImageView selectIcon;

        public AmountSelectViewHolder(View itemView) {
            super(itemView);
            this.layoutView = itemView.findViewById(R.id.ll_amount);
            this.amountText = itemView.findViewById(R.id.text_amount);
            this.selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
