/*
 * Describes one deposit order. The constructor fixes the package id, strength, recharge amount,
 * send amount and recharge source. Setters then add the buy source, card id, countdown, title and
 * button texts, parent id and coupon id.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * @Description: 充值订单
 */
public class RechargeOrder implements Serializable{
	/**
	 * Package-private, so code in this package can write these fields without the setters.
	 */
	String packageId;
	String strength;
	/**
	 * Amounts are Strings passed through as given; nothing here parses or checks them.
	 */
	String rechargeAmount;
	String sendAmount;
	String rechargeSource;
	String buySource;
	String imCardId;
	long countdownTime;
	String titleContent;
	String subtitleContent;
	String buttonName;
	String buttonProtocol;
	String parentId;

	/**
	 * This is the only constructor, so the class has no no-argument constructor. Every field it
	 * does not set starts as null, or 0 for countdownTime.
	 */
	public RechargeOrder(String packageId, String strength, String rechargeAmount, String sendAmount, String rechargeSource) {
		this.packageId = packageId;
		this.strength = strength;
		this.rechargeAmount = rechargeAmount;
		this.sendAmount = sendAmount;
		this.rechargeSource = rechargeSource;
	}

	public String getButtonName() {
		return buttonName;
	}

	public String getButtonProtocol() {
		return buttonProtocol;
	}

	public String getBuySource() {
		return buySource;
	}

	public long getCountdownTime() {
		return countdownTime;
	}

	public String getImCardId() {
		return imCardId;
	}

	public String getPackageId() {
		return packageId;
	}

	public String getParentId() {
		return parentId;
	}

	public String getRechargeAmount() {
		return rechargeAmount;
	}

	public String getRechargeSource() {
		return rechargeSource;
	}

	public String getSendAmount() {
		return sendAmount;
	}

	public String getStrength() {
		return strength;
	}

	public String getSubtitleContent() {
		return subtitleContent;
	}

	public String getTitleContent() {
		return titleContent;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public void setButtonProtocol(String buttonProtocol) {
		this.buttonProtocol = buttonProtocol;
	}

	public void setBuySource(String buySource) {
		this.buySource = buySource;
	}

	public void setCountdownTime(long countdownTime) {
		this.countdownTime = countdownTime;
	}

	public void setImCardId(String imCardId) {
		this.imCardId = imCardId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	/**
	 * Writes the same field as setRecordId, so whichever of the two runs last decides the value.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public void setRechargeSource(String rechargeSource) {
		this.rechargeSource = rechargeSource;
	}

	public void setSendAmount(String sendAmount) {
		this.sendAmount = sendAmount;
	}

	public void setStrength(String strength) {
		this.strength = strength;
	}

	public void setSubtitleContent(String subtitleContent) {
		this.subtitleContent = subtitleContent;
	}

	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	/**
	 * These five are private, unlike the fields above, so only this class's methods reach them.
	 */
	private String couponId;
	private String rebateTitle;
	private String rebateAmount;
	private String extraRebateAmount;
	private String rebateCondition;

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getRebateTitle() {
		return rebateTitle;
	}

	public String getRebateAmount() {
		return rebateAmount;
	}

	public String getExtraRebateAmount() {
		return extraRebateAmount;
	}

	public String getRebateCondition() {
		return rebateCondition;
	}

	/** The unpaid deposit record this order resumes, sent as its parentId. */
	public void setRecordId(String recordId) {
		this.parentId = recordId;
	}
}
