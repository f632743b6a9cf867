/*
 * Serializable guide data holding an int guide type, message and content text, plus trade, charge
 * and hold counts and a first trade time.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class GuideInfo2 implements Serializable {
    private int guideType;
    private String guideMsg, guideContent;

    public String getGuideContent() {
        return guideContent;
    }

    public String getGuideMsg() {
        return guideMsg;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }

    public void setGuideMsg(String guideMsg) {
        this.guideMsg = guideMsg;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    /**
     * These four fields have getters but no setters in this class, and each starts at 0.
     */
    private int tradeCount;
    private int chargeCount;
    private int holdCount;
    private long firstTradeTime;

    public int getTradeCount() {
        return tradeCount;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public int getHoldCount() {
        return holdCount;
    }

    public long getFirstTradeTime() {
        return firstTradeTime;
    }
}
