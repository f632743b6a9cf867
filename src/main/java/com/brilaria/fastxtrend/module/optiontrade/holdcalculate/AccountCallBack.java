/*
 * Listener for account summaries: onAmountsUpdated gets the real, e-wallet and test
 * MarginAccountInfo at once, and any of them may be null.
 */
package com.brilaria.fastxtrend.module.optiontrade.holdcalculate;

import com.brilaria.fastxtrend.module.me.entity.MarginAccountInfo;

public interface AccountCallBack {
    void onAmountsUpdated(MarginAccountInfo realAmountInfo, MarginAccountInfo eWalletAmountInfo,
                          MarginAccountInfo testAmountInfo);

    void onAmountInfo(MarginAccountInfo marginAccountInfo);
}
