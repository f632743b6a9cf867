/*
 * Describes a dialog as Serializable data: a title, content, an untyped content list, confirm and
 * cancel button texts, protocol and other text, and int dialog and tip types, each with a plain
 * getter and setter.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

public class PopupDialog implements Serializable {
    /**
     * A new instance does not take this value: dialogType is an int that starts at 0 until
     * setDialogType is called.
     */
    public static final int DEFAULT_TYPE = 1;

    String button;
    String cancelButton;
    String content;
    /**
     * This is declared as Object, so it can hold any value; readers must check its type before
     * casting.
     */
    Object contentList;
    int dialogType;
    String other;
    String protocol;
    /**
     * This starts at 0, like dialogType.
     */
    int tipType;

    String title;

    public String getButton() {
        return button;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getContent() {
        return content;
    }

    public Object getContentList() {
        return contentList;
    }

    public int getDialogType() {
        return dialogType;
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

    public void setContentList(Object contentList) {
        this.contentList = contentList;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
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
