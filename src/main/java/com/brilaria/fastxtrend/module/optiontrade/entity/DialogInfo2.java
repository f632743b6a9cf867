/*
 * Serializable dialog description with a title, a single content string or a list of content
 * lines, a button label and an int dialog type. Only some setters return this, so a chain has to
 * stop before setContent or setDialogType.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import java.io.Serializable;
import java.util.List;

public class DialogInfo2 implements Serializable {
    /**
     * Static and not final, so any code can reassign these values and every user of the class sees
     * the change.
     */
    public static int DEFAULT_DIALOG_TYPE = 1
            , SHOW_COUNT = 0;
    private String title, content, button;
    private List<String> contentList;
    /**
     * Package-private; starts at 0 until setDialogType runs, which is not DEFAULT_DIALOG_TYPE (1).
     */
    int dialogType;

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getTitle() {
        return title;
    }

    public DialogInfo2 setButton(String button) {
        this.button = button;
        return this;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DialogInfo2 setContentList(List<String> contentList) {
        this.contentList = contentList;
        return this;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public DialogInfo2 setTitle(String title) {
        this.title = title;
        return this;
    }
}
