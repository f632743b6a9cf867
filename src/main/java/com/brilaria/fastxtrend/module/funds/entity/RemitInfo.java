/*
 * Carries the remittance setup for one method: sender details, the beneficiary, fee and cash
 * limits, arrival estimates, the countries offered and the beneficiary bank accounts. Nested types
 * give the parts their own shape: CountryInfo per country, BankInfos pairing a list of BankItem
 * accounts with a list of CountryCurrency entries, and BankItem per account. Nearly all values are
 * strings stored as given, so fee rates, limits and amounts need parsing at the call site. Only
 * fee, feeType and isNeedSplit are primitives.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 汇款信息
 * 注意，除收款人姓名 phone等字段含字符串通用处理为""，
 * 其他字段含数字的则无值时为null
 */
public class RemitInfo implements Serializable {
    /**
     * Equal to the value 1 that the isNeedSplit field comment gives for splitting into several
     * transfers; compare getIsNeedSplit() with it. A default instance has isNeedSplit 0.
     */
    public static final int NEED_SPLIT = 1;
    /**
     * 汇出地地址 ru13_address
     */
    private String address;
    /**
     * 预计到账时间
     */
    private String arrivalTime;
    /**
     * 预计到账时间（汇总） ru17_arrivalTime
     */
    private String arrivalTimeSum;
    /**
     * 开户行列表及银行类型 ru7_accountList
     */
    private BankInfos bankInfos;
    /**
     * 收款人地址 ru16_beneficiaryAddress
     */
    private String beneficiaryAddress;
    /**
     * 收款人姓名 ru12_beneficiaryName
     */
    private String beneficiaryName;
    /**
     * 出生日期  ru8_brithday
     */
    private String birth;
    /**
     * 现金手续费率 ru21_cashFeeRatio
     */
    private String cashFeeRatio;
    /**
     * 现金最高金额 ru19_cashMaxAmount
     */
    private String cashMaxAmount;
    /**
     * 现金最高手续费 ru23_cashMaxFee
     */
    private String cashMaxFee;
    /**
     * 现金最低限额 ru20_cashMinAmount
     */
    private String cashMinAmount;
    /**
     * 现金最低手续费 ru22_cashMinFee
     */
    private String cashMinFee;
    /**
     * 现金汇率 ru18_cashRate
     */
    private String cashRate;
    /**
     * 取款规则说明 ru29_cashoutExplain
     */
    private String cashoutExplain;
    /**
     * 国家列表 ru6_countryList
     */
    private List<CountryInfo> countrys;
    /**
     * 邮箱 ru5_email
     */
    private String email;
    /**
     * 预计到账时间（分显示） ru15_expArrivalTimeDet
     */
    private String expArrivalTimeDet;
    /**
     * 预计汇率 手续费 ru14_expComCharges
     */
    private String expComCharges;
    /**
     * 手续费 ru10_fee
     */
    private double fee;
    /**
     * 手续费类型 ru11_feeType 0-单笔 1-百分比
     */
    private int feeType;
    /**
     * 名 ru4_firstName
     */
    private String firstName;
    /**
     * 0-- 不细分成多笔转账 1-- 细分成多笔转账
     */
    private int isNeedSplit;
    /**
     * 姓 ru3_lastName
     */
    private String lastName;
    /**
     * 汇款方式列表
     */
    private String methodIds;
    /**
     * 汇款名称,比如 +91 印度汇款
     */
    private String name;
    /**
     * 银行支付类型 ru9_payType
     */
    private String payType;
    /**
     * 手机号 ru2_phone
     */
    private String phone;
    /**
     * 单笔上限值 ru0_singleMaxValue
     */
    private String singleMaxValue;

    /**
     * CashoutChannel stores its per-transaction maximum as text too but adds a parsed getter; here
     * callers parse singleMaxValue themselves.
     */
    public void setSingleMaxValue(String singleMaxValue) {
        this.singleMaxValue = singleMaxValue;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * arrivalTime, arrivalTimeSum and expArrivalTimeDet are kept side by side as text; this class
     * derives none of them from another.
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTimeSum(String arrivalTimeSum) {
        this.arrivalTimeSum = arrivalTimeSum;
    }

    /**
     * Bank accounts and bank types arrive together in one BankInfos object, which is null until
     * set.
     */
    public void setBankInfos(BankInfos bankInfos) {
        this.bankInfos = bankInfos;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * The cash fields (rate, fee ratio, min and max amount, min and max fee) are all text, so
     * comparing or computing with them needs a parse; compared as text, "10" sorts below "9".
     */
    public void setCashFeeRatio(String cashFeeRatio) {
        this.cashFeeRatio = cashFeeRatio;
    }

    public void setCashMaxAmount(String cashMaxAmount) {
        this.cashMaxAmount = cashMaxAmount;
    }

    public void setCashMaxFee(String cashMaxFee) {
        this.cashMaxFee = cashMaxFee;
    }

    public void setCashMinAmount(String cashMinAmount) {
        this.cashMinAmount = cashMinAmount;
    }

    public void setCashMinFee(String cashMinFee) {
        this.cashMinFee = cashMinFee;
    }

    public void setCashRate(String cashRate) {
        this.cashRate = cashRate;
    }

    public void setCashoutExplain(String cashoutExplain) {
        this.cashoutExplain = cashoutExplain;
    }

    /**
     * Stores the caller's list itself; later changes to that list show up through getCountrys().
     */
    public void setCountrys(List<CountryInfo> countrys) {
        this.countrys = countrys;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpArrivalTimeDet(String expArrivalTimeDet) {
        this.expArrivalTimeDet = expArrivalTimeDet;
    }

    public void setExpComCharges(String expComCharges) {
        this.expComCharges = expComCharges;
    }

    /**
     * fee is a primitive double, so it can never be null: an unset fee reads 0.0, the same as a
     * zero fee.
     */
    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * This class never applies fee to an amount; an unset feeType reads 0, the same as an explicit
     * 0.
     */
    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsNeedSplit(int isNeedSplit) {
        this.isNeedSplit = isNeedSplit;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * methodIds is one String, not a list; this class neither splits nor parses it.
     */
    public void setMethodIds(String methodIds) {
        this.methodIds = methodIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * payType is kept as the string it was set to; no constant in this class names its values.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArrivalTimeSum() {
        return arrivalTimeSum;
    }

    public String getSingleMaxValue() {
        return singleMaxValue;
    }

    public BankInfos getBankInfos() {
        return bankInfos;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    /**
     * This class does no null-to-empty conversion itself; an instance built without
     * setBeneficiaryName returns null.
     */
    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    /**
     * Returned as the raw string; no date parsing or format check happens here.
     */
    public String getBirth() {
        return birth;
    }

    public String getName() {
        return name;
    }

    public String getCashFeeRatio() {
        return cashFeeRatio;
    }

    public String getCashMaxAmount() {
        return cashMaxAmount;
    }

    public String getCashMaxFee() {
        return cashMaxFee;
    }

    public String getCashMinAmount() {
        return cashMinAmount;
    }

    public String getCashMinFee() {
        return cashMinFee;
    }

    public String getCashRate() {
        return cashRate;
    }

    public String getCashoutExplain() {
        return cashoutExplain;
    }

    public List<CountryInfo> getCountrys() {
        return countrys;
    }

    public String getEmail() {
        return email;
    }

    public String getExpArrivalTimeDet() {
        return expArrivalTimeDet;
    }

    public String getExpComCharges() {
        return expComCharges;
    }

    public double getFee() {
        return fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the raw int; any value other than NEED_SPLIT, including the default 0 and unexpected
     * codes, does not equal it.
     */
    public int getIsNeedSplit() {
        return isNeedSplit;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMethodIds() {
        return methodIds;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }


    /**
     * Static nested class describing one country; countryId here is a String while
     * BankSelection.BankAccount.countryId is an int, so matching the two needs a conversion.
     */
    public static class CountryInfo implements Serializable {
        /**
         * 区号 ru5_countryList_0_area_code
         */
        private String areaCode;
        /**
         * 银行号码规则表达式 ru5_countryList_0_bankCodePattern
         */
        private String bankCodePattern;
        /**
         * 国家code ru5_countryList_0_countryId
         */
        private String countryId;
        /**
         * 国家名 ru5_countryList_0_countryName
         */
        private String countryName;
        /**
         * ru5_countryList_0_numberPattern
         */
        private String numberPattern;
        /**
         * 电话码 ru5_countryList_0_tel_code
         */
        private String telCode;

        public String getAreaCode() {
            return areaCode;
        }

        /**
         * Returns the pattern as text; this class neither compiles nor applies it.
         */
        public String getBankCodePattern() {
            return bankCodePattern;
        }

        public String getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getNumberPattern() {
            return numberPattern;
        }

        public String getTelCode() {
            return telCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBankCodePattern(String bankCodePattern) {
            this.bankCodePattern = bankCodePattern;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setNumberPattern(String numberPattern) {
            this.numberPattern = numberPattern;
        }

        public void setTelCode(String telCode) {
            // telCode and areaCode are separate strings; this class does not join them into a full
            // number.
            this.telCode = telCode;
        }
    }

    /**
     * 开户行列表及银行类型 ru7_accountList
     */
    public static class BankInfos implements Serializable {
        /**
         * 开户行列表 ru7_accountList_accountList.  下面字段与ru0_accountList_accountList_0_****同义
         */
        private List<BankItem> bankList;
        /**
         * 银行类型列表 ru7_accountList_bankType
         */
        private List<CountryCurrency> bankTypes;

        /**
         * Same shape as BankSelection, a bank list beside a CountryCurrency list, but its entries
         * are BankItem rather than BankSelection.BankAccount.
         */
        public List<BankItem> getBankList() {
            return bankList;
        }

        public List<CountryCurrency> getBankTypes() {
            return bankTypes;
        }

        /**
         * Stores the given list itself; null is accepted.
         */
        public void setBankList(List<BankItem> bankList) {
            this.bankList = bankList;
        }

        public void setBankTypes(List<CountryCurrency> bankTypes) {
            this.bankTypes = bankTypes;
        }
    }

    /**
     * Static nested class for one account entry; every field but id is a string, and it carries
     * branchCode where BankSelection.BankAccount carries branchDigit.
     */
    public static class BankItem implements Serializable {
        /**
         * ru0_accountList_accountList_0_bankAccount
         */
        private String bankAccount;
        /**
         * ru0_accountList_accountList_0_bankName
         */
        private String bankName;
        /**
         * ru0_accountList_accountList_0_branchCode
         */
        private String branchCode;
        /**
         * ru0_accountList_accountList_0_branchName
         */
        private String branchName;
        /**
         * ru0_accountList_accountList_0_id
         */
        private Long id;
        /**
         * ru0_accountList_accountList_0_updateBankId
         */
        private String updateBankId;
        /**
         * ru0_accountList_accountList_0_updateBankName
         */
        private String updateBankName;
        /**
         * ru0_accountList_accountList_0_updateCount
         */
        private String updateCount;

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public String getBranchName() {
            return branchName;
        }

        /**
         * id is a boxed Long, so it may be null; unboxing it, for example by assigning it to a
         * long, throws NullPointerException when unset.
         */
        public Long getId() {
            return id;
        }

        public String getUpdateBankId() {
            return updateBankId;
        }

        public String getUpdateBankName() {
            return updateBankName;
        }

        /**
         * updateCount is text; parse it before comparing counts.
         */
        public String getUpdateCount() {
            return updateCount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        /**
         * Accepts null, which leaves the id unset.
         */
        public void setId(Long id) {
            this.id = id;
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
    }

}
