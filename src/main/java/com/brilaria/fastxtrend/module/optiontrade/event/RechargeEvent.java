/*
 * Describes a recharge action through a type from the TYPE_ constants, a source string, a
 * CashOutRecord and a selected RechargeOrder. Setters return this for chaining. Any field that is
 * not set stays null, and type stays 0, which matches none of the constants.
 */
package com.brilaria.fastxtrend.module.optiontrade.event;

import com.brilaria.fastxtrend.module.me.entity.CashOutRecord;
import com.brilaria.fastxtrend.module.me.entity.RechargeOrder;

import java.io.Serializable;

public class RechargeEvent implements Serializable {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;


    private String rechargeSource;
    private int type;
    /**
     * Nothing sets this together with selectRechargeRecordObj, so a reader of either field should
     * check it for null.
     */
    private CashOutRecord drawalObj;
    private RechargeOrder selectRechargeRecordObj;

    public CashOutRecord getDrawalObj() {
        return drawalObj;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public RechargeOrder getSelectRechargeRecordObj() {
        return selectRechargeRecordObj;
    }

    public int getType() {
        return type;
    }

    public RechargeEvent setDrawalObj(CashOutRecord drawalObj) {
        this.drawalObj = drawalObj;
        return this;
    }

    public RechargeEvent setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
        return this;
    }

    public RechargeEvent setSelectRechargeRecordObj(RechargeOrder selectRechargeRecordObj) {
        this.selectRechargeRecordObj = selectRechargeRecordObj;
        return this;
    }

    public RechargeEvent setType(int type) {
        this.type = type;
        return this;
    }


}
