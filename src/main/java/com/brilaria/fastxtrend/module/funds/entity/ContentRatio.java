/*
 * Holds a piece of content together with a ratio kept as text and a long times value that reads 0
 * until set. It has plain accessors only and does no parsing.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class ContentRatio implements Serializable{
	String content;//内容
	String ratio;
	long times;//持续时间

	public String getContent() {
		return content;
	}

	public String getRatio() {
		return ratio;
	}

	public long getTimes() {
		return times;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setTimes(long times) {
		this.times = times;
	}
}
