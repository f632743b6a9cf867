/*
 * Holds an amount string and a prompt string, with a flag that tells which of the two applies;
 * every field can be replaced after construction through its setter.
 */
package com.brilaria.fastxtrend.module.funds.event;

/**
 * 金额和提示
 */
public class AmountPromptEvent {

    private String amount;
    private String prompt;
    private boolean isAmount; //true是金额

    /**
     * Takes the flag first and the two strings after it, which is a different order from the field
     * declarations.
     */
    public AmountPromptEvent(boolean isAmount,String amount, String prompt) {
        this.isAmount = isAmount;
        this.amount = amount;
        this.prompt = prompt;
    }

    public String getAmount() {
        return amount;
    }


    public String getPrompt() {
        return prompt;
    }

    public boolean isAmount() {
        return isAmount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIsAmount(boolean isAmount) {
        this.isAmount = isAmount;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
