package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

/**
 * A saved answer of the economic profile as the user's form returns it: the picked option's text
 * and its question's hint.
 */
public class AnswerItem implements Serializable {
    private String text;
    private String hint;

    public String getText() {
        return text;
    }

    public String getHint() {
        return hint;
    }
}
