/*
 * RecyclerView adapter for a set of preset amount buttons. Each row shows the app currency symbol
 * followed by the formatted amount. Tapping a row passes the raw amount string to the listener and
 * logs a tracking event numbered by the row's one-based position. setItems swaps in a new list and
 * redraws.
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
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.entity.AmountTip;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class SimulationAmountAdapter extends BaseRecyclerAdapter {

    Context context;
    List<AmountTip> items;
    OnAmountClickListener clickListener;

    public SimulationAmountAdapter(Context context, List<AmountTip> data) {
        this.context = context;
        items = data;

    }


    class SimulationAmountHolder extends RecyclerView.ViewHolder {

        public SimulationAmountHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView.findViewById(R.id.ll_root);
            //这里是金额数
            amountText = itemView.findViewById(R.id.btn_text);

        }

        private View rootView;
        private TextView  amountText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_simulation_amount_choose, parent, false);
        return new SimulationAmountHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimulationAmountHolder) {
            SimulationAmountHolder itemHolder = ((SimulationAmountHolder) holder);
            String amount = items.get(position).getAmount();

            // Only the label is formatted; the listener receives the amount string exactly as
            // stored in the AmountTip.
            itemHolder.amountText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(amount));

            // The lambda captures this bind's amount and position; after setItems, rebinding
            // refreshes both.
            itemHolder.itemView.setOnClickListener(v -> {
                notifyAmountClick(amount, position, v);
            });


        }
    }

    /**
     * No tracking event is logged when no listener is set. Row 0 logs
     * "click_amt1_topup_page_demo_qucik", and row 2 logs "click_amt3_...".
     */
    private void notifyAmountClick(String amount, int position, View view) {
        if (clickListener != null) {
            clickListener.onAmountClick(amount);
            EventTracker.track(context, "click_amt"+(position+1)+"_topup_page_demo_qucik");
        }
    }

    /**
     * Stores the given list itself. Later changes to that list show only after another
     * notifyDataSetChanged.
     */
    public void setItems(List<AmountTip> data) {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    public interface OnAmountClickListener {
        void onAmountClick(String amount);
    }

    public void setClickListener(OnAmountClickListener myClick) {
        this.clickListener = myClick;
    }
}
