/*
 * Serializable bean of ten fields, nine Strings and one long expiry time, plus three string
 * constants. Each getter returns its field and each setter overwrites it with no checks, so unset
 * strings stay null and an unset expiry stays 0.
 */
package s2;

import java.io.Serializable;

public class TaskInfoModel implements Serializable {

    /**
     * These constants start at "1" and have no "0", unlike TaskDetailModel. Compare with equals.
     */
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    private String button;
    /**
     * Stays 0 when it is never set.
     */
    private long expireTime;
    /**
     * Amounts are held as Strings, so parse them before arithmetic and handle null or bad text.
     */
    private String giveAmt;
    private String icon;
    private String id;
    private String packageId;
    private String payAmt;
    private String protocol;
    private String title;
    private String type;

    public String getButton() {
        return button;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGiveAmt() {
        return giveAmt;
    }

    public String getIcon() {
        return icon;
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

    public String getProtocol() {
        return protocol;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGiveAmt(String giveAmt) {
        this.giveAmt = giveAmt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
