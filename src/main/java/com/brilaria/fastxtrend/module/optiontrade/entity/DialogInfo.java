/*
 * Describes a dialog's strings: title, content, confirm and cancel button labels, plus an id, a
 * tip type, a protocol and an extra value.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class DialogInfo  implements Serializable {

    /**
     * Two DialogInfo objects with equal ids are still different objects, since equals is not
     * overridden here.
     */
    private String id;
    private String button;
    private String cancelButton;
    private String content;
    private String other;
    private String protocol;
    private String tipType;
    private String title;

    public String getButton() {
        return button;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getOther() {
        return other;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getTipType() {
        return tipType;
    }

    public String getTitle() {
        return title;
    }
    /**
     * Every setter returns this, so a dialog can be described in one chained expression, e.g. new
     * DialogInfo().setTitle(t).setContent(c).setButton(b). Any field never set stays null.
     */
    public DialogInfo setButton(String button) {
        this.button = button;
        return this;
    }

    public DialogInfo setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    public DialogInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public DialogInfo setId(String id) {
        this.id = id;
        return this;
    }

    public DialogInfo setOther(String other) {
        this.other = other;
        return this;
    }

    public DialogInfo setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public DialogInfo setTipType(String tipType) {
        this.tipType = tipType;
        return this;
    }

    public DialogInfo setTitle(String title) {
        this.title = title;
        return this;
    }
}
