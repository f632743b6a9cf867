/*
 * Gathers the startup configuration: a StartupObj, a ModuleSwitch, a PollRequestConfigObj, a list
 * of StockConfigMethodObj, verification settings and an option trading period string. The period
 * string becomes KlineCycle objects only when initOptionTradeCycleList is called. So period must
 * be set first, and optionTradeKlineCycle keeps its old contents until that call.
 */
package com.brilaria.fastxtrend.entity.startup;

import com.brilaria.fastxtrend.entity.KlineCycle;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import config.CycleConfig;

public class StartupConfigObj implements Serializable {
    /**
     * Here 0 means open and 1 means closed.
     */
    public static final int STATUS_OPEN = 0;
    public static final int STATUS_CLOSE = 1;
    public static final int STATUS_ISSHOWNOVICE_HIDE = 0;//隐藏
    public static final int STATUS_ISSHOWNOVICE_SHOW = 1;//显示
    private StartupObj config;
    private List<StockConfigMethodObj> quoConnMethods;
    private ModuleSwitch moduleSwitch;
    private String optionSort;
    /**
     * optionSort is a String while these sort values are ints, so a comparison must convert one
     * side.
     */
    public static final int OPTION_SORT_FIRST = 1;
    public static final int OPTION_SORT_SECOND = 2;
    private String period;
    /**
     * Starts as an empty list and is refilled in place by initOptionTradeCycleList, so a list
     * already obtained from the getter shows the new contents.
     */
    List<KlineCycle> optionTradeKlineCycle = new ArrayList<>();
    private String creditDisclaimerUrl;
    private long creditDisclaimerTime;
    private String captchaId;
    private int verifyToolsType;
    /**
     * Both default to 1 when not set, unlike the other ints here.
     */
    private int wyDunModelType = 1;
    private int emailWyDunModelType = 1;
    private PollRequestConfigObj pollRequestConfig;


    // 按逗号拆分 period，生成期权交易的 K 线周期列表
    public void initOptionTradeCycleList(){
        // An empty period leaves the existing list as it is instead of clearing it.
        if(StringUtils.isEmpty(period)){
            return;
        }
        // For period "A,B" this gives two tokens, and each becomes a KlineCycle built from its
        // CycleConfig.PERIOD_MAP entry and the token itself. A trailing comma adds no empty token,
        // but "A,,B" yields an empty middle one.
        String[] str= period.split(",");
        // Clearing happens only after the empty check, so a call with a non-empty period replaces
        // the whole list.
        optionTradeKlineCycle.clear();
        for(int i=0;i<str.length;i++){
            optionTradeKlineCycle.add(new KlineCycle(CycleConfig.PERIOD_MAP.get(str[i]),str[i]));
        }
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public StartupObj getConfig() {
        return config;
    }

    public long getCreditDisclaimerTime() {
        return creditDisclaimerTime;
    }

    public String getCreditDisclaimerUrl() {
        return creditDisclaimerUrl;
    }

    public int getEmailWyDunModelType() {
        return emailWyDunModelType;
    }

    public ModuleSwitch getModuleSwitch() {
        return moduleSwitch;
    }

    public String getOptionSort() {
        return optionSort;
    }

    public List<KlineCycle> getOptionTradeKlineCycle() {
        return optionTradeKlineCycle;
    }

    public String getPeriod() {
        return period;
    }

    public PollRequestConfigObj getPollRequestConfig() {
        return pollRequestConfig;
    }

    public List<StockConfigMethodObj> getQuoConnMethods() {
        return quoConnMethods;
    }

    public int getVerifyToolsType() {
        return verifyToolsType;
    }

    public int getWyDunModelType() {
        return wyDunModelType;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setConfig(StartupObj config) {
        this.config = config;
    }

    public void setCreditDisclaimerTime(long creditDisclaimerTime) {
        this.creditDisclaimerTime = creditDisclaimerTime;
    }

    public void setCreditDisclaimerUrl(String creditDisclaimerUrl) {
        this.creditDisclaimerUrl = creditDisclaimerUrl;
    }

    public void setEmailWyDunModelType(int emailWyDunModelType) {
        this.emailWyDunModelType = emailWyDunModelType;
    }

    public void setModuleSwitch(ModuleSwitch moduleSwitch) {
        this.moduleSwitch = moduleSwitch;
    }

    public void setOptionSort(String optionSort) {
        this.optionSort = optionSort;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPollRequestConfig(PollRequestConfigObj pollRequestConfig) {
        this.pollRequestConfig = pollRequestConfig;
    }

    public void setQuoConnMethods(List<StockConfigMethodObj> quoConnMethods) {
        this.quoConnMethods = quoConnMethods;
    }

    public void setVerifyToolsType(int verifyToolsType) {
        this.verifyToolsType = verifyToolsType;
    }

    public void setWyDunModelType(int wyDunModelType) {
        this.wyDunModelType = wyDunModelType;
    }
}
