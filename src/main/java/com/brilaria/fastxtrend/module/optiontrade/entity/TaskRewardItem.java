/*
 * Links one reward slot on screen to its task. It holds a position from TYPE_FIRST to TYPE_THIRD
 * (1 to 3), whether everything was received, the received amount text, the receive button and item
 * Views, the task id and the TaskListInfo.TaskItem it came from. Every setter returns this, so an
 * item can be built in one chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.view.View;

import java.io.Serializable;

public class TaskRewardItem implements Serializable {
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    /**
     * typeLocation is compared with these. It reads 0 when unset, which matches none of the three.
     */
    public static final int TYPE_THIRD = 3;
//当前位置1/2/3
    private int typeLocation;
//是否全部领完
    private boolean isAllReceive;
//领取金额
    private String receiveCount;
//领取btn
    private View receiveView;
//item的view
    private View itemView;

    /**
     * Kept separately from taskListObj. Nothing here keeps it equal to taskListObj.getTaskId(), so
     * a caller that changes one must also change the other.
     */
    private String taskId;

    /**
     * Holds the same TaskItem reference that was passed in, so changes made through either
     * reference are visible through both.
     */
    private TaskListInfo.TaskItem taskListObj;

    public View getItemView() {
        return itemView;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public View getReceiveView() {
        return receiveView;
    }

    public String getTaskId() {
        return taskId;
    }

    public TaskListInfo.TaskItem getTaskListObj() {
        return taskListObj;
    }

    public int getTypeLocation() {
        return typeLocation;
    }

    public boolean isAllReceive() {
        return isAllReceive;
    }

    public TaskRewardItem setAllReceive(boolean allReceive) {
        isAllReceive = allReceive;
        return this;
    }

    public TaskRewardItem setItemView(View itemView) {
        this.itemView = itemView;
        return this;
    }

    public TaskRewardItem setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
        return this;
    }

    public TaskRewardItem setReceiveView(View receiveView) {
        this.receiveView = receiveView;
        return this;
    }

    public TaskRewardItem setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public TaskRewardItem setTaskListObj(TaskListInfo.TaskItem taskListObj) {
        this.taskListObj = taskListObj;
        return this;
    }

    public TaskRewardItem setTypeLocation(int typeLocation) {
        this.typeLocation = typeLocation;
        return this;
    }
}
