/*
 * Collects the settings for one withdrawal method: address, arrival time, lower and upper cash
 * limits, a minimum fee, the fee and its int feeType, explanatory text, contact fields, name
 * parts, a payType, bank lists and BankCountry entries. Each value is set and read back unchanged.
 * Nothing enforces that cashMinAmount is below cashMaxAmount. Money values stay Strings for
 * callers to parse. WithdrawMethod2 has a close but separate set of fields and no shared
 * supertype.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提现方式
 */
public class WithdrawInfo implements Serializable {
    private String address;
    private String arrivalTime;
    /**
     * Entries are the nested BankAccountInfo type of WithdrawDetail, while bankList holds
     * BankItem. The two lists are set separately and not checked against each other.
     */
    private List<WithdrawDetail.BankAccountInfo> bankInfos;
    private List<BankItem> bankList;
    private String cashMaxAmount;
    private String cashMinAmount;
    private String cashMinFee;
    private String cashoutExplain;
    private String email;
    /**
     * The fee text and feeType are set separately, so a caller changing one must keep the other
     * consistent; feeType reads 0 when unset.
     */
    private String fee;
    private int feeType;
    private String firstName;
    private String lastName;
    private String middleName;
    /**
     * name is stored apart from firstName, middleName and lastName. Setting the parts does not
     * change name, and setting name does not split it into parts.
     */
    private String name;
    private int payType;
    private String phone;
    private List<BankCountry> types;

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypes(List<BankCountry> types) {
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

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public int getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public List<BankCountry> getTypes() {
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

    /**
     * Country entry used in the types list: an int countryId, an int type and a name, each with a
     * plain getter and setter. Because it is a static nested class, it can be created without a
     * WithdrawInfo instance, and unset ints read 0.
     */
    public static class BankCountry implements Serializable {
        private int countryId;
        private String name;
        private int type;

        public int getCountryId() {
            return countryId;
        }

        public int getType() {
            return type;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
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

    public String getName() {
        return name;
    }
}
