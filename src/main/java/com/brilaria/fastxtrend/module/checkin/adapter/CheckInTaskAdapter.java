/*
 * Renders each CheckInTask as a card, choosing the texts by task type and the views and button
 * label by status. Every bind sets the visibility of each optional view, so a recycled card never
 * keeps the progress bar or labels of an earlier task. The list can be swapped with setData, which
 * redraws all cards, and a button tap only reports the card's current position to the listener,
 * leaving the task itself to the caller.
 */
package com.brilaria.fastxtrend.module.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.module.checkin.entity.CheckInTask;
import com.brilaria.trade211.R;

import java.util.List;

import app.binding.DailyCheckInBinding;

/**
 * The daily task cards, one page each: what the task asks, its progress, its reward and the button
 * whose label follows the task's status. A button tap reports the card's position.
 */
public class CheckInTaskAdapter extends RecyclerView.Adapter<CheckInTaskAdapter.TaskHolder> {

    /**
     * Receives the adapter position of the card whose button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private List<CheckInTask> data;
    private OnItemClickListener listener;

    public CheckInTaskAdapter(Context context, List<CheckInTask> data) {
        this.context = context;
        this.data = data;
    }

    public List<CheckInTask> getData() {
        return data;
    }

    /**
     * Replaces the whole list and redraws every card; the old list is no longer read.
     */
    public void setData(List<CheckInTask> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(DailyCheckInBinding.inflateWithParent(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        CheckInTask task = data.get(position);
        DailyCheckInBinding b = holder.binding;
        // Both trade types show a progress bar; any other type is treated as the check-in task for
        // its name and button.
        boolean tradeTask = task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_NUM
                || task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_AMOUNT;

        // The condition string is inserted into the task text as it is, for example a count for
        // trade-number tasks or an amount for trade-amount tasks.
        if (task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_NUM) {
            b.tvTaskName.setText(context.getString(R.string.act_checkin_task_trade_num, task.getCondition()));
        } else if (task.getTaskType() == CheckInTask.TASK_TYPE_TRADE_AMOUNT) {
            b.tvTaskName.setText(context.getString(R.string.act_checkin_task_trade_amount, task.getCondition()));
        } else {
            b.tvTaskName.setText(R.string.act_checkin_task_check_in);
        }
        b.tvDesc.setText(task.getCompleteText());

        // Trade tasks show how far the user got: completeNum of condition.
        b.llProgress.setVisibility(tradeTask ? View.VISIBLE : View.GONE);
        if (tradeTask) {
            // Both values arrive as strings, so they are parsed only to compute the bar, while the
            // labels show the raw strings.
            double done = parse(task.getCompleteNum());
            double target = parse(task.getCondition());
            b.tvCompleteTaskNum.setText(task.getCompleteNum());
            b.tvTotalTaskNum.setText("/" + task.getCondition());
            b.progressBar.setMax(100);
            // Progress is done as a percentage of target, truncated and capped at 100: 3 of 5
            // gives 60, 2 of 3 gives 66, and 7 of 5 gives 100. A target of zero, or one that does
            // not parse, gives 0 instead of a division by zero.
            b.progressBar.setProgress(target > 0 ? (int) Math.min(100, done * 100 / target) : 0);
        }

        b.tvRewardText.setText(R.string.act_checkin_reward);
        b.tvReward.setText(task.getReward());
        // Reward type 1 is labelled as a coupon; every other value is labelled as cash.
        b.tvRewardDesc.setText(task.getRewardType() == 1 ? R.string.act_checkin_reward_coupon : R.string.act_checkin_reward_cash);

        int status = task.getStatus();
        b.tvNotOpenDesc.setVisibility(status == CheckInTask.STATUS_WAIT ? View.VISIBLE : View.GONE);
        // The texts are set even when the view is hidden, so they are ready if the status changes
        // on a later bind.
        b.tvNotOpenDesc.setText(R.string.act_checkin_task_not_open);
        b.tvReceiveNum.setVisibility(status == CheckInTask.STATUS_DONE ? View.VISIBLE : View.GONE);
        b.tvReceiveNum.setText(context.getString(R.string.s5_89, task.getCompleteTime()));
        b.ivTips.setVisibility(status == CheckInTask.STATUS_AWARD ? View.VISIBLE : View.GONE);

        // The status is checked first (waiting, claimable, done); only a task in none of these
        // gets a label chosen by its type, either check in or go trade.
        if (status == CheckInTask.STATUS_WAIT) {
            b.tvButton.setText(R.string.act_checkin_task_not_open);
        } else if (status == CheckInTask.STATUS_AWARD) {
            b.tvButton.setText(R.string.act_checkin_claim);
        } else if (status == CheckInTask.STATUS_DONE) {
            b.tvButton.setText(R.string.s5_74);
        } else if (task.getTaskType() == CheckInTask.TASK_TYPE_CHECK_IN) {
            b.tvButton.setText(R.string.s5_1);
        } else {
            b.tvButton.setText(R.string.act_checkin_go_trade);
        }
        // The selected state, which the button's drawable can react to, is on only while the task
        // can be claimed or is in progress.
        b.tvButton.setSelected(status == CheckInTask.STATUS_AWARD || status == CheckInTask.STATUS_DOING);
        b.tvButton.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, so it stays right after items move;
                // it can be RecyclerView.NO_POSITION if the holder no longer belongs to an item,
                // and the listener gets it as it is.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Turns a numeric string into a double for the progress maths: " 12.5 " gives 12.5, while null
     * or text that does not parse gives 0.
     */
    private static double parse(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class TaskHolder extends RecyclerView.ViewHolder {
        final DailyCheckInBinding binding;

        TaskHolder(DailyCheckInBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
