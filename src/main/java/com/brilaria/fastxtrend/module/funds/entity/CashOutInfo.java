package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable cash-out settings and card lists. No serialVersionUID is declared, so Java derives
 * one from the class shape. Adding, removing or retyping any member makes copies serialized
 * earlier fail to deserialize.
 */
public class CashOutInfo implements Serializable {
    /**
     * CATEGORY_1 to CATEGORY_5 are bare ints 1 to 5. No field in this class holds a category.
     */
    public static final int CATEGORY_1 = 1;
    /**
     * Fields without private are package-visible, so classes in this package can write them
     * without going through the setters.
     */
    int passportStatus;
    int countryId;
    /**
     * The show-max amounts are ints, while the max amounts are Strings, so the two limits for one
     * channel are read with different types.
     */
    private int bankShowMaxAmt;
    private int eWalletShowMaxAmt;
    private int wireShowMaxAmt;
    BankSelection bankCard;
    String cashoutExplain;
    String cashMinAmount;
    String cashMaxAmount;
    int porStatus;
    String cashFeeText;
    String beneficiaryAddress;
    String beneficiaryName;
    int poiStatus;
    String fee;
    int feeType;
    /**
     * bankMaxAmount is a String but bankMinAmount is an int. Comparing the two needs a parse of
     * the maximum first.
     */
    String bankMaxAmount;
    int bankMinAmount;

    public static final int CATEGORY_2 = 2;
    public static final int CATEGORY_3 = 3;
    public static final int CATEGORY_4 = 4;
    public static final int CATEGORY_5 = 5;
    /**
     * BUT_ENABLED, STATUS_PASSED, MODULE_SORT_FIRST and SHOW_POR_ON all equal 1. Being bare ints,
     * one can stand in for another without a compile error. An int field never set stays 0, which
     * matches none of them.
     */
    public static final int BUT_ENABLED = 1;
    public static final int STATUS_PASSED = 1;
    public static final int MODULE_SORT_FIRST = 1;
    /**
     * TYPE_* and CASH_TYPE_* hold the same values: 0, 1, 2, 3, 5, 11 and 12. Because of the gaps,
     * they cannot be treated as a contiguous range or used as array indexes.
     */
    public static final int TYPE_0 = 0;
    int bankBut;
    public static final int TYPE_1 = 1;
    int wireBut;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    int type;
    /**
     * The list getters and setters hand over the stored reference, not a copy. They return null
     * until set.
     */
    List<RechargeRecord> rechargeCards;
    List<BankAccountDetail> wireCards;
    private int reWireBut;
    private int reEWalletBut;
    public static final int CASH_TYPE_0 = 0;
    public static final int CASH_TYPE_1 = 1;
    public static final int CASH_TYPE_2 = 2;
    public static final int CASH_TYPE_3 = 3;
    public static final int CASH_TYPE_5 = 5;
    public static final int CASH_TYPE_11 = 11;
    public static final int CASH_TYPE_12 = 12;
    public static final int SHOW_POR_ON = 1;
    String limitDescription;
    String arrivalTime;
    String logId;
    int showPor;
    String singleMaxValue;
    String rechargeBalanceTotal;
    CashoutChannel eWalletModel;
    int eWalletBut;
    int eWalletModuleSort;
    public String getSingleMaxValue() {
        return singleMaxValue;
    }

    public int getType() {
        return type;
    }

    public int getWireBut() {
        return wireBut;
    }

    public List<BankAccountDetail> getWireCards() {
        return wireCards;
    }

    public String getWireMaxAmount() {
        return wireMaxAmount;
    }

    public int getWireMinAmount() {
        return wireMinAmount;
    }

    public int getWireShowMaxAmt() {
        return wireShowMaxAmt;
    }

    /**
     * wireMaxAmount and wireMinAmount follow the same split as the bank pair: a String maximum and
     * an int minimum.
     */
    String wireMaxAmount;
    int wireMinAmount;

    public int getEWalletBut() {
        return eWalletBut;
    }

    public CashoutChannel getEWalletModel() {
        return eWalletModel;
    }

    public int getEWalletModuleSort() {
        return eWalletModuleSort;
    }

    public int getEWalletShowMaxAmt() {
        return eWalletShowMaxAmt;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBankBut(int bankBut) {
        this.bankBut = bankBut;
    }

    public void setBankCard(BankSelection bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankMaxAmount(String bankMaxAmount) {
        this.bankMaxAmount = bankMaxAmount;
    }

    public void setBankMinAmount(int bankMinAmount) {
        this.bankMinAmount = bankMinAmount;
    }

    public void setBankShowMaxAmt(int bankShowMaxAmt) {
        this.bankShowMaxAmt = bankShowMaxAmt;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setCashFeeText(String cashFeeText) {
        this.cashFeeText = cashFeeText;
    }

    public void setCashMaxAmount(String cashMaxAmount) {
        this.cashMaxAmount = cashMaxAmount;
    }

    public void setCashMinAmount(String cashMinAmount) {
        this.cashMinAmount = cashMinAmount;
    }

    public void setCashoutExplain(String cashoutExplain) {
        this.cashoutExplain = cashoutExplain;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setLimitDescription(String limitDescription) {
        this.limitDescription = limitDescription;
    }

    public int getBankBut() {
        return bankBut;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public BankSelection getBankCard() {
        return bankCard;
    }

    public void setPassportStatus(int passportStatus) {
        this.passportStatus = passportStatus;
    }

    public String getBankMaxAmount() {
        return bankMaxAmount;
    }

    public void setPoiStatus(int poiStatus) {
        this.poiStatus = poiStatus;
    }

    public int getBankMinAmount() {
        return bankMinAmount;
    }

    public void setPorStatus(int porStatus) {
        this.porStatus = porStatus;
    }

    public int getBankShowMaxAmt() {
        return bankShowMaxAmt;
    }

    public void setReEWalletBut(int reEWalletBut) {
        this.reEWalletBut = reEWalletBut;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setReWireBut(int reWireBut) {
        this.reWireBut = reWireBut;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setRechargeBalanceTotal(String rechargeBalanceTotal) {
        this.rechargeBalanceTotal = rechargeBalanceTotal;
    }

    public String getCashFeeText() {
        return cashFeeText;
    }

    public void setRechargeCardShowMaxAmt(int rechargeCardShowMaxAmt) {
        this.rechargeCardShowMaxAmt = rechargeCardShowMaxAmt;
    }

    public String getCashMaxAmount() {
        return cashMaxAmount;
    }

    public void setRechargeCards(List<RechargeRecord> rechargeCards) {
        this.rechargeCards = rechargeCards;
    }

    public String getCashMinAmount() {
        return cashMinAmount;
    }

    public void setShowPor(int showPor) {
        this.showPor = showPor;
    }

    public String getCashoutExplain() {
        return cashoutExplain;
    }

    public void setSingleMaxValue(String singleMaxValue) {
        this.singleMaxValue = singleMaxValue;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFee() {
        return fee;
    }

    public void setWireBut(int wireBut) {
        this.wireBut = wireBut;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setWireCards(List<BankAccountDetail> wireCards) {
        this.wireCards = wireCards;
    }

    public String getLimitDescription() {
        return limitDescription;
    }

    public void setWireMaxAmount(String wireMaxAmount) {
        this.wireMaxAmount = wireMaxAmount;
    }

    public String getLogId() {
        return logId;
    }

    public void setWireMinAmount(int wireMinAmount) {
        this.wireMinAmount = wireMinAmount;
    }

    public int getPassportStatus() {
        return passportStatus;
    }

    public void setWireShowMaxAmt(int wireShowMaxAmt) {
        this.wireShowMaxAmt = wireShowMaxAmt;
    }

    public int getPoiStatus() {
        return poiStatus;
    }

    public void setEWalletBut(int eWalletBut) {
        this.eWalletBut = eWalletBut;
    }

    public int getPorStatus() {
        return porStatus;
    }

    public void setEWalletModel(CashoutChannel eWalletModel) {
        this.eWalletModel = eWalletModel;
    }

    public int getReEWalletBut() {
        return reEWalletBut;
    }

    public void setEWalletModuleSort(int eWalletModuleSort) {
        this.eWalletModuleSort = eWalletModuleSort;
    }

    public int getReWireBut() {
        return reWireBut;
    }

    public void setEWalletShowMaxAmt(int eWalletShowMaxAmt) {
        this.eWalletShowMaxAmt = eWalletShowMaxAmt;
    }

    public String getRechargeBalanceTotal() {
        return rechargeBalanceTotal;
    }

    /**
     * Placement among the methods has no effect. Serialization matches fields by name and type.
     */
    private int rechargeCardShowMaxAmt;

    public int getRechargeCardShowMaxAmt() {
        return rechargeCardShowMaxAmt;
    }

    public List<RechargeRecord> getRechargeCards() {
        return rechargeCards;
    }

    public int getShowPor() {
        return showPor;
    }


    // Members below came from CashOutInfo (the withdrawal form of the Philippines payout).
    private String address;
    private List<WithdrawDetail.BankAccountInfo> bankInfos;
    private String cashMinFee;
    private String email;
    private String firstName;
    private List<IdentificationType> idTypes;
    private String lastName;
    private String middleName;
    private int payType;
    private String phone;
    private List<TypeOption> types;

    /**
     * Static nested, so instances need no enclosing CashOutInfo and can be built on their own.
     */
    public static class IdentificationType implements Serializable {
        private int identificationId;
        private String identificationType;

        public int getIdentificationId() {
            return identificationId;
        }

        public String getIdentificationType() {
            return identificationType;
        }

        public void setIdentificationId(int identificationId) {
            this.identificationId = identificationId;
        }

        public void setIdentificationType(String identificationType) {
            this.identificationType = identificationType;
        }
    }

    /**
     * Static like IdentificationType. Its accessors come before its fields, which Java allows.
     */
    public static class TypeOption implements Serializable {
        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String name;
        private int type;

        public  String getName(){
            return name;
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdTypes(List<IdentificationType> idTypes) {
        this.idTypes = idTypes;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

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

    public List<WithdrawDetail.BankAccountInfo> getBankInfos() {
        return bankInfos;
    }

    public String getCashMinFee() {
        return cashMinFee;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<IdentificationType> getIdTypes() {
        return idTypes;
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

    public List<TypeOption> getTypes() {
        return types;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankInfos(List<WithdrawDetail.BankAccountInfo> bankInfos) {
        this.bankInfos = bankInfos;
    }

    public void setCashMinFee(String cashMinFee) {
        this.cashMinFee = cashMinFee;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
