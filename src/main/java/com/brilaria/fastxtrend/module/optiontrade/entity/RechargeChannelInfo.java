/*
 * Serializable recharge channel data for one symbol and currency: a currency display name, a list
 * of PayChannel entries and an OptionGiftPopup for a loss gift. Every setter, in the outer class
 * and in PayChannel, returns this, so instances can be filled by chaining. PayChannel is a
 * non-static inner class, so each channel is tied to an enclosing RechargeChannelInfo. All
 * PayChannel fields are Strings, including the default flag, limits, sort order and version.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class RechargeChannelInfo implements Serializable {

    private String symbol,currency,currencyName;
    /**
     * Keeps the caller's list reference with no copy or sort, so channel order is exactly the
     * order of the list passed to setList.
     */
    private List<PayChannel> list;
    /**
     * Gift popup object from this package; it is null until setActivityLossGiftObj is called.
     */
    private OptionGiftPopup activityLossGiftObj;

    public OptionGiftPopup getActivityLossGiftObj() {
        return activityLossGiftObj;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public List<PayChannel> getList() {
        return list;
    }

    public String getSymbol() {
        return symbol;
    }

    public RechargeChannelInfo setActivityLossGiftObj(OptionGiftPopup activityLossGiftObj) {
        this.activityLossGiftObj = activityLossGiftObj;
        return this;
    }

    public RechargeChannelInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public RechargeChannelInfo setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        return this;
    }

    public RechargeChannelInfo setList(List<PayChannel> list) {
        this.list = list;
        return this;
    }

    public RechargeChannelInfo setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    /**
     * Created through an outer instance, as info.new PayChannel(), and keeps a reference to that
     * RechargeChannelInfo.
     */
    public class PayChannel implements Serializable{
        /**
         * isDefault, sort, rechargeLimit and rechargeMin are Strings, so comparing them as text
         * puts "10" before "9"; numeric use needs parsing first.
         */
        private String disabledPic,isDefault,multiChannels,payName,paySubTitle,payType,pic,prompt,rechargeLimit,rechargeMin,sort,version;

        public String getDisabledPic() {
            return disabledPic;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getMultiChannels() {
            return multiChannels;
        }

        public String getPayName() {
            return payName;
        }

        public String getPaySubTitle() {
            return paySubTitle;
        }

        public String getPayType() {
            return payType;
        }

        public String getPic() {
            return pic;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getRechargeLimit() {
            return rechargeLimit;
        }

        public String getRechargeMin() {
            return rechargeMin;
        }

        public String getSort() {
            return sort;
        }

        public String getVersion() {
            return version;
        }

        public PayChannel setDisabledPic(String disabledPic) {
            this.disabledPic = disabledPic;
            return this;
        }

        public PayChannel setIsDefault(String isDefault) {
            this.isDefault = isDefault;
            return this;
        }

        public PayChannel setMultiChannels(String multiChannels) {
            this.multiChannels = multiChannels;
            return this;
        }

        public PayChannel setPayName(String payName) {
            this.payName = payName;
            return this;
        }

        public PayChannel setPaySubTitle(String paySubTitle) {
            this.paySubTitle = paySubTitle;
            return this;
        }

        public PayChannel setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public PayChannel setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public PayChannel setPrompt(String prompt) {
            this.prompt = prompt;
            return this;
        }

        public PayChannel setRechargeLimit(String rechargeLimit) {
            this.rechargeLimit = rechargeLimit;
            return this;
        }

        public PayChannel setRechargeMin(String rechargeMin) {
            this.rechargeMin = rechargeMin;
            return this;
        }

        public PayChannel setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public PayChannel setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
