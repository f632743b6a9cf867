/*
 * Base class for listeners registered with HoldManager. onAmountsChanged receives the three
 * account summaries, all null when no user is logged in, and onOrderChanged receives one order at
 * a time. The id only labels the listener in log lines, because registration and removal compare
 * references.
 */
package com.brilaria.fastxtrend.module.optiontrade.holdcalculate;

import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.entity.trade.LeverageTradeOrder;
import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;

public abstract class HoldCallback {
    private String id;

    public HoldCallback() {
        this.id = "default_" + System.currentTimeMillis();
    }

    public HoldCallback(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract void onAmountsChanged(
            @Nullable MarginAccountInfo realAmountInfo,
            MarginAccountInfo eWalletAmountInfo,
            MarginAccountInfo testAmountInfo);


    public abstract void onOrderChanged(@Nullable LeverageTradeOrder order);
}
