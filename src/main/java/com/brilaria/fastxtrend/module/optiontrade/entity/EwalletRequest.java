/*
 * Bundles a load-data flag, a cash-in source string and an Android Handler.Callback into one
 * request object whose setters chain.
 */
package com.brilaria.fastxtrend.module.optiontrade.entity;

import android.os.Handler;

import java.io.Serializable;

public class EwalletRequest implements Serializable {

    private boolean isLoadData;
    private String cashInSource;
    /**
     * The callback is only stored and returned here; this class never invokes it.
     */
    private Handler.Callback nGetEwalletCallBack;

    public String getCashInSource() {
        return cashInSource;
    }

    public Handler.Callback getNGetEwalletCallBack() {
        return nGetEwalletCallBack;
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    public EwalletRequest setCashInSource(String cashInSource) {
        this.cashInSource = cashInSource;
        return this;
    }

    public EwalletRequest setLoadData(boolean loadData) {
        isLoadData = loadData;
        return this;
    }

    public EwalletRequest setNGetEwalletCallBack(Handler.Callback nGetEwalletCallBack) {
        this.nGetEwalletCallBack = nGetEwalletCallBack;
        return this;
    }
}
