/*
 * Holds one trade order or position as mostly string and int fields, with getters and setters plus
 * display helpers that turn the stop-loss, stop-profit, direction, deferral and order-type fields
 * into text. The stop helpers combine the raw stopLoss and stopProfit strings held here with point
 * values read through inherited getters, and show a no-limit text when a string is empty or a
 * point is zero. That text comes from a caller's Context, from the application context, or from
 * Chinese literals written in the code. Setters store whatever they are given, with no checks.
 */
package com.brilaria.fastxtrend.entity.trade;

import android.content.Context;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.tools.NumberUtils;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

/**
 * 持仓实体
 */
public class TradeOrder extends TradeCommonObj {
    /**
     * Values for the type field: per its note, "1" is short and "2" is long. getTypeName tests
     * only TYPE_BUY, so any other non-empty type gets the sell label.
     */
    public static final String TYPE_SELL = "1";
    public static final String TYPE_BUY = "2";

    /** 使用优惠代金券 0-否 */
    public static final int ISVIP_0 = 0;
    /** 使用优惠代金券 1-是*/
    public static final int ISVIP_1 = 1;

    public static final int TYPE_BALANCE = 0;
    public static final int TYPE_COUPON = 1;
    public static final int TYPE_BALANCE_ENTRUST = 2;
    public static final int TYPE_COUPON_ENTRUST = 3;

    /** 注册代金券 */
    public static final int ISVIP_2 = 2;

    /**
     * Same text as the no-limit literal that the no-argument point and percent helpers return,
     * though those helpers write the literal instead of using this constant.
     */
    public static final String LABLE_ZERO = "不限";
    public static final String NEW_LEVERAGE_ORDER_PRODUCTID_PREFIX = "MT_";
    public static final String OLD_LEVERAGE_ORDER_PRODUCTID_PREFIX = "LEV_";

    /** 现金券 */
    public static final int VOUCHER_TYPE_CASH = 0;
    /** 信用券 */
    public static final int VOUCHER_TYPE_CREDIT = 1;
    /** 注册代金券 */
    public static final int VOUCHER_TYPE_REG = 2;

    private String amount;
    private String buy;
    private int buyMethod;  // 1- 挂单购买, 0-买入购买

    private String buyMoney;
    private String changePoint;
    private String closePrice;
    private String closeTime;
    private String closeType;
    /**
     * Package-private, like excode, so code in this package can read it directly; getCodeTag joins
     * the two values.
     */
    String code;
    private long copyId; // 代客操盘id
    private int copyIsClose; // 0代表还未平仓订单，1代表平仓订单

    private String createPrice; // 创建该订单时用户输入的价格

    private String createTime;
    private String dayDeferred;
    private int days; // 该商品延期长度

    private String deferred;
    private int exchangeId;
    String excode;
    private String fee;
    private String isDeferred;
    private int isEntrust;//0- 直接买入， 1- 挂单
    private String isJuan;
    private int isSelf;

    /**
     * The ISVIP_ constants above give the codes stored here, including 2 for a registration
     * voucher.
     */
    private int isVip; // 1- 代表持仓订单使用了代金券 0代表没用代金券

    private String margin;
    /**
     * getOrderTypeRes maps only 2 to one label, so 1 and the unset default 0 share the other
     * label.
     */
    private int orderType;// 订单类型: 1-普通订单  2-跟随订单
    private String mp;
    private String name;
    private String openType;
    private long orderId;
    /**
     * orderNum and orderNumber are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String orderNum; // 订单编号
    private String orderNumber; // 订单编号
    private String plFeeAmount;
    private String productName;
    private String productPrice;
    private String profitLoss;
    private String profitRate;
    private String quotationCode;
    private String realTimePrice;
    private String realTimeProfitLoss;
    private String sell;

    // stopLoss和stopProfit有可能是金额，有可能是百分比，要以slType为准
    private String stopLoss;//: 止损(金额)(分),
    /**
     * One declaration covers three fields, and only stopProfit is the stop value that the helpers
     * below read.
     */
    private String stopProfit,unit,unitPrice;//: 止盈(金额)(分),
    private int slType;// 0-比例,1-金额;

    private String type; //方向 1-空 2-多
    private String typeName;


    /**
     * regFreebie is kept as a string, but getRegFreebie parses it to an int on every call.
     */
    private String weight, regFreebie;

    /**
     * Holds one of the VOUCHER_TYPE_ codes declared above.
     */
    private int voucherType;
    private long regVoucherCloseTime;

    private String regVoucherLiveMin;

    /**
     * When the inherited stop-loss point is zero, returns the s10_47 resource text. Otherwise it
     * joins the formatted point, the s10_10 resource text, a space, and stopLoss passed through
     * valueOrDefault with an empty default. For example, point 30 with stopLoss "15" gives
     * formatPlain(30), then s10_10, then " 15".
     */
    public String getStopLossDetailStr(Context context) {
        if (getStopLossPoint() == 0) {
            return context.getString(R.string.s10_47);
        } else
            return NumberUtils.formatPlain(getStopLossPoint()) + context.getString(R.string.s10_10) + " " + NumberUtils2.valueOrDefault(getStopLoss(), "");
    }

    /**
     * Treats stopLoss as a percentage whatever slType says: "5" becomes "5%", "5%" is returned
     * unchanged, and a string that StringUtils.isEmpty reports empty gives the no-limit literal.
     */
    public String getStopLossPercent() {
        if (StringUtils.isEmpty(stopLoss)) {
            return "不限";
        } else {
            if (stopLoss.contains("%")) {
                return stopLoss;
            } else {
                return stopLoss + "%";
            }
        }
    }

    /**
     * Uses the inherited point value, not the stopLoss string, so an order can show a point here
     * while getStopLossPercent shows no limit. A zero point gives the hard-coded literal rather
     * than a localized resource.
     */
    public String getStopLossPointStr() {
        String str;
        if (getStopLossPoint() == 0) {
            str = "不限";
        } else {
            str = NumberUtils.formatPlain(getStopLossPoint());
        }
        return str;
    }

    /**
     * Returns the raw stopLoss with no percent sign added; only the empty case is replaced, with
     * the s10_47 resource text.
     */
    public String getStopLossStr(Context context) {
        if (StringUtils.isEmpty(stopLoss)) {
            return context.getString(R.string.s10_47);
        }
        return stopLoss;
    }

    /**
     * Same layout as getStopLossDetailStr but built from the stop-profit point and the stopProfit
     * string.
     */
    public String getStopProfitDetailStr(Context context) {
        if (getStopProfitPoint() == 0) {
            return context.getString(R.string.s10_47);
        } else
            return NumberUtils.formatPlain(getStopProfitPoint()) + context.getString(R.string.s10_10) + " " + NumberUtils2.valueOrDefault(getStopProfit(), "");
    }

    /**
     * Same rule as getStopLossPercent applied to stopProfit: a missing "%" is appended, and empty
     * gives the no-limit literal.
     */
    public String getStopProfitPercent() {
        if (StringUtils.isEmpty(stopProfit)) {
            return "不限";
        } else {
            if (stopProfit.contains("%")) {
                return stopProfit;
            } else {
                return stopProfit + "%";
            }
        }
    }

    /**
     * Zero gives the hard-coded no-limit literal; any other point value is formatted with
     * NumberUtils.formatPlain.
     */
    public String getStopProfitPointStr() {
        String str;
        if (getStopProfitPoint() == 0) {
            str = "不限";
        } else {
            str = NumberUtils.formatPlain(getStopProfitPoint());
        }
        return str;
    }

    /**
     * Returns stopProfit as stored; when empty, returns the s10_47 resource text instead.
     */
    public String getStopProfitStr(Context context) {
        if (StringUtils.isEmpty(stopProfit)) {
            return context.getString(R.string.s10_47);
        }
        return stopProfit;
    }

    /**
     * An empty type falls back to the stored typeName. A non-empty type ignores typeName and picks
     * a label from the application context: s2_11 for "2", and s2_12 for every other value,
     * including "1".
     */
    public String getTypeName() {
        if (StringUtils.isEmpty(type)) {
            return typeName;
        }
        if (TYPE_BUY.equals(type)) {
            return MyApplication.getInstance().getAppContext().getString(R.string.s2_11);
        }
        return MyApplication.getInstance().getAppContext().getString(R.string.s2_12);
    }

    /**
     * Context overload of getStopLossPointStr: zero gives the s10_47 resource text instead of the
     * hard-coded literal, and other values are formatted the same way.
     */
    public String getStopLossPointStr(Context context) {
        if (getStopLossPoint() == 0) {
            return context.getString(R.string.s10_47);
        } else
            return NumberUtils.formatPlain(getStopLossPoint());
    }

    /**
     * Context overload of getStopProfitPointStr, using the s10_47 resource for zero and
     * formatPlain otherwise.
     */
    public String getStopProfitPointStr(Context context) {
        if (getStopProfitPoint() == 0) {
            return context.getString(R.string.s10_47);
        } else {
            return NumberUtils.formatPlain(getStopProfitPoint());
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getBuy() {
        return buy;
    }

    public int getBuyMethod(){
        return buyMethod;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public String getChangePoint() {
        return changePoint;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCloseType() {
        return closeType;
    }

    public String getCode() {
        return code;
    }

    /**
     * Builds "excode|code", passing each part through valueOrDefault with an empty default; for
     * example, excode "X" and code "Y" give "X|Y".
     */
    public String getCodeTag(){
        return NumberUtils2.valueOrDefault(excode, "") + "|" + NumberUtils2.valueOrDefault(code, "");
    }

    public long getCopyId() {
        return copyId;
    }

    public int getCopyIsClose() {
        return copyIsClose;
    }

    public String getCreatePrice() {
        return createPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDayDeferred() {
        return dayDeferred;
    }

    public int getDays() {
        return days;
    }

    public String getDeferred() {
        return deferred;
    }

    public int getExchangeId() {
        return exchangeId;
    }

    public String getExcode() {
        return excode;
    }

    public String getFee() {
        return fee;
    }

    public String getIsDeferred() {
        return isDeferred;
    }
    /**
     * Only the exact string "1" shows "开启"; null, "0" or any other value shows "关闭". Calling
     * equals on the literal keeps a null field from throwing.
     */
    public String getIsDeferredStr(){
        return "1".equals(isDeferred) ? "开启" : "关闭";
    }
    public int getIsEntrust(){
        return isEntrust;
    }

    public String getIsJuan() {
        return isJuan;
    }

    public int getIsSelf() {
        return isSelf;
    }

    /**
     * 是否使用代金券
     */
    public int getIsVip() {
        return isVip;
    }

    public String getMargin() {
        return margin;
    }

    public String getMp() {
        return mp;
    }

    public String getName() {
        return name;
    }

    public String getNameByCode(Context context){
        return productName;
    }

    public String getOpenType() {
        return openType;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returns a string resource id rather than text, so the caller resolves it with its own
     * Context.
     */
    public int getOrderTypeRes() {
        return orderType == 2 ? R.string.s10_109 : R.string.s10_108;
    }

    public String getPlFeeAmount() {
        return plFeeAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProfitLoss() {
        return profitLoss;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getQuotationCode() {
        return quotationCode;
    }

    public String getRealTimePrice() {
        return realTimePrice;
    }

    public String getRealTimeProfitLoss() {
        return realTimeProfitLoss;
    }

    /**
     * A null regFreebie goes through valueOrDefault with default "0". A value that is not an
     * integer string makes Integer.parseInt throw NumberFormatException.
     */
    public int getRegFreebie() {
        return Integer.parseInt(NumberUtils2.valueOrDefault(regFreebie, "0"));
    }

    public long getRegVoucherCloseTime() {
        return regVoucherCloseTime;
    }

    public String getRegVoucherLiveMin() {
        return regVoucherLiveMin;
    }

    public String getSell() {
        return sell;
    }

    public int getSlType() {
        return slType;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public String getStopProfit() {
        return stopProfit;
    }

    public String getType(){
        return type;
    }
    public String getUnit() {
        return unit;
    }
    public String getUnitPrice() {
        return unitPrice;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public String getWeight() {
        return weight;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public void setBuyMethod(int buyMethod){
        this.buyMethod = buyMethod;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setChangePoint(String changePoint) {
        this.changePoint = changePoint;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCopyId(long copyId) {
        this.copyId = copyId;
    }

    public void setCopyIsClose(int copyIsClose) {
        this.copyIsClose = copyIsClose;
    }

    public void setCreatePrice(String createPrice) {
        this.createPrice = createPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDayDeferred(String dayDeferred) {
        this.dayDeferred = dayDeferred;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDeferred(String deferred) {
        this.deferred = deferred;
    }

    public void setExchangeId(int exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setIsDeferred(String isDeferred) {
        this.isDeferred = isDeferred;
    }

    public void setIsEntrust(int isEntrust) {
        this.isEntrust = isEntrust;
    }

    public void setIsJuan(String isJuan) {
        this.isJuan = isJuan;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }
    public void setMp(String mp){
        this.mp = mp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPlFeeAmount(String plFeeAmount) {
        this.plFeeAmount = plFeeAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProfitLoss(String profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setQuotationCode(String quotationCode) {
        this.quotationCode = quotationCode;
    }

    public void setRealTimePrice(String realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public void setRealTimeProfitLoss(String realTimeProfitLoss) {
        this.realTimeProfitLoss = realTimeProfitLoss;
    }

    /**
     * Takes a string, but getRegFreebie must be able to parse it as an int.
     */
    public void setRegFreebie(String regFreebie) {
        this.regFreebie = regFreebie;
    }

    public void setRegVoucherCloseTime(long regVoucherCloseTime) {
        this.regVoucherCloseTime = regVoucherCloseTime;
    }

    public void setRegVoucherLiveMin(String regVoucherLiveMin) {
        this.regVoucherLiveMin = regVoucherLiveMin;
    }

    public void setSell(String sell) {
        this.sell = sell;
    }

    public void setSlType(int slType) {
        this.slType = slType;
    }

    /**
     * May hold a percentage or an amount, as slType records; the percent helpers append "%"
     * whenever it is missing, without checking slType.
     */
    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public void setStopProfit(String stopProfit) {
        this.stopProfit = stopProfit;
    }

    /**
     * A non-empty type overrides typeName in getTypeName.
     */
    public void setType(String type){
        this.type = type;
    }

    /**
     * Read back by getTypeName only while type is empty.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setUnitPrice(String unitPrice){
        this.unitPrice = unitPrice;
    }
    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }




}
