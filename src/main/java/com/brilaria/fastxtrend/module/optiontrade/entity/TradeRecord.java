/*
 * Holds one trade record: who made it, the product, prices, a point change, profit or loss as
 * text, a close time, a count and a type code, each stored and returned unchanged.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set breaks reading records serialized
 * before the change.
 */
public class TradeRecord implements Serializable {
    /**
     * type defaults to 0, which matches neither TYPE_1 nor TYPE_2, and setType stores any int it
     * is given.
     */
    public static final int TYPE_2 = 2;
    public static final int TYPE_1 = 1;
    private String avatar;
    /**
     * buyType, the prices, changePoint and profitLoss are all text and are never parsed here, so
     * compare them only after parsing; as text "9.5" sorts after "10.0".
     */
    private String buyType;
    private String changePoint;
    private String closePrice;
    /**
     * closeTime is a long and number an int, both 0 until set; nothing here converts or checks
     * them.
     */
    private long closeTime;
    private String createPrice;
    private String nickName;
    private int number;
    private String productName;
    private String productPrice;
    private String profitLoss;
    private int type;
    private String unitPrice;

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * This setter writes a field declared below it, which is fine because declaration order has no
     * effect on access inside a class.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getBuyType() {
        return buyType;
    }

    public String getChangePoint() {
        return changePoint;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public String getCreatePrice() {
        return createPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNumber() {
        return number;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public int getType() {
        return type;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public void setChangePoint(String changePoint) {
        this.changePoint = changePoint;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCreatePrice(String createPrice) {
        this.createPrice = createPrice;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setType(int type) {
        this.type = type;
    }
}
