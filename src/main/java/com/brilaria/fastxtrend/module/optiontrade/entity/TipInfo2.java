/*
 * Serializable tip dialog data: title, content, protocol and other text, confirm and cancel button
 * labels, three tracking strings and an int tip type. Setters return void.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class TipInfo2 implements Serializable {
    /**
     * These codes are Strings while tipType is an int, so a comparison needs a conversion; for
     * example, String.valueOf(getTipType()).equals(TYPE_2) is true when tipType is 2.
     */
    public static final String TYPE_1 = "1"
            , TYPE_2= "2";
    public static final String TYPE_3 = "3";
    public static final String TYPE_4 = "4";

    String button,cancelButton,content,other,protocol,title,contentTracking,buttonTracking,cancelButtonTracking;

    public String getContentTracking() {
        return contentTracking;
    }

    public void setContentTracking(String contentTracking) {
        this.contentTracking = contentTracking;
    }

    public String getButtonTracking() {
        return buttonTracking;
    }

    public void setButtonTracking(String buttonTracking) {
        this.buttonTracking = buttonTracking;
    }

    public String getCancelButtonTracking() {
        return cancelButtonTracking;
    }

    public void setCancelButtonTracking(String cancelButtonTracking) {
        this.cancelButtonTracking = cancelButtonTracking;
    }

    /**
     * Declared among the methods; it starts at 0, which matches none of the codes "1" to "4".
     */
    int tipType;

    public String getButton() {
        return button;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getContent() {
        return content;
    }

    public String getOther() {
        return other;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getTipType() {
        return tipType;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
