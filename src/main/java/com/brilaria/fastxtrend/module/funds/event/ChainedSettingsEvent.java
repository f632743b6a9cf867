/*
 * Holds an int type and a submit-clicked flag; both setters return this, so they can be chained in
 * one expression after the no-argument constructor.
 */
package com.brilaria.fastxtrend.module.funds.event;

public class ChainedSettingsEvent {
    /**
     * Stays 0 until setType is called.
     */
    private int type;
    private boolean submitBtnClicked = false; //true已点击提交，false还没点击提交

    public int getType() {
        return type;
    }

    public boolean isSubmitBtnClicked() {
        return submitBtnClicked;
    }

    public ChainedSettingsEvent setSubmitBtnClicked(boolean submitBtnClicked) {
        this.submitBtnClicked = submitBtnClicked;
        return this;
    }

    public ChainedSettingsEvent setType(int type) {
        this.type = type;
        return this;
    }
}
