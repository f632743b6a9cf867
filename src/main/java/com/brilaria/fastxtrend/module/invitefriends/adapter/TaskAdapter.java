/*
 * Shows invite tasks as numbered rows, each with a position icon, the task text and its reward.
 * The list given to the constructor is kept, and setTasks refills it in place.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.trade211.R;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseRecyclerAdapter {

    /**
     * Holds whatever list the constructor received, null included. setTasks creates a list when it
     * is null; otherwise it clears and refills this same list, so a list passed to the constructor
     * is changed.
     */
    List<InviteTask> tasks;

    Context context;

    public TaskAdapter(Context context, List<InviteTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_task, parent, false);
        return new TaskAdapter.TaskViewHolder(view);
    }

    /**
     * The argument must be non-null, because addAll is called on it.
     */
    public void setTasks(List<InviteTask> tasks) {
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            InviteTask task = tasks.get(position);
            // Only the first five positions have icons. From position 5 on, the icon is cleared
            // with resource 0, which also stops a recycled holder from showing an earlier row's
            // icon. For example, the sixth task, at position 5, shows no icon.
            if (position == 0) {
                taskViewHolder.icon.setImageResource(R.mipmap.icon_invite_home_task_1);
            } else if (position == 1) {
                taskViewHolder.icon.setImageResource(R.mipmap.icon_invite_home_task_2);
            }else if (position == 2) {
                taskViewHolder.icon.setImageResource(R.mipmap.icon_invite_home_task_3);
            }else if (position == 3) {
                taskViewHolder.icon.setImageResource(R.mipmap.icon_invite_home_task_4);
            }else if (position == 4) {
                taskViewHolder.icon.setImageResource(R.mipmap.icon_invite_home_task_5);
            } else {
                taskViewHolder.icon.setImageResource(0);
            }
            taskViewHolder.content.setText(task.getContent());
            // The amount is built by concatenation, not from a string resource, so the "+" and the
            // symbol come in the same order for every locale.
            taskViewHolder.amount.setText("+" + AppConfig.getInstance().getCurrencySymbol()+ NumberUtils.formatLocalized(task.getGiveAmount()));
        }


    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }


    @Override
    public int getDataCount() {
        return tasks.size();
    }

    private class TaskViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView icon;
        public TextView content;
        public TextView amount;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.ll_root);
            icon = itemView.findViewById(R.id.iv_num);
            content = itemView.findViewById(R.id.tv_content);
            amount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
