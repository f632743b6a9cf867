/*
 * Holds one bank account record as a plain Serializable bean. Each field is written by its setter
 * and read back unchanged by its getter, with no validation, defaults or derived values. Money
 * stays text in balance, and flags such as showBalance and showAuditStatus are plain ints that
 * callers must interpret. No call order is required: an unset int reads 0 and an unset String
 * reads null.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 银行账户信息
 */
public class BankAccountDetail implements Serializable {
    /**
     * Three int codes, 0, 1 and 2. No method of this class reads them, so any meaning comes from
     * the callers that compare an int field against them.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;

    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * write them directly and skip the setters.
     */
    int auditStatus;    //审核状态
    /**
     * Kept as text, not a number. Nothing parses it here, so callers must convert it and cope with
     * null or non-numeric content.
     */
    String balance;
    String bankAccount;
    String bankAddress;
    String bankName;
    String beneficiaryAddress;
    String beneficiaryName;
    String iban;
    int id;
    int methodId;
    String remark;
    private int showAuditStatus;
    private int showBalance;    //是否显示账户余额
    String swiftCode;

    public void setShowBalance(int showBalance) {
        this.showBalance = showBalance;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getBalance() {
        return balance;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getIban() {
        return iban;
    }

    public int getId() {
        return id;
    }

    public int getMethodId() {
        return methodId;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowAuditStatus() {
        return showAuditStatus;
    }

    public int getShowBalance() {
        return showBalance;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowAuditStatus(int showAuditStatus) {
        this.showAuditStatus = showAuditStatus;
    }
}
