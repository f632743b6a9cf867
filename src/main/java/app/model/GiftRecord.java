/*
 * Serializable holder for a gift's category, message type and record id. Its boxed Integer fields
 * mean the category and type may be null.
 */
package app.model;

import java.io.Serializable;

/**
 * Description: 礼物实体类
 */
public class GiftRecord implements Serializable {

    /**
     * 礼物类型
     */
    private Integer category;

    /**
     * 消息类型
     */
    private Integer msgType;

    /**
     * 礼物唯一标识
     */
    private String giftRecordId;

    /**
     * Leaves giftRecordId null. Set it later with setGiftRecordId, or use the three-argument
     * constructor instead.
     */
    public GiftRecord(Integer category, Integer msgType) {
        this.category = category;
        this.msgType = msgType;
    }

    public GiftRecord(Integer category, Integer msgType, String giftRecordId) {
        this.category = category;
        this.msgType = msgType;
        this.giftRecordId = giftRecordId;
    }

    /**
     * Returns the boxed value, which can be null; unboxing it into an int would then throw
     * NullPointerException.
     */
    public Integer getCategory() {
        return category;
    }

    public String getGiftRecordId() {
        return giftRecordId;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setGiftRecordId(String giftRecordId) {
        this.giftRecordId = giftRecordId;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }
}
