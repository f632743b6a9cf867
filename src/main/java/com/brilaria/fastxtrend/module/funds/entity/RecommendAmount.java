/*
 * Holds one suggested amount with its prompt text, a recommend flag and an int recommend type. The
 * amount stays a String; when unset, the flag reads false and the type reads 0.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class RecommendAmount implements Serializable{
	private String amount;
	private String prompt;
	private boolean recommend;//是否推荐
	private int recommendType;//推荐类型

	public String getAmount() {
		return amount;
	}

	public String getPrompt() {
		return prompt;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public boolean isRecommend() {
		return recommend;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}

	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}
}
