/*
 * Holds one withdrawal method's data: address, arrival time, minimum and maximum cash amounts, a
 * minimum fee, a fee with its int feeType, explanatory text, email, phone, a name, a payType, bank
 * account and bank lists, WithdrawType entries, plus bank city, identifier and remark text. It
 * matches WithdrawInfo in most fields but has no name parts and uses WithdrawType instead of
 * BankCountry for types. Values are stored and returned without checks.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现方式
 */
public class WithdrawMethod2 implements Serializable {
    private String address;
    private String arrivalTime;
    private List<WithdrawDetail.BankAccountInfo> bankInfos;
    private List<BankItem> bankList;
    /**
     * The limits are Strings. Nothing checks that cashMinAmount is below cashMaxAmount or that
     * either parses as a number, so callers must validate them before comparing.
     */
    private String cashMaxAmount;
    private String cashMinAmount;
    private String cashMinFee;
    private String cashoutExplain;
    private String email;
    private String fee;
    private int feeType;
    private String name;
    private int payType;
    private String phone;
    /**
     * Typed with the nested WithdrawType, so a list built from WithdrawInfo.BankCountry cannot be
     * assigned here without converting each entry.
     */
    private List<WithdrawType> types;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypes(List<WithdrawType> types) {
        this.types = types;
    }

    /**
     * Static nested pair of a name and an int type. Unlike WithdrawInfo.BankCountry it has no
     * countryId, and an unset type reads 0.
     */
    public static class WithdrawType implements Serializable {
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

    public List<WithdrawType> getTypes() {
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
     * bankCity, bankIdentifier and bankRemark are plain text returned unchanged by their getters,
     * and they read null when unset.
     */
    private String bankCity;
    private String bankIdentifier;
    private String bankRemark;

    public String getBankCity() {
        return bankCity;
    }

    public String getBankIdentifier() {
        return bankIdentifier;
    }

    public String getBankRemark() {
        return bankRemark;
    }
}
