/*
 * Shows suggested deposit amounts as tappable buttons, each prefixed with the app's currency
 * symbol and marked with a badge when the item is flagged as recommended. The host supplies the
 * list through the constructor or setData and registers an AmountClickListener. A tap passes the
 * item's raw amount string to that listener, then logs a tracking event named from the item's
 * one-based position and from whether the adapter's context is an OptionTradeMainAct. With no
 * listener set, a tap neither forwards the amount nor logs the tracking event.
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
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.view.RotateTextView;
import com.brilaria.trade211.R;

import java.util.List;

public class AmountAdapter extends BaseRecyclerAdapter {
    /**
     * Used only to choose and send the tracking event; row inflation uses the parent's own
     * context.
     */
    Context context;
    List<RecommendAmount> items;
    /**
     * Null until setClickListener is called.
     */
    AmountClickListener listener;

    public AmountAdapter(Context context, List<RecommendAmount> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_amount, parent, false);
        return new AmountViewHolder(view);
    }

    /**
     * Assigns the caller's list itself as the backing list, then redraws every row.
     */
    public void setData(List<RecommendAmount> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AmountViewHolder) {
            // Read once per bind and captured by the click handler below; for the third item pos
            // is 2, so the event becomes hot_money3_deposit.
            int pos = holder.getBindingAdapterPosition();
            AmountViewHolder viewHolder = (AmountViewHolder) holder;
            RecommendAmount item = items.get(pos);
            // Both branches set visibility because a recycled holder may still show the badge from
            // an earlier item.
            if (item.isRecommend()) {
                viewHolder.markView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.markView.setVisibility(View.GONE);
            }
            // NumberUtils formats the amount first, then the currency symbol is prepended.
            viewHolder.btnText.setText(AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatAmount(item.getAmount()));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on every tap before the listener check, so it happens even when no
                    // listener is registered.
                    com.jjshome.mobile.datastatistics.d_2.i(v);
                    if (listener != null) {
                        listener.onItemClick(item.getAmount());
                        // Rows hosted by the trade tab get the _deposit_tab suffix; any other
                        // context gets _deposit.
                        if (context instanceof OptionTradeMainAct)
                            EventTracker.track(context, "hot_money" + (pos + 1) + "_deposit_tab");
                        else
                            EventTracker.track(context, "hot_money" + (pos + 1) + "_deposit");
                    }
                }
            });
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    class AmountViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView btnText;
        private RotateTextView markView;

        public AmountViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_root);
            btnText = itemView.findViewById(R.id.btn_text);
            markView = itemView.findViewById(R.id.rtv_cash_in_mark);
        }
    }

    public void setClickListener(AmountClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * Receives the tapped item's amount string as stored, without formatting or currency symbol.
     */
    public interface AmountClickListener {
        public void onItemClick(String text);
    }

}
