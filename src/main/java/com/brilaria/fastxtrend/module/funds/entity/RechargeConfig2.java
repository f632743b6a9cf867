/*
 * Holds the configuration behind a deposit screen: balance text, several package lists, question
 * entries, banners, carousels, dialog models and fee settings. On top of these it adds three
 * derived views over the lists. filterRechargeGuideByAmount picks the guide packages whose bounds
 * bracket an amount, while joinTimeLimitIds and joinNewbieIds flatten the packages of timeLimit
 * and newbies into one comma-separated id string. All three only read the fields, so they reflect
 * whatever was last stored, and none of them caches its result.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import com.brilaria.fastxtrend.module.me.entity.RechargeGiftTip;
import com.brilaria.fastxtrend.module.vipcard.entity.CardDialogInfo;
import com.brilaria.fastxtrend.tools.ListUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 充值配置
 */
public class RechargeConfig2 implements Serializable{
	public static final int INT_ONE = 1;

	public static final int INT_ZERO = 0;
	public static final int INT_ONE_ALT = 1;
	public static final int INT_ONE_ALT_2 = 1;
	/**
	 * Boxed Integer constants: compare them with equals, since == on Integer objects tests
	 * identity.
	 */
	public static final Integer BOXED_ONE = 1;
	public static final Integer BOXED_TWO = 2;

	private String bigRechargeUrl;// 大额充值蒙版
	/**
	 * newbies, rechargeGuideModelList, timeLimit and currencys are package-private, so
	 * same-package code can change them without going through the setters.
	 */
	List<CurrencyConfig> newbies;// 新人专享
	private String balance;// 钱包余额
	private String payTypeShow;
	List<RechargePackage3> rechargeGuideModelList;
	private RechargeOrder2 rechargeGuideModel;
	List<CurrencyDetail> timeLimit;//限时返
	private int qaPaySort;
	private String qaUrl;
	private List<KeyValuePair> qas;
	public List<SecurityQuestion> queAnswerList;
	private BalanceInfo unpaid;//充值未到账信息
	private RechargePrompt webRetainDialog;

	public String giveCredit;
	/**
	 * giveCredit, moreQuestionUrl, queAnswerList, showGuideType and dollarRetainDialogModel are
	 * public, so direct writes bypass their setters; the accessors read and write the same fields.
	 */
	public String moreQuestionUrl;

	/**
	 * signCredit, qaPaySort and rechargeStatus are primitive ints that read 0 until set, so an
	 * unset value cannot be told apart from an explicit 0.
	 */
	private int signCredit;
	/**
	 * Stored as text and never parsed here, so any limit check against an amount must parse it
	 * first.
	 */
	private String singleMaxValue;// 单次最大充值金额

	private List<ShareContent> rechargeBanner;

	private String rechargeDesc;// 文本描述
	private String payProfileUrl;// 支付概要
	private String callback;
	private String rechargeNum;
	private int rechargeStatus;
	private String generalMsgOne;
	private String generalMsgTwo;
	private String ruleUrl;
	private String profitRate;

	/**
	 * A boxed Integer, so it is null when never set; unboxing the getter's result into an int
	 * would then throw NullPointerException.
	 */
	private Integer hasCanRecharge;

	private RechargeGiftTip retentionModel;
	private String retainDialogStr;
	public RechargeOffer dollarRetainDialogModel;
	List<RechargeConfig> currencys;

	private List<CarouselData> carousels;

	public int showGuideType;
	private CardDialogInfo userCardGuideModel; // 充值弹窗

	/**
	 * Collects, in list order, the guide packages whose type equals RechargePackage3.TYPE_ONE and
	 * whose range contains amountDouble. The lower bound is read from getPackageId and the upper
	 * bound from getAmount, each parsed through NumberUtils2.parseDouble with 0 as the fallback.
	 * The lower bound is exclusive and the upper inclusive: with bounds 50 and 100, an amount of
	 * 100 is kept and 50 is not. Null entries and other types are skipped. A fresh list is always
	 * returned, and it is empty when nothing matches or the list check fails.
	 */
	public List<RechargePackage3> filterRechargeGuideByAmount(double amountDouble){
		List<RechargePackage3> packages = new ArrayList<>();
		if (ListUtils.isNotEmpty(getRechargeGuideModelList())) {
			for (RechargePackage3 rechargeGuideModel : getRechargeGuideModelList()) {
				if (rechargeGuideModel!=null && RechargePackage3.TYPE_ONE.equals(rechargeGuideModel.getType())) {
					double startAmountDouble=NumberUtils2.parseDouble(rechargeGuideModel.getPackageId(),0);
					double endAmountDouble=NumberUtils2.parseDouble(rechargeGuideModel.getAmount(),0);
					if(amountDouble>startAmountDouble && amountDouble<=endAmountDouble){
						packages.add(rechargeGuideModel);
					}
				}
			}
		}
		return packages;
	}



	/**
	 * Builds a comma-separated list of every package id in every timeLimit group, in nested list
	 * order, then cuts off the final comma. For example, ids a and b give "a,b,", and the last
	 * comma at index 3 leaves "a,b". Any exception, such as one from a null timeLimit or a null
	 * package list, is caught and printed, and the text gathered up to that point is returned
	 * without the trim. A null timeLimit therefore gives an empty string.
	 */
	public String joinTimeLimitIds(){
		StringBuilder builder = new StringBuilder();
		try {
			for (CurrencyDetail detail: timeLimit) {
				for (RechargePackage2 retainModel : detail.getPackages()) {
					// StringBuilder.append turns a null id into the text "null".
					builder.append(retainModel.getPackageId());
					builder.append(",");
				}
			}
			String ids = builder.toString();
			int i = ids.lastIndexOf(",");
			// The i > 0 test leaves an empty builder alone (lastIndexOf gives -1), so the final
			// line returns the empty string.
			if (i > 0) {
				return ids.substring(0, i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	/**
	 * Applies the same joining and trimming as joinTimeLimitIds to the packages of each newbies
	 * entry; a null newbies list is caught the same way and yields an empty string.
	 */
	public String joinNewbieIds(){
		StringBuilder builder = new StringBuilder();
		try {
			for (CurrencyConfig detail: newbies) {
				for (RechargePackage2 retainModel : detail.getPackages()) {
					builder.append(retainModel.getPackageId());
					builder.append(",");
				}
			}
			String ids = builder.toString();
			int i = ids.lastIndexOf(",");
			if (i > 0) {
				return ids.substring(0, i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

	public RechargeOrder2 getRechargeGuideModel() {
		return rechargeGuideModel;
	}

	public void setWebRetainDialog(RechargePrompt webRetainDialog) {
		this.webRetainDialog = webRetainDialog;
	}

	public List<RechargePackage3> getRechargeGuideModelList() {
		return rechargeGuideModelList;
	}

	public String getRechargeNum() {
		return rechargeNum;
	}

	public int getRechargeStatus() {
		return rechargeStatus;
	}

	public List<String> getResultUrls() {
		return resultUrls;
	}

	public String getRetainDialogStr() {
		return retainDialogStr;
	}

	public RechargeGiftTip getRetentionModel() {
		return retentionModel;
	}

	public String getRuleUrl() {
		return ruleUrl;
	}

	public int getShowGuideType() {
		return showGuideType;
	}

	public int getSignCredit() {
		return signCredit;
	}

	public String getSingleMaxValue() {
		return singleMaxValue;
	}

	public List<CurrencyDetail> getTimeLimit() {
		return timeLimit;
	}

	public BalanceInfo getUnpaid() {
		return unpaid;
	}

	public CardDialogInfo getUserCardGuideModel() {
		return userCardGuideModel;
	}

	public RechargePrompt getWebRetainDialog() {
		return webRetainDialog;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBigRechargeUrl(String bigRechargeUrl) {
		this.bigRechargeUrl = bigRechargeUrl;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public void setCarousels(List<CarouselData> carousels) {
		this.carousels = carousels;
	}

	public void setCurrencys(List<RechargeConfig> currencys) {
		this.currencys = currencys;
	}

	public void setDollarRetainDialogModel(RechargeOffer dollarRetainDialogModel) {
		this.dollarRetainDialogModel = dollarRetainDialogModel;
	}

	public void setGeneralMsgOne(String generalMsgOne) {
		this.generalMsgOne = generalMsgOne;
	}

	public void setGeneralMsgTwo(String generalMsgTwo) {
		this.generalMsgTwo = generalMsgTwo;
	}

	public void setGiveCredit(String giveCredit) {
		this.giveCredit = giveCredit;
	}

	public void setHasCanRecharge(Integer hasCanRecharge) {
		this.hasCanRecharge = hasCanRecharge;
	}

	public void setMoreQuestionUrl(String moreQuestionUrl) {
		this.moreQuestionUrl = moreQuestionUrl;
	}

	public String getBalance() {
		return balance;
	}

	public void setNewbies(List<CurrencyConfig> newbies) {
		this.newbies = newbies;
	}

	public String getBigRechargeUrl() {
		return bigRechargeUrl;
	}

	public void setPayProfileUrl(String payProfileUrl) {
		this.payProfileUrl = payProfileUrl;
	}

	public String getCallback() {
		return callback;
	}

	public void setPayTypeShow(String payTypeShow) {
		this.payTypeShow = payTypeShow;
	}

	public void setProfileDesc(String profileDesc) {
		this.profileDesc = profileDesc;
	}

	public List<CarouselData> getCarousels() {
		return carousels;
	}

	public void setProfileType(int profileType) {
		this.profileType = profileType;
	}

	public List<RechargeConfig> getCurrencys() {
		return currencys;
	}

	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}

	public RechargeOffer getDollarRetainDialogModel() {
		return dollarRetainDialogModel;
	}

	public void setQaPaySort(int qaPaySort) {
		this.qaPaySort = qaPaySort;
	}

	public String getGeneralMsgOne() {
		return generalMsgOne;
	}

	public void setQaUrl(String qaUrl) {
		this.qaUrl = qaUrl;
	}

	public String getGeneralMsgTwo() {
		return generalMsgTwo;
	}

	public void setQas(List<KeyValuePair> qas) {
		this.qas = qas;
	}

	public String getGiveCredit() {
		return giveCredit;
	}

	public void setQueAnswerList(List<SecurityQuestion> queAnswerList) {
		this.queAnswerList = queAnswerList;
	}

	public Integer getHasCanRecharge() {
		return hasCanRecharge;
	}

	public void setRechargeBanner(List<ShareContent> rechargeBanner) {
		this.rechargeBanner = rechargeBanner;
	}

	public void setRechargeDesc(String rechargeDesc) {
		this.rechargeDesc = rechargeDesc;
	}

	public String getMoreQuestionUrl() {
		return moreQuestionUrl;
	}

	public void setRechargeGuideModel(RechargeOrder2 rechargeGuideModel) {
		this.rechargeGuideModel = rechargeGuideModel;
	}

	/**
	 * Returns this, unlike the other setters, so it can start a call chain.
	 */
	public RechargeConfig2 setRechargeGuideModelList(List<RechargePackage3> rechargeGuideModelList) {
		this.rechargeGuideModelList = rechargeGuideModelList;

		return this;
	}

	public List<CurrencyConfig> getNewbies() {
		return newbies;
	}

	public void setRechargeNum(String rechargeNum) {
		this.rechargeNum = rechargeNum;
	}

	public String getPayProfileUrl() {
		return payProfileUrl;
	}

	public void setRechargeStatus(int rechargeStatus) {
		this.rechargeStatus = rechargeStatus;
	}

	public String getPayTypeShow() {
		return payTypeShow;
	}

	public void setResultUrls(List<String> resultUrls) {
		this.resultUrls = resultUrls;
	}

	public String getProfileDesc() {
		return profileDesc;
	}

	public void setRetainDialogStr(String retainDialogStr) {
		this.retainDialogStr = retainDialogStr;
	}

	public int getProfileType() {
		return profileType;
	}

	public void setRetentionModel(RechargeGiftTip retentionModel) {
		this.retentionModel = retentionModel;
	}

	public String getProfitRate() {
		return profitRate;
	}

	public void setRuleUrl(String ruleUrl) {
		this.ruleUrl = ruleUrl;
	}

	public int getQaPaySort() {
		return qaPaySort;
	}

	public void setShowGuideType(int showGuideType) {
		this.showGuideType = showGuideType;
	}

	public String getQaUrl() {
		return qaUrl;
	}

	public void setSignCredit(int signCredit) {
		this.signCredit = signCredit;
	}

	public List<KeyValuePair> getQas() {
		return qas;
	}

	public void setSingleMaxValue(String singleMaxValue) {
		this.singleMaxValue = singleMaxValue;
	}

	public List<SecurityQuestion> getQueAnswerList() {
		return queAnswerList;
	}

	public void setTimeLimit(List<CurrencyDetail> timeLimit) {
		this.timeLimit = timeLimit;
	}

	public List<ShareContent> getRechargeBanner() {
		return rechargeBanner;
	}

	public void setUnpaid(BalanceInfo unpaid) {
		this.unpaid = unpaid;
	}

	public String getRechargeDesc() {
		return rechargeDesc;
	}

	public void setUserCardGuideModel(CardDialogInfo userCardGuideModel) {
		this.userCardGuideModel = userCardGuideModel;
	}

	private int profileType;
	private String profileDesc;// 支付概要描述

	private List<String> resultUrls;

	private int feeMode;
	private String feeText;

	public int getFeeMode() {
		return feeMode;
	}

	public void setFeeText(String feeText) {
		this.feeText = feeText;
	}
}
