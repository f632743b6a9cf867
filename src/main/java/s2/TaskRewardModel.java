/*
 * Serializable bean of eight String fields with two sets of string constants. ChanceModel and
 * ChanceSummaryModel each hold lists of these.
 */
package s2;

import java.io.Serializable;

public class TaskRewardModel implements Serializable {

    /**
     * Compare with equals. VALUE_1 and ALT_VALUE_1 hold the same text, as do VALUE_2 and
     * ALT_VALUE_2, so one field value matches both names.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";

    public static final String ALT_VALUE_1 = "1";
    public static final String ALT_VALUE_2 = "2";

    private String button;
    private String checkType;
    /**
     * Kept as a String, so parse it before arithmetic and handle null.
     */
    private String credit;
    private String id;
    private String protocol;
    private String rewardDesc;
    private String status;
    private String taskDesc;

    public String getButton() {
        return button;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getCredit() {
        return credit;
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

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setCredit(String credit) {
        this.credit = credit;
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
