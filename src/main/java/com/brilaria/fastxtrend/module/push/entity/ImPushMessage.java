/*
 * Serializable bean for a chat push: text content, content type, a sender display name and logo
 * URL, a force flag, a send time and an OpenIM SDK Message. Setters return this so calls can be
 * chained, except setForce, which returns void.
 */
package com.brilaria.fastxtrend.module.push.entity;

import io.openim.android.sdk.models.Message;

import java.io.Serializable;

public class ImPushMessage implements Serializable {
    /**
     * content
     */
    private String content;

    /**
     * 消息类型
     */
    private int contentType;

    /**
     * 昵称
     */
    private String csName;

    /**
     * 是否强制消息
     */
    private boolean force;

    /**
     * 头像
     */
    private String logoUrl;

    /**
     * msg
     */
    private Message msg;

    /**
     * 发送时间
     */
    private String sendTime;

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCsName() {
        return csName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The OpenIM message object as given to setMsg; null until it is set.
     */
    public Message getMsg() {
        return msg;
    }

    public String getSendTime() {
        return sendTime;
    }

    public boolean isForce() {
        return force;
    }

    public ImPushMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public ImPushMessage setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public ImPushMessage setCsName(String csName) {
        this.csName = csName;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as its own statement and cannot
     * sit inside a chain.
     */
    public void setForce(boolean force) {
        this.force = force;
    }

    public ImPushMessage setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }

    public ImPushMessage setMsg(Message message) {
        this.msg = message;
        return this;
    }

    public ImPushMessage setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }
}
