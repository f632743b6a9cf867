/*
 * One entry in a withdrawal record's per-card items list, holding the amount, card number and
 * pay-type text as strings with plain getters and setters.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class WithdrawItem implements Serializable {
    String amount;
    String cardNo;
    String payTypeStr;

    public String getAmount() {
        return amount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }
}
