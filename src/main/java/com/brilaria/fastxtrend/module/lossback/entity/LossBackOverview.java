/*
 * Serializable data for the guarantee screen. It holds the question-and-answer list that
 * EarnGuaranteeQaAdapter displays, plus credit amounts, trade counts and a symbol, all kept as
 * strings and exposed through plain getters and setters.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;
import java.util.List;

public class LossBackOverview  implements Serializable {

    /**
     * Because it is static, one value is shared across the whole process rather than carried by
     * each object, and serialization skips it.
     */
    public static int flag;

    private List<QaItem> queAnswerList;

    /**
     * Amounts and counts are strings, so any arithmetic or comparison on them needs parsing by the
     * caller.
     */
    private String maxCredit;
    private String optTradeNum;
    private String stayNum;
    private String sumCredit;//累计额度
    private String symbol;
    private String wpTradeNum;

    public String getMaxCredit() {
        return maxCredit;
    }

    public String getOptTradeNum() {
        return optTradeNum;
    }

    public List<QaItem> getQueAnswerList() {
        return queAnswerList;
    }

    public String getStayNum() {
        return stayNum;
    }

    public String getSumCredit() {
        return sumCredit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getWpTradeNum() {
        return wpTradeNum;
    }

    public void setMaxCredit(String maxCredit) {
        this.maxCredit = maxCredit;
    }

    public void setOptTradeNum(String optTradeNum) {
        this.optTradeNum = optTradeNum;
    }

    public void setQueAnswerList(List<QaItem> queAnswerList) {
        this.queAnswerList = queAnswerList;
    }

    public void setStayNum(String stayNum) {
        this.stayNum = stayNum;
    }

    public void setSumCredit(String sumCredit) {
        this.sumCredit = sumCredit;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setWpTradeNum(String wpTradeNum) {
        this.wpTradeNum = wpTradeNum;
    }
}
