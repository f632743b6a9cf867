/*
 * Serializable payment suggestion holding failure text, a suggested method id and a status flag,
 * each with a plain getter and setter.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class PaySuggestion implements Serializable {
    private String failContent;
    private int suggestMethodId;
    /**
     * Any int is stored as given, and an unset status reads 0, which matches neither documented
     * state.
     */
    private int suggestStatus;//支付建议状态 1：展示  2：不展示

    public String getFailContent() {
        return failContent;
    }

    public int getSuggestMethodId() {
        return suggestMethodId;
    }

    public int getSuggestStatus() {
        return suggestStatus;
    }

    public void setFailContent(String failContent) {
        this.failContent = failContent;
    }

    public void setSuggestMethodId(int suggestMethodId) {
        this.suggestMethodId = suggestMethodId;
    }

    public void setSuggestStatus(int suggestStatus) {
        this.suggestStatus = suggestStatus;
    }
}
