/*
 * Pairs a credit amount, kept as text, with an icon string; both fields are package-private, so
 * code in this package can reach them directly.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class CreditIcon implements Serializable{
	String creditAmount;
	String icon;//图标地址

	public String getCreditAmount() {
		return creditAmount;
	}

	public String getIcon() {
		return icon;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
