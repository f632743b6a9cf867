/*
 * Models a user account as one object that Gson maps from JSON, ORMLite stores as a table row, and
 * Java serialization can pass along whole. Fields marked @DatabaseField become columns, and the
 * database assigns localId. The few unmarked fields exist only in memory and in JSON. Accessors
 * store and return values unchanged apart from three: getTzlUserId fills in a default, and
 * getUserId and setUserId both work from uuid. The string and int constants give names to codes,
 * but the class itself never reads them.
 */
package com.brilaria.fastxtrend.module.me.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * UID and UUID are the same string, so the two names can be swapped freely. The value also
     * equals the name of the uuid field.
     */
    public static final String UID = "uuid";
    public static final String UUID = "uuid";
    /**
     * Three of these four codes are the same string "1", so an equals test against one matches the
     * others as well; they cannot be told apart by value.
     */
    public static final String AB_TESTTYPE_DEPOSIT = "1"; //入金组
    public static final String AB_TESTTYPE_IS_HIDE = "0";
    public static final String AB_TESTTYPE_IS_SHOW = "1";
    public static final String AB_TESTTYPE_TO_AY = "1";

    /**
     * Several of these values equal field names, such as "nickName", "mobileNum", "levelNum" and
     * "telCode", which Gson also uses as JSON keys by default. "mobile", "code" and
     * "uIsCreateGesturePwd" match no field in this class.
     */
    public static final String UNAME = "username";
    public static final String UNICKNAME = "nickName";
    public static final String UMOBLE = "mobile";
    public static final String UCODE = "code";
    public static final String UEMAIL = "email";
    public static final String ULEVELNUM = "levelNum";     //用户等级
    public static final String UIS_VIP = "isVip";          //是否是vip
    public static final String VIP_TYPE = "vipType";     //会员类型
    public static final String UPASSWORD = "password";

    public static final String UISCREATEGESTUREPWD = "uIsCreateGesturePwd"; //是否创建过手势密码

    public static final String UMOBLE_NUMBER = "mobileNum";//手机号码

    public static final String TELCODE="telCode";                //国际区号

    public static final String OPTION_SORT_FIRST = "1";
    public static final String OPTION_SORT_SECOND = "2";

    /**
     * Static but not final, so other code can reassign them. registerAfterType holds whatever
     * string was parsed or loaded, so compare it with equals rather than ==.
     */
    public static String REGISTER_AFTER_TYPE_B8 = "B8"; //开启B8弹层
    public static String REGISTER_AFTER_TYPE_A10 = "A10"; //开启A10引导
    public static String REGISTER_AFTER_TYPE_B9 = "B9"; //开启B9引导

    /***用户信息***/
    @DatabaseField
    private String currency;// 账户币种
    /**
     * generatedId makes ORMLite choose this key when the row is created and write it back into the
     * object. A newly built object holds 0 here until then.
     */
    @DatabaseField(generatedId = true)
    private int localId;
    @DatabaseField
    private String uuid;   // 用户id
    @DatabaseField
    private String email;   // 邮箱
    @DatabaseField
    private String mobileNum;// 手机号
    @SerializedName("username")
    @DatabaseField
    private String userName;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String mobileEncode;
    @DatabaseField
    private String accountNum;
    @DatabaseField
    private String avatar;//头像
    @DatabaseField
    private int gesture;//0表示没有设置手势 ，1表示有设置手势
    @DatabaseField
    private String token;
    /**
     * This balance, like opMinTradeAmt and wpMinTradeAmt, is kept as text exactly as received.
     * Callers must parse it before comparing or doing arithmetic, and null means no value was
     * supplied.
     */
    @DatabaseField
    private String balance;//用户账户余额
    @DatabaseField
    private String symbol;
    @DatabaseField
    private String opMinTradeAmt;
    @DatabaseField
    private String wpMinTradeAmt;
    @DatabaseField
    private String guideTimeStr;
    private int isReg;//1已经注册，0没有注册
    @DatabaseField
    private long regTime;
    @DatabaseField
    private String sessionId;
    @DatabaseField
    private String token_IM;
    @DatabaseField
    private String appToken;
    @DatabaseField
    private String tradeToken;
    @DatabaseField
    private String password;
    @DatabaseField
    private String telCode;

    /**
     * Int fields without an initializer start at 0 on a new object. They stay 0 after Gson parses
     * JSON that lacks their key, because Gson builds the object through the no-argument
     * constructor. Only profileTotalStep and groupId start at other values.
     */
    @DatabaseField
    private int newProcessMode;
    @DatabaseField
    private int fundsSourceShowStatus;
    @DatabaseField
    private int fundsSourceStatus;
    @DatabaseField
    private int mobileBind;
    @DatabaseField
    private int mobileUpdateStatus;
    @DatabaseField
    private int emailActive;
    @DatabaseField
    private int emailUpdateStatus;
    @DatabaseField
    private int aboutYouStatus;
    @DatabaseField
    private int poiStatus;
    @DatabaseField
    private String fundsSourceContent;
    @DatabaseField
    private String poiStatusDesc;
    @DatabaseField
    private int porStatus;
    @DatabaseField
    private String porStatusDesc;
    @DatabaseField
    private String aboutYouStatusDesc;
    @DatabaseField
    private int registerOptimalType;
    @DatabaseField
    private String registerAfterType;     //注册后引导流程（B8：开启B8弹层，A10：开启A10引导，B9：开启B9引导）
    @DatabaseField
    private int registerAfterStep;
    @DatabaseField
    private int registerAfterLead;
    @DatabaseField
    private int isOptimalUser;
    @DatabaseField
    private String tzlUserId;
    @DatabaseField
    private int vipLevel;
    @DatabaseField
    private String vipType;
    private String couponValidDate;//卡券到期时间
    private String coupon;//卡券金额
    @DatabaseField
    private String adMarket;//广告市场
    @DatabaseField
    private String failureReason;
    @DatabaseField
    private int faceType;
    @DatabaseField
    private int ibStatus;         //ib 0：未申请 1：已申请，2：待审核
    @DatabaseField
    private int docStatus;
    @DatabaseField
    private String docStatusDesc;
    @DatabaseField
    private int profileStatus;    //1：未填写 2:等待中 3：部分拒绝 4：提交失败需要重操作 5：即将过期 6：过期 7：完成
    @DatabaseField
    private String profileStatusDesc;
    @DatabaseField
    private String ipTelCode;
    @DatabaseField
    private int profileStep;
    @DatabaseField
    private int profileCurrentStep;
    /**
     * Starts at 4, and that value survives Gson parsing when the key is absent; a row loaded from
     * the table overwrites it with the stored column. profilePercent is a separate string and is
     * never computed from profileCurrentStep and this total.
     */
    @DatabaseField
    private int profileTotalStep = 4;
    @DatabaseField
    private String profilePercent;
    @DatabaseField
    private int hasFb;
    /**
     * Written only by setUserId, which copies uuid, or directly by Gson or ORMLite through
     * reflection. getUserId never reads it.
     */
    @DatabaseField
    private String userId;
    @DatabaseField
    private int plShowType;
    @DatabaseField
    private int createType;
    @DatabaseField
    private int vipStatus;
    @DatabaseField
    private int isVip;
    @DatabaseField
    private int levelNum;//账号等级
    /**
     * Starts at 1 rather than 0, with the same rules for JSON and loaded rows as profileTotalStep.
     */
    @DatabaseField
    private int groupId=1;
    private int noviceEffortStatus;
    @DatabaseField
    private String allTestType;
    @DatabaseField
    private String countryId;
    private int isShowNoviceEffort;
    @DatabaseField
    private boolean firstRechargeStatus;
    @DatabaseField
    private int stopPLType;
    private int newEquipment;//新设备登录
    /**
     * Turns a null tzlUserId into "0" and keeps it, so calling this getter changes the object.
     * After the first call, the field and any later save or serialization carry "0" instead of
     * null. An empty string is returned unchanged.
     */
    public String getTzlUserId() {
        if (tzlUserId == null) {
            tzlUserId = "0";
        }
        return tzlUserId;
    }

    public void setTzlUserId(String tzlUserId) {
        this.tzlUserId = tzlUserId;
    }

    // 将小头像地址转换为大头像地址
    public static String getLargeAvatar(String smallpic) {
        // Null in gives null out, which avoids the NullPointerException that replace would throw.
        if (smallpic == null) {
            return null;
        }
        // Replaces every occurrence of the segment, so "img/avatar/3/u1.png" becomes
        // "img/avatar/1/u1.png". A path without "avatar/3/" comes back with the same content.
        return smallpic.replace("avatar/3/", "avatar/1/");
    }

    public static final int HAS_FACEBOOK = 1;
    public static final int STATUS_IS_REGISTER = 1;

    public static final int STATUS_YES = 1;
    public static final int RECHARGE_STATUS_SUCCESS = 1;
    public static final int ACCOUNT_LOGIN_NEW_DEVICE = 1;

    public static final int IS_VIP = 1;
    public static final int NOT_VIP = 0;

    /**
     * These VIP codes start at 1, so a vipStatus left at the int default 0 matches none of them.
     */
    public static final int VIP_STATUS_NOT_OPEN = 1;
    public static final int VIP_STATUS_OPENED = 2;
    public static final int VIP_STATUS_WILL_EXPIRE = 3;
    public static final int VIP_STATUS_EXPIRED = 4;

    /**
     * IB_STATUS_NO equals the int default, so an object whose ibStatus was never set reads as this
     * state.
     */
    public static final int IB_STATUS_NO = 0;
    public static final int IB_STATUS_YES = 1;
    public static final int IB_STATUS_PRE_AUDIT = 2;
    public static final int IB_STATUS_IB_BLACK = 3;

    /**
     * Only 1 and 2 are named, so an aboutYouStatus left at 0 matches neither.
     */
    public static final int ABOUT_YOU_UNAUTHORIZED = 1;
    public static final int ABOUT_YOU_CERTIFIED = 2;

    /*** doc new Status******************************************************************************************************* ***/
    public static final int DOC_STATUS_UNVERIFIED = 1;//    未认证
    /**
     * The codes jump from 2 to 7 and then to 11. A docStatus left at 0 matches none of them, so
     * test with these names rather than ranges.
     */
    public static final int DOC_STATUS_CHECK_PENDING = 2;    //审核中
    public static final int DOC_STATUS_REVIEW_SUCCESS = 7;    //审核通过
    public static final int DOC_STATUS_REVIEW_FAIL = 11;    //审核未通过
    /*** doc new Status******************************************************************************************************* ***/

    public static final int PROFILE_UNDO = 1;//尚未审核
    public static final int PROFILE_AUTH = 2;//审核中
    public static final int PROFILE_PART = 3;//部分拒绝
    public static final int PROFILE_FAIL = 4;//提交失败（需要重新操作）
    public static final int PROFILE_EXPIRE_PENDING = 5;//即将过期
    public static final int PROFILE_EXPIRE = 6;//已经过期
    public static final int PROFILE_PASS = 7;//完成
    /**
     * Codes 8 and 9 go beyond the 1 to 7 range written on the profileStatus field, so a check that
     * assumes 7 is the highest value misses them.
     */
    public static final int PROFILE_TEST = 8;
    public static final int PROFILE_ABOUT_VERIFIED = 9;

    /**
     * Listed out of numeric order, with 3, 8, 9 and 11 unused. Apart from POI_STATUS_EXTRA (10),
     * each code has a POR_STATUS twin below with the same number.
     */
    public static final int POI_STATUS_UNFILLED = 1;//未填写
    public static final int POI_STATUS_PENDING = 2;//等待中
    public static final int POI_STATUS_FULLY_VERIFIED = 7;//已完成完全通过
    public static final int POI_STATUS_PARTIALLY_REJECTED = 4;//部分拒绝
    public static final int POI_STATUS_AGAIN = 12;//重操作
    public static final int POI_STATUS_EXPIRED_SOON = 5;//即将过期
    public static final int POI_STATUS_EXPIRED = 6;//已经过期
    public static final int POI_STATUS_EXTRA = 10;

    public static final int POR_STATUS_NOT_FILL = 1;//未填写
    public static final int POR_STATUS_PENDING = 2;//等待中
    public static final int POR_STATUS_FULLY_VERIFIED = 7;//已完成完全通过
    public static final int POR_STATUS_PARTIALLY_REJECTED = 4;//部分拒绝
    public static final int POR_STATUS_AGAIN = 12;//重操作
    public static final int POR_STATUS_EXPIRED_SOON = 5;//即将过期
    public static final int POR_STATUS_EXPIRED = 6;//已经过期

    /**
     * GO_END is the only negative code, and no constant uses 9.
     */
    public static final int GO_END = -1;//-1：全部显示完毕
    public static final int GO_AY = 1;   //1：AY组
    public static final int GO_CASHIN = 2;//2：cashin
    public static final int GO_TRADE = 3;//3：GOTrade
    public static final int GO_REWARD_DIALOG = 4;
    public static final int GO_QUICK = 5;
    public static final int GO_LEVERAGE = 6;
    public static final int GO_DIRECT_JUMP_TO_CASHIN = 7;//直接跳转到Cashin
    public static final int GO_MIAN = 8;
    public static final int GO_CASHIN_B8 = 10;
    public static final int GO_TRANSACTION_TYPE = 11;  //选交易类型
    public static final int GO_LOADING_AND_AY = 12;
    public static final int GO_QUICK_GUIDE_A10 = 13;
    public static final int GO_LEVERAGE_GUIDE_A10 = 14;
    public static final int GO_QUICK_B8 = 15;
    public static final int GO_LEVERAGE_B8 = 16;


    /**
     * From here on, accessors return and store fields as they are, with no defaults or checks,
     * except getUserId and setUserId.
     */
    public int getAboutYouStatus() {
        return aboutYouStatus;
    }

    public String getAboutYouStatusDesc() {
        return aboutYouStatusDesc;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getAdMarket() {
        return adMarket;
    }

    public String getAllTestType() {
        return allTestType;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBalance() {
        return balance;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponValidDate() {
        return couponValidDate;
    }

    public int getCreateType() {
        return createType;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDocStatus() {
        return docStatus;
    }

    public String getDocStatusDesc() {
        return docStatusDesc;
    }

    public String getEmail() {
        return email;
    }

    public int getEmailActive() {
        return emailActive;
    }

    public int getEmailUpdateStatus() {
        return emailUpdateStatus;
    }

    public int getFaceType() {
        return faceType;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public String getFundsSourceContent() {
        return fundsSourceContent;
    }

    public int getFundsSourceShowStatus() {
        return fundsSourceShowStatus;
    }

    public int getFundsSourceStatus() {
        return fundsSourceStatus;
    }

    public int getGesture() {
        return gesture;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGuideTimeStr() {
        return guideTimeStr;
    }

    public int getHasFb() {
        return hasFb;
    }

    public int getIbStatus() {
        return ibStatus;
    }

    public String getIpTelCode() {
        return ipTelCode;
    }

    public int getIsOptimalUser() {
        return isOptimalUser;
    }

    public int getIsReg() {
        return isReg;
    }

    public int getIsShowNoviceEffort() {
        return isShowNoviceEffort;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public int getLocalId() {
        return localId;
    }

    public int getMobileBind() {
        return mobileBind;
    }

    public String getMobileEncode() {
        return mobileEncode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public int getMobileUpdateStatus() {
        return mobileUpdateStatus;
    }

    public int getNewEquipment() {
        return newEquipment;
    }

    public int getNewProcessMode() {
        return newProcessMode;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNoviceEffortStatus() {
        return noviceEffortStatus;
    }

    public String getOpMinTradeAmt() {
        return opMinTradeAmt;
    }

    public String getPassword() {
        return password;
    }

    public int getPlShowType() {
        return plShowType;
    }

    public int getPoiStatus() {
        return poiStatus;
    }

    public String getPoiStatusDesc() {
        return poiStatusDesc;
    }

    public int getPorStatus() {
        return porStatus;
    }

    public String getPorStatusDesc() {
        return porStatusDesc;
    }

    public int getProfileCurrentStep() {
        return profileCurrentStep;
    }

    public String getProfilePercent() {
        return profilePercent;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public String getProfileStatusDesc() {
        return profileStatusDesc;
    }

    public int getProfileStep() {
        return profileStep;
    }

    public int getProfileTotalStep() {
        return profileTotalStep;
    }

    public long getRegTime() {
        return regTime;
    }

    public int getRegisterAfterLead() {
        return registerAfterLead;
    }

    public int getRegisterAfterStep() {
        return registerAfterStep;
    }

    public String getRegisterAfterType() {
        return registerAfterType;
    }

    public int getRegisterOptimalType() {
        return registerOptimalType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStopPLType() {
        return stopPLType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTelCode() {
        return telCode;
    }

    public String getToken() {
        return token;
    }

    public String getToken_IM() {
        return token_IM;
    }

    public String getTradeToken() {
        return tradeToken;
    }

    //用户可能会有多个id ，真正账号的id用Uuid
    public String getUserId() {
        // Reads uuid rather than the userId field, so whatever Gson or the database put into
        // userId is never returned here. Returns null when uuid is unset.
        return getUuid();
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public String getVipType() {
        return vipType;
    }

    public String getWpMinTradeAmt() {
        return wpMinTradeAmt;
    }

    public boolean isFirstRechargeStatus() {
        return firstRechargeStatus;
    }

    public void setAboutYouStatus(int aboutYouStatus) {
        this.aboutYouStatus = aboutYouStatus;
    }

    public void setAboutYouStatusDesc(String aboutYouStatusDesc) {
        this.aboutYouStatusDesc = aboutYouStatusDesc;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAdMarket(String adMarket) {
        this.adMarket = adMarket;
    }

    public void setAllTestType(String allTestType) {
        this.allTestType = allTestType;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponValidDate(String couponValidDate) {
        this.couponValidDate = couponValidDate;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDocStatus(int docStatus) {
        this.docStatus = docStatus;
    }

    public void setDocStatusDesc(String docStatusDesc) {
        this.docStatusDesc = docStatusDesc;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailActive(int emailActive) {
        this.emailActive = emailActive;
    }

    public void setEmailUpdateStatus(int emailUpdateStatus) {
        this.emailUpdateStatus = emailUpdateStatus;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setFirstRechargeStatus(boolean firstRechargeStatus) {
        this.firstRechargeStatus = firstRechargeStatus;
    }

    public void setFundsSourceContent(String fundsSourceContent) {
        this.fundsSourceContent = fundsSourceContent;
    }

    public void setFundsSourceShowStatus(int fundsSourceShowStatus) {
        this.fundsSourceShowStatus = fundsSourceShowStatus;
    }

    public void setFundsSourceStatus(int fundsSourceStatus) {
        this.fundsSourceStatus = fundsSourceStatus;
    }

    public void setGesture(int gesture) {
        this.gesture = gesture;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuideTimeStr(String guideTimeStr) {
        this.guideTimeStr = guideTimeStr;
    }

    public void setHasFb(int hasFb) {
        this.hasFb = hasFb;
    }

    public void setIbStatus(int ibStatus) {
        this.ibStatus = ibStatus;
    }

    public void setIpTelCode(String ipTelCode) {
        this.ipTelCode = ipTelCode;
    }

    public void setIsOptimalUser(int isOptimalUser) {
        this.isOptimalUser = isOptimalUser;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public void setIsShowNoviceEffort(int isShowNoviceEffort) {
        this.isShowNoviceEffort = isShowNoviceEffort;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setMobileBind(int mobileBind) {
        this.mobileBind = mobileBind;
    }

    public void setMobileEncode(String mobileEncode) {
        this.mobileEncode = mobileEncode;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setMobileUpdateStatus(int mobileUpdateStatus) {
        this.mobileUpdateStatus = mobileUpdateStatus;
    }

    public void setNewEquipment(int newEquipment) {
        this.newEquipment = newEquipment;
    }

    public void setNewProcessMode(int newProcessMode) {
        this.newProcessMode = newProcessMode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoviceEffortStatus(int noviceEffortStatus) {
        this.noviceEffortStatus = noviceEffortStatus;
    }

    public void setOpMinTradeAmt(String opMinTradeAmt) {
        this.opMinTradeAmt = opMinTradeAmt;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlShowType(int plShowType) {
        this.plShowType = plShowType;
    }

    public void setPoiStatus(int poiStatus) {
        this.poiStatus = poiStatus;
    }

    public void setPoiStatusDesc(String poiStatusDesc) {
        this.poiStatusDesc = poiStatusDesc;
    }

    public void setPorStatus(int porStatus) {
        this.porStatus = porStatus;
    }

    public void setPorStatusDesc(String porStatusDesc) {
        this.porStatusDesc = porStatusDesc;
    }

    public void setProfileCurrentStep(int profileCurrentStep) {
        this.profileCurrentStep = profileCurrentStep;
    }

    public void setProfilePercent(String profilePercent) {
        this.profilePercent = profilePercent;
    }

    public void setProfileStatus(int profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setProfileStatusDesc(String profileStatusDesc) {
        this.profileStatusDesc = profileStatusDesc;
    }

    public void setProfileStep(int profileStep) {
        this.profileStep = profileStep;
    }

    /**
     * Replaces the starting value of 4; nothing checks the new value against profileCurrentStep or
     * profileStep.
     */
    public void setProfileTotalStep(int profileTotalStep) {
        this.profileTotalStep = profileTotalStep;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    public void setRegisterAfterLead(int registerAfterLead) {
        this.registerAfterLead = registerAfterLead;
    }

    public void setRegisterAfterStep(int registerAfterStep) {
        this.registerAfterStep = registerAfterStep;
    }

    public void setRegisterAfterType(String registerAfterType) {
        this.registerAfterType = registerAfterType;
    }

    public void setRegisterOptimalType(int registerOptimalType) {
        this.registerOptimalType = registerOptimalType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStopPLType(int stopPLType) {
        this.stopPLType = stopPLType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setToken_IM(String token_IM) {
        this.token_IM = token_IM;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }

    //用户可能会有多个id ，真正账号的id用Uuid
    public void setUserId(String userId) {
        // The argument is not read; userId takes whatever uuid holds at call time. Call setUuid
        // first, or userId gets null or an earlier id.
        this.userId = getUuid();
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A new uuid changes what getUserId returns at once. The userId field keeps its old value
     * until setUserId runs again.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setWpMinTradeAmt(String wpMinTradeAmt) {
        this.wpMinTradeAmt = wpMinTradeAmt;
    }
}
