/*
 * Holds one order record as plain fields: identifiers, status and type codes, prices and
 * quantities kept as strings, product name and picture, and display text. Every field has only a
 * getter and a setter; the class does no parsing or formatting, so numeric text stays as received.
 * Fields have package access, so code in the same package can also read or write them directly
 * without the accessors.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class OpenImOrder implements Serializable {

    /**
     * String constant, so comparing it with a String code needs equals; the int code fields below
     * cannot be compared to it directly.
     */
    public static final String TYPE_TWO = "2";
    /**
     * Lots is kept as text like the price fields, so any arithmetic on it needs parsing first.
     */
    String lots;
    /**
     * The int code fields in this class default to 0 when unset, which cannot be told apart from
     * an explicit 0.
     */
    int orderStatus;
    String orderID;
    /**
     * Stored separately from orderID; nothing here links the two values.
     */
    String ID;
    String orderTime;

    /**
     * Price and profit fields are strings, so they keep the exact text given, including any
     * formatting, and stay null until set.
     */
    String parityPrice;
    String partiyTypeStr;

    int parityType;
    String proName;
    String proPicture;

    int registrationStatus;
    /**
     * Primitive boolean, false unless setUseCoupon(true) is called.
     */
    boolean useCoupon;
    /**
     * Text status kept alongside the int registrationStatus; setting one does not update the
     * other.
     */
    String registrationStatusStr;

    String registrationPrice;
    String srcData;
    String title;
    int titleType;
    int icon;

    String tradingPrice;
    String profitLoss;

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setParityPrice(String parityPrice) {
        this.parityPrice = parityPrice;
    }

    public void setParityType(int parityType) {
        this.parityType = parityType;
    }

    public void setPartiyTypeStr(String partiyTypeStr) {
        this.partiyTypeStr = partiyTypeStr;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setProPicture(String proPicture) {
        this.proPicture = proPicture;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setRegistrationPrice(String registrationPrice) {
        this.registrationPrice = registrationPrice;
    }

    public void setRegistrationStatus(int registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public void setRegistrationStatusStr(String registrationStatusStr) {
        this.registrationStatusStr = registrationStatusStr;
    }

    public void setSrcData(String srcData) {
        this.srcData = srcData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setTradingDirection(int tradingDirection) {
        this.tradingDirection = tradingDirection;
    }

    public void setTradingPrice(String tradingPrice) {
        this.tradingPrice = tradingPrice;
    }

    public void setUseCoupon(boolean useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getConstructionPrice() {
        return constructionPrice;
    }

    public String getID() {
        return ID;
    }

    public int getIcon() {
        return icon;
    }

    public String getLots() {
        return lots;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getParityPrice() {
        return parityPrice;
    }

    public int getParityType() {
        return parityType;
    }

    public String getPartiyTypeStr() {
        return partiyTypeStr;
    }

    public String getProName() {
        return proName;
    }

    public String getProPicture() {
        return proPicture;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getRegistrationPrice() {
        return registrationPrice;
    }

    public int getRegistrationStatus() {
        return registrationStatus;
    }

    public String getRegistrationStatusStr() {
        return registrationStatusStr;
    }

    public String getSrcData() {
        return srcData;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getTradingDirection() {
        return tradingDirection;
    }

    public String getTradingPrice() {
        return tradingPrice;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public void setConstructionPrice(String constructionPrice) {
        this.constructionPrice = constructionPrice;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * These three fields are declared after the methods that use them; Java allows this, position
     * has no effect, and the two int fields default to 0 like the others.
     */
    int orderType;
    String constructionPrice;
    int tradingDirection;
}
