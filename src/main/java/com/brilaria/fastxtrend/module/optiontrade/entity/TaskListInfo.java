/*
 * Holds a task list: the tasks themselves, a count and a reward string described in the notes
 * below, a symbol, and the id of the selected task. TaskItem describes one task with its status,
 * two type codes, display texts, reward, router protocol, countdown and an isCheck selection flag.
 * TaskItem is a static nested class, so it can be built without a TaskListInfo, and TaskRewardItem
 * refers to it as TaskListInfo.TaskItem. All setters except TaskItem.setTaskType return this for
 * chaining.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class TaskListInfo implements Serializable {

//    全部完成的任务数量
    private int unCount;
//    还未完成的任务预计奖励
    private String unReward;

    private String symbol;

    /**
     * A string id. Matching it to a task means comparing it with TaskItem.getTaskId using equals,
     * never ==.
     */
    private String selectTaskId;

    /**
     * Null until set. The getter returns this same list, so reordering it or toggling isCheck on
     * its items changes the state held here.
     */
    private List<TaskItem> tasks;

    public String getSelectTaskId() {
        return selectTaskId;
    }

    public String getSymbol() {
        return symbol;
    }

    public List<TaskItem> getTasks() {
        return tasks;
    }

    public int getUnCount() {
        return unCount;
    }

    public String getUnReward() {
        return unReward;
    }

    public TaskListInfo setSelectTaskId(String selectTaskId) {
        this.selectTaskId = selectTaskId;
        return this;
    }

    public TaskListInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TaskListInfo setTasks(List<TaskItem> tasks) {
        this.tasks = tasks;
        return this;
    }

    public TaskListInfo setUnCount(int unCount) {
        this.unCount = unCount;
        return this;
    }

    public TaskListInfo setUnReward(String unReward) {
        this.unReward = unReward;
        return this;
    }

    /**
     * A single task. Its int codes read 0 when absent, which matches TYPE_NONE for type but none
     * of the statuses listed for status.
     */
    public static class TaskItem implements Serializable{
        /**
         * FLAG_OFF and FLAG_ON are 0 and 1. The TYPE_* constants share numbers with the codes
         * listed on type and taskType. For example, TYPE_THIRTY_TWO (32) is the plan challenge
         * entry, TYPE_THIRTY (30) is daily sign-in and TYPE_TWENTY_TWO (22) is the piggy bank in
         * the taskType list.
         */
        public static final int FLAG_OFF = 0;
        public static final int FLAG_ON = 1;

        public static final int TYPE_NONE = 0;
        public static final int TYPE_ONE = 1;

        public static final int TYPE_TWO = 2;

        public static final int TYPE_THREE = 3;

        public static final int TYPE_FOUR = 4;

        public static final int TYPE_NINE = 9;

        public static final int TYPE_TWENTY_TWO = 22;
        public static final int TYPE_THIRTY = 30;
        //    32 计划闯关任务；
        public static final int TYPE_THIRTY_TWO = 32;

        public static final int TYPE_NINETY_NINE = 99;

        //    创建时间
        private String createTime;
        //    过期时间
        private String expireTime;
        //    任务图标
        private String icon;
        //    任务协议 RouterPath
        private String protocol;
        //    奖励金额
        private String reward;
        //    奖励类型
        private String rewardTypeName;
        //    任务名称
        private String name;
        //    任务状态1-未参与，2-进行中，3-可领取，4-已完成
        private int status;
        //    任务ID
        private String taskId;
        //    任务类型 1 新手任务；2 执行计划；3 日内套战；4 日内宝时宝；11 便携火炬；12 便携串倍；13 便携助链；15 自由日内；21 盈利宝；22 存钱罐；30 每日签到；
        //     32 计划闯关任务；
        private int taskType;
        //    进度描述
        private String text1;
        //    进度描述
        private String text2;
        /**
         * type and taskType are separate codes. taskType names the kind of task, while type uses
         * the smaller set 0, 1, 3, 9 listed here, which TYPE_NONE, TYPE_ONE, TYPE_THREE and
         * TYPE_NINE match.
         */
        private int type;//0：无   1：新手任务每日首次充值；3：连续登录多少天；9 交易卡等级；
        /**
         * Selection state for items waiting to be claimed. It reads false by default and is
         * changed through setCheck, which also returns this.
         */
        private boolean isCheck;//存在待领取时，记录是否选中状态
        //       任务倒计时毫秒值
        private long countdown;

        public TaskItem setText1(String text1) {
            this.text1 = text1;
            return this;
        }

        public TaskItem setText2(String text2) {
            this.text2 = text2;
            return this;
        }

        public TaskItem setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Milliseconds, per the field note; reads 0 when absent.
         */
        public long getCountdown() {
            return countdown;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getReward() {
            return reward;
        }

        public String getRewardTypeName() {
            return rewardTypeName;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns 0 when never set, which lies outside the 1 to 4 range listed on the field, so
         * code branching on status needs a case for it.
         */
        public int getStatus() {
            return status;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public TaskItem setCheck(boolean check) {
            isCheck = check;
            return this;
        }

        public TaskItem setCountdown(long countdown) {
            this.countdown = countdown;
            return this;
        }

        public TaskItem setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public TaskItem setExpireTime(String expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public TaskItem setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public TaskItem setName(String name) {
            this.name = name;
            return this;
        }

        public TaskItem setProtocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public TaskItem setReward(String reward) {
            this.reward = reward;
            return this;
        }

        public TaskItem setRewardTypeName(String rewardTypeName) {
            this.rewardTypeName = rewardTypeName;
            return this;
        }

        public TaskItem setStatus(int status) {
            this.status = status;
            return this;
        }

        public TaskItem setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * Unlike the other TaskItem setters this returns void, so it has to be called in its own
         * statement, after or outside any chain.
         */
        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }
}
