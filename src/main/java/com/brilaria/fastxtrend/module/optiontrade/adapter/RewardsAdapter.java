/*
 * Lists expiring balances, each with its amount, its description and a trade button. When the
 * button is tapped, the balance's protocol string goes to an OnRewardClickListener. The button
 * appears only when the balance has at least one protocol, and both showing it and tapping it send
 * tracking events. setRewards swaps in a whole new list, kept by reference, and redraws.
 */
package com.brilaria.fastxtrend.module.optiontrade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.me.entity.ExpiringBalance;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;
import listener.ViewClickListener;

public class RewardsAdapter extends BaseRecyclerAdapter {

    Context context;
    List<ExpiringBalance> rewards;
    boolean hideQuickMode;
    /**
     * May be null, in which case taps do nothing at all, not even the click tracking.
     */
    private OnRewardClickListener listener;

    public RewardsAdapter(Context context, List<ExpiringBalance> rewards, boolean hideQuickMode, OnRewardClickListener listener) {
        new ArrayList<>();
        this.context = context;
        this.rewards = rewards;
        this.hideQuickMode = hideQuickMode;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_rewards_remind, parent, false);
        return new RewardViewHolder(v);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RewardViewHolder) {
            RewardViewHolder viewHolder = (RewardViewHolder) holder;
            ExpiringBalance expiringBalance = rewards.get(position);
            viewHolder.amountText.setText(expiringBalance.getAmount());
            viewHolder.descText.setText(expiringBalance.getDesc());
            // With both protocols empty the button is hidden; a listener is still attached below,
            // but a view that is gone receives no taps.
            if (StringUtils.isEmpty(expiringBalance.getQuickProtocol()) && StringUtils.isEmpty(expiringBalance.getWpProtocol())) {
                viewHolder.tradeButton.setVisibility(View.GONE);
            } else {
                // The show event fires on every bind of a row with a visible button, so scrolling
                // a row back into view records it again.
                EventTracker.track(context, "earn_credit_popup_trade_show");
                viewHolder.tradeButton.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind so that it captures the balance at the current
            // position, replacing the one from the row's previous use.
            viewHolder.tradeButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener != null) {
                        EventTracker.track(context, "earn_credit_popup_trade_click");
                        // The WP protocol takes precedence over the quick one
                        if (!StringUtils.isEmpty(expiringBalance.getWpProtocol())) {
                            listener.onRewardClick(expiringBalance.getWpProtocol());
                        } else {
                            listener.onRewardClick(expiringBalance.getQuickProtocol());
                        }
                    }
                }
            });
        }
    }

    @Override
    public ExpiringBalance getItem(int position) {
        // Returns null for positions past the end or when no list is set.
        if (rewards != null && position < rewards.size()) {
            return rewards.get(position);
        }
        return null;
    }

    public void setRewards(List<ExpiringBalance> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return rewards.size();
    }

    private class RewardViewHolder extends BaseViewHolder {

        private TextView amountText;
        private TextView descText;
        private TextView tradeButton;

        public RewardViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_coupon_amount);
            descText = itemView.findViewById(R.id.tv_coupon_desc);
            tradeButton = itemView.findViewById(R.id.tv_trade);
        }
    }

    /**
     * Receives the tapped balance's WP protocol or, if that is empty, its quick protocol.
     */
    public interface OnRewardClickListener {
        void onRewardClick(String data);
    }
}
