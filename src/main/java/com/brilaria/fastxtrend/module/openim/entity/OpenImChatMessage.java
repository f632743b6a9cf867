/*
 * Carries one chat message record: sender and agent identifiers, text and attachment, display
 * strings and a few numeric fields. It holds no logic; every field is read and written through its
 * own plain getter and setter.
 */
package com.brilaria.fastxtrend.module.openim.entity;

import java.io.Serializable;

public class OpenImChatMessage implements Serializable {

    private String userId;
    // 附件
    private String picture;
    // 内容
    private String content;
    // 当前客服名称
    private String csName;
    private String csId;

    private String rightUpDesc;

    /**
     * Primitive flag, so an instance on which setForce is never called reports false from isForce.
     */
    private boolean force;

    // 输入框提示文字
    private String inputPlaceholderDesc;

    /**
     * This field and the next three use wrapper types, so they stay null until set; a caller that
     * unboxes one of them into int or long while it is unset gets a NullPointerException.
     */
    private Integer notReadCount;
    private Long sendTime;
    private Integer ttl;
    private Integer type;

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

    /**
     * Returns null rather than zero when no count was set.
     */
    public Integer getNotReadCount() {
        return notReadCount;
    }

    public String getPicture() {
        return picture;
    }

    public String getRightUpDesc() {
        return rightUpDesc;
    }

    /**
     * Returns the raw Long exactly as set; no unit conversion or check is applied here.
     */
    public Long getSendTime() {
        return sendTime;
    }

    public Integer getTtl() {
        return ttl;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isForce() {
        return force;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setInputPlaceholderDesc(String inputPlaceholderDesc) {
        this.inputPlaceholderDesc = inputPlaceholderDesc;
    }

    public void setNotReadCount(Integer notReadCount) {
        this.notReadCount = notReadCount;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRightUpDesc(String rightUpDesc) {
        this.rightUpDesc = rightUpDesc;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
