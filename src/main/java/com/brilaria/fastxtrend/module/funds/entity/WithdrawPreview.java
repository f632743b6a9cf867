/*
 * Holds the result of a withdrawal preview: the requested amount, fee and net amount as text, a
 * currency symbol, a PopupInfo and a list of CashoutCard legs. All values are stored as set, and
 * nothing checks that the amounts add up.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import com.brilaria.fastxtrend.module.me.entity.PopupInfo;
import java.io.Serializable;
import java.util.List;

public class WithdrawPreview implements Serializable {
    private String fee;
    private String netAmt;
    /**
     * Each entry is a CashoutCard with its own cashoutAmount; the list is null until setSplitList
     * is called.
     */
    private List<CashoutCard> splitList;
    /**
     * 币种符号，如USD/PKR
     */
    private String symbol;
    /**
     * 认证弹窗信息
     */
    private PopupInfo verifyTipModel;
    private String withdrawAmt;

    public String getFee() {
        return fee;
    }

    public String getNetAmt() {
        return netAmt;
    }

    public List<CashoutCard> getSplitList() {
        return splitList;
    }

    public String getSymbol() {
        return symbol;
    }

    public PopupInfo getVerifyTipModel() {
        return verifyTipModel;
    }

    public String getWithdrawAmt() {
        return withdrawAmt;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setNetAmt(String netAmt) {
        this.netAmt = netAmt;
    }

    public void setSplitList(List<CashoutCard> splitList) {
        this.splitList = splitList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVerifyTipModel(PopupInfo verifyTipModel) {
        this.verifyTipModel = verifyTipModel;
    }

    public void setWithdrawAmt(String withdrawAmt) {
        this.withdrawAmt = withdrawAmt;
    }
}
