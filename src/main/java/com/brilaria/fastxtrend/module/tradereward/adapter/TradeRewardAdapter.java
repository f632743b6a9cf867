/*
 * Renders TradeRewardTask rows: the reward with an optional extra, the claim count, a progress bar
 * of traded amount against the task condition, and a status-dependent button, icon or description.
 * The currency symbol is read from AppConfig once at construction and can be replaced through
 * setCurrencySymbol, but the task name reads AppConfig directly on every bind. A button tap stores
 * that row's amount layout in clickedAmountLayout before calling the listener, so the listener can
 * find the tapped row's layout. setRewards swaps the list and redraws all rows.
 */
package com.brilaria.fastxtrend.module.tradereward.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardTask;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.trade211.R;

import java.util.List;

public class TradeRewardAdapter extends BaseRecyclerAdapter {
    /**
     * Holds the amount layout of the row whose button was tapped last. It stays null until the
     * first tap made while a listener is set.
     */
    public LinearLayout clickedAmountLayout;
    OnItemClickListener listener;
    List<TradeRewardTask> rewards;
    Context context;
    String currencySymbol;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public TradeRewardAdapter(Context context, List<TradeRewardTask> rewards) {
        this.context = context;
        this.rewards = rewards;
        // Used for the reward text; rows bound before a later setCurrencySymbol call keep the old
        // symbol until rebound.
        currencySymbol = AppConfig.getInstance().getCurrencySymbol();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade_reward, parent, false);
        return new TradeRewardViewHolder(view);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TradeRewardViewHolder viewHolder = (TradeRewardViewHolder) holder;
        TradeRewardTask task = rewards.get(position);
        // 显示金额
        String reward = currencySymbol + NumberUtils.formatAmount(task.getReward());
        // The extra part is appended only when the extra parses above 0, with 0 as the parse
        // default.
        if (NumberUtils2.parseDouble(task.getExtraReward(), 0) > 0) {
            reward += "+" + currencySymbol + NumberUtils.formatAmount(task.getExtraReward());
        }
        viewHolder.rewardText.setText(reward);
        viewHolder.rewardDescText.setText(context.getString(R.string.s2_292));
        // Holders are recycled, so every bind first hides the optional views. Each status branch
        // below then shows only what it needs.
        viewHolder.progressLayout.setVisibility(View.GONE);
        viewHolder.buttonText.setVisibility(View.GONE);
        viewHolder.descText.setVisibility(View.GONE);
        viewHolder.notOpenDescText.setVisibility(View.GONE);
        // 通用显示
        String receiveNumStr = NumberUtils.formatAmount(task.getReceiveNum() + "");
        viewHolder.receiveNumText.setText(context.getString(R.string.s5_89, receiveNumStr));
        // Resets the description color because the locked and expired branches tint it. Without
        // this reset, a recycled row would keep the tint.
        viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_AAB0BE));
        viewHolder.progressLayout.setVisibility(View.VISIBLE);
        viewHolder.completeTaskNumText.setText(NumberUtils.formatAmount(task.getTradeAmt()));
        viewHolder.totalTaskNumText.setText("/" + NumberUtils.formatAmount(task.getCondition()));
        viewHolder.taskNameText.setText(context.getString(R.string.s6_231, AppConfig.getInstance().getCurrencySymbol(), NumberUtils.formatAmount(task.getCondition())));
        // Progress is tradeAmt divided by condition, as a percent clamped to 4..100. Examples:
        // tradeAmt 0 gives 4; 30 of 1000 gives 3, raised to 4; 250 of 1000 gives 25; 1500 of 1000
        // gives 150, cut to 100. The int cast truncates, so 25.7 shows as 25.
        double progress = NumberUtils.parseDoubleSafe(task.getTradeAmt()) == 0.0d ? 4 : NumberUtils.divide(NumberUtils.parseDoubleSafe(task.getTradeAmt()), NumberUtils.parseDoubleSafe(task.getCondition())) * 100;
        if (progress > 100) {
            progress = 100;
        } else {
            progress = progress < 4 ? 4 : progress;
        }
        viewHolder.progressBar.setProgress((int) progress);
        // Claimable and unreceived show the button with their own text and tint. Received and
        // locked show an icon plus a description, and expired shows only a description. A status
        // matching none of these leaves the button and description hidden.
        if (task.getStatus() == TradeRewardTask.STATUS_CLAIMABLE) {
            viewHolder.tipsIcon.setVisibility(View.GONE);
            viewHolder.buttonText.setText(context.getString(R.string.s6_55));
            viewHolder.buttonText.setVisibility(View.VISIBLE);
            viewHolder.buttonText.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.color_527DFF));
        } else if (task.getStatus() == TradeRewardTask.STATUS_UNRECEIVED) {
            viewHolder.tipsIcon.setVisibility(View.GONE);
            viewHolder.buttonText.setText(context.getString(R.string.s2_1));
            viewHolder.buttonText.setVisibility(View.VISIBLE);
            viewHolder.buttonText.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.color_FFA035));
            viewHolder.descText.setVisibility(View.GONE);
        } else if (task.getStatus() == TradeRewardTask.STATUS_RECEIVED) {
            viewHolder.tipsIcon.setVisibility(View.VISIBLE);
            viewHolder.tipsIcon.setImageResource(R.mipmap.icon_task_complete);
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(Html.fromHtml(context.getString(R.string.s6_336)));
        } else if (task.getStatus() == TradeRewardTask.STATUS_LOCKED) {
            viewHolder.tipsIcon.setVisibility(View.VISIBLE);
            viewHolder.tipsIcon.setImageResource(R.mipmap.icon_task_clock);
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(context.getString(R.string.s5_97));
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_C7D5FF));
        } else if (task.getStatus() == TradeRewardTask.STATUS_EXPIRED) {
            viewHolder.tipsIcon.setVisibility(View.GONE);
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(context.getString(R.string.s6_153));
            viewHolder.descText.setTextColor(context.getResources().getColor(R.color.color_C7D5FF));
        }
        AppTextView buttonText = viewHolder.buttonText;
        // The listener is rebuilt on each bind and passes the position captured by this bind. With
        // no item listener set, a tap changes nothing but the statistics call.
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view to a statistics hook before the item listener runs.
                com.jjshome.mobile.datastatistics.d_2.i(v);
                if (listener != null) {
                    clickedAmountLayout = viewHolder.amountAddLayout;
                    listener.onClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setRewards(List<TradeRewardTask> allTasks) {
        rewards = allTasks;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return rewards.get(position);
    }

    @Override
    public int getDataCount() {
        return rewards.size();
    }

    class TradeRewardViewHolder extends BaseViewHolder {
        private ImageView tipsIcon;
        private final TextView rewardText;
        private final TextView rewardDescText;
        private final TextView receiveNumText;
        private final TextView taskNameText;
        private View progressLayout;
        private final ProgressBar progressBar;
        private final TextView completeTaskNumText;
        private final TextView totalTaskNumText;
        private final TextView descText;
        private final TextView notOpenDescText;
        AppTextView buttonText;
        private LinearLayout amountAddLayout;

        public TradeRewardViewHolder(View itemView) {
            super(itemView);
            tipsIcon = itemView.findViewById(R.id.iv_tips);
            rewardText = itemView.findViewById(R.id.tv_reward);
            rewardDescText = itemView.findViewById(R.id.tv_reward_desc);
            receiveNumText = itemView.findViewById(R.id.tv_receive_num);
            taskNameText = itemView.findViewById(R.id.tv_task_name);
            progressLayout = itemView.findViewById(R.id.ll_progress);
            progressBar = itemView.findViewById(R.id.progress_bar);
            completeTaskNumText = itemView.findViewById(R.id.tv_complete_task_num);
            totalTaskNumText = itemView.findViewById(R.id.tv_total_task_num);
            descText = itemView.findViewById(R.id.tv_desc);
            notOpenDescText = itemView.findViewById(R.id.tv_not_open_desc);
            buttonText = itemView.findViewById(R.id.tv_button);
            amountAddLayout = itemView.findViewById(R.id.root_ll_amount_add);
        }
    }

    /**
     * Returns the adapter's own list, so changes made by a caller affect what the adapter binds
     * next.
     */
    public List<TradeRewardTask> getRewards() {
        return rewards;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Does not notify the adapter; rows already on screen keep the old symbol until they are bound
     * again.
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
