package com.brilaria.fastxtrend.module.optiontrade.fragment;

import com.brilaria.fastxtrend.module.optiontrade.entity.TabConfig;

import callback.TradeTypeListener;

/**
 * What the trade-history filters tell their screen: the account type the user picked in a tab.
 */
public interface FilterContract {
    interface FilterListener extends TradeTypeListener {
        void onAccountTypeSelected(int position, TabConfig.AccountTab accountTypeModel);
    }
}
