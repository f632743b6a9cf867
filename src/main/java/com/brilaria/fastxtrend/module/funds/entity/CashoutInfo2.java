/*
 * Carries the data for a withdrawal form: amount limits, fee figures and fee type, arrival time,
 * explanatory text, and the account holder's name and contact details. It also holds three lists:
 * bank accounts of type WithdrawDetail.BankAccountInfo, identification types, and type options,
 * the last two being the nested classes below. Amounts and fees are kept as text, so callers must
 * parse them before any arithmetic. The getters return the stored lists themselves, so changes a
 * caller makes to a returned list show up in this object.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 提现信息
 */
public class CashoutInfo2 implements Serializable {

	private String address;
	private String arrivalTime;
	private List<WithdrawDetail.BankAccountInfo> bankInfos;
	/**
	 * Limits and fees are Strings with no parsing or range check here, so nothing ensures that
	 * cashMinAmount stays at or below cashMaxAmount.
	 */
	private String cashMaxAmount;
	private String cashMinAmount;
	private String cashMinFee;
	private String cashoutExplain;
	private String email;
	private String fee;
	private int feeType;//手续费收取类型
	private String firstName;
	private List<IdentificationType> idTypes;
	private String lastName;
	private String middleName;
	/**
	 * feeType and payType are primitive ints, so an unset value reads 0 and cannot be told apart
	 * from an explicit 0.
	 */
	private int payType;
	private String phone;
	private List<TypeOption> types;

	/**
	 * Static nested, so instances need no enclosing CashoutInfo2 and can be built on their own.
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
	 * A display name paired with an int type code; the type reads 0 until set and the name reads
	 * null.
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

	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Stores the caller's list reference as is, so later edits to that list are visible through
	 * getIdTypes.
	 */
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

	public String getArrivalTime() {
		return arrivalTime;
	}

	public List<WithdrawDetail.BankAccountInfo> getBankInfos() {
		return bankInfos;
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

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setBankInfos(List<WithdrawDetail.BankAccountInfo> bankInfos) {
		this.bankInfos = bankInfos;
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

	/**
	 * These bank fields hold single values alongside the bankInfos list, and nothing in this class
	 * keeps the two in step.
	 */
	private String cardNumber;
	private String bankCode;
	private String accountName;
	private String bankCity;
	private String bankIdentifier;
	private String bankRemark;

	public String getCardNumber() {
		return cardNumber;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getAccountName() {
		return accountName;
	}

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
