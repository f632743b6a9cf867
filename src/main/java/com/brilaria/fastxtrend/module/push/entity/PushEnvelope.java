/*
 * Generic envelope for a push: top-level fields such as sendType, title, body, url and flags, plus
 * a data field whose type T is chosen per call. parse builds a PushEnvelope<clazz> type at run
 * time with parameterizedType and hands it to Gson, so Gson fills data as an instance of clazz
 * rather than as a map. The PUSH_TYPE constants name sendType values; PushIntentDispatcher
 * compares against 4, 6 and 340 to 342 to pick clazz.
 */
package com.brilaria.fastxtrend.module.push.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class PushEnvelope<T> implements Serializable {
    /**
     * Each constant's value equals its suffix; 8, 51 to 57, 63, 64, 86, 91 and 92 have no
     * constant, and the list order does not follow the values.
     */
    public static final int PUSH_TYPE_1 = 1;
    public static final int PUSH_TYPE_2 = 2;
    public static final int PUSH_TYPE_3 = 3;
    public static final int PUSH_TYPE_4 = 4;
    public static final int PUSH_TYPE_5 = 5;
    public static final int PUSH_TYPE_6 = 6;
    public static final int PUSH_TYPE_7 = 7;
    public static final int PUSH_TYPE_9 = 9;
    public static final int PUSH_TYPE_10 = 10;
    public static final int PUSH_TYPE_11 = 11;
    public static final int PUSH_TYPE_12 = 12;
    public static final int PUSH_TYPE_40 = 40;
    public static final int PUSH_TYPE_13 = 13;
    public static final int PUSH_TYPE_41 = 41;
    public static final int PUSH_TYPE_14 = 14;
    public static final int PUSH_TYPE_42 = 42;
    public static final int PUSH_TYPE_15 = 15;
    public static final int PUSH_TYPE_43 = 43;
    public static final int PUSH_TYPE_16 = 16;
    public static final int PUSH_TYPE_44 = 44;
    public static final int PUSH_TYPE_17 = 17;
    public static final int PUSH_TYPE_45 = 45;
    public static final int PUSH_TYPE_18 = 18;
    public static final int PUSH_TYPE_46 = 46;
    public static final int PUSH_TYPE_19 = 19;
    public static final int PUSH_TYPE_47 = 47;
    public static final int PUSH_TYPE_20 = 20;
    public static final int PUSH_TYPE_48 = 48;
    public static final int PUSH_TYPE_21 = 21;
    public static final int PUSH_TYPE_49 = 49;
    public static final int PUSH_TYPE_22 = 22;
    public static final int PUSH_TYPE_50 = 50;
    public static final int PUSH_TYPE_23 = 23;
    public static final int PUSH_TYPE_58 = 58;
    public static final int PUSH_TYPE_24 = 24;
    public static final int PUSH_TYPE_59 = 59;
    public static final int PUSH_TYPE_25 = 25;
    public static final int PUSH_TYPE_60 = 60;
    public static final int PUSH_TYPE_26 = 26;
    public static final int PUSH_TYPE_61 = 61;
    public static final int PUSH_TYPE_27 = 27;
    public static final int PUSH_TYPE_62 = 62;
    public static final int PUSH_TYPE_28 = 28;
    public static final int PUSH_TYPE_65 = 65;
    public static final int PUSH_TYPE_29 = 29;
    public static final int PUSH_TYPE_66 = 66;
    public static final int PUSH_TYPE_30 = 30;
    public static final int PUSH_TYPE_67 = 67;
    public static final int PUSH_TYPE_31 = 31;
    public static final int PUSH_TYPE_68 = 68;
    public static final int PUSH_TYPE_32 = 32;
    public static final int PUSH_TYPE_69 = 69;
    public static final int PUSH_TYPE_33 = 33;
    public static final int PUSH_TYPE_70 = 70;
    public static final int PUSH_TYPE_34 = 34;
    public static final int PUSH_TYPE_71 = 71;
    public static final int PUSH_TYPE_35 = 35;
    public static final int PUSH_TYPE_72 = 72;
    public static final int PUSH_TYPE_36 = 36;
    public static final int PUSH_TYPE_73 = 73;
    public static final int PUSH_TYPE_37 = 37;
    public static final int PUSH_TYPE_74 = 74;
    public static final int PUSH_TYPE_38 = 38;
    public static final int PUSH_TYPE_75 = 75;
    public static final int PUSH_TYPE_39 = 39;
    public static final int PUSH_TYPE_76 = 76;
    public static final int PUSH_TYPE_77 = 77;
    public static final int PUSH_TYPE_78 = 78;
    public static final int PUSH_TYPE_79 = 79;
    public static final int PUSH_TYPE_80 = 80;
    public static final int PUSH_TYPE_81 = 81;
    public static final int PUSH_TYPE_82 = 82;
    public static final int PUSH_TYPE_83 = 83;
    public static final int PUSH_TYPE_84 = 84;
    public static final int PUSH_TYPE_85 = 85;
    public static final int PUSH_TYPE_87 = 87;
    public static final int PUSH_TYPE_88 = 88;
    public static final int PUSH_TYPE_89 = 89;
    public static final int PUSH_TYPE_90 = 90;
    public static final int PUSH_TYPE_93 = 93;
    public static final int PUSH_TYPE_94 = 94;
    /**
     * The three values the dispatcher maps to OpenImChatMessage as data.
     */
    public static final int PUSH_TYPE_340 = 340;
    public static final int PUSH_TYPE_341 = 341;
    public static final int PUSH_TYPE_342 = 342;
    /**
     * 消息动作
     */
    private String action;

    /**
     * 消息体
     */
    private String body;

    /**
     * 消息内容，业务自己定义内容
     */
    private T data;

    /**
     * 是否强制消息
     */
    private boolean force;

    /**
     * 是否展示到消息栏
     */
    private boolean isNotificationBar;

    /**
     * 推送记录ID
     */
    private String pushRecordId;

    /**
     * 推送类型
     */
    private int sendType;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息有效期
     */
    private String ttl;

    /**
     * 消息类型
     */
    private int type;

    /**
     * 链接地址
     */
    private String url;

    /**
     * 消息唯一id
     */
    private String uuid;

    /**
     * Raw types are used, so the result is unchecked and callers cast getData to clazz themselves.
     * For example parse(json, RechargeOrder.class) deserializes with the type
     * PushEnvelope<RechargeOrder>. Gson throws on malformed JSON and returns null for an empty
     * string.
     */
    public static PushEnvelope parse(String json, Class clazz) {
        return new Gson().fromJson(json, parameterizedType(PushEnvelope.class, clazz));
    }

    /**
     * Minimal ParameterizedType that lets Gson see generic arguments without a TypeToken subclass;
     * a null owner type suits a top-level class such as PushEnvelope, and typeArguments is
     * returned as given.
     */
    static ParameterizedType parameterizedType(final Class rawType, final Type... typeArguments) {
        return new ParameterizedType() {
            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }
        };
    }

    public String getAction() {
        return action;
    }

    public String getBody() {
        return body;
    }

    /**
     * Holds an instance of the class passed to parse; null when the JSON has no "data" key.
     */
    public T getData() {
        return data;
    }

    public String getPushRecordId() {
        return pushRecordId;
    }

    /**
     * Read from the same top-level "sendType" key that the dispatcher reads with optInt before it
     * calls parse.
     */
    public int getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public String getTtl() {
        return ttl;
    }

    /**
     * A separate field from sendType; the dispatcher routes only on sendType.
     */
    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * false when the key is absent, since Gson leaves the primitive default.
     */
    public boolean isForce() {
        return force;
    }

    /**
     * Gson maps fields by name, so this comes from the JSON key "isNotificationBar", not
     * "notificationBar".
     */
    public boolean isNotificationBar() {
        return isNotificationBar;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    /**
     * The setter drops the is prefix, but the field, and so the JSON key, keeps it.
     */
    public void setNotificationBar(boolean notificationBar) {
        this.isNotificationBar = notificationBar;
    }

    public void setPushRecordId(String pushRecordId) {
        this.pushRecordId = pushRecordId;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
