/*
 * Holds one account's figures as a serializable bean. Amounts are kept as Strings and flags as
 * ints, and each is read and written through a plain getter and setter with no checks or
 * conversion. The public constants give the values the int flags are compared against: wdFlag
 * against STATUS_WDFLAG_SHOW and STATUS_WDFLAG_HIDE, marginRatioWarn against MARGIN_RATIO_WARN,
 * and isIBInvite against IB_INVITED_YES.
 */
package com.brilaria.fastxtrend.entity.trade;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountInfoObj implements Serializable {

    /**
     * Int count with no checks; it defaults to 0 when never set.
     */
    private int unpaid;
    /**
     * Amount stored as a String exactly as set, so callers must parse it before any arithmetic; it
     * stays null until set.
     */
    private String holdFlAmount;
    /**
     * Kept as text like the other amounts, so its formatting and precision come from whoever sets
     * it.
     */
    private String balance;
    /**
     * 净值
     */
    private String equity;
    /**
     * 可用保证金
     */
    private String freeMargin;
    /**
     *  总浮盈
     */
    private String plAmount;
    /**
     * 已用保证金
     */
    private String useMargin;
    /**
     * The voucher amounts here and in voucherProfit are Strings, while the voucher count in
     * voucherNum is an int.
     */
    private String voucherAmount;
    /**
     * 浮盈
     */
    private String plFeeAmount;
    private String voucherProfit;
    /**
     * 保证金比例
     */
    private String marginRatio;
    /**
     * 保证金警告: 1 warn; 0 no warn
     */
    private int marginRatioWarn;

    /**
     * 代金券数量
     */
    private int voucherNum;

    /**
     * Int status with no constants of its own in this class; its getter returns 0 if the setter
     * was never called.
     */
    private int profileStatus;

    /**
     * 显示挂单: 1;不显示: 0
     */
    public int wdFlag;

    /**
     * 是否是IB用户邀请的： 1是， 0否
     */
    private int isIBInvite;

    /**
     * IB: YES
     */
    public static final int IB_INVITED_YES = 1;

    /**
     * 不显示挂单记录: 0
     */
    public static final int STATUS_WDFLAG_HIDE = 0;

    /**
     * 显示挂单记录: 1
     */
    public static final int STATUS_WDFLAG_SHOW = 1;

    /**
     * 1 show warn, 0 no warn
     */
    public static final int MARGIN_RATIO_WARN = 1;

    /**
     * Int flag, read and written only through getVpFlag and setVpFlag.
     */
    private int vpFlag;

    /**
     * Holds 1, the same value as STATUS_WDFLAG_SHOW.
     */
    public static final int SHOW_OUTSTANDING_ORDERS = 1;

    /**
     * Int value with a getter and setter but no matching constant here.
     */
    private int signCredit;

    public String getBalance() {
        return balance;
    }

    public String getEquity() {
        return equity;
    }

    public String getFreeMargin() {
        return freeMargin;
    }

    public String getHoldFlAmount() {
        return holdFlAmount;
    }

    public int getIsIBInvite() {
        return isIBInvite;
    }

    public String getMarginRatio() {
        return marginRatio;
    }

    public int getMarginRatioWarn() {
        return marginRatioWarn;
    }

    public String getPlAmount() {
        return plAmount;
    }

    public String getPlFeeAmount() {
        return plFeeAmount;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public int getSignCredit() {
        return signCredit;
    }

    public int getUnpaid() {
        return unpaid;
    }

    public String getUseMargin() {
        return useMargin;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public String getVoucherProfit() {
        return voucherProfit;
    }

    public int getVpFlag() {
        return vpFlag;
    }

    /**
     * wdFlag is public, so code can also change it without this getter and setter; both paths
     * share the same field.
     */
    public int getWdFlag() {
        return wdFlag;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFreeMargin(String freeMargin) {
        this.freeMargin = freeMargin;
    }

    public void setHoldFlAmount(String holdFlAmount) {
        this.holdFlAmount = holdFlAmount;
    }

    public void setIsIBInvite(int isIBInvite) {
        this.isIBInvite = isIBInvite;
    }

    public void setMarginRatio(String marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setMarginRatioWarn(int marginRatioWarn) {
        this.marginRatioWarn = marginRatioWarn;
    }

    public void setPlAmount(String plAmount) {
        this.plAmount = plAmount;
    }

    public void setPlFeeAmount(String plFeeAmount) {
        this.plFeeAmount = plFeeAmount;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setSignCredit(int signCredit) {
        this.signCredit = signCredit;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }

    public void setUseMargin(String useMargin) {
        this.useMargin = useMargin;
    }

    public void setVoucherAmount(String voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public void setVoucherProfit(String voucherProfit) {
        this.voucherProfit = voucherProfit;
    }

    public void setVpFlag(int vpFlag) {
        this.vpFlag = vpFlag;
    }

    public void setWdFlag(int wdFlag) {
        this.wdFlag = wdFlag;
    }
}
