package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * DataStore读取数据工具类
 *
 */
object DataStoreCacheNetDataUtil {

    /**
     * 读取文件数据存储，协程
     *
     * @param key         键
     * @param defaultValue 默认值
     */
    fun readSuspend(key: String, defaultValue: String): String {
        var value = defaultValue
        var dataStoreKey = stringPreferencesKey(key)
        val flow = getNetworkDataStore().data
        // Blocks the calling thread until DataStore emits its first snapshot; first { true } takes
        // that one emission and stops collecting.
        runBlocking {
            flow.first {
                // A key that is absent from the snapshot yields defaultValue.
                value = it.get(dataStoreKey) ?: defaultValue
                return@first true
            }
        }
        return value ?: ""
    }

    fun readSuspend(key: String, defaultValue: Int): Int {
        var value = defaultValue
        var dataStoreKey = intPreferencesKey(key)
        val flow = getNetworkDataStore().data
        runBlocking {
            flow.first {
                value = it.get(dataStoreKey) ?: defaultValue
                return@first true
            }
        }
        return value
    }
    fun readSuspend(key: String, defaultValue: Long): Long {
        var value = defaultValue
        var dataStoreKey = longPreferencesKey(key)
        val flow = getNetworkDataStore().data
        runBlocking {
            flow.first {
                value = it.get(dataStoreKey) ?: defaultValue
                return@first true
            }
        }
        return value
    }
    fun readBoolean(key: String, defaultValue: Boolean): Boolean {
        var resultValue = defaultValue
        runBlocking {
            getNetworkDataStore().data.first {
                // A key that is absent leaves the default in place.
                resultValue = it[booleanPreferencesKey(key)] ?: resultValue
                return@first true
            }
        }
        return resultValue
    }
    fun readDoubleData(key: String, defaultValue: Double): Double {
        var resultValue = defaultValue
        runBlocking {
            getNetworkDataStore().data.first {
                resultValue = it[doublePreferencesKey(key)] ?: resultValue
                return@first true
            }
        }
        return resultValue
    }
    fun readFloatData(key: String, defaultValue: Float): Float {
        var resultValue = defaultValue
        runBlocking {
            getNetworkDataStore().data.first {
                resultValue = it[floatPreferencesKey(key)] ?: resultValue
                return@first true
            }
        }
        return resultValue
    }


    fun readString(key: String, defaultValue: String?, callback: (String?) -> Unit) {
        MainScope().launch {

            callback(defaultValue)
        }
    }

    fun readInt(key: String, defaultValue: Int, callback: (Int) -> Unit) {
        MainScope().launch {

            callback(defaultValue)
        }
    }

    fun saveString(key: String, value: String) {
        // Fire-and-forget: returns before the write commits, so a read made straight after may
        // still see the old value.
        MainScope().launch {
            saveStringSuspend(key, value)
        }
    }

    private suspend fun saveStringSuspend(key: String, value: String) {
        // Key type must match the reader: a value saved here is read through readSuspend(key,
        // String), not through the Int or Long overloads.
        getNetworkDataStore().edit { mutablePreferences ->
            mutablePreferences[stringPreferencesKey(key)] = value
        }
    }
    fun saveInt(key: String, value: Int) {
        // Returns before the edit commits; writes launched this way are not ordered against a
        // readSuspend on another thread.
        MainScope().launch {
            val dataStoreKey = intPreferencesKey(key)
            getNetworkDataStore().edit { mutablePreferences ->
                mutablePreferences[dataStoreKey] = value
            }
        }
    }
    fun saveLongData(key: String, value: Long) {
        MainScope().launch {
            saveLongSuspend(key, value)
        }
    }

    private suspend fun saveLongSuspend(key: String, value: Long) {
        getNetworkDataStore().edit { mutablePreferences ->
            mutablePreferences[longPreferencesKey(key)] = value
        }
    }

    /**
     * 同步保存
     *
     * @param key   键
     * @param value 值
     */
    suspend fun saveSyncBoolean(key: String, value: Boolean) {
        // Suspends until the edit has committed, so a read after this call sees the new value.
        getNetworkDataStore().edit { mutablePreferences ->
            mutablePreferences[booleanPreferencesKey(key)] = value
        }
    }

    suspend fun clearSuspend() {
        getNetworkDataStore().edit {
            it.clear()
        }
    }

    fun clearSync() {
        // Returns before the clear completes, so a read issued right after may still see the old
        // entries.
        MainScope().launch {
            clearSuspend()
        }
    }
}
