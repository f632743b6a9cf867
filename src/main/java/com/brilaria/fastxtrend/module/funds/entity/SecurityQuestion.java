/*
 * Holds one security question and its answer as a serializable pair of strings.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

public class SecurityQuestion implements Serializable {
    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly without the accessors.
     */
    String answer;
    String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
