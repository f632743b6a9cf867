/*
 * Serializable withdrawal settings: minimum and maximum amounts, a fee and fee type, arrival time,
 * explanation text, payee contact fields, saved bank accounts, a bank list and the selectable
 * withdrawal types held in the nested TypeOption. Accessors are plain, and because amounts and
 * fees stay strings, any comparison or fee calculation is left to the caller.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawConfig implements Serializable {
    private String address;
    private String arrivalTime;  //到账时间
    /**
     * Entries use WithdrawDetail's nested BankAccountInfo type, which is separate from the
     * BankItem entries in bankList.
     */
    private List<WithdrawDetail.BankAccountInfo> bankInfos;
    private List<BankItem> bankList;
    /**
     * The min, max and minimum-fee values are strings. For example, checking a request of 50
     * against a minimum of "10" means parsing "10" to a number first.
     */
    private String cashMaxAmount;
    private String cashMinAmount;
    private String cashMinFee;
    private String name;
    private String cashoutExplain;
    private String email; // USTD地址
    /**
     * Read together with feeType: per its note, value 1 makes this a ratio and value 2 a fixed
     * amount. No calculation is done here.
     */
    private String fee;
    /**
     * A primitive int, so an unset value reads 0, which is neither documented mode.
     */
    private int feeType; // 1-比例，2固定值
    private int payType;
    private String phone;
    /**
     * Each TypeOption pairs a name string with an int type code.
     */
    private List<TypeOption> types;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypes(List<TypeOption> types) {
        this.types = types;
    }

    public String getAddress() {
        return address;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public List<WithdrawDetail.BankAccountInfo> getBankInfos() {
        return bankInfos;
    }

    public List<BankItem> getBankList() {
        return bankList;
    }

    public String getCashMaxAmount() {
        return cashMaxAmount;
    }

    public String getCashMinAmount() {
        return cashMinAmount;
    }

    public String getCashMinFee() {
        return cashMinFee;
    }

    public String getName() {
        return name;
    }

    public String getCashoutExplain() {
        return cashoutExplain;
    }

    public String getEmail() {
        return email;
    }

    public String getFee() {
        return fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public int getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public List<TypeOption> getTypes() {
        return types;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBankInfos(List<WithdrawDetail.BankAccountInfo> bankInfos) {
        this.bankInfos = bankInfos;
    }

    public void setBankList(List<BankItem> bankList) {
        this.bankList = bankList;
    }

    public void setCashMaxAmount(String cashMaxAmount) {
        this.cashMaxAmount = cashMaxAmount;
    }

    public void setCashMinAmount(String cashMinAmount) {
        this.cashMinAmount = cashMinAmount;
    }

    public void setCashMinFee(String cashMinFee) {
        this.cashMinFee = cashMinFee;
    }

    public void setCashoutExplain(String cashoutExplain) {
        this.cashoutExplain = cashoutExplain;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * One selectable withdrawal type, made of a name and an int code. It is Serializable so it can
     * be carried inside the enclosing config.
     */
    public static class TypeOption implements Serializable {
        private String name;
        private int type;

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Single-account bank name, card number and branch name, kept apart from the bankInfos and
     * bankList collections.
     */
    private String bankName;
    private String cardNumber;
    private String branchName;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBranchName() {
        return branchName;
    }
}
