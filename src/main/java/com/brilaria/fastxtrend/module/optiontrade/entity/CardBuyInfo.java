/*
 * Holds the qualification-card purchase state for the option trade screen: how many cards were
 * bought, a status for the flame banner, whether a card can be bought or received tomorrow, an
 * optional purchase prompt and two e-wallet guide popups. The nested ActivityCardInfo and
 * BuyTipModel carry per-card details. ActivityCardInfo turns its card type code into a localized
 * label by comparing it with the status strings declared on this outer class. Both nested classes
 * are non-static inner classes, so each instance holds a reference to an enclosing CardBuyInfo and
 * can only be created through one.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.trade211.R;

import java.io.Serializable;

public class CardBuyInfo implements Serializable {
    /**
     * Codes that ActivityCardInfo.getTypeTip compares against. They are strings, so matching is
     * exact text equality, not numeric: "01" would not match STATUS_ONE.
     */
    public static String STATUS_ONE = "1";
    public static String STATUS_TWO = "2";
    public static String STATUS_ELEVEN = "11";
    /**
     * Both defaults are "1". No constructor assigns them, so lead and symbol still start as null
     * until a setter runs.
     */
    public static final String DEFAULT_LEAD = "1";
    public static final String DEFAULT_SYMBOL = "1";
    private String lead;
    private String symbol;
//    购买资格卡的数量
    private String buyCount;
//    caifu小火苗状态
//    0、不显示 “下次”banner1、已开启邮件通知2、未开启邮件通知
    private String littleFlameStatus;
//    购买弹窗提示信息
    private BuyTipModel buyTipModel;
//    可购买资格卡
    private boolean canBuyCard;
//    是否是明天可领取
    private boolean tomorrowReceive;

    /**
     * Two separate popup descriptions for the e-wallet guides. Either one is null when it was
     * never set, and each getter hands back the stored reference itself.
     */
    private PopupTip ewalletGuideModel;
    private PopupTip ewalletToRealGuideModel;

    public String getBuyCount() {
        return buyCount;
    }

    public BuyTipModel getBuyTipModel() {
        return buyTipModel;
    }

    public PopupTip getEwalletGuideModel() {
        return ewalletGuideModel;
    }

    public PopupTip getEwalletToRealGuideModel() {
        return ewalletToRealGuideModel;
    }

    public String getLead() {
        return lead;
    }

    public String getLittleFlameStatus() {
        return littleFlameStatus;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isCanBuyCard() {
        return canBuyCard;
    }

    public boolean isTomorrowReceive() {
        return tomorrowReceive;
    }

    /**
     * Setters that return this can be chained, e.g. new
     * CardBuyInfo().setLead("1").setSymbol("1").setBuyCount("2"). The buy-tip, can-buy, e-wallet
     * and tomorrow setters return void and cannot sit inside such a chain.
     */
    public CardBuyInfo setBuyCount(String buyCount) {
        this.buyCount = buyCount;
        return this;
    }

    public void setBuyTipModel(BuyTipModel buyTipModel) {
        this.buyTipModel = buyTipModel;
    }

    public void setCanBuyCard(boolean canBuyCard) {
        this.canBuyCard = canBuyCard;
    }

    public void setEwalletGuideModel(PopupTip ewalletGuideModel) {
        this.ewalletGuideModel = ewalletGuideModel;
    }

    public void setEwalletToRealGuideModel(PopupTip ewalletToRealGuideModel) {
        this.ewalletToRealGuideModel = ewalletToRealGuideModel;
    }

    public CardBuyInfo setLead(String lead) {
        this.lead = lead;
        return this;
    }

    public CardBuyInfo setLittleFlameStatus(String littleFlameStatus) {
        this.littleFlameStatus = littleFlameStatus;
        return this;
    }

    public CardBuyInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public void setTomorrowReceive(boolean tomorrowReceive) {
        this.tomorrowReceive = tomorrowReceive;
    }

    /**
     * Per-card details: an id, a color, a type code, an expiry text and a trade amount, all kept
     * as strings. Only the card type feeds any logic here, through getTypeTip.
     */
    public class ActivityCardInfo implements Serializable {
        private String activityCardId;//        AD0000000005
        private String cardColor;
        private String cardType;// 活动卡类型 1:初级活动卡 2:高级活动卡
        private String time;// 过期时间
        private String tradeAmt;//        "100.00"

        /**
         * Checks the type in the order "1", "11", "2". Because equals is exact, "11" never matches
         * the "1" branch. For example, cardType "11" gives s6_237 and cardType "2" gives s6_125.
         * The label is read through the application singleton's context, so that singleton must be
         * initialized before this is called.
         */
        public String getTypeTip(){
            if(STATUS_ONE.equals(getCardType()))
                return MyApplication.getInstance().getContext().getString(R.string.s6_124);
            else if(STATUS_ELEVEN.equals(getCardType()))
                return MyApplication.getInstance().getContext().getString(R.string.s6_237);
            else if(STATUS_TWO.equals(getCardType()))
                return MyApplication.getInstance().getContext().getString(R.string.s6_125);
            // Reached for a null cardType (the constants' equals returns false for null), an empty
            // string, or any other code such as "3". Callers therefore get an empty label, never
            // null.
            return "";
        }

        public String getActivityCardId() {
            return activityCardId;
        }

        public String getCardColor() {
            return cardColor;
        }

        public String getCardType() {
            return cardType;
        }

        public String getTime() {
            return time;
        }

        public String getTradeAmt() {
            return tradeAmt;
        }

        public ActivityCardInfo setActivityCardId(String activityCardId) {
            this.activityCardId = activityCardId;
            return this;
        }

        public ActivityCardInfo setCardColor(String cardColor) {
            this.cardColor = cardColor;
            return this;
        }

        public ActivityCardInfo setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public ActivityCardInfo setTime(String time) {
            this.time = time;
            return this;
        }

        public ActivityCardInfo setTradeAmt(String tradeAmt) {
            this.tradeAmt = tradeAmt;
            return this;
        }
    }

    /**
     * Purchase prompt data: a start and end time, amount, card type and color, a return amount, a
     * recharge key, a more flag and a pay view type. Amounts and times stay as preformatted
     * strings.
     */
    public class BuyTipModel implements Serializable{
        /**
         * more is meant to hold MORE_FALSE (0) or MORE_TRUE (1). Nothing enforces this, and an
         * unset int reads 0, which equals MORE_FALSE.
         */
        public static final int MORE_FALSE = 0;
        public static final int MORE_TRUE = 1;
        private String startTime;
        private String endTime;
        private int more;
        private String amount;
        private String cardType;
        private String cardColor;
        private String returnAmt;
        private String rechargeKey;
//    0:百分比 1 点数
        private int payViewType;

        public String getAmount() {
            return amount;
        }

        public String getCardColor() {
            return cardColor;
        }

        public String getCardType() {
            return cardType;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getMore() {
            return more;
        }

        public int getPayViewType() {
            return payViewType;
        }

        public String getRechargeKey() {
            return rechargeKey;
        }

        public String getReturnAmt() {
            return returnAmt;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Amount, color, type, time and return-amount setters return this for chaining. The more,
         * payViewType and rechargeKey setters return void.
         */
        public BuyTipModel setAmount(String amount) {
            this.amount = amount;
            return this;
        }
        public BuyTipModel setCardColor(String cardColor) {
            this.cardColor = cardColor;
            return this;
        }

        public BuyTipModel setCardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public BuyTipModel setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setPayViewType(int payViewType) {
            this.payViewType = payViewType;
        }

        public void setRechargeKey(String rechargeKey) {
            this.rechargeKey = rechargeKey;
        }

        public BuyTipModel setReturnAmt(String returnAmt) {
            this.returnAmt = returnAmt;
            return this;
        }

        public BuyTipModel setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }
    }
}
