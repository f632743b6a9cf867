/*
 * Serializable bean of five String fields plus three shared string values.
 */
package s2;

import java.io.Serializable;

public class TaskModel implements Serializable {
    /**
     * These are static but not final, so assigning any of them changes the value for every class
     * that reads it. Compare with equals.
     */
    public static String VALUE_0 = "0";
    public static String VALUE_1 = "1";
    public static String VALUE_2 = "2";

    private String icon;
    private String id;
    private String rewardDesc;
    /**
     * Null until set. A null or unmatched value equals none of the VALUE_ strings.
     */
    private String status;
    private String taskDesc;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }
}
