/*
 * Describes one prize: an id, a numeric type, and text values for the deposit, the explanation,
 * the real value and the skip link. Fields are package-private and every setter returns void. The
 * PRIZE_TYPE constants are ints, the same type as prizeType. prizeType reads 0 when unset, and
 * none of the constants has that value.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class OptionPrize implements Serializable {
    public static final int PRIZE_TYPE_1 = 1;
    public static final int PRIZE_TYPE_2 = 2;
    public static final int PRIZE_TYPE_3 = 3;
    public static final int PRIZE_TYPE_4 = 4;
    
    String depositValue;

    String explainValue;

    //奖品id
    long prizeId;

    //奖品类型
    int prizeType;

    String realValue;

    String skipLink;


    public String getDepositValue() {
        return depositValue;
    }

    public String getExplainValue() {
        return explainValue;
    }

    public long getPrizeId() {
        return prizeId;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public String getRealValue() {
        return realValue;
    }

    public String getSkipLink() {
        return skipLink;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }

    public void setExplainValue(String explainValue) {
        this.explainValue = explainValue;
    }

    public void setPrizeId(long prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public void setSkipLink(String skipLink) {
        this.skipLink = skipLink;
    }
}
