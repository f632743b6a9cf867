package com.brilaria.fastxtrend.entity;

import java.io.Serializable;

/**
 * One quote of a product, as the quote connection sends it: excode (type), product code, sell and
 * buy prices, open, previous close, high, low, change (margin), change rate (mp), time and the
 * candle chart's latest change and rate (klMp, klMargin). An "act" message (a server push telling
 * the app to act) arrives in the same shape and carries only actType and body.
 */
public class Optional implements Serializable {
    private String type;
    private String productCode;
    private String sellone;
    private String opening;
    private String closed;
    private String highest;
    private String lowest;
    private String margin;
    private String mp;
    private long time;
    private String buyone;
    private String klMp;
    private String klMargin;
    private int actType;
    private String body;

    public int getActType() {
        return actType;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSellone() {
        return sellone;
    }

    public void setSellone(String sellone) {
        this.sellone = sellone;
    }

    public void setOpening(String opening) {
        this.opening = opening;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public void setHighest(String highest) {
        this.highest = highest;
    }

    public void setLowest(String lowest) {
        this.lowest = lowest;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBuyone() {
        return buyone;
    }

    public void setBuyone(String buyone) {
        this.buyone = buyone;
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

    /** The key products and orders are listed under: excode|code, e.g. "WH|EURUSD". */
    public String getCodeTag() {
        return type + "|" + productCode;
    }
}
