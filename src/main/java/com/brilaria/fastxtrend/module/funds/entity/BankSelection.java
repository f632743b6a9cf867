/*
 * Bundles the bank accounts a user can pick from with a list of CountryCurrency entries. Each
 * BankAccount is a mutable record of one account: owner and bank names, account and branch
 * details, a balance and three update fields as text, and int codes for id, type, country, status,
 * audit state and two display switches. The int constants name status and audit values, but no
 * setter checks against them, so any int is stored as given. Setters store lists and strings by
 * reference, with no conversion.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class BankSelection implements Serializable {
    /**
     * Null until setBankList is called, so callers iterating getBankList() must allow for null.
     */
    private List<BankAccount> bankList;
    private List<CountryCurrency> bankTypes;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show through this object.
     */
    public List<BankAccount> getBankList() {
        return bankList;
    }

    public List<CountryCurrency> getBankTypes() {
        return bankTypes;
    }

    public void setBankList(List<BankAccount> bankList) {
        this.bankList = bankList;
    }

    public void setBankTypes(List<CountryCurrency> bankTypes) {
        this.bankTypes = bankTypes;
    }

    /**
     * Static nested class, so instances need no enclosing BankSelection, unlike the inner classes
     * of CashoutChannel.
     */
    public static class BankAccount implements Serializable {
        /**
         * 账户状态 1-启用 2-待审核 3-已禁用
         */
        public static final int STATUS_ACTIVE = 1;
        /**
         * A BankAccount built without setStatus has status 0, which matches none of the three
         * status constants.
         */
        public static final int STATUS_PENDING = 2;
        public static final int STATUS_CLOSED = 3;

        /**
         * 审核状态 1-审核通过
         */
        public static final int AUDIT_PASSED = 1;

        /**
         * No setter in this class applies this limit; a caller that needs it must check the string
         * length itself.
         */
        public static final int BANK_CODE_MAX_LENGTH = 16;

        /**
         * 银行地址
         */
        private String address;
        /**
         * 审核状态 0-未审核 1-审核通过 2-审核不通过  auditStatus
         */
        private int auditStatus;
        /**
         * 账户余额 balance
         */
        private String balance;
        /**
         * 银行开户账号 bankAccount
         */
        private String bankAccount;
        /**
         * 银行名称 bankName
         */
        private String bankName;
        /**
         * 分行代码 branchDigit
         */
        private String branchDigit;
        /**
         * 分行名称 branchName
         */
        private String branchName;
        /**
         * 名称 name
         */
        private String name;
        /**
         * 国家ID countryId
         */
        private int countryId;
        /**
         * 币种
         */
        private String currency;
        /**
         * 图标 icon
         */
        private String icon;
        /**
         * 银行账户 id
         */
        private int id;
        /**
         * 是否展示审核状态 showAuditStatus
         */
        private int showAuditStatus;
        /**
         * 是否展示余额 showBalance
         */
        private int showBalance;
        /**
         * 账户状态， 1-启用 2-待审核 3-已禁用 status
         */
        private int status;
        /**
         * 类型 id
         */
        private int type;
        /**
         * 修改的银行id updateBankId
         */
        private String updateBankId;
        /**
         * 银行名称 updateBankName
         */
        private String updateBankName;
        /**
         * 替换银行次数
         */
        private String updateCount;


        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShowAuditStatus(int showAuditStatus) {
            this.showAuditStatus = showAuditStatus;
        }

        public void setShowBalance(int showBalance) {
            this.showBalance = showBalance;
        }

        /**
         * Stores the code as given; values outside 1 to 3 are kept.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateBankId(String updateBankId) {
            this.updateBankId = updateBankId;
        }

        public void setUpdateBankName(String updateBankName) {
            this.updateBankName = updateBankName;
        }

        public void setUpdateCount(String updateCount) {
            this.updateCount = updateCount;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Compare with AUDIT_PASSED; the default 0 differs from it.
         */
        public int getAuditStatus() {
            return auditStatus;
        }

        /**
         * Balance is text, so arithmetic needs a parse by the caller; an account built without
         * setBalance returns null.
         */
        public String getBalance() {
            return balance;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchDigit() {
            return branchDigit;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getName() {
            return name;
        }

        /**
         * An int here, while RemitInfo.CountryInfo keeps countryId as a String; comparing the two
         * needs a conversion on one side.
         */
        public int getCountryId() {
            return countryId;
        }

        public String getCurrency() {
            return currency;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Primitive int, so an unset id reads 0 rather than null, unlike RemitInfo.BankItem whose
         * id is a Long.
         */
        public int getId() {
            return id;
        }

        public int getShowAuditStatus() {
            return showAuditStatus;
        }

        /**
         * showBalance and showAuditStatus are int switches, not booleans; this class gives no
         * value a special meaning and both default to 0.
         */
        public int getShowBalance() {
            return showBalance;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUpdateBankId() {
            return updateBankId;
        }

        public String getUpdateBankName() {
            return updateBankName;
        }

        /**
         * The count is text, so it needs a parse before any numeric comparison.
         */
        public String getUpdateCount() {
            return updateCount;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchDigit(String branchDigit) {
            this.branchDigit = branchDigit;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }
    }

    /**
     * A String code on the outer class, kept apart from the int constants inside BankAccount.
     */
    public static final String DEFAULT_CODE = "0";
}
