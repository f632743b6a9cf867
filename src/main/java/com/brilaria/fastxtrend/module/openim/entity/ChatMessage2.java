/*
 * Carries one chat record: body and content text, csId and csName, an input placeholder, an unread
 * count, a picture, upper-right text, send time, a ttl, a type and a user id. Setters return this
 * so calls can be chained while building a message. The exception is setNotReadCount, which
 * returns void and ends a chain.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class ChatMessage2 implements Serializable {
    /**
     * Values of type named here. setType accepts any int, and an unset type stays 0, which matches
     * none of them.
     */
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;


    private String body;

    private String content;

    private String csId;

    private String csName;

    private String inputPlaceholderDesc;

    /**
     * Kept as text, so callers must parse it before using it as a number.
     */
    private String notReadCount;

    private String picture;

    private String rightUpDesc;

    /**
     * Send time is a plain string with no format fixed by this class.
     */
    private String sendTime;

    /**
     * Stored as a raw long with no unit given here. It is 0 when never set.
     */
    private long ttl;

    private int type;

    private String userId;

    public String getBody() {
        return body;
    }

    public String getContent() {
        return content;
    }

    public String getCsId() {
        return csId;
    }

    public String getCsName() {
        return csName;
    }

    public String getInputPlaceholderDesc() {
        return inputPlaceholderDesc;
    }

    public String getNotReadCount() {
        return notReadCount;
    }

    public String getPicture() {
        return picture;
    }

    public String getRightUpDesc() {
        return rightUpDesc;
    }

    public String getSendTime() {
        return sendTime;
    }

    public long getTtl() {
        return ttl;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public ChatMessage2 setBody(String body) {
        this.body = body;
        return this;
    }

    public ChatMessage2 setContent(String content) {
        this.content = content;
        return this;
    }

    public ChatMessage2 setCsId(String csId) {
        this.csId = csId;
        return this;
    }

    public ChatMessage2 setCsName(String csName) {
        this.csName = csName;
        return this;
    }

    public ChatMessage2 setInputPlaceholderDesc(String inputPlaceholderDesc) {
        this.inputPlaceholderDesc = inputPlaceholderDesc;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit in the middle of a setter chain.
     */
    public void setNotReadCount(String notReadCount) {
        this.notReadCount = notReadCount;
    }

    public ChatMessage2 setPicture(String picture) {
        this.picture = picture;
        return this;
    }

    public ChatMessage2 setRightUpDesc(String rightUpDesc) {
        this.rightUpDesc = rightUpDesc;
        return this;
    }

    public ChatMessage2 setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public ChatMessage2 setTtl(long ttl) {
        this.ttl = ttl;
        return this;
    }

    public ChatMessage2 setType(int type) {
        this.type = type;
        return this;
    }

    public ChatMessage2 setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
