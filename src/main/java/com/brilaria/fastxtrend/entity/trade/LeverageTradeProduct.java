/*
 * Holds one leveraged-trade product as a bean whose settings, quotes and limits are mostly kept as
 * strings, together with shared constants and two static lookup tables. Nearly every field is a
 * plain get/set pair with no checks. A few getters derive values: a display name built from name,
 * weight and unit; a tag joining exchange code and quotation code; a "0" fallback for
 * pointPlDotCount; and a new Optional built from exchange code, contract and sell price. The
 * static tables are filled once, in static blocks, when the class loads and are shared by every
 * instance.
 */
package com.brilaria.fastxtrend.entity.trade;

import android.util.SparseArray;

import com.brilaria.fastxtrend.entity.Optional;
import com.brilaria.fastxtrend.module.optiontrade.entity.LeftRightPair;
import com.brilaria.fastxtrend.tools.NumberUtils2;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 杠杆交易的商品
 */
public class LeverageTradeProduct extends TradeCommonObj {

	/**
	 * Int flag of the same type as the isOneClick field, to be compared with getIsOneClick.
	 */
	public static final int IS_ONE_CLICK = 1;

	/***
	 * 买跌
	 */
	public static final int TYPE_BUY_DOWN = 1;

	/***
	 * 买涨
	 */
	public static final int TYPE_BUY_UP = 2;

	/***
	 * 是否填充默认设置
	 */
	public static final String IS_DEFAULT = "1";

	/**
	 * 延期费状态
	 */
	public static final String IS_DEFERRED_YES = "1";
	public static final String IS_DEFERRED_NO = "0";
	/**
	 * 自选状态
	 */
	public static final int IS_OPTIONAL_YES = 1;
	/**
	 * Paired with IS_OPTIONAL_YES; these are the two values the int optional field is documented
	 * to hold.
	 */
	public static final int IS_OPTIONAL_NO = 0;

	/*** 杠杆类型 low 低 */
	public static final String TYPE_LEVERAGE_LEVER_LOW = "1";
	/*** 杠杆类型 mid 中*/
	public static final String TYPE_LEVERAGE_LEVER_MID = "2";
	/*** 杠杆类型 high 高*/
	public static final String TYPE_LEVERAGE_LEVER_HIGH = "3";

	/***
	 * 未闭市
	 */
	public static final String IS_CLOSE_NO = "1";

	/***
	 * 已闭市
	 */
	public static final String IS_CLOSE_YES = "2";
	/*** 白银code */
	public static final String CODE_XAG = "XAG1";

	/***石油code*/
	public static final String CODE_OIL = "OIL";

	public static final String CODE_HGNI = "HGNI";

	/**
	 * 优惠券是否可用
	 */
	public static final String JUAN_ENABLE = "1";
	/**
	 * String counterpart of JUAN_ENABLE; both are strings, not ints.
	 */
	public static final String JUAN_DISENABLE = "0";


	/**
	 * Maps profile-state codes to group codes; it is filled by the static block below and shared
	 * by all instances.
	 */
	public static SparseArray<Integer> profileTypeArray = new SparseArray<>();
	/***
	 * 未完善资料
	 */
	public static final int TRADE_ABOUT_YOU_UNDO_HIGH = 5;
	/**
	 * Both this code and TRADE_ABOUT_YOU_UNDO_HIGH (5) map to 1 in profileTypeArray.
	 */
	public static final int TRADE_ABOUT_YOU_UNDO = 1;
	/**
	 * Code 2 maps to itself in profileTypeArray, and so does code 6.
	 */
	public static final int TRADE_PROFILE_UNDO = 2;

	/***
	 * 适当性水平低
	 */
	public static final int TRADE_QUESTION_LOW = 4;
	/***
	 * 问卷未完善
	 */
	public static final int TRADE_QUESTION_UNDO = 3;
	/**
	 * In profileTypeArray this maps to 2, not to TRADE_QUESTION_UNDO's 3.
	 */
	public static final int TRADE_QUESTION_HIGH = 6;

	/***
	 * 资料待审核
	 */
	public static final int TRADE_PROFILE_PENDING = 7;
	/***
	 * 问卷已通过
	 */
	public static final int TRADE_QUESTION_PASS = 8;

	static {
		// Keys 1 to 3 map to themselves, and keys 5 and 6 fold onto 1 and 2. Keys 4, 7 and 8 have
		// no entry, so SparseArray.get returns null for them.
		profileTypeArray.put(1, 1);
		profileTypeArray.put(2, 2);
		profileTypeArray.put(3, 3);
		profileTypeArray.put(5, 1);
		profileTypeArray.put(6, 2);
	}

	/**
	 * Maps coupon ids 1, 2 and 3 to the doubles 8, 80 and 200. The final modifier fixes only the
	 * reference, and HashMap.get returns null for any other id.
	 */
	public static final Map<Integer, Double> couponIdMap = new HashMap<>();

	static {
		couponIdMap.put(1, 8d);
		couponIdMap.put(2, 80d);
		couponIdMap.put(3, 200d);
	}

	/*** 是否填充默认设置 */
	private String isDefault;

	/**
	 * Defaults to false until setIgnoreRate is called.
	 */
	private boolean ignoreRate;

	private String productId;

	/*** 商品编码 */
	private String contract;

	/***
	 * 商品 name
	 */
	private String name;

	/*** 交易单位 */
	private String unit;

	/*** 商品 标准停损点 */
	private String defaultStopPlPoint;

	/*** 手续费 */
	private String sxf;

	/*** 商品 标准保证金 */
	private String margin;

	/*** 商品 价格 */
	private String price;

	private String pointPrice;

	private String mp;

	/**
	 * The plain limits (max, fixed, min and default amount, number or volume) are kept as strings;
	 * nothing in this class parses them or checks that min is at most max.
	 */
	private String maxCreateNumber;
	private String maxCreateVolume;

	private String fixedNumber;
	private String fixedVolume;

	private String minAmount;
	private String minCreateVolume;
	private String minCreateNumber;

	/**
	 * A credit-prefixed set that parallels the plain limits, with leverages, max and min amount,
	 * and max create volume and number.
	 */
	private String creditLeverages;
	private String creditMaxAmount;
	private String creditMinAmount;
	private String creditMaxCreateVolume;
	private String creditMaxCreateNumber;

	/*** 精度*/
	private int decimalPoint;
	/*** 订单数 */
	private int orderCount;
	/*** 当天盈利 */
	private String dayProfit;
	/*** 类型名字 */
	private String typeName;

	/*** 交易状态 */
	private int tradeStatus;
	/**
	 * Stored raw; getPointPlDotCount substitutes "0" when it is empty.
	 */
	private String pointPlDotCount;
	private String zeroNum;
	/*** 闭市时间 */
	private List<LeftRightPair> closeTimes;
	/*** 是否闭市 */
	private String isClosed;
	/*** 闭市提示 */
	private String closedPrompt;
	/*** 杠杆类型 */
	private String leverageType;

	/*** 默认杠杠 */
	private String defaultLeverage;

	/**
	 * Start values grouped with defaultLeverage; they are only stored and returned.
	 */
	private String defaultAmount;
	private String defaultCreateNumber;
	private String defaultCreateVolume;

	/*** 标准交易量 */
	private String standardVolume;

	/**
	 * Kept as one string beside defaultLeverage; nothing here splits or validates it.
	 */
	private String leverages;

	private int maxSl;

	/**
	 * Compare against IS_ONE_CLICK.
	 */
	private int isOneClick;

	/***
	 * id
	 */
	private long quotationId;
	/**
	 * Joined with quotationCode by getCodeTag, and copied into the Optional's type by
	 * getOptional4OptionTrade.
	 */
	private String excode;
	/***
	 * 代码
	 */
	private String quotationCode;
	/**
	 * Quote prices as strings. getOptional4OptionTrade copies sell into the Optional, but not buy.
	 */
	private String buy;
	private String sell;
	/***
	 * 币种
	 */
	private String productCurrency;
	/***
	 * 小数点位数
	 */
	private int dotCount;
	/***
	 * 商品是否自选标记，1 是 0非
	 */
	private int optional;

	/***
	 * 商品icon
	 */
	private String icon;

	private int typeId;

	/**
	 * A string, unlike the int dotCount and decimalPoint.
	 */
	private String volDotCount;

	/*** 重量 */

	private String weight;

	/*** 开盘时间 */
	private String startTime;

	/*** 收盘时间 */
	private String endTime;

	private String maxAmount;



	/**
	 * Builds the display name. Name, weight and unit each pass through NumberUtils2.valueOrDefault
	 * with "" as the fallback. Weight and unit are appended with no separator, and only when
	 * StringUtils.isEmpty says the weight is non-empty; otherwise the result is just the name. For
	 * example, name "Silver", weight "1" and unit "kg" give "Silver1kg". The unit alone is never
	 * appended.
	 */
	public String getMyCustomName() {
		String product = NumberUtils2.valueOrDefault(getName(), "");

		if (!StringUtils.isEmpty(NumberUtils2.valueOrDefault(getWeight(), ""))) {
			product += NumberUtils2.valueOrDefault(getWeight(), "");
			product += NumberUtils2.valueOrDefault(getUnit(), "");
		}
		return product;
	}

	/**
	 * Produces exactly the same string as getMyCustomName; the price field plays no part.
	 */
	public String getMyCustomNamePrice() {
		String product = NumberUtils2.valueOrDefault(getName(), "");

		if (!StringUtils.isEmpty(NumberUtils2.valueOrDefault(getWeight(), ""))) {
			product += NumberUtils2.valueOrDefault(getWeight(), "");
			product += NumberUtils2.valueOrDefault(getUnit(), "");
		}
		return product;
	}

	/**
	 * Returns a new Optional on every call, with type set from excode, product code from contract
	 * and sellone from sell. No other fields, including buy, are copied.
	 */
	public Optional getOptional4OptionTrade() {
		Optional optional = new Optional();
		optional.setType(excode);
		optional.setProductCode(contract);
		optional.setSellone(sell);
		return optional;
	}

	/**
	 * Returns "0" when StringUtils.isEmpty reports the stored value as empty, and otherwise
	 * returns the stored string unchanged.
	 */
	public String getPointPlDotCount() {
		if (StringUtils.isEmpty(pointPlDotCount)) {
			return "0";
		} else {
			return pointPlDotCount;
		}
	}

	public String getBuy() {
		return buy;
	}

	public List<LeftRightPair> getCloseTimes() {
		return closeTimes;
	}

	public String getClosedPrompt() {
		return closedPrompt;
	}

	/**
	 * The "|" separator is always present. Each side passes through valueOrDefault with "", so
	 * excode "EX" and quotationCode "XAG1" give "EX|XAG1".
	 */
	public String getCodeTag() {
		return NumberUtils2.valueOrDefault(excode, "") + "|" + NumberUtils2.valueOrDefault(quotationCode, "");
	}


	public String getContract() {
		return contract;
	}

	public String getCreditLeverages() {
		return creditLeverages;
	}

	public String getCreditMaxAmount() {
		return creditMaxAmount;
	}

	public String getCreditMaxCreateNumber() {
		return creditMaxCreateNumber;
	}

	public String getCreditMaxCreateVolume() {
		return creditMaxCreateVolume;
	}

	public String getCreditMinAmount() {
		return creditMinAmount;
	}

	public String getDayProfit() {
		return dayProfit;
	}

	public int getDecimalPoint() {
		return decimalPoint;
	}

	public String getDefaultAmount() {
		return defaultAmount;
	}

	public String getDefaultCreateNumber() {
		return defaultCreateNumber;
	}

	public String getDefaultCreateVolume() {
		return defaultCreateVolume;
	}

	public String getDefaultLeverage() {
		return defaultLeverage;
	}

	public String getDefaultStopPlPoint() {
		return defaultStopPlPoint;
	}

	public int getDotCount() {
		return dotCount;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getExcode() {
		return excode;
	}

	public String getFixedNumber() {
		return fixedNumber;
	}

	public String getFixedVolume() {
		return fixedVolume;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Raw string. Compare it with IS_CLOSE_NO ("1", open) and IS_CLOSE_YES ("2", closed); here "1"
	 * means not closed, unlike IS_DEFERRED_YES, where "1" means yes.
	 */
	public String getIsClosed() {
		return isClosed;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public int getIsOneClick() {
		return isOneClick;
	}

	/**
	 * Holds one of TYPE_LEVERAGE_LEVER_LOW, TYPE_LEVERAGE_LEVER_MID or TYPE_LEVERAGE_LEVER_HIGH
	 * ("1", "2", "3") as a string.
	 */
	public String getLeverageType() {
		return leverageType;
	}

	public String getLeverages() {
		return leverages;
	}

	public String getMargin() {
		return margin;
	}

	public String getMaxAmount() {
		return maxAmount;
	}

	public String getMaxCreateNumber() {
		return maxCreateNumber;
	}

	public String getMaxCreateVolume() {
		return maxCreateVolume;
	}

	public int getMaxSl() {
		return maxSl;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public String getMinCreateNumber() {
		return minCreateNumber;
	}

	public String getMinCreateVolume() {
		return minCreateVolume;
	}

	public String getMp() {
		return mp;
	}

	public String getName() {
		return name;
	}

	/**
	 * Int 1 or 0 per IS_OPTIONAL_YES and IS_OPTIONAL_NO; it has no link to the Optional object
	 * built by getOptional4OptionTrade.
	 */
	public int getOptional() {
		return optional;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public String getPointPrice() {
		return pointPrice;
	}

	public String getPrice() {
		return price;
	}

	public String getProductCurrency() {
		return productCurrency;
	}

	public String getProductId() {
		return productId;
	}

	public String getQuotationCode() {
		return quotationCode;
	}

	public long getQuotationId() {
		return quotationId;
	}

	public String getSell() {
		return sell;
	}

	public String getStandardVolume() {
		return standardVolume;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getSxf() {
		return sxf;
	}

	public int getTradeStatus() {
		return tradeStatus;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getUnit() {
		return unit;
	}

	public String getVolDotCount() {
		return volDotCount;
	}

	public String getWeight() {
		return weight;
	}

	public String getZeroNum() {
		return zeroNum;
	}

	public boolean isIgnoreRate() {
		return ignoreRate;
	}

	public void setBuy(String buy) {
		this.buy = buy;
	}

	public void setCloseTimes(List<LeftRightPair> closeTimes) {
		this.closeTimes = closeTimes;
	}

	public void setClosedPrompt(String closedPrompt) {
		this.closedPrompt = closedPrompt;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public void setCreditLeverages(String creditLeverages) {
		this.creditLeverages = creditLeverages;
	}

	public void setCreditMaxAmount(String creditMaxAmount) {
		this.creditMaxAmount = creditMaxAmount;
	}

	public void setCreditMaxCreateNumber(String creditMaxCreateNumber) {
		this.creditMaxCreateNumber = creditMaxCreateNumber;
	}

	public void setCreditMaxCreateVolume(String creditMaxCreateVolume) {
		this.creditMaxCreateVolume = creditMaxCreateVolume;
	}

	public void setCreditMinAmount(String creditMinAmount) {
		this.creditMinAmount = creditMinAmount;
	}

	public void setDayProfit(String dayProfit) {
		this.dayProfit = dayProfit;
	}

	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	public void setDefaultAmount(String defaultAmount) {
		this.defaultAmount = defaultAmount;
	}

	public void setDefaultCreateNumber(String defaultCreateNumber) {
		this.defaultCreateNumber = defaultCreateNumber;
	}

	public void setDefaultCreateVolume(String defaultCreateVolume) {
		this.defaultCreateVolume = defaultCreateVolume;
	}

	public void setDefaultLeverage(String defaultLeverage) {
		this.defaultLeverage = defaultLeverage;
	}

	public void setDefaultStopPlPoint(String defaultStopPlPoint) {
		this.defaultStopPlPoint = defaultStopPlPoint;
	}

	public void setDotCount(int dotCount) {
		this.dotCount = dotCount;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setExcode(String excode) {
		this.excode = excode;
	}

	public void setFixedNumber(String fixedNumber) {
		this.fixedNumber = fixedNumber;
	}

	public void setFixedVolume(String fixedVolume) {
		this.fixedVolume = fixedVolume;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Overwrites the false default; nothing else in this class reads ignoreRate.
	 */
	public void setIgnoreRate(boolean ignoreRate) {
		this.ignoreRate = ignoreRate;
	}

	public void setIsClosed(String isClosed) {
		this.isClosed = isClosed;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public void setIsOneClick(int isOneClick) {
		this.isOneClick = isOneClick;
	}

	public void setLeverageType(String leverageType) {
		this.leverageType = leverageType;
	}

	public void setLeverages(String leverages) {
		this.leverages = leverages;
	}

	public void setMargin(String margin) {
		this.margin = margin;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMaxCreateNumber(String maxCreateNumber) {
		this.maxCreateNumber = maxCreateNumber;
	}

	public void setMaxCreateVolume(String maxCreateVolume) {
		this.maxCreateVolume = maxCreateVolume;
	}

	public void setMaxSl(int maxSl) {
		this.maxSl = maxSl;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public void setMinCreateNumber(String minCreateNumber) {
		this.minCreateNumber = minCreateNumber;
	}

	public void setMinCreateVolume(String minCreateVolume) {
		this.minCreateVolume = minCreateVolume;
	}

	public void setMp(String mp) {
		this.mp = mp;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptional(int optional) {
		this.optional = optional;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	/**
	 * Stores the value as given, even if empty; only the getter applies the "0" fallback.
	 */
	public void setPointPlDotCount(String pointPlDotCount) {
		this.pointPlDotCount = pointPlDotCount;
	}

	public void setPointPrice(String pointPrice) {
		this.pointPrice = pointPrice;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductCurrency(String productCurrency) {
		this.productCurrency = productCurrency;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setQuotationCode(String quotationCode) {
		this.quotationCode = quotationCode;
	}

	public void setQuotationId(long quotationId) {
		this.quotationId = quotationId;
	}

	public void setSell(String sell) {
		this.sell = sell;
	}

	public void setStandardVolume(String standardVolume) {
		this.standardVolume = standardVolume;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSxf(String sxf) {
		this.sxf = sxf;
	}

	public void setTradeStatus(int tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setVolDotCount(String volDotCount) {
		this.volDotCount = volDotCount;
	}

	/**
	 * Whether this is empty decides if getMyCustomName and getMyCustomNamePrice append weight and
	 * unit.
	 */
	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setZeroNum(String zeroNum) {
		this.zeroNum = zeroNum;
	}
}
