/*
 * Serializable record of a trade signal with text fields such as buy, sell and content, int fields
 * for direction, expiry and subscription status, and a long report time. Every accessor stores or
 * returns its field unchanged.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import java.io.Serializable;

public class TradeSignal implements Serializable {
    public static int TYPE_SIGNAL = 1;
    public static int TYPE_ALERT = 1;
    /**
     * Final values paired by name with subscibeStatus; the setter stores any int, and a new object
     * holds 0, which is neither.
     */
    public static final int STATUS_SUBSCRIBED = 1;
    public static final int STATUS_UNSUBSCRIBED = 2;
    String articleId;

    String buy;
    String content;

    String contract;

    int directionType;

    String excode;

    int expired;

    /**
     * The id is a string here, unlike the long id of AnalysisNotice.
     */
    String id;

    String productType;

    /**
     * Kept as a long here, while ReportItem keeps its report time as a string.
     */
    long reportTime;

    String sell;

    int subscibeStatus;

    public String getArticleId() {
        return articleId;
    }

    public String getBuy() {
        return buy;
    }

    public String getContent() {
        return content;
    }

    public String getContract() {
        return contract;
    }

    public int getDirectionType() {
        return directionType;
    }

    public String getExcode() {
        return excode;
    }

    /**
     * The expired field is an int rather than a boolean, 0 until set; nothing in this class
     * interprets it.
     */
    public int getExpired() {
        return expired;
    }

    public String getId() {
        return id;
    }

    public String getProductType() {
        return productType;
    }

    public long getReportTime() {
        return reportTime;
    }

    public String getSell() {
        return sell;
    }

    public int getSubscibeStatus() {
        return subscibeStatus;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setDirectionType(int directionType) {
        this.directionType = directionType;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public void setSubscibeStatus(int subscibeStatus) {
        this.subscibeStatus = subscibeStatus;
    }
}
