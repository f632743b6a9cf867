/*
 * Serializable result of a withdrawal request: a status code, an amount, a message, a jump URL
 * with its button text, three alternative guide-popup models and a flag for amounts below the
 * server limit. Values are only stored and returned by plain accessors, and nothing here checks
 * that the code matches the model that is filled in.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import java.io.Serializable;

public class CashoutResponse implements Serializable {
    private String amount;              // 覆盖credit    正常取款金额
    private String callback;            // 混合，转跳网页的按钮提示信息
    /**
     * Held as a string, so callers compare text such as "1", not an int.
     */
    private String code;                    //0-提款失败  1-提款成功   2-跳转第三方链接   3-提款引导
    /**
     * Each popup uses its own model type (RechargeGroup, RechargeGiftTip, RechargeTipInfo), so
     * each has its own getter and setter pair.
     */
    private RechargeGroup dollarGuideModel; // 代金券提款弹窗
    private RechargeGiftTip guideModel;     // 免费金提款弹窗
    private String message;             // 取消用户提现
    private RechargeTipInfo tipModel;           // 正常提款弹窗引导
    private String url;                     // 微信等

    /**
     * A primitive boolean, so it is false until setLimitAmount(true) is called.
     */
    private boolean limitAmount; //挂靠金额小于服务器设置金额 不能提款

    public String getAmount() {
        return amount;
    }

    public String getCallback() {
        return callback;
    }

    public String getCode() {
        return code;
    }

    public RechargeGroup getDollarGuideModel() {
        return dollarGuideModel;
    }

    public RechargeGiftTip getGuideModel() {
        return guideModel;
    }

    public String getMessage() {
        return message;
    }

    public RechargeTipInfo getTipModel() {
        return tipModel;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDollarGuideModel(RechargeGroup dollarGuideModel) {
        this.dollarGuideModel = dollarGuideModel;
    }

    public void setGuideModel(RechargeGiftTip guideModel) {
        this.guideModel = guideModel;
    }

    public void setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTipModel(RechargeTipInfo tipModel) {
        this.tipModel = tipModel;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
