/*
 * Gathers what a withdrawal needs as one serializable bean: limits, fees, rates and arrival-time
 * texts for the cash-out, the account holder's personal fields, the bank accounts on file and the
 * countries on offer. Two static nested beans, CountryInfo and BankAccountInfo, describe the list
 * entries; because both are static, they can be built and serialized without an enclosing
 * WithdrawDetail. Every accessor stores or returns its field as is, with no validation, parsing or
 * copying, so all numeric text is left for callers to convert. The holder's top-level fields and
 * those in each BankAccountInfo are separate copies that nothing here keeps in step.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class WithdrawDetail implements Serializable {
    /**
     * address, email, phone and the name fields below belong to this holder and are separate from
     * the same-named fields in each BankAccountInfo entry.
     */
    private String address;
    private String arrivalTime;
    /**
     * arrivalTime and arrivalTimeSum are separate texts; arrivalTimeSum is not computed from
     * arrivalTime or from any list here.
     */
    private String arrivalTimeSum;
    /**
     * bankInfos and types share the element type BankAccountInfo but are two independent lists; an
     * account placed in one does not appear in the other.
     */
    private List<BankAccountInfo> bankInfos;
    private String beneficiaryAddress;
    private String beneficiaryName;
    /**
     * birth is plain text; no date parsing or format check is applied.
     */
    private String birth;
    /**
     * The limit, fee and rate values from here to cashRate are kept as strings, so checks such as
     * minimum against maximum need numeric parsing by the caller; plain string order would put
     * "100" before "20".
     */
    private String cashFeeRatio;
    private String cashMaxAmount;
    private String cashMaxFee;
    private String cashMinAmount;
    private String cashMinFee;
    private String cashRate;
    private String cashoutExplain;
    /**
     * Holds CountryInfo entries; the list is stored by reference, so a caller that keeps its own
     * reference can still change it after setting.
     */
    private List<CountryInfo> countrys;
    private String email;
    private String expArrivalTimeDet;
    private String expComCharges;
    /**
     * fee is the only numeric amount here: a double that reads 0.0 when unset, while the related
     * limits are strings. As a binary floating-point value it cannot hold every decimal exactly;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double fee;
    /**
     * feeType is an int whose unset value is 0; no code here ties it to fee.
     */
    private int feeType;
    private String firstName;
    private String lastName;
    /**
     * methodIds is kept as one string; this class never splits it.
     */
    private String methodIds;
    private String name;
    /**
     * payType is a String here, while RechargePayMethod and WithdrawMethod store payType as an
     * int, so values crossing between them need conversion.
     */
    private String payType;
    private String phone;
    private String singleMaxValue;
    private List<BankAccountInfo> types;

    /**
     * Returns the list reference itself, so edits through the result change this object's state.
     */
    public List<BankAccountInfo> getTypes() {
        return types;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalTimeSum(String arrivalTimeSum) {
        this.arrivalTimeSum = arrivalTimeSum;
    }

    public void setBankInfos(List<BankAccountInfo> bankInfos) {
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

    public void setFee(double fee) {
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

    public void setMethodIds(String methodIds) {
        this.methodIds = methodIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setSingleMaxValue(String singleMaxValue) {
        this.singleMaxValue = singleMaxValue;
    }

    public String getArrivalTimeSum() {
        return arrivalTimeSum;
    }

    public void setTypes(List<BankAccountInfo> types) {
        this.types = types;
    }

    public List<BankAccountInfo> getBankInfos() {
        return bankInfos;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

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

    public String getSingleMaxValue() {
        return singleMaxValue;
    }

    /**
     * Describes one selectable country; bankCodePattern and numberPattern are stored as text only
     * and are never compiled or matched here, so checking input against them is left to callers.
     */
    public static class CountryInfo implements Serializable {
        /**
         * areaCode and telCode are separate fields, and no link is kept between them.
         */
        private String areaCode;
        private String bankCodePattern;
        private String countryId;
        private String countryName;
        private String numberPattern;
        private String telCode;

        public String getAreaCode() {
            return areaCode;
        }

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
            this.telCode = telCode;
        }
    }

    /**
     * Describes one payout account; fields for bank codes, card numbers, IBAN, SWIFT code, IFSC
     * and VPA sit side by side, and the class does not require or clear any of them based on type.
     */
    public static class BankAccountInfo implements Serializable {
        /**
         * Codes published for callers to compare with type; setType accepts any int, and a type
         * that was never set reads 0, which matches none of these three.
         */
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        private String accountCity;
        private String accountName;
        /**
         * accountNumber, bankAccount and cardNo are three independent strings; setting one leaves
         * the others untouched.
         */
        private String accountNumber;
        private String address;
        /**
         * address and address1 are separate fields, and both are independent of bankAddress and
         * beneficiaryAddress.
         */
        private String address1;
        private String bankAccount;
        private String bankAddress;
        private String bankCode;
        private String bankId;
        private String bankName;
        private String beneficiaryAddress;
        private String beneficiaryName;
        private String branchName;
        private String cardNo;
        private String city;
        private String email;
        private String iban;
        /**
         * id is a String here, unlike the long ids in RechargeBonus and WithdrawMethod.CardInfo,
         * so values moving between them need conversion.
         */
        private String id;
        private String idNo;
        private String ifsc;
        private String name;
        /**
         * phone and phoneNumber are kept apart; nothing copies one into the other.
         */
        private String phone;
        private String phoneNumber;
        private String province;
        private String swiftCode;
        private int type;
        private String vpa;

        public void setAccountCity(String accountCity) {
            this.accountCity = accountCity;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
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

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIfsc(String ifsc) {
            this.ifsc = ifsc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSwiftCode(String swiftCode) {
            this.swiftCode = swiftCode;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAccountCity() {
            return accountCity;
        }

        public void setVpa(String vpa) {
            this.vpa = vpa;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress1() {
            return address1;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getName() {
            return name;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankId() {
            return bankId;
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

        public String getBranchName() {
            return branchName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
        }

        public String getIban() {
            return iban;
        }

        public String getId() {
            return id;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public int getType() {
            return type;
        }

        public String getVpa() {
            return vpa;
        }
    }

}
