/*
 * Serializable bean for a single record. It keeps creation and expiry times as longs and amounts,
 * ids, reward, status and type as Strings. Two sets of string constants sit beside the fields, and
 * the accessors read and write the fields directly with no validation.
 */
package s2;

import java.io.Serializable;

public class RewardRecordModel implements Serializable {
    /**
     * Compare with equals. VALUE_1 to VALUE_3 hold the same text as ALT_VALUE_1 to ALT_VALUE_3, so
     * a field equal to one also equals its ALT twin.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    /**
     * These match VALUE_1 to VALUE_3 in text. No ALT form of "0" exists.
     */
    public static final String ALT_VALUE_1 = "1";
    public static final String ALT_VALUE_2 = "2";
    public static final String ALT_VALUE_3 = "3";

    /**
     * Both times default to 0 when unset, and nothing checks expireTime against createTime.
     */
    private long createTime;
    private String desc;
    private long expireTime;
    /**
     * Amounts are kept as Strings, so callers must parse them and handle null or malformed text.
     */
    private String giveAmt;
    private String id;
    private String packageId;
    private String payAmt;
    private String reward;
    private String status;
    private String type;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGiveAmt() {
        return giveAmt;
    }

    public String getId() {
        return id;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public String getReward() {
        return reward;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGiveAmt(String giveAmt) {
        this.giveAmt = giveAmt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
