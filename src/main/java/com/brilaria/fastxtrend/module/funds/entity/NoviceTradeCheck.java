/*
 * Wraps one status string and reports whether it matches STATUS_ONE; the accessors expose the
 * field noviceB8checkTrade under the name NoviceCheckTrade.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * @Description: 是否为新手交易
 */
public class NoviceTradeCheck implements Serializable{

	public static final String STATUS_ONE = "1";
	public static final String STATUS_TWO = "2";
	private String noviceB8checkTrade;

	public String getNoviceCheckTrade() {
		return noviceB8checkTrade;
	}

	public void setNoviceCheckTrade(String noviceB8checkTrade) {
		this.noviceB8checkTrade = noviceB8checkTrade;
	}

	/** The novice trades on the real account (status 1). */
	public boolean isRealAccount() {
		// The constant sits on the left, so a null status yields false instead of throwing.
		return STATUS_ONE.equals(noviceB8checkTrade);
	}
}
