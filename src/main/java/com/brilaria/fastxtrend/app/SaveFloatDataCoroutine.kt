/*
 * Internal suspending wrapper that hands the key and Float unchanged to
 * DataStoreCacheNetDataUtil.saveFloat.
 */
package com.brilaria.fastxtrend.app

internal suspend fun saveFloatDataCoroutine(key: String, value: Float) {
    DataStoreCacheNetDataUtil.saveFloat(key, value)
}
