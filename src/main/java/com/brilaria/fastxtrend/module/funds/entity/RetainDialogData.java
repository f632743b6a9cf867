/*
 * Bundles one RechargeOffer, a list of RechargeOption entries and a row1 text line. Serializing it
 * also writes the offer and the list, so those must be serializable too. The package-private
 * fields allow direct access from the same package.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RetainDialogData implements Serializable {
    RechargeOffer dollarRetainDialogModel;
    List<RechargeOption> list;
    String row1;

    public RechargeOffer getDollarRetainDialogModel() {
        return dollarRetainDialogModel;
    }

    public List<RechargeOption> getList() {
        return list;
    }

    public String getRow1() {
        return row1;
    }

    public void setDollarRetainDialogModel(RechargeOffer dollarRetainDialogModel) {
        this.dollarRetainDialogModel = dollarRetainDialogModel;
    }

    public void setList(List<RechargeOption> list) {
        this.list = list;
    }

    public void setRow1(String row1) {
        this.row1 = row1;
    }
}
