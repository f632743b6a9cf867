/*
 * Serializable bean with a long creation time, two Strings and four string constants.
 */
package s2;

import java.io.Serializable;

public class RecordModel implements Serializable {
    /**
     * Compare with equals. A status that is null or holds other text matches none of these.
     */
    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    /**
     * Stays 0 until it is set.
     */
    private long createTime;
    private String desc;
    private String status;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
