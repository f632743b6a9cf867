/*
 * Carries one FundsPopupInfo in a public field, which the constructor sets and callers read
 * directly.
 */
package com.brilaria.fastxtrend.module.funds.event;

import com.brilaria.fastxtrend.module.funds.entity.FundsPopupInfo;

public class CashOutSuccessEvent {
    public FundsPopupInfo showPackage;

    public CashOutSuccessEvent(FundsPopupInfo cashOutSuccShowPackageObj) {
        this.showPackage = cashOutSuccShowPackageObj;
    }
}
