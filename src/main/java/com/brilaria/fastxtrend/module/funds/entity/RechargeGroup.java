/*
 * Groups a list of RechargePackage entries under one currency, methodId, rechargeSource and a row1
 * text line. Each RechargePackage also carries its own methodId and rechargeSource, and nothing
 * here keeps those in step with the group's values. The fields are package-private, so code in the
 * same package may bypass the setters.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeGroup implements Serializable {
    String currency;
    List<RechargePackage> list;
    int methodId;
    String rechargeSource;
    String row1;

    public String getCurrency() {
        return currency;
    }

    public List<RechargePackage> getList() {
        return list;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getRechargeSource() {
        return rechargeSource;
    }

    public String getRow1() {
        return row1;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setList(List<RechargePackage> list) {
        this.list = list;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setRechargeSource(String rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }
}
