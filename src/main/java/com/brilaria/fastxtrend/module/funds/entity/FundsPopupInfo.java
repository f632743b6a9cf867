/*
 * Holds the content of a funds popup as a Serializable bean: an auto flag, a body object, a list
 * of buttons, funds record ids, a remark, a subtitle and an int environment value. The no-argument
 * constructor leaves all fields null or 0, while the two-argument constructor fills only body and
 * buttons.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class FundsPopupInfo implements Serializable {
    private int auto;

    TradeRechargeDialogObj body;

    int bussinessEnv;

    List<TradeRecharge4DialogButtonObj> buttons;

    /**
     * Stays null unless set through setFundsRecordIds.
     */
    private List<String> fundsRecordIds;

    String remark;

    String subTitle;

    public int getAuto() {
        return auto;
    }

    public TradeRechargeDialogObj getBody() {
        return body;
    }

    public int getBussinessEnv() {
        return bussinessEnv;
    }

    public List<TradeRecharge4DialogButtonObj> getButtons() {
        return buttons;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<String> getFundsRecordIds() {
        return fundsRecordIds;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setBody(TradeRechargeDialogObj body) {
        this.body = body;
    }

    public void setBussinessEnv(int bussinessEnv) {
        this.bussinessEnv = bussinessEnv;
    }

    public void setButtons(List<TradeRecharge4DialogButtonObj> buttons) {
        this.buttons = buttons;
    }

    public void setFundsRecordIds(List<String> fundsRecordIds) {
        this.fundsRecordIds = fundsRecordIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public FundsPopupInfo() {
    }

    /**
     * Only body and buttons are assigned here; auto, bussinessEnv, fundsRecordIds, remark and
     * subTitle keep their defaults.
     */
    public FundsPopupInfo(TradeRechargeDialogObj body, List<TradeRecharge4DialogButtonObj> buttons) {
        this.body = body;
        this.buttons = buttons;
    }
}
