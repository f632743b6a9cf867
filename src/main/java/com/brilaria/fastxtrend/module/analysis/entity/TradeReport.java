/*
 * Serializable trade report with nineteen fields set and read through accessors. Ten text fields,
 * from backStrategy through writteOn, have getters that substitute "--" whenever
 * StringUtils.isEmpty reports the stored value as empty, so callers get that placeholder instead.
 * The other fields, including time, come back exactly as stored, null or 0 included. Every setter
 * stores its argument unchanged, so the fallback applies only on reading.
 */
package com.brilaria.fastxtrend.module.analysis.entity;

import com.brilaria.fastxtrend.tools.StringUtils;

import java.io.Serializable;

public class TradeReport implements Serializable {
    String articleId;

    String buy;

    String contract;

    String excode;

    String legalDocument;

    String pivot;

    String productType;

    String sell;

    long time;

    String backStrategy;

    String comments;

    String complianceStatement;

    String copyRight;

    String inverstmentHorizon;

    String priceReference;

    String signalPerson;

    String supportAndResistances;

    String tradeStrategy;

    String writteOn;

    /**
     * Whatever StringUtils.isEmpty counts as empty reads back as "--", so a getter-to-setter copy
     * stores the literal "--".
     */
    public String getBackStrategy() {
        if(StringUtils.isEmpty(backStrategy)){
            return "--";
        }
        return backStrategy;
    }


    /**
     * Same fallback as getBackStrategy; a stored "--" and an empty value therefore look alike to
     * callers.
     */
    public String getComments() {

        if(StringUtils.isEmpty(comments)){
            return "--";
        }

        return comments;
    }

    public String getComplianceStatement() {
        if(StringUtils.isEmpty(complianceStatement)){
            return "--";
        }

        return complianceStatement;
    }

    public String getCopyRight() {
        if(StringUtils.isEmpty(copyRight)){
            return "--";
        }

        return copyRight;
    }

    public String getInverstmentHorizon() {
        if(StringUtils.isEmpty(inverstmentHorizon)){
            return "--";
        }

        return inverstmentHorizon;
    }

    public String getPriceReference() {
        if(StringUtils.isEmpty(priceReference)){
            return "--";
        }

        return priceReference;
    }

    public String getSignalPerson() {
        if(StringUtils.isEmpty(signalPerson)){
            return "--";
        }

        return signalPerson;
    }

    /**
     * The fallback is the only change made here; any other stored string is returned as is, with
     * no trimming.
     */
    public String getSupportAndResistances() {
        if(StringUtils.isEmpty(supportAndResistances)){
            return "--";
        }
        return supportAndResistances;
    }

    public String getTradeStrategy() {
        if(StringUtils.isEmpty(tradeStrategy)){
            return "--";
        }
        return tradeStrategy;
    }

    public String getWritteOn() {
        if(StringUtils.isEmpty(writteOn)){
            return "--";
        }
        return writteOn;
    }

    /**
     * Like every setter in this class, stores its argument as is, null and empty included; only
     * the ten text getters react to an empty value.
     */
    public void setExcode(String excode) {
        this.excode = excode;
    }

    public void setInverstmentHorizon(String inverstmentHorizon) {
        this.inverstmentHorizon = inverstmentHorizon;
    }

    public void setLegalDocument(String legalDocument) {
        this.legalDocument = legalDocument;
    }

    public void setPivot(String pivot) {
        this.pivot = pivot;
    }

    public void setPriceReference(String priceReference) {
        this.priceReference = priceReference;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public void setSignalPerson(String signalPerson) {
        this.signalPerson = signalPerson;
    }

    public void setSupportAndResistances(String supportAndResistances) {
        this.supportAndResistances = supportAndResistances;
    }

    /**
     * Time is a long with no fallback; it reads back as 0 if never set.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public void setTradeStrategy(String tradeStrategy) {
        this.tradeStrategy = tradeStrategy;
    }

    public void setWritteOn(String writteOn) {
        this.writteOn = writteOn;
    }

    /**
     * From here the getters return fields unchanged, so articleId, buy, contract, excode,
     * legalDocument, pivot, productType and sell may come back null.
     */
    public String getArticleId() {
        return articleId;
    }

    public String getBuy() {
        return buy;
    }

    public String getContract() {
        return contract;
    }

    public String getExcode() {
        return excode;
    }

    public String getLegalDocument() {
        return legalDocument;
    }

    public String getPivot() {
        return pivot;
    }

    public String getProductType() {
        return productType;
    }

    public String getSell() {
        return sell;
    }

    public long getTime() {
        return time;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
    /**
     * Stores the raw value; getBackStrategy decides on reading whether to return it or "--".
     */
    public void setBackStrategy(String backStrategy) {
        this.backStrategy = backStrategy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setComplianceStatement(String complianceStatement) {
        this.complianceStatement = complianceStatement;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

}
