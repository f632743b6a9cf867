package com.brilaria.fastxtrend.module.checkin.entity;

/**
 * One tab of a task strip: its label, whether it carries a red dot, and the task it stands for.
 */
public class CheckInItem {
    private String title;
    private boolean showRedDot;
    private String taskNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
