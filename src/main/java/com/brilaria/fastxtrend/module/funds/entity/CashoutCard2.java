/*
 * Holds one withdrawal card entry: a card's id, name and number, plus a cash-out amount, a
 * cash-out type and an order id. Each value is read and written through plain accessors with no
 * checks.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * 提现卡信息实体类
 */
public class CashoutCard2 implements Serializable{

	/**
	 * A String, so any comparison against it must use equals rather than ==.
	 */
	public static final String TYPE_NINE = "9";
	private String cardName;
	/**
	 * cardId and orderId are primitive ints, so they read 0 until set, while the String fields
	 * read null.
	 */
	private int cardId;
	private String cardNum;
	private String cashoutAmount;
	private String cashoutType;
	private int orderId;

	public int getCardId() {
		return cardId;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNum() {
		return cardNum;
	}

	public String getCashoutAmount() {
		return cashoutAmount;
	}

	public String getCashoutType() {
		return cashoutType;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public void setCashoutAmount(String cashoutAmount) {
		this.cashoutAmount = cashoutAmount;
	}

	public void setCashoutType(String cashoutType) {
		this.cashoutType = cashoutType;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
