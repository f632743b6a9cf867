/*
 * Wraps a chosen WithdrawMethod.CardInfo with a defaultSelect flag; the flag has no getter, so
 * only code in this package can read it.
 */
package com.brilaria.fastxtrend.module.funds.event;

import com.brilaria.fastxtrend.module.funds.entity.WithdrawMethod;

public class BankCardSelectedEvent {
    WithdrawMethod.CardInfo bankCard;
    boolean defaultSelect;

    public BankCardSelectedEvent(WithdrawMethod.CardInfo bankCard, boolean defaultSelect) {
        this.bankCard = bankCard;
        this.defaultSelect = defaultSelect;
    }

    public WithdrawMethod.CardInfo getBankCard() {
        return bankCard;
    }
}
