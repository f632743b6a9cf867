/*
 * Groups a popup's title, a TradeRechargeDialogObj body and a list of
 * TradeRecharge4DialogButtonObj buttons. The list is stored and returned by reference, and the
 * fields are package-private, so same-package code can use them directly.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class PopupContent implements Serializable{
	TradeRechargeDialogObj body;
	List<TradeRecharge4DialogButtonObj> buttons;
	String title;

	public TradeRechargeDialogObj getBody() {
		return body;
	}

	public List<TradeRecharge4DialogButtonObj> getButtons() {
		return buttons;
	}

	public String getTitle() {
		return title;
	}

	public void setBody(TradeRechargeDialogObj body) {
		this.body = body;
	}

	public void setButtons(List<TradeRecharge4DialogButtonObj> buttons) {
		this.buttons = buttons;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
