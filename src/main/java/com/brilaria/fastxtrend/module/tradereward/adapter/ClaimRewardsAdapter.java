/*
 * Binds claimed CheckInReward items into item_claim_rewards_success rows for the success screen's
 * horizontal list. It keeps a reference to the list given at construction, and the count and item
 * lookups both read that list. Each row shows a title formatted with the task number, the reward
 * with an optional extra, and a fixed description string.
 */
package com.brilaria.fastxtrend.module.tradereward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

import java.util.List;

public class ClaimRewardsAdapter extends BaseRecyclerAdapter {
    Context context;
    List<CheckInReward> rewards;

    public ClaimRewardsAdapter(Context context, List<CheckInReward> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_claim_rewards_success, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        CheckInReward item = rewards.get(position);
        itemHolder.titleText.setText(context.getString(R.string.s5_87, item.getTaskNo()));
        // The base reward is shown as returned, unformatted. The extra reward is parsed with a
        // default of 0 and appended, formatted, only when it is positive. Example: symbol "$",
        // reward "5", extra "0" gives "$5"; a positive extra adds "+$" and the formatted extra.
        String reward = item.getSymbol() + item.getReward();
        if (NumberUtils2.parseDouble(item.getExtraReward(), 0) > 0) {
            reward += "+" + item.getSymbol() + NumberUtils.formatPlain(NumberUtils2.parseDouble(item.getExtraReward(), 0));
        }

        itemHolder.rewardText.setText(reward);
        itemHolder.descText.setText(context.getString(R.string.s2_292));
    }

    @Override
    public int getDataCount() {
        // Reads the list passed to the constructor, so a null list would fail here.
        return rewards.size();
    }

    @Override
    public CheckInReward getItem(int position) {
        return rewards.get(position);
    }

    class ItemViewHolder extends BaseViewHolder {
        private TextView titleText;
        private TextView rewardText;
        private TextView descText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_reward_top);
            rewardText = itemView.findViewById(R.id.tv_reward);
            descText = itemView.findViewById(R.id.tv_reward_desc);
        }
    }
}
