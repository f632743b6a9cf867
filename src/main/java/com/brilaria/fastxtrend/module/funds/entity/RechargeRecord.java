/*
 * Holds one funds transaction record for display, covering recharge and cashout: amounts, card
 * details, status codes and display switches. Status, audit and confirm states are int codes, with
 * constants for the approved and confirmed values, and the setters store any int without a check.
 * Amounts and balance are strings and need parsing for arithmetic. Most fields have package
 * access, while the two display switches are private and reachable only through their accessors.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RechargeRecord implements Serializable {
    /**
     * 审核状态 1-审核通过
     */
    public static final int AUDIT_APPROVED = 1;
    /**
     * 回执状态(是否已维护)。1-已维护 0-未维护
     */
    public static final int CONFIRM_CONFIRMED = 1;

    public static final int CODE_NONE = 0;
    /**
     * auditStatus
     * 审核状态。0-未审核；1-通过；2-拒绝
     */
    int auditStatus;
    /**
     * balance
     * >0-账户余额
     */
    String balance;
    /**
     * bankCard
     * 银行卡号
     */
    String bankCard;
    /**
     * canUpdate
     */
    boolean canUpdate;
    /**
     * cardId
     * >0-银行卡id
     */
    int cardId;
    /**
     * cardName
     * 银行卡名称
     */
    String cardName;
    /**
     * cashoutAmount
     * 提现金额
     */
    String cashoutAmount;
    /**
     * confirmStatus
     * 回执状态(是否已维护)。1-已维护 0-未维护
     */
    int confirmStatus;
    /**
     * id
     * 交易标记
     */
    int id;
    /**
     * 是否为电子钱包
     */
    boolean isEwallet;
    /**
     * methodId
     * >0-方式方式(目前用于加币信息查询。充币记录暂未用到)
     */
    int methodId;
    /**
     * pic
     * 图片
     */
    String pic;
    /**
     * prefix
     * 转账银行卡前缀
     */
    String prefix;
    /**
     * realName
     * 个人账号+姓名获取用
     */
    String realName;
    /**
     * rechargeAmount
     * 充值金额
     */
    String rechargeAmount;
    /**
     * remark
     * 备注
     */
    String remark;
    /**
     * showAuditStatus
     * 审核状态。0-未审核；1-通过；2-拒绝
     */
    private int showAuditStatus;
    /**
     * showBalance
     * 是否展示界面
     */
    private int showBalance;
    /**
     * status
     * 状态。1-成功；2-失败；3-处理中
     */
    int status;
    /**
     * type
     * >0-充值方式
     */
    int type;

    public void setCashoutAmount(String cashoutAmount) {
        this.cashoutAmount = cashoutAmount;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    /**
     * The accessors are setIsEwallet and getIsEwallet, so under JavaBeans naming the property is
     * isEwallet, not ewallet; renaming either accessor changes that property name.
     */
    public void setIsEwallet(boolean ewallet) {
        isEwallet = ewallet;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowAuditStatus(int showAuditStatus) {
        this.showAuditStatus = showAuditStatus;
    }

    public void setShowBalance(int showBalance) {
        this.showBalance = showBalance;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compare with AUDIT_APPROVED; a default record has auditStatus 0, which differs from it.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * Balance is text; a record built without setBalance returns null.
     */
    public String getBalance() {
        return balance;
    }

    public String getBankCard() {
        return bankCard;
    }

    /**
     * An int with default 0; CashoutCard uses a long for its card id.
     */
    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCashoutAmount() {
        return cashoutAmount;
    }

    /**
     * Compare with CONFIRM_CONFIRMED; a default record reads 0.
     */
    public int getConfirmStatus() {
        return confirmStatus;
    }

    public int getId() {
        return id;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getPic() {
        return pic;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Recharge and cashout amounts are separate string fields; which one holds a value depends on
     * the code that builds the record.
     */
    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The field is private, unlike most in this class, so other code in the package must go
     * through this getter.
     */
    public int getShowAuditStatus() {
        return showAuditStatus;
    }

    public int getShowBalance() {
        return showBalance;
    }

    /**
     * No constant in this class names the status values; setStatus stores any int.
     */
    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    /**
     * Defaults to false until setCanUpdate(true) is called.
     */
    public boolean getCanUpdate() {
        return canUpdate;
    }

    public boolean getIsEwallet() {
        return isEwallet;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
