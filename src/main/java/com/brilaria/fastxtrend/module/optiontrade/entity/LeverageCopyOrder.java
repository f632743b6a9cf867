/*
 * Carries one order record as a serializable bean: a creation time, a code, an avatar picture, a
 * buy type, a price, an amount and pl. Every value except createTime is kept as text, so any
 * arithmetic needs parsing by the caller. toString puts most of the fields into one string.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class LeverageCopyOrder implements Serializable {

    /**
     * A primitive long, so a record whose time was never set reads 0 rather than null.
     */
    private long createTime;
    private String code;
    private String avatarPic;
    private String buyType;
    private String price;
    private String amount;
    private String pl;

    public String getAmount() {
        return amount;
    }

    public String getAvatarPic() {
        return avatarPic;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPl() {
        return pl;
    }

    public String getPrice() {
        return price;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        // pl is the only field left out of the text, and a null value shows inside its quotes, for
        // example code='null'.
        return "LeverageCopyOrderObj{code='" + this.code + '\'' + ", avatarPic='" + this.avatarPic + '\'' + ", buyType='" + this.buyType + '\'' + ", price='" + this.price + '\'' + ", amount='" + this.amount + '\'' + ", createTime=" + this.createTime + '}';
    }
}
