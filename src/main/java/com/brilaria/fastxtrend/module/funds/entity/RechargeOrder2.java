/*
 * Serializable recharge order: amount, credited price, expiry time, package id, callback key,
 * original key and a type. The class constants name type and source codes, but setType accepts any
 * int and nothing here checks it against them.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargeOrder2 implements Serializable {
    /**
     * Type codes are plain ints, e.g. setType(RechargeOrder2.TYPE_ELEVEN) stores 11.
     */
    public static final int TYPE_ONE = 1; // 普通充值
    public static final int TYPE_TWO = 2; // 赠送资金拉单
    public static final int TYPE_ELEVEN = 11; // 赠金卡充值限制

    /**
     * The source codes reuse the values 1 and 2 from the type codes, so a bare 1 does not show
     * which set it belongs to.
     */
    public static final int SOURCE_ONE = 1;// 拉单
    public static final int SOURCE_TWO = 2;// 费用卡


    String amount;// 充值金额
    String eqPrice;// 当前用户收到的mt4币
    long expirationTime;
    String packageId; // 商户套餐编号
    String rechargeKey; // 新增回调商户时使用的key 非必传
    String sourceKey; // 原来的key
    /**
     * An unset order reads 0 here, which matches no TYPE_ or SOURCE_ constant.
     */
    int type; // 拉单,费用卡

    public String getAmount() {
        return amount;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRechargeKey() {
        return rechargeKey;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRechargeKey(String rechargeKey) {
        this.rechargeKey = rechargeKey;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setType(int type) {
        this.type = type;
    }

}
