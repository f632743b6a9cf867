/*
 * Shows suggested deposit amounts in a second row layout: a currency-prefixed amount, an optional
 * "+" bonus taken from the item's prompt, and a flame icon for recommended items. Every bind of a
 * recommended row logs a show event, including rebinds of the same row. A tap forwards the raw
 * amount string to the registered AmountV2ClickListener, then logs an event whose name depends on
 * the host context type: CashInNewActV2, OptionTradeMainAct, or anything else. With no listener
 * set, a tap neither forwards the amount nor logs these events.
 */
package com.brilaria.fastxtrend.module.funds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewActV2;
import com.brilaria.fastxtrend.module.funds.entity.RecommendAmount;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;

public class AmountV2Adapter extends BaseRecyclerAdapter {
    Context context;
    /**
     * Backing list; setData swaps this reference and getData returns the same object.
     */
    List<RecommendAmount> items;
    AmountV2ClickListener clickListener;

    public AmountV2Adapter(Context context, List<RecommendAmount> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_amount_v2, parent, false);
        return new AmountV2ViewHolder(view);
    }

    public void setData(List<RecommendAmount> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AmountV2ViewHolder) {
            // Captured by the click handler; for the first row pos is 0, so a generic host logs
            // hot_money1_deposit_v.
            int pos = holder.getBindingAdapterPosition();
            AmountV2ViewHolder viewHolder = (AmountV2ViewHolder) holder;
            RecommendAmount item = items.get(pos);
            // Read once per bind so the bonus label and the amount use the same symbol.
            String currency = AppConfig.getInstance().getCurrencySymbol();
            if (item.isRecommend()) {
                viewHolder.flameView.setVisibility(View.VISIBLE);
                // Sent with the application instance instead of the adapter's context, so this
                // event does not depend on which screen hosts the list.
                EventTracker.track(MyApplication.instance, "banner1_event_hot_show");
            } else {
                viewHolder.flameView.setVisibility(View.GONE);
            }
            // The bonus label appears only when the prompt is non-empty and then reads "+", the
            // symbol, then the prompt as formatted by NumberUtils; otherwise it is hidden so a
            // recycled row does not keep an earlier bonus.
            if (StringUtils.isNotEmpty(item.getPrompt())) {
                viewHolder.giveAmountView.setVisibility(View.VISIBLE);
                viewHolder.giveAmountView.setText("+" + currency + NumberUtils.formatAmount(item.getPrompt()));
            } else {
                viewHolder.giveAmountView.setVisibility(View.GONE);
            }
            // The amount is formatted the same way as the bonus, so both labels match in style.
            viewHolder.amountView.setText(currency + NumberUtils.formatAmount(item.getAmount()));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.jjshome.mobile.datastatistics.d_2.i(v);
                    if (clickListener != null) {
                        clickListener.onItemClick(item.getAmount());
                        // The deposit screen logs two events: the position event with the
                        // _deposit_new suffix, and a click event paired with the show event logged
                        // at bind time.
                        if (context instanceof CashInNewActV2) {
                            EventTracker.track(context, "hot_money" + (pos + 1) + "_deposit_new");
                            EventTracker.track(MyApplication.instance, "banner1_event_hot_click");
                        } else if (context instanceof OptionTradeMainAct)
                            EventTracker.track(context, "hot_money" + (pos + 1) + "_deposit_tab");
                        else
                            EventTracker.track(context, "hot_money" + (pos + 1) + "_deposit_v");
                    }
                }
            });
        }
    }

    /**
     * Returns the live list rather than a copy; changes made through it are not redrawn until
     * notifyDataSetChanged or setData is called.
     */
    public List<RecommendAmount> getData() {
        return items;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    class AmountV2ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView amountView;
        private ImageView flameView;
        private TextView giveAmountView;

        public AmountV2ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.ll_root);
            amountView = itemView.findViewById(R.id.btn_text);
            flameView = itemView.findViewById(R.id.iv_little_flames);
            giveAmountView = itemView.findViewById(R.id.tv_give_amount);
        }
    }

    public void setClickListener(AmountV2ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the tapped item's amount string as stored, unformatted.
     */
    public interface AmountV2ClickListener {
        public void onItemClick(String text);
    }
}
