/*
 * Carries a TaskListInfo.TaskItem and an integer type, both set through setters that return this
 * for chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo;

import java.io.Serializable;

public class TaskEvent implements Serializable {
    /**
     * TYPE_TASK is the only type constant, and an event whose type was never set holds 0 instead.
     */
    public static final int TYPE_TASK = 1;

    private TaskListInfo.TaskItem task;
    private int type;

    public TaskListInfo.TaskItem getTask() {
        return task;
    }

    public int getType() {
        return type;
    }

    public TaskEvent setTask(TaskListInfo.TaskItem task) {
        this.task = task;
        return this;
    }

    public TaskEvent setType(int type) {
        this.type = type;
        return this;
    }
}
