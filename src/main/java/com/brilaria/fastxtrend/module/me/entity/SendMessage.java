/*
 * Records one sent code message: its send time, telCode, phone, email and a data string. All of
 * these are supplied to the constructor and can be replaced later through setters.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class SendMessage implements Serializable {
    private long sendTime;//验证码发出的时间
    private String telCode;
    private String phone;
    private String email;
    private String dataMsg;

    /**
     * This is the only constructor, so each instance starts with all five values; the last
     * parameter, data, is stored in dataMsg and read back through getDataMsg.
     */
    public SendMessage(long sendTime, String telCode, String phone, String email, String data) {
        this.sendTime = sendTime;
        this.telCode = telCode;
        this.phone = phone;
        this.email = email;
        this.dataMsg = data;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getTelCode() {
        return telCode;
    }

    public void setDataMsg(String dataMsg) {
        this.dataMsg = dataMsg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTelCode(String telCode) {
        this.telCode = telCode;
    }
}
