/*
 * Describes one band by start, end and give values, all Strings. The class neither parses nor
 * compares them, so whoever fills it is responsible for the order of start and end.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class GiveRange implements Serializable{
	private String end;
	private String give;
	private String start;

	public String getEnd() {
		return end;
	}

	public String getGive() {
		return give;
	}

	public String getStart() {
		return start;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setGive(String give) {
		this.give = give;
	}

	public void setStart(String start) {
		this.start = start;
	}
}
