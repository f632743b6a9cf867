/*
 * Renders invite tasks as rows. Each row shows the reward, the task text, an optional progress
 * bar, and one of a status label, a to-do button or a receive button, chosen by the task's status
 * code. The hideLine flag switches between two presentations, and FriendAdapter passes true for
 * its per-friend nested list. The flag changes the divider, the progress drawable, how status 0 is
 * shown and which show events are logged. Both buttons hand the task to TaskCallBack, and the
 * receiver decides by status.
 */
package com.brilaria.fastxtrend.module.invitefriends.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.language.AppTextView;
import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.List;
import listener.ViewClickListener;

public class RewardTaskAdapter extends BaseRecyclerAdapter {

    Context context;
    List<InviteTask> tasks;
    TaskCallBack callback;
    /**
     * True gives the nested style with no divider. False gives the standalone style that logs
     * invited_page events.
     */
    boolean hideLine;

    public RewardTaskAdapter(Context context, List<InviteTask> tasks,boolean hideLine) {
        this.context = context;
        this.tasks = tasks;
        this.hideLine=hideLine;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invite_friend_reward_task, parent, false);
        return new RewardTaskAdapter.RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardTaskAdapter.RewardViewHolder) {
            RewardTaskAdapter.RewardViewHolder taskHolder = (RewardTaskAdapter.RewardViewHolder) holder;
            InviteTask task = tasks.get(position);
            // With symbol "$" the reward reads "+$" followed by the localized give amount. It is
            // wrapped in an orange span and inserted into s6_562.
            String reward = "+" + AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(task.getGiveAmount());
            String color = "<span style='color:#FF7C00'>" + reward + "</span>";
            taskHolder.rewardText.setText(Html.fromHtml(context.getString(R.string.s6_562, color)));
            taskHolder.titleText.setText(task.getContent());
            // The progress views appear only when taskAmount is non-empty. Otherwise both are
            // hidden, so a recycled row does not keep them.
            if (!StringUtils.isEmpty(task.getTaskAmount())) {
                taskHolder.progressText.setVisibility(View.VISIBLE);
                taskHolder.progressText.setText(context.getString(R.string.s6_551, AppConfig.getInstance().getCurrencySymbol() + NumberUtils.formatLocalized(task.getFullAmount())));
                taskHolder.progressBar.setVisibility(View.VISIBLE);
                // divideWithScale gets fullAmount and taskAmount with scale 2. Its result is
                // multiplied by "100" as strings, and the (int) cast drops any fraction, so a
                // quotient of 0.45 gives a bar value of 45.
                String divide = NumberUtils.divideWithScale(task.getFullAmount(), task.getTaskAmount(), 2);
                String progress = NumberUtils.multiplyStrings(divide, "100");
                taskHolder.progressBar.setProgress((int) NumberUtils.parseDoubleOrZero(progress));
                // The drawable is set on every bind because holders are reused across rows.
                if(hideLine){
                    taskHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_invite_friend_user_reward_task));
                }else{
                    taskHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progress_invite_friend_reward_task));
                }

            } else {
                taskHolder.progressText.setVisibility(View.GONE);
                taskHolder.progressBar.setVisibility(View.GONE);
            }
            // Status 0 in standalone rows shows the to-do button and logs a show event. In nested
            // rows it shows s6_432 as text instead and logs nothing.
            if (task.getStatus() == 0) {
                if(!hideLine){
                    EventTracker.track(context,"invited_page_to_do_show");
                }

                taskHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_527dff));
                if(hideLine){
                    taskHolder.statusText.setText(context.getString(R.string.s6_432));
                    taskHolder.toDoButton.setVisibility(View.GONE);
                    taskHolder.statusText.setVisibility(View.VISIBLE);
                }else{
                    taskHolder.toDoButton.setVisibility(View.VISIBLE);
                    taskHolder.statusText.setVisibility(View.GONE);
                }
                taskHolder.statusText.setVisibility(hideLine ? View.VISIBLE : View.GONE);
                taskHolder.receiveButton.setVisibility(View.GONE);
            } else if (task.getStatus() == 1) {
                if(!hideLine){
                    EventTracker.track(context,"invited_page_earn_show");
                }else{
                    EventTracker.track(context,"invite_num_single_earn_show");
                }
                taskHolder.statusText.setVisibility(View.GONE);
                taskHolder.toDoButton.setVisibility(View.GONE);
                taskHolder.receiveButton.setVisibility(View.VISIBLE);
            } else if (task.getStatus() == 2) {
                taskHolder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                taskHolder.statusText.setText(context.getString(R.string.s6_283));
                taskHolder.statusText.setVisibility(View.VISIBLE);
                taskHolder.receiveButton.setVisibility(View.GONE);
                taskHolder.toDoButton.setVisibility(View.GONE);

            } else if (task.getStatus() == 3) {
                taskHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                taskHolder.statusText.setText(context.getString(R.string.s6_553));
                taskHolder.statusText.setVisibility(View.VISIBLE);
                taskHolder.receiveButton.setVisibility(View.GONE);
                taskHolder.toDoButton.setVisibility(View.GONE);
            } else if (task.getStatus() == 4) {
                taskHolder.statusText.setTextColor(context.getResources().getColor(R.color.color_6D778B));
                taskHolder.statusText.setText(context.getString(R.string.s6_552));
                taskHolder.statusText.setVisibility(View.VISIBLE);
                taskHolder.receiveButton.setVisibility(View.GONE);
                taskHolder.toDoButton.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so they capture this row's task. Both buttons
            // call the same callback, which tells them apart by task status; FriendAdapter, for
            // example, forwards only status 1.
            taskHolder.toDoButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        callback.onTaskClick(task);
                    }
                }
            });
            taskHolder.receiveButton.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (callback != null) {
                        callback.onTaskClick(task);
                    }
                }
            });
           // The divider is hidden in nested mode and shown otherwise.
           if(hideLine){
               taskHolder.divider.setVisibility(View.GONE);
           }else{
               taskHolder.divider.setVisibility(View.VISIBLE);
           }
        }
    }

    /**
     * Replaces the list reference and refreshes every row.
     */
    public void setTasks(List<InviteTask> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }


    @Override
    public int getDataCount() {
        return tasks.size();
    }


    private class RewardViewHolder extends RecyclerView.ViewHolder {

        private TextView amountText;
        private TextView rewardText;
        private TextView titleText;
        private TextView progressText;
        private final AppTextView statusText;
        private final AppTextView toDoButton;
        private final AppTextView receiveButton;
        private final ProgressBar progressBar;
        private final View divider;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_reward_amount);
            rewardText = itemView.findViewById(R.id.tv_reward_text);
            titleText = itemView.findViewById(R.id.tv_task_title);
            progressText = itemView.findViewById(R.id.tv_task_progress);
            statusText = itemView.findViewById(R.id.tv_task_status);
            toDoButton = itemView.findViewById(R.id.tv_task_to_do);
            receiveButton = itemView.findViewById(R.id.tv_task_receive);
            progressBar = itemView.findViewById(R.id.progress_bar);
            divider = itemView.findViewById(R.id.view_spilt);

        }
    }

    public List<InviteTask> getTasks() {
        return tasks;
    }

    public TaskCallBack getCallback() {
        return callback;
    }

    public void setCallback(TaskCallBack callback) {
        this.callback = callback;
    }

    /**
     * Called for clicks on either button, with the task bound to that row.
     */
    public interface TaskCallBack {
        void onTaskClick(InviteTask task);
    }
}
