/*
 * Carries the data for a recharge guide: a list of Gift offers, a flag for whether recharge gifts
 * apply, a type, a dollar guide ratio model, security questions with a link to more, and two UI
 * style strings. Gift is a static nested Serializable class that describes one offer. It holds
 * amount limits, a percentage, a package id, a recharge source, a label and colour, an expiry, a
 * use count, a checked flag and an optional RechargeGiftTip. On the guide, setGiftList,
 * setIsRechargeGift and setType return the object so calls can be chained, as do most Gift
 * setters; the others return void.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.brilaria.fastxtrend.module.funds.entity.ContentRatio;
import com.brilaria.fastxtrend.module.funds.entity.SecurityQuestion;

import java.io.Serializable;
import java.util.List;

/**
 * 充值信息流转
 */
public class RechargeGuide implements Serializable {
    /**
     * The type field is not initialised to this value; a new RechargeGuide has type 0 until
     * setType is called.
     */
    public static final int TYPE_DEFAULT = 1;

    private String contentOne;
    private String contentTwo;
    private ContentRatio dollarGuideModel;
    private int dollarRetainDialogModel;
    private int guideType;
    private int showGuideType;

    /**
     * The list is stored by reference as passed and is null until setGiftList runs.
     */
    private List<Gift> giftList;//充值赠金列表
    /**
     * This is an int flag rather than a boolean, so callers compare it with a number; it starts at
     * 0.
     */
    private int isRechargeGift;
    private int type;
    private String moreQuestionUrl;
    private List<SecurityQuestion> queAnswerList;
    private String trade211RechargeUiAbc;

    private String rechargeNotGiftUiStyle;

    public ContentRatio getDollarGuideModel() {
        return dollarGuideModel;
    }

    public List<Gift> getGiftList() {
        return giftList;
    }

    public int getIsRechargeGift() {
        return isRechargeGift;
    }

    public String getMoreQuestionUrl() {
        return moreQuestionUrl;
    }

    public List<SecurityQuestion> getQueAnswerList() {
        return queAnswerList;
    }

    public String getRechargeNotGiftUiStyle() {
        return rechargeNotGiftUiStyle;
    }

    public String getTrade211RechargeUiAbc() {
        return trade211RechargeUiAbc;
    }

    public int getType() {
        return type;
    }

    public void setDollarGuideModel(ContentRatio dollarGuideModel) {
        this.dollarGuideModel = dollarGuideModel;
    }

    /**
     * Returns this so a guide can be built in one chain, for example new
     * RechargeGuide().setType(TYPE_DEFAULT).setIsRechargeGift(1).setGiftList(gifts).
     */
    public RechargeGuide setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
        return this;
    }

    public RechargeGuide setIsRechargeGift(int isRechargeGift) {
        this.isRechargeGift = isRechargeGift;
        return this;
    }

    public void setMoreQuestionUrl(String moreQuestionUrl) {
        this.moreQuestionUrl = moreQuestionUrl;
    }

    public void setQueAnswerList(List<SecurityQuestion> queAnswerList) {
        this.queAnswerList = queAnswerList;
    }

    public void setRechargeNotGiftUiStyle(String rechargeNotGiftUiStyle) {
        this.rechargeNotGiftUiStyle = rechargeNotGiftUiStyle;
    }

    public void setTrade211RechargeUiAbc(String trade211RechargeUiAbc) {
        this.trade211RechargeUiAbc = trade211RechargeUiAbc;
    }

    public RechargeGuide setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Gift is static, so it holds no reference to an enclosing RechargeGuide and can be created
     * and serialized on its own.
     */
    public static class Gift implements Serializable {

        /**
         * A new Gift has type 0, which equals TYPE_NONE, until setType is called.
         */
        public static final int TYPE_NONE = 0;

        public static final int TYPE_NORMAL = 1;
        public static final int TYPE_BONUS = 2;
        public static final int TYPE_DISCOUNT = 3;
        public static final int TYPE_CASH = 4;

        /**
         * The amounts and the percentage are Strings kept as given; nothing here parses or
         * compares them.
         */
        private String minAmount;
        private String giveMaxAmt;
        private String packageId;
        private String rechargeSource;
        private String percentage;
        private String giftDesc;//赠金描述
        private String showGiftName;//赠金标签
        private String giftColor;

        private long expireTime;
        private int type;

        private int giftUseNum;
        /**
         * Because the field keeps the is prefix, its accessors are isShowGiftIcon and
         * setShowGiftIcon, and the setter assigns it without this.
         */
        private boolean isShowGiftIcon;//是否显示赠金icon

        private RechargeGiftTip rechargeGiftTipModel;
        /**
         * This is set to false explicitly, which is the same as the boolean default; setCheck and
         * isCheck change and read it.
         */
        private boolean isCheck = false;

        public void setShowGiftName(String showGiftName) {
            this.showGiftName = showGiftName;
        }

        /**
         * Returns this, as do setCheck, setExpireTime, setGiveMaxAmt, setMinAmount, setPackageId,
         * setPercentage and setRechargeSource, so a Gift can be built as new
         * Gift().setType(Gift.TYPE_BONUS).setMinAmount("10").setCheck(true).
         */
        public Gift setType(int type) {
            this.type = type;
            return this;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getGiftColor() {
            return giftColor;
        }

        public String getGiftDesc() {
            return giftDesc;
        }

        public int getGiftUseNum() {
            return giftUseNum;
        }

        public String getGiveMaxAmt() {
            return giveMaxAmt;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPercentage() {
            return percentage;
        }

        /**
         * Returns the nested tip as stored, or null when none was set.
         */
        public RechargeGiftTip getRechargeGiftTipModel() {
            return rechargeGiftTipModel;
        }

        public String getRechargeSource() {
            return rechargeSource;
        }

        public String getShowGiftName() {
            return showGiftName;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isShowGiftIcon() {
            return isShowGiftIcon;
        }

        public Gift setCheck(boolean check) {
            isCheck = check;
            return this;
        }

        public Gift setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public void setGiftColor(String giftColor) {
            this.giftColor = giftColor;
        }

        public void setGiftDesc(String giftDesc) {
            this.giftDesc = giftDesc;
        }

        public void setGiftUseNum(int giftUseNum) {
            this.giftUseNum = giftUseNum;
        }

        public Gift setGiveMaxAmt(String giveMaxAmt) {
            this.giveMaxAmt = giveMaxAmt;
            return this;
        }

        public Gift setMinAmount(String minAmount) {
            this.minAmount = minAmount;
            return this;
        }

        public Gift setPackageId(String packageId) {
            this.packageId = packageId;
            return this;
        }

        public Gift setPercentage(String percentage) {
            this.percentage = percentage;
            return this;
        }

        /**
         * This is a plain void setter, so it cannot sit inside a chain of the setters that return
         * the Gift.
         */
        public void setRechargeGiftTipModel(RechargeGiftTip rechargeGiftTipModel) {
            this.rechargeGiftTipModel = rechargeGiftTipModel;
        }

        public Gift setRechargeSource(String rechargeSource) {
            this.rechargeSource = rechargeSource;
            return this;
        }

        public void setShowGiftIcon(boolean showGiftIcon) {
            isShowGiftIcon = showGiftIcon;
        }

        /** The source a purchase is tracked under, when it differs from the recharge source. */
        private String buySource;

        public String getBuySource() {
            return buySource;
        }

        public void setBuySource(String buySource) {
            this.buySource = buySource;
        }
    }


}
