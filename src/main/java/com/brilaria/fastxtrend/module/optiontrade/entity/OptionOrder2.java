/*
 * Describes one option trade order: identifiers, prices, amounts, times, leverage, stop-profit and
 * stop-loss settings, compensation, guide and tip data, mostly kept as strings. Order identity is
 * the triple id, orderId and orderNum, which equals and hashCode both use, so copies of one order
 * with different prices or profit still compare equal. hasDistinctStopPrices is the only method
 * that does arithmetic, parsing the create price and both stop prices. Getters and setters are
 * interleaved without grouping, and setters return void except setFundType, which returns this.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import com.brilaria.fastxtrend.tools.NumberUtils;

import java.io.Serializable;
import java.util.Objects;

public class OptionOrder2 implements Serializable {

    /**
     * Order-kind codes are 0, 1, 2, 4, 5 and 9, not a contiguous range, so code that steps through
     * them cannot assume consecutive values.
     */
    public static final int ORDER_KIND_FOUR = 4;
    public static final int ORDER_KIND_FIVE = 5;
    public static final int ORDER_KIND_TWO = 2;
    public static final int ORDER_KIND_ZERO = 0;
    public static final int ORDER_KIND_NINE = 9;
    public static final int ORDER_KIND_ONE = 1;

    /**
     * Guide-kind codes run 1 to 5; the int guideType field starts at 0, which matches none of them
     * until setGuideType is called.
     */
    public static final int GUIDE_KIND_ONE = 1;
    public static final int GUIDE_KIND_TWO = 2;
    public static final int GUIDE_KIND_THREE = 3;
    public static final int GUIDE_KIND_FOUR = 4;
    public static final int GUIDE_KIND_FIVE = 5;

    /**
     * Flag codes are strings, so compare them with equals; == would test reference identity rather
     * than the digit.
     */
    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";
    public static final String FLAG_THREE = "3";
    public static final String FLAG_TWO = "2";


    /** 交易id **/
    private String id;
    /** 用户id **/
    private String userId;
    private String type;
    /**
     * 产品图标
     */
    private String icon;
    private String productCurrency;
    // 购买总价格
    private String buyMoney;
    /**
     * Prices and amounts such as closePrice are held as text and must be parsed before any
     * arithmetic, as hasDistinctStopPrices does for createPrice and the stop prices.
     */
    private String closePrice;
    private String changeProfitLoss;
    // 买涨/买跌
    private String buyType;
    //订单id
    private String orderId;
    //订单流水
    private String orderNum;
    //合约大小
    private String specs;
    //合约点位
    private String pointPl;
    //盈亏
    private String profitLoss;
    //下单时间戳
    private long createTime;
    //下单价格
    private String createPrice;
    //平仓时间
    private long closeTime;
    //订单类型
    private String createType;
    private String days;
    //下单手数
    private String lots;
    private String contactVolume;
    private String contactCode;
    private String amount;
    //盈亏
    private String yk;
    //下单费用
    private String fee;
    //隔夜递延费
    private String deferred;
    //商品合约
    private String contract;
    //合约名称
    private String contractName;
    // 计价单位
    private String unit;
    private String earnGuaranteeCredit;
    //平仓类型
    private int closeType;
    private String closeTypeDes;
    //是否补偿过
    private boolean compensateStatus;
    //补偿金额
    private String compensateAmount;

    /**
     * Raw JSON text stored as given; nothing in this class parses it.
     */
    private String moneyNotEnoughJson;
    private String notifyStatus;
    private boolean force;
    //是否杠杆
    private int isLeverage;
    //杠杆倍数
    private String leverageRatio;
    //杠杆交易类型
    private String leverageType;

    //是否测试
    private int isTest;

    /**
     * hasDistinctStopPrices parses stopProfitPrice and stopLossPrice together with createPrice, so
     * all three must hold numeric text before it is called.
     */
    private String stopProfitPrice;
    private String stopLossPrice;
    private String stopProfitAmount;
    private String stopLossAmount;

    private boolean pushMsgFlag;

    /**
     * Both tips are TipInfo references kept as given; they stay null unless their setters are
     * called.
     */
    private TipInfo createAfterTip;
    private TipInfo createAfterTextTip;

    /**
     * The guide flags, message, content and type are set one by one with no check that they agree
     * with one another.
     */
    private boolean guideBannerFlag;
    private boolean guideLeverageFlag;
    private String guideMsg;
    private String guideContent;
    private int guideType;

    private String fundType;


    /**
     * 以下单价分别与止盈价、止损价比较，两者结果不同时返回 true
     */
    public boolean hasDistinctStopPrices() {
        // Each price string goes through Double.parseDouble first, so a null price throws
        // NullPointerException and non-numeric text throws NumberFormatException before
        // NumberUtils.subtract runs; both differences take createPrice as their first argument and
        // only the stop price changes.
        return NumberUtils.subtract(Double.parseDouble(createPrice), Double.parseDouble(stopProfitPrice)) != NumberUtils.subtract(Double.parseDouble(createPrice), Double.parseDouble(stopLossPrice));
    }

    /**
     * Compares only id, orderId and orderNum, each with the null-safe Objects.equals, and requires
     * the exact same class, so a subclass instance never equals an OptionOrder2. For example, two
     * copies with id "7", orderId "A1" and orderNum "N9" but profitLoss "3" and "5" are equal, and
     * two orders whose three keys are all null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionOrder2 optionPosition = (OptionOrder2) o;
        return Objects.equals(getId(), optionPosition.getId()) &&
                Objects.equals(getOrderId(), optionPosition.getOrderId()) &&
                Objects.equals(getOrderNum(), optionPosition.getOrderNum());
    }

    public String getIcon() {
        return icon;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getId() {
        return id;
    }

    /**
     * The only setter here that returns this, so it alone can start or continue a chain.
     */
    public OptionOrder2 setFundType(String fundType) {
        this.fundType = fundType;
        return this;
    }

    public int getIsLeverage() {
        return isLeverage;
    }

    public void setGuideBannerFlag(boolean guideBannerFlag) {
        this.guideBannerFlag = guideBannerFlag;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setGuideContent(String guideContent) {
        this.guideContent = guideContent;
    }

    public String getLeverageRatio() {
        return leverageRatio;
    }

    public void setGuideLeverageFlag(boolean guideLeverageFlag) {
        this.guideLeverageFlag = guideLeverageFlag;
    }

    public String getLeverageType() {
        return leverageType;
    }

    public void setGuideMsg(String guideMsg) {
        this.guideMsg = guideMsg;
    }

    public String getLots() {
        return lots;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public String getMoneyNotEnoughJson() {
        return moneyNotEnoughJson;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    /**
     * id is one of the three identity fields; changing it changes equals and hashCode.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setIsLeverage(int isLeverage) {
        this.isLeverage = isLeverage;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getPointPl() {
        return pointPl;
    }

    public void setLeverageRatio(String leverageRatio) {
        this.leverageRatio = leverageRatio;
    }

    public String getProductCurrency() {
        return productCurrency;
    }

    public void setLeverageType(String leverageType) {
        this.leverageType = leverageType;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public String getSpecs() {
        return specs;
    }

    public void setMoneyNotEnoughJson(String moneyNotEnoughJson) {
        this.moneyNotEnoughJson = moneyNotEnoughJson;
    }

    public String getStopLossAmount() {
        return stopLossAmount;
    }

    public void setNotifyStatus(String notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStopProfitAmount() {
        return stopProfitAmount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStopProfitPrice() {
        return stopProfitPrice;
    }

    public void setPointPl(String pointPl) {
        this.pointPl = pointPl;
    }

    public String getType() {
        return type;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public String getUnit() {
        return unit;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getUserId() {
        return userId;
    }

    public void setPushMsgFlag(boolean pushMsgFlag) {
        this.pushMsgFlag = pushMsgFlag;
    }

    public String getYk() {
        return yk;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public boolean isCompensateStatus() {
        return compensateStatus;
    }

    public void setStopLossAmount(String stopLossAmount) {
        this.stopLossAmount = stopLossAmount;
    }

    public boolean isForce() {
        return force;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public boolean isGuideBannerFlag() {
        return guideBannerFlag;
    }

    public void setStopProfitAmount(String stopProfitAmount) {
        this.stopProfitAmount = stopProfitAmount;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isGuideLeverageFlag() {
        return guideLeverageFlag;
    }

    public void setStopProfitPrice(String stopProfitPrice) {
        this.stopProfitPrice = stopProfitPrice;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public boolean isPushMsgFlag() {
        return pushMsgFlag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getChangeProfitLoss() {
        return changeProfitLoss;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setYk(String yk) {
        this.yk = yk;
    }

    /**
     * closeTime is a primitive long, so it reads 0 when setCloseTime was never called.
     */
    public long getCloseTime() {
        return closeTime;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
    }

    public String getCloseTypeDes() {
        return closeTypeDes;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * Hashes the same three fields that equals compares, keeping equal orders in the same bucket;
     * changing id, orderId or orderNum after the order is put into a HashSet or used as a HashMap
     * key leaves the entry under its old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getOrderId(), getOrderNum());
    }

    public String getCompensateAmount() {
        return compensateAmount;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public String getContactCode() {
        return contactCode;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getContactVolume() {
        return contactVolume;
    }

    public void setCloseTypeDes(String closeTypeDes) {
        this.closeTypeDes = closeTypeDes;
    }

    public String getContract() {
        return contract;
    }

    public void setCompensateAmount(String compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setCompensateStatus(boolean compensateStatus) {
        this.compensateStatus = compensateStatus;
    }

    public TipInfo getCreateAfterTextTip() {
        return createAfterTextTip;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public TipInfo getCreateAfterTip() {
        return createAfterTip;
    }

    public void setContactVolume(String contactVolume) {
        this.contactVolume = contactVolume;
    }

    public String getCreatePrice() {
        return createPrice;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateAfterTextTip(TipInfo createAfterTextTip) {
        this.createAfterTextTip = createAfterTextTip;
    }

    public String getDays() {
        return days;
    }

    public void setCreateAfterTip(TipInfo createAfterTip) {
        this.createAfterTip = createAfterTip;
    }

    public String getDeferred() {
        return deferred;
    }

    public void setCreatePrice(String createPrice) {
        this.createPrice = createPrice;
    }

    public String getEarnGuaranteeCredit() {
        return earnGuaranteeCredit;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFee() {
        return fee;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getGuideContent() {
        return guideContent;
    }

    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public String getGuideMsg() {
        return guideMsg;
    }

    public void setEarnGuaranteeCredit(String earnGuaranteeCredit) {
        this.earnGuaranteeCredit = earnGuaranteeCredit;
    }

    public int getGuideType() {
        return guideType;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
