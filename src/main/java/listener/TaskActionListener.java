package listener;

import android.view.View;

import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo;

/** What the novice-task list tells its screen: a task to reload, or the task the user picked. */
public interface TaskActionListener {
    void onTaskRefresh(TaskListInfo.TaskItem taskItem);

    void onTaskStateChanged(int position, TaskListInfo.TaskItem taskItem);

    void onTaskButtonClick(TaskListInfo.TaskItem taskItem, View clickView, View itemView, int position);
}
