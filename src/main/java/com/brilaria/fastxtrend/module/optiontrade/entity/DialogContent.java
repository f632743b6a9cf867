/*
 * Holds the three text parts of a dialog (title, body content and button label) as strings that
 * start null. The setters return void, so each value is set in its own statement.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;

public class DialogContent implements Serializable {
    private String button;
    private String content;
    private String title;

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
