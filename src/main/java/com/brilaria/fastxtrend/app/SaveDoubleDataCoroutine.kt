/*
 * Internal suspending wrapper that hands the key and Double unchanged to
 * DataStoreCacheNetDataUtil.saveDouble.
 */
package com.brilaria.fastxtrend.app

internal suspend fun saveDoubleDataCoroutine(key: String, value: Double) {
    DataStoreCacheNetDataUtil.saveDouble(key, value)
}
