/*
 * An option-trade product that adds its own listing, quote and market-state fields to the
 * inherited stop and point settings. Quote values are written through setSell, setBuy, setMargin,
 * setMp and the k-line setters. getCodeTag gives the key the product is matched by, and
 * getOptional4OptionTrade builds a small Optional for the quote connection from excode, contract
 * and sell. The inherited clone copies these fields too, so the lists stay shared with the copy.
 */
package com.brilaria.fastxtrend.entity.trade;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.tools.NumberUtils2;

import java.util.List;

/**
 * An option-trade product: its quote fields (sell/buy, margin, mp and the k-line change), the
 * amounts offered per account kind, the payout rate, the market state and the stop settings.
 */
public class TradeProduct extends TradeCommonObj {
    /**
     * Like the level-model lists below, these lists are null when none was supplied and are the
     * same objects in a clone.
     */
    private List<String> amounts;
    private List<String> ewalletAmounts;
    private String contract;
    private String name;
    private String excode;
    private String quotationCode;
    private String productType;
    private String icon;
    private String profitRate;
    private String profitRateCard;
    private String feeRate;
    private String defaultAmount;
    /**
     * buy, margin and mp have setters but no getters in this class, so it takes these values in
     * without handing them out.
     */
    private String buy;
    private String sell;
    private String margin;
    private String mp;
    private String klMp;
    private String klMargin;
    /**
     * isClosed is a String while isStop is an int, so a check compares text for the first and a
     * number for the second.
     */
    private String isClosed;
    private int isStop;
    private String closedPrompt;
    private long stopEndTime;
    private String startTime;
    private String endTime;
    private int wpExist;
    private int optional;
    private int orderCount;
    private String type;
    private String showPoint;
    private String vdsl;
    private String vdsp;
    private double stopProfitPointCard;
    private double stopLossPointCard;
    private List<StopProfitOrLossObj> stopProfitLevelModels;
    private List<StopProfitOrLossObj> stopLossLevelModels;

    public List<String> getAmounts() {
        return amounts;
    }

    public List<String> getEwalletAmounts() {
        return ewalletAmounts;
    }

    public String getContract() {
        return contract;
    }

    public String getName() {
        return name;
    }

    public String getExcode() {
        return excode;
    }

    public String getProductType() {
        return productType;
    }

    public String getIcon() {
        return icon;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getProfitRateCard() {
        return profitRateCard;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getDefaultAmount() {
        return defaultAmount;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getSell() {
        return sell;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public String getKlMp() {
        return klMp;
    }

    public void setKlMp(String klMp) {
        this.klMp = klMp;
    }

    public String getKlMargin() {
        return klMargin;
    }

    public void setKlMargin(String klMargin) {
        this.klMargin = klMargin;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public int getIsStop() {
        return isStop;
    }

    public String getClosedPrompt() {
        return closedPrompt;
    }

    public long getStopEndTime() {
        return stopEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getWpExist() {
        return wpExist;
    }

    public int getOptional() {
        return optional;
    }

    public void setOptional(int optional) {
        this.optional = optional;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public String getVdsl() {
        return vdsl;
    }

    public String getVdsp() {
        return vdsp;
    }

    public double getStopProfitPointCard() {
        return stopProfitPointCard;
    }

    public double getStopLossPointCard() {
        return stopLossPointCard;
    }

    public List<StopProfitOrLossObj> getStopProfitLevelModels() {
        return stopProfitLevelModels;
    }

    public List<StopProfitOrLossObj> getStopLossLevelModels() {
        return stopLossLevelModels;
    }

    /** excode|quotationCode, the key quote lines and observables are matched by. */
    public String getCodeTag() {
        // This key uses quotationCode, for example excode "WH" and quotationCode "EURUSD" give
        // "WH|EURUSD". The Optional from getOptional4OptionTrade uses contract as its product code
        // instead, so its getCodeTag equals this key only when contract and quotationCode are the
        // same.
        return NumberUtils2.valueOrDefault(excode, "") + "|" + NumberUtils2.valueOrDefault(quotationCode, "");
    }

    /** A new Optional for the quote connection: excode as type, contract as product code, the sell price. */
    public Optional getOptional4OptionTrade() {
        // Each call builds a new object. Only type, product code and sell price are set, so the
        // other strings are null, time is 0 and later changes to this product do not reach it.
        Optional optional = new Optional();
        optional.setType(excode);
        optional.setProductCode(contract);
        optional.setSellone(sell);
        return optional;
    }
}
