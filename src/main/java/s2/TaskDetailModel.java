/*
 * Serializable bean of six String fields and three string constants. The accessors read and write
 * the fields directly.
 */
package s2;

import java.io.Serializable;

public class TaskDetailModel implements Serializable {
    /**
     * These are Strings, so compare against them with equals. A field that is null or holds other
     * text matches none of them.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";

    /**
     * Every field starts null and the setters accept null, so readers must check before use.
     */
    private String button;
    private String id;
    private String protocol;
    private String rewardDesc;
    private String status;
    private String taskDesc;

    public String getButton() {
        return button;
    }

    public String getId() {
        return id;
    }

    public String getProtocol() {
        return protocol;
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

    public void setButton(String button) {
        this.button = button;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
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
