/*
 * Flat data object used as PushEnvelope's data for every sendType that PushIntentDispatcher does
 * not map to another class. It therefore carries the union of fields that the various push kinds
 * fill: amounts, IDs, IM sender and room, product and exchange codes, texts, links and status
 * numbers. Gson fills fields by JSON key name and leaves strings null, numbers zero and booleans
 * false for keys a message lacks. Each field has a plain getter and setter with no checks.
 */
package com.brilaria.fastxtrend.module.push.entity;

import java.io.Serializable;

public class PushPayload implements Serializable {
    /**
     * Values 1 to 4; nothing in this class checks closeType against them.
     */
    public static final int CLOSE_TYPE_1 = 1;
    public static final int CLOSE_TYPE_2 = 2;
    public static final int CLOSE_TYPE_3 = 3;
    public static final int CLOSE_TYPE_4 = 4;

    /**
     * PAY_TYPE 1 to 3 share their numbers with CLOSE_TYPE 1 to 3, so the constant name, not the
     * number, tells which field a comparison belongs to.
     */
    public static final int PAY_TYPE_1 = 1;
    public static final int PAY_TYPE_2 = 2;
    public static final int PAY_TYPE_3 = 3;

    /**
     * 金额
     */
    private String amount;

    /**
     * 按钮链接
     */
    private String buttonProtocol;

    /**
     * 出金ID
     */
    private long cashoutId;

    /**
     * 平仓类型
     */
    private int closeType;

    /**
     * Filled from the JSON key "code"; null when the push omits it.
     */
    private String code;

    /**
     * 内容
     */
    private String content;

    /**
     * Filled from the JSON key "contracts" as text; null when absent.
     */
    private String contracts;

    /**
     * 自定义盈利金额
     */
    private String customizedProfit;

    /**
     * 交易所代码
     */
    private String excode;

    /**
     * 是否强制消息
     */
    private boolean force;

    /**
     * IM：发送消息的用户Id
     */
    private String fromAccid;

    /**
     * IM：发送消息的用户昵称
     */
    private String fromNickName;

    /**
     * 超链接地址
     */
    private String href;

    /**
     * 图片地址
     */
    private String icon;

    /**
     * 推送 key
     */
    private String key;

    /**
     * 保证金
     */
    private String margin;

    /**
     * 推送消息内容
     */
    private String message;

    /**
     * Filled from the JSON key "mq"; null when absent.
     */
    private String mq;

    /**
     * 名称
     */
    private String name;

    /**
     * 离线消息
     */
    private String offlineMessage;

    /**
     * 付款类型
     */
    private int payType;

    /**
     * Filled from the JSON key "pid" as a string, unlike postId, which is numeric.
     */
    private String pid;

    /**
     * A long, so Gson needs a JSON number or a numeric string here; other text makes the whole
     * parse fail.
     */
    private long postId;

    /**
     * 品种code
     */
    private String productCode;

    /**
     * 盈利类型
     */
    private int profitType;

    /**
     * 推送用于统计的key
     */
    private String pushAnalyseKey;

    /**
     * 充值状态
     */
    private int rechargeStatus;

    /**
     * Text, like customizedProfit, so a numeric JSON value is kept in its string form.
     */
    private String reminderProfit;

    /**
     * IM：房间Id
     */
    private String roomId;
    /**
     * 推送类型
     */
    private int sendType;

    /**
     * 状态
     */
    private int status;

    /**
     * 时间
     */
    private long time;

    /**
     * 次数
     */
    private int times;

    /**
     * 类型
     */
    private int type;

    /**
     * 用户身份类型
     */
    private int userType;

    /**
     * 消息唯一id
     */
    private String uuid;

    /**
     * 券类型
     */
    private int voucherType;

    /**
     * Null unless the data object carries "roomId".
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * Read from "sendType" inside data, apart from the envelope's own top-level sendType; 0 if
     * data lacks the key.
     */
    public int getSendType() {
        return sendType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 0 when the key is absent.
     */
    public long getTime() {
        return time;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getUserType() {
        return userType;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVoucherType() {
        return voucherType;
    }

    /**
     * false when absent, so pushes are not forced unless data says so.
     */
    public boolean isForce() {
        return force;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setButtonProtocol(String buttonProtocol) {
        this.buttonProtocol = buttonProtocol;
    }

    public void setCashoutId(long cashoutId) {
        this.cashoutId = cashoutId;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContracts(String contracts) {
        this.contracts = contracts;
    }

    public void setCustomizedProfit(String customizedProfit) {
        this.customizedProfit = customizedProfit;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    /**
     * Kept as text, so no rounding or number formatting happens here.
     */
    public String getAmount() {
        return amount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getButtonProtocol() {
        return buttonProtocol;
    }

    public void setMq(String mq) {
        this.mq = mq;
    }

    /**
     * 0 when absent, as with postId and time.
     */
    public long getCashoutId() {
        return cashoutId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setOfflineMessage(String offlineMessage) {
        this.offlineMessage = offlineMessage;
    }

    public String getCode() {
        return code;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getContent() {
        return content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContracts() {
        return contracts;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getName() {
        return name;
    }

    public String getCustomizedProfit() {
        return customizedProfit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getExcode() {
        return excode;
    }

    public void setProfitType(int profitType) {
        this.profitType = profitType;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public void setPushAnalyseKey(String pushAnalyseKey) {
        this.pushAnalyseKey = pushAnalyseKey;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public String getHref() {
        return href;
    }

    public void setReminderProfit(String reminderProfit) {
        this.reminderProfit = reminderProfit;
    }

    public String getIcon() {
        return icon;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getKey() {
        return key;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getMargin() {
        return margin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMq() {
        return mq;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getOfflineMessage() {
        return offlineMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayType() {
        return payType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPid() {
        return pid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getPostId() {
        return postId;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProfitType() {
        return profitType;
    }

    /**
     * Read like every other field, straight from the data object.
     */
    public String getPushAnalyseKey() {
        return pushAnalyseKey;
    }

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public String getReminderProfit() {
        return reminderProfit;
    }
}
