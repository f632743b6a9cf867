/*
 * Holds one option or leverage order, mostly as strings, and converts it through toTradeOrder into
 * an OptionOrder2. toTradeOrder copies most fields one-to-one, builds an order-id string and a
 * specs string, and picks a close type from the sign of profitLoss. The remaining accessors store
 * and return values unchanged.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class OptionOrder implements Serializable{

    public static final int KIND_TWO = 2;

    private String buy;//买入价
    private String sell;//卖出价
    /**
     * profitLoss drives the close-type choice in toTradeOrder. A minus sign anywhere in it counts
     * as a loss there.
     */
    private String profitLoss;//平仓盈亏
    private String yk;//持仓盈亏
    private String stopLossPrice;//止损点价格
    private String stopProfitPrice;//止盈价格
    /**
     * stopLossPoint and stopProfitPoint sit beside the two price fields. Each is stored on its
     * own, and none of the four is carried over by toTradeOrder.
     */
    private String stopLossPoint;
    private String stopProfitPoint;
    private String buyMoney;//保证金
    //持仓类型
    private String type;
    //产品名称
    private String productName;
    //创建类型
    private String createType;
    //持仓价
    private String createPrice;
    //平仓价
    private String closePrice;

    /**
     * closeTime and createTime are longs that stay 0 when unset; toTradeOrder copies them as is.
     */
    private long closeTime;
    private long createTime;
    private String typeName;//持仓类型名称
    /**
     * orderNumber is not orderNum. toTradeOrder passes orderNum on directly but uses orderNumber
     * only inside the specs string.
     */
    private String orderNumber;
    private String productId;//产品id
    private String code;//产品代码


    private String days;//天数

    /**
     * contactVolume, lots and leverageRatio are handed to OptionOrder2 under the same names by
     * toTradeOrder.
     */
    private String contactVolume;//合约量

    private String lots;//手数

    private String leverageRatio;//杠杆比

    private String unit;//单位

    private String unitPrice;//每个单位对应的价格

    private String weight;//重量

    private String fee;//手续费

    private String orderNum;//订单号

    private String closeType;//平仓类型

    private long orderId;//订单id

    private String pointPl;//点差费用

    private String icon;//币种icon

    private String changeProfitLoss;//产品盈亏

    private String deferred;//隔夜费用

    /**
     * isLeverage and isTest are ints that default to 0 and are passed to OptionOrder2 unchanged.
     */
    private int isLeverage;//是否是杠杆
    private int isTest;//是否是体验金

    /**
     * leverageType is a string while isLeverage is an int; both are copied over unchanged.
     */
    private String leverageType;

    private String productCurrency;//产品货币单位

    private String notifyStatus;//提醒状态

    private String excode;

    /**
     * Kept apart from buyMoney. toTradeOrder passes buyMoney as the amount and this value through
     * its own setter.
     */
    private String earnGuaranteeCredit;//保证金

    public String getPointPl() {
        return pointPl;
    }

    /**
     * Builds a new OptionOrder2 on every call, so changes to the result do not flow back into this
     * order. buy, sell, the four stop values, typeName, productId, code, weight and excode are not
     * passed on.
     */
    public OptionOrder2 toTradeOrder(){
        OptionOrder2 optionOrder2 = new OptionOrder2();
        // The later setIcon(icon) call replaces this empty value, so the result ends up with this
        // order's icon field.
        optionOrder2.setIcon("");
        // Concatenation turns the long id into its decimal text: 10245 becomes "10245", and an
        // unset id gives "0".
        optionOrder2.setOrderId(orderId+"");
        optionOrder2.setContractName(productName);
        optionOrder2.setProfitLoss(profitLoss);
        optionOrder2.setChangeProfitLoss(changeProfitLoss);
        // Any minus sign in profitLoss selects 5, otherwise 4. "-12.50" gives 5, while "8.30" and
        // "0" give 4. profitLoss must be non-null here, or contains throws NullPointerException
        // and no order is returned.
        if(profitLoss.contains("-")){
            optionOrder2.setCloseType(5);
        }else{
            optionOrder2.setCloseType(4);
        }
        // The raw closeType string goes to the description, separate from the numeric code chosen
        // above.
        optionOrder2.setCloseTypeDes(closeType);
        optionOrder2.setCreateTime(createTime);
        optionOrder2.setCloseTime(closeTime);
        optionOrder2.setAmount(buyMoney);
        optionOrder2.setCreatePrice(createPrice);
        optionOrder2.setClosePrice(closePrice);
        optionOrder2.setBuyType(type);
        optionOrder2.setFee(fee);
        // Joined as unitPrice, a slash, then orderNumber: "100" and "3" give "100/3". A null part
        // appears as the text null.
        optionOrder2.setSpecs(unitPrice+"/"+orderNumber);
        optionOrder2.setOrderNum(orderNum);
        optionOrder2.setIcon(icon);
        optionOrder2.setIsLeverage(isLeverage);
        optionOrder2.setLeverageType(leverageType);
        optionOrder2.setNotifyStatus(notifyStatus);
        optionOrder2.setYk(yk);
        optionOrder2.setIsTest(isTest);
        optionOrder2.setUnit(unit);
        optionOrder2.setContactVolume(contactVolume);
        optionOrder2.setLeverageRatio(leverageRatio);
        optionOrder2.setPointPl(pointPl);
        optionOrder2.setProductCurrency(productCurrency);
        optionOrder2.setDeferred(deferred);
        optionOrder2.setDays(days);
        optionOrder2.setCreateType(createType);
        optionOrder2.setLots(lots);
        optionOrder2.setEarnGuaranteeCredit(earnGuaranteeCredit);
        return optionOrder2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductCurrency() {
        return productCurrency;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProductId() {
        return productId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductName() {
        return productName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSell() {
        return sell;
    }

    public void setYk(String yk) {
        this.yk = yk;
    }

    public String getStopLossPoint() {
        return stopLossPoint;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getStopProfitPoint() {
        return stopProfitPoint;
    }

    public String getStopProfitPrice() {
        return stopProfitPrice;
    }

    public String getType() {
        return type;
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

    public String getYk() {
        return yk;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setChangeProfitLoss(String changeProfitLoss) {
        this.changeProfitLoss = changeProfitLoss;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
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

    public String getBuy() {
        return buy;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getChangeProfitLoss() {
        return changeProfitLoss;
    }

    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setEarnGuaranteeCredit(String earnGuaranteeCredit) {
        this.earnGuaranteeCredit = earnGuaranteeCredit;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public String getCloseType() {
        return closeType;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCode() {
        return code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContactVolume() {
        return contactVolume;
    }

    public void setIsLeverage(int isLeverage) {
        this.isLeverage = isLeverage;
    }

    public String getCreatePrice() {
        return createPrice;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setLeverageRatio(String leverageRatio) {
        this.leverageRatio = leverageRatio;
    }

    public String getCreateType() {
        return createType;
    }

    public void setLeverageType(String leverageType) {
        this.leverageType = leverageType;
    }

    public String getDays() {
        return days;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public String getDeferred() {
        return deferred;
    }

    public void setNotifyStatus(String notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getEarnGuaranteeCredit() {
        return earnGuaranteeCredit;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getExcode() {
        return excode;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getFee() {
        return fee;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setPointPl(String pointPl) {
        this.pointPl = pointPl;
    }

    public int getIsLeverage() {
        return isLeverage;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLeverageRatio() {
        return leverageRatio;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLeverageType() {
        return leverageType;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getLots() {
        return lots;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public String getNotifyStatus() {
        return notifyStatus;
    }

    public void setStopLossPoint(String stopLossPoint) {
        this.stopLossPoint = stopLossPoint;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setStopProfitPoint(String stopProfitPoint) {
        this.stopProfitPoint = stopProfitPoint;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setStopProfitPrice(String stopProfitPrice) {
        this.stopProfitPrice = stopProfitPrice;
    }
}
