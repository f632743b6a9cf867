/*
 * Describes a deposit gift: title and message text, an int gift type, a protocol string, a give
 * count, a list of RechargeTier entries, a symbol and a boolean tip flag. Every setter returns
 * this, so one object can be filled in a single chain, and the getters return the stored values
 * unchanged.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeGiveDetail implements Serializable{

	public static final int DEFAULT_VALUE = 1;
	// 大标题
	private String title;
	private String message;
	// 赠送类型
	private int type;
	// 跳转协议
	private String protocol;
	// 赠送金额
	private String giveCount;
	// 常用充值信息
	private List<RechargeTier> rechargeGiveEwalletAmtModels;
	// 提示语
	private String symbol;
	/**
	 * tip is a primitive boolean, so it reads false until set; likewise type reads 0.
	 */
	private boolean tip;

    public String getGiveCount() {
        return giveCount;
    }

    public String getMessage() {
        return message;
    }

    public String getProtocol() {
        return protocol;
    }

    public List<RechargeTier> getRechargeGiveEwalletAmtModels() {
        return rechargeGiveEwalletAmtModels;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isTip() {
        return tip;
    }

    public RechargeGiveDetail setGiveCount(String giveCount) {
        this.giveCount = giveCount;

        return this;
    }

    public RechargeGiveDetail setMessage(String message) {
        this.message = message;

        return this;
    }

    public RechargeGiveDetail setProtocol(String protocol) {
        this.protocol = protocol;

        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getRechargeGiveEwalletAmtModels.
     */
    public RechargeGiveDetail setRechargeGiveEwalletAmtModels(List<RechargeTier> rechargeGiveEwalletAmtModels) {
        this.rechargeGiveEwalletAmtModels = rechargeGiveEwalletAmtModels;

        return this;
    }

    public RechargeGiveDetail setSymbol(String symbol) {
        this.symbol = symbol;

        return this;
    }

    public RechargeGiveDetail setTip(boolean tip) {
        this.tip = tip;

        return this;
    }

    public RechargeGiveDetail setTitle(String title) {
        this.title = title;

        return this;
    }

    public RechargeGiveDetail setType(int type) {
        this.type = type;

        return this;
    }
}
