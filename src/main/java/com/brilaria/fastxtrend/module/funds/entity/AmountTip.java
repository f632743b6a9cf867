/*
 * Carries one suggested amount for display: the amount as text, a prompt and a recommend flag, all
 * stored as given.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class AmountTip implements Serializable {
    private String amount;
    private String prompt;
    private boolean recommend;

    public String getAmount() {
        return amount;
    }

    public String getPrompt() {
        return prompt;
    }

    /**
     * Named with get rather than is; under JavaBeans naming the property is still recommend, and
     * it defaults to false.
     */
    public boolean getRecommend() {
        return recommend;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
