/*
 * Single-method callback that hands an untyped result object to its receiver.
 */
package com.brilaria.fastxtrend.module.optiontrade.utils;

public  interface ResultCallback {
    void onResult(Object result);
}
