/*
 * Serializable question, answer and optional remark shown by EarnGuaranteeQaAdapter. That adapter
 * needs a non-null answer and hides the remark block whenever the remark is empty.
 */
package com.brilaria.fastxtrend.module.lossback.entity;

import java.io.Serializable;

public class QaItem implements Serializable {
    String question;
    String answer;
    String remark;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getRemark() {
        return remark;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
