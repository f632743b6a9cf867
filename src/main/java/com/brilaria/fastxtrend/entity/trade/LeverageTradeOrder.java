/*
 * Describes one leveraged trade order or position as a mutable bean that extends TradeCommonObj.
 * Prices, amounts, ratios and profit figures are all held as Strings exactly as set, while the
 * time, flags and precision are numeric. The String constants TYPE_BUY and TYPE_SELL match the
 * String type field, and the int constants 0 to 3 tell plain balance and coupon positions apart,
 * each with a pending-order variant. Besides the data fields, the object carries isOpen, a display
 * flag that starts false, and promptBannerText, whose setter returns the order so it can be
 * chained. toString prints only orderId and sell.
 */
package com.brilaria.fastxtrend.entity.trade;

/**
 * 保证金账户交易 订单
 */
public class LeverageTradeOrder extends TradeCommonObj {

    /**
     * 做多
     */
    public static final String TYPE_BUY = "2";
    /**
     * 做空
     */
    public static final String TYPE_SELL = "1";

    /**
     * 普通仓位
     */
    public static final int TYPE_BALANCE = 0;

    /**
     * 代金券仓位
     */
    public static final int TYPE_COUPON = 1;

    /**
     * 普通仓位，挂单
     */
    public static final int TYPE_BALANCE_ENTRUST = 2;

    /**
     * 代金券仓位，挂单
     */
    public static final int TYPE_COUPON_ENTRUST = 3;

    /**
     * Int flag with no constants in this class; it defaults to 0 until setIsTest is called.
     */
    private int isTest;

    /**
     * 仓位ID
     */
    private String orderId;

    /**
     * 编号
     */
    private String orderNum;
    /**
     * code and excode are separate String fields, and setting one never touches the other.
     */
    private String code;
    private String excode;
    /**
     * Product identity and display name are stored independently, so keeping them consistent is up
     * to the caller.
     */
    private String productId;
    private String productName;
    private String typeName;
    private String margin;
    /**
     * buy and sell are stored as text; toString includes sell but not buy, so a logged order shows
     * only one of them.
     */
    private String buy;
    private String sell;
    private String unit;
    /**
     * The only long field, so it can hold values beyond int range; its unit is whatever the setter
     * is given.
     */
    private long createTime;
    private String createType;
    /**
     * Holds a String, so matching it against TYPE_BUY "2" or TYPE_SELL "1" needs equals, not ==;
     * for example, TYPE_BUY.equals(type) is true when type was set to "2".
     */
    private String type;

    /**
     * 递延费
     */
    private String deferred;
    /**
     * The profit, fee and money figures from here on are Strings with no parsing; a null means the
     * setter was never called.
     */
    private String profitLoss;
    private String fee;
    private String buyMoney;
    /**
     * The stop prices and the stop ratios further down are independent fields, so setting one does
     * not derive or update the other.
     */
    private String stopProfitPrice;
    private String stopLossPrice;
    private String productCurrency;
    private String currencyRate;
    /**
     * The change fields sit beside profitLoss and realTimeProfitLoss but are set separately, and
     * nothing here recomputes one from another.
     */
    private String changeProfitLoss;
    private String changeRealTimeProfitLoss;
    private String changePoint;
    private String createPrice;
    private String mp;
    private String stopProfitRatio;
    private String stopLossRatio;
    private String leverageRatio;
    /**
     * Int precision value kept apart from the String amounts; the class does no rounding with it.
     */
    private int decimalPoint;
    /**
     * typeId, typeName and type are three distinct fields, and none is derived from another.
     */
    private String typeId;
    private String contactVolume;
    private String realTimeProfitLoss;

    /**
     * 杠杆账户标识
     */
    private int isLeverage;

    /**
     * 代金券持仓天数
     */
    private String days;

    /**
     * 是否平仓：0,1
     */
    private int isClosed;

    /**
     * 标记是否展开
     */
    private boolean isOpen = false;

    /**
     * 点差价格
     */
    private String unitPrice;

    /**
     * 杠杆类型
     */
    private String leverageType;

    /**
     * String field with a getter and setter only; it has no constant or default in this class.
     */
    private String earnGuaranteeCredit;

    /**
     * Held as a String, like the stop prices and ratios, so it must be parsed before use in any
     * calculation.
     */
    private String defaultStopPlPoint;

    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 权重
     */
    private String weight;

    /**
     * 点差积分
     */
    private String pointPlDotCount;

    /**
     * 换成的点差积分
     */
    private String pointPl;

    /**
     * 1个积分，等于几USD
     */
    private String pointPrice;

    /**
     * Stored as text alongside contactVolume; no code here links the two.
     */
    private String lots;

    /**
     * 需要提醒的文字
     */
    private String promptBannerText = null;

    public String getBuy() {
        return buy;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public String getChangePoint() {
        return changePoint;
    }

    public String getChangeProfitLoss() {
        return changeProfitLoss;
    }

    public String getChangeRealTimeProfitLoss() {
        return changeRealTimeProfitLoss;
    }

    public String getCode() {
        return code;
    }

    public String getContactVolume() {
        return contactVolume;
    }

    public String getCreatePrice() {
        return createPrice;
    }

    /**
     * Returns the raw long as set, or 0 if setCreateTime was never called.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCreateType() {
        return createType;
    }

    public String getCurrencyRate() {
        return currencyRate;
    }

    public String getDays() {
        return days;
    }

    public int getDecimalPoint() {
        return decimalPoint;
    }

    public String getDefaultStopPlPoint() {
        return defaultStopPlPoint;
    }

    public String getDeferred() {
        return deferred;
    }

    public String getEarnGuaranteeCredit() {
        return earnGuaranteeCredit;
    }

    public String getExcode() {
        return excode;
    }

    public String getFee() {
        return fee;
    }

    /**
     * Compare against 1 or 0; the field defaults to 0 before setIsClosed runs.
     */
    public int getIsClosed() {
        return isClosed;
    }

    public int getIsLeverage() {
        return isLeverage;
    }

    public int getIsTest() {
        return isTest;
    }

    public String getLeverageRatio() {
        return leverageRatio;
    }

    public String getLeverageType() {
        return leverageType;
    }

    public String getLots() {
        return lots;
    }

    public String getMargin() {
        return margin;
    }

    public String getMp() {
        return mp;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPointPl() {
        return pointPl;
    }

    public String getPointPlDotCount() {
        return pointPlDotCount;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public String getProductCurrency() {
        return productCurrency;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getPromptBannerText() {
        return promptBannerText;
    }

    public String getRealTimeProfitLoss() {
        return realTimeProfitLoss;
    }

    public String getSell() {
        return sell;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getStopLossRatio() {
        return stopLossRatio;
    }

    public String getStopProfitPrice() {
        return stopProfitPrice;
    }

    public String getStopProfitRatio() {
        return stopProfitRatio;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Boolean getter named isOpen, with setOpen as its setter, so bean tools see a property called
     * open; it starts false.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setChangePoint(String changePoint) {
        this.changePoint = changePoint;
    }

    public void setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
    }

    public void setChangeRealTimeProfitLoss(String changeRealTimeProfitLoss) {
        this.changeRealTimeProfitLoss = changeRealTimeProfitLoss;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContactVolume(String contactVolume) {
        this.contactVolume = contactVolume;
    }

    public void setCreatePrice(String createPrice) {
        this.createPrice = createPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public void setCurrencyRate(String currencyRate) {
        this.currencyRate = currencyRate;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    public void setDefaultStopPlPoint(String defaultStopPlPoint) {
        this.defaultStopPlPoint = defaultStopPlPoint;
    }

    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public void setEarnGuaranteeCredit(String earnGuaranteeCredit) {
        this.earnGuaranteeCredit = earnGuaranteeCredit;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIsClosed(int isClosed) {
        this.isClosed = isClosed;
    }

    public void setIsLeverage(int isLeverage) {
        this.isLeverage = isLeverage;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public void setLeverageRatio(String leverageRatio) {
        this.leverageRatio = leverageRatio;
    }

    public void setLeverageType(String leverageType) {
        this.leverageType = leverageType;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    /**
     * Writes the display flag only; it has no effect on isClosed or any order data.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPointPl(String pointPl) {
        this.pointPl = pointPl;
    }

    public void setPointPlDotCount(String pointPlDotCount) {
        this.pointPlDotCount = pointPlDotCount;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    /**
     * Unlike the other setters, this returns this, so a caller can use
     * order.setPromptBannerText(text) inside an expression or a chain; passing null restores the
     * starting value. Because it returns the order instead of void, standard JavaBeans
     * introspection does not treat it as the property's setter.
     */
    public LeverageTradeOrder setPromptBannerText(String promptBannerText) {
        this.promptBannerText = promptBannerText;
        return this;
    }

    public void setRealTimeProfitLoss(String realTimeProfitLoss) {
        this.realTimeProfitLoss = realTimeProfitLoss;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setStopLossRatio(String stopLossRatio) {
        this.stopLossRatio = stopLossRatio;
    }

    public void setStopProfitPrice(String stopProfitPrice) {
        this.stopProfitPrice = stopProfitPrice;
    }

    public void setStopProfitRatio(String stopProfitRatio) {
        this.stopProfitRatio = stopProfitRatio;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Prints only orderId and sell, for example LeverageTradeOrder{orderId='42', sell='1.5'};
        // a null field prints as null inside the quotes.
        return "LeverageTradeOrder{" +
                "orderId='" + orderId + '\'' +
                ", sell='" + sell + '\'' +
                '}';
    }
}
