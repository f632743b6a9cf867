/*
 * Wraps the Preferences DataStore returned by getNetworkDataStore() in blocking, fire-and-forget
 * and suspending read and write calls, and adds a time-stamped cache for network results on top.
 * Blocking calls wrap the suspending DataStore calls in runBlocking, so the caller's thread waits
 * for the first snapshot or for the finished edit. MainScope variants launch the edit and return
 * at once. Each cache entry is stored as two keys: key_time_userId holds the save time in
 * milliseconds and key_value_userId holds the payload, and getCachedString compares that time
 * against an interval the caller passes in. The generic writeValue, readValue and observeValue
 * pick a typed private helper from the runtime type of the value or default, and the observe flows
 * turn I/O read failures into an empty snapshot through emitEmptyOnIoError.
 */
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
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.brilaria.fastxtrend.tools.JsonUtils
import com.brilaria.fastxtrend.tools.StringUtils
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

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
        // Blocks the calling thread with runBlocking until the data flow yields its first
        // snapshot. The predicate of first records the stored string, or defaultValue when the key
        // is absent, and returns true so that same snapshot ends the collection.
        var value = defaultValue
        var dataStoreKey = stringPreferencesKey(key)
        val flow = getNetworkDataStore().data
        runBlocking {
            flow.first {
                value = it.get(dataStoreKey) ?: defaultValue
                return@first true
            }
        }
        return value ?: ""
    }

    /**
     * Int counterpart of the String overload: the same blocking first-snapshot read, falling back
     * to defaultValue when the int key is missing.
     */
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
    /**
     * Long counterpart, with the same blocking first-snapshot read and default fallback.
     */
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
    /**
     * Uses the same blocking first-snapshot pattern. The elvis falls back to resultValue, which
     * still holds defaultValue at that point, so a missing key returns the caller's default.
     */
    fun readBoolean(key: String, defaultValue: Boolean): Boolean {
        var resultValue = defaultValue
        runBlocking {
            getNetworkDataStore().data.first {
                resultValue = it[booleanPreferencesKey(key)] ?: resultValue
                return@first true
            }
        }
        return resultValue
    }
    /**
     * Double counterpart of readBoolean, reading doublePreferencesKey(key) from the first
     * snapshot.
     */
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
    /**
     * Float counterpart of readBoolean, reading floatPreferencesKey(key) from the first snapshot.
     */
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

    /**
     * Launches the write in a new MainScope coroutine and returns before the edit is done, so a
     * blocking read issued right after may still see the previous value.
     */
    fun saveString(key: String, value: String) {
        MainScope().launch {
            saveStringSuspend(key, value)
        }
    }

    /**
     * Suspends until DataStore has applied the edit; the lambda sets a single string key.
     */
    private suspend fun saveStringSuspend(key: String, value: String) {
        getNetworkDataStore().edit { mutablePreferences ->
            mutablePreferences[stringPreferencesKey(key)] = value
        }
    }
    /**
     * Same fire-and-forget pattern as saveString, with the edit written inline instead of handed
     * to a suspend helper.
     */
    fun saveInt(key: String, value: Int) {
        MainScope().launch {
            val dataStoreKey = intPreferencesKey(key)
            getNetworkDataStore().edit { mutablePreferences ->
                mutablePreferences[dataStoreKey] = value
            }
        }
    }
    /**
     * Fire-and-forget Long write; it returns before saveLongSuspend has finished.
     */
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
     * Suspends until the edit finishes. The transform passed to edit is a SaveSyncDoubleEdit built
     * from key and value, not a lambda.
     */
    suspend fun saveDouble(key: String, value: Double) {
        getNetworkDataStore().edit(SaveSyncDoubleEdit(key, value))
    }

    /**
     * Suspends until the edit finishes; the transform is a SaveSyncFloatEdit built from key and
     * value.
     */
    suspend fun saveFloat(key: String, value: Float) {
        getNetworkDataStore().edit(SaveSyncFloatEdit(key, value))
    }

    /**
     * 同步保存
     *
     * @param key   键
     * @param value 值
     */
    suspend fun saveSyncBoolean(key: String, value: Boolean) {
        // Must be called from a coroutine. Unlike the MainScope savers, the caller resumes only
        // after the boolean is stored.
        getNetworkDataStore().edit { mutablePreferences ->
            mutablePreferences[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * Removes every key in the store, including both halves of each cached entry.
     */
    suspend fun clearSuspend() {
        getNetworkDataStore().edit {
            it.clear()
        }
    }

    /**
     * Returns as soon as the clearing coroutine is launched on MainScope; clear() is the variant
     * that waits until the store is empty.
     */
    fun clearSync() {
        MainScope().launch {
            clearSuspend()
        }
    }


    //region Cached Object

    fun <T> getCachedObject(key: String, userId: String, interval: Long, cls: Class<T>?): T? {
        // Returns null when the entry is missing or expired (getCachedString then gives an empty
        // string), or when reading or JSON decoding throws. The exception is printed and
        // swallowed, so callers cannot tell these cases apart.
        try {
            val source = getCachedString(key, userId, interval)
            if (StringUtils.isNotEmpty(source)) {
                // cls is handed to JsonUtils.fromJson exactly as given, including null.
                return JsonUtils.fromJson(source, cls)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getCachedString(key: String, userId: String, interval: Long): String? {
        // With key "news" and userId "7", the timestamp lives under "news_time_7" and the payload
        // under "news_value_7", so each user gets separate keys.
        val net_cache_time_key: String = key + "_time_" + userId
        // The 0L default must stay a Long literal: readValue chooses its helper from the runtime
        // type of the default, and a plain 0 would route to readInt. A missing timestamp reads as
        // 0, which makes the age equal to the current epoch time, so an entry that was never saved
        // counts as expired for any ordinary interval.
        val net_cache_time: Long = readValue(net_cache_time_key, 0L)
        val current_time: Long = System.currentTimeMillis()
        // An entry is expired only when its age is strictly greater than interval. Saved at
        // 1,000,000 ms with interval 60,000, a read at 1,060,000 still returns the payload, while
        // a read at 1,060,001 returns an empty string.
        return if ((current_time - net_cache_time) > interval) {
            //the cache data has expired
            ""
        } else {
            val net_cache_value: String = key + "_value_" + userId
            // Blocking read. An absent value key yields "", the same result as an expired entry.
            val cachedData: String = readValue(net_cache_value, "")
            cachedData
        }
    }

    //----------------------------------------------------------------

    fun saveObject(key: String, userId: String, obj: Any?) {
        // A null obj writes nothing, so any earlier entry and its timestamp stay in place.
        if (obj != null) {
            // The object is serialised before any key is touched, so if JsonUtils.toJson throws,
            // the store is left unchanged.
            val json_data: String = JsonUtils.toJson(obj)
            val current_time: Long = System.currentTimeMillis()
            val net_cache_time_key: String = key + "_time_" + userId
            // writeValue blocks until each edit completes. The timestamp and the payload are two
            // separate edits, and the timestamp is written first.
            writeValue(net_cache_time_key, current_time)

            val net_cache_value_key: String = key + "_value_" + userId
            writeValue(net_cache_value_key, json_data)
        }
    }

    /**
     * Uses the same two-key layout as saveObject but stores the string without JSON encoding.
     * getCachedString returns it unchanged, while getCachedObject would try to parse it as JSON.
     */
    fun saveString(key: String, userId: String, value: String) {
        val current_time: Long = System.currentTimeMillis()
        val net_cache_time_key: String = key + "_time_" + userId
        writeValue(net_cache_time_key, current_time)
        val net_cache_value_key: String = key + "_value_" + userId
        writeValue(net_cache_value_key, value)
    }

    //endregion

    //region Normal Value

    /**
     * 请使用上下文协程 suspend 方法
     */
    fun clear() {
        // Blocks the calling thread until clearSuspend has removed every key.
        return kotlinx.coroutines.runBlocking {
            return@runBlocking clearSuspend()
        }
    }


    //----------------------------------------------------------------

    fun <Value> writeValue(key: String, value: Value) {
        // Dispatches on the runtime type of value, and each branch blocks in runBlocking until the
        // edit is stored. A null value or any other type, such as a Set, reaches the else branch
        // and throws IllegalArgumentException; string sets go through writeStringSet instead.
        when (value) {
            is Int -> writeInt(key, value)
            is Long -> writeLong(key, value)
            is Float -> writeFloat(key, value)
            is Double -> writeDouble(key, value)
            is Boolean -> writeBoolean(key, value)
            is String -> writeString(key, value)
            else -> {
                throw IllegalArgumentException("unSupport $value type !!!")
            }
        }
    }

    /**
     * Same dispatch as writeValue, but it suspends instead of blocking and calls the typed suspend
     * writers directly. Unsupported types throw the same way.
     */
    suspend fun <Value> writeValueSuspend(key: String, value: Value) {
        when (value) {
            is Int -> writeIntSuspend(key, value)
            is Long -> writeLongSuspend(key, value)
            is Float -> writeFloatSuspend(key, value)
            is Double -> writeDoubleSuspend(key, value)
            is Boolean -> writeBooleanSuspend(key, value)
            is String -> writeStringSuspend(key, value)
            else -> {
                throw IllegalArgumentException("unSupport $value type !!!")
            }
        }
    }

    //region READ

    fun <Value> readValue(key: String, defaultValue: Value): Value {
        // The default chooses the key type: readValue(k, 0L) reads a long key, while readValue(k,
        // 0) reads an int key. A null default or an unsupported type throws.
        val result: Any = when (defaultValue) {
            is Int -> readInt(key, defaultValue)
            is Float -> readFloat(key, defaultValue)
            is Double -> readDouble(key, defaultValue)
            is Boolean -> readBoolean(key, defaultValue)
            is String -> readString(key, defaultValue)
            is Long -> readLong(key, defaultValue)
            else -> throw IllegalArgumentException("can not find the $key type")
        }
        // Each branch returns the same type as defaultValue, so the unchecked cast matches Value.
        @Suppress("UNCHECKED_CAST")
        return result as Value
    }

    //endregion

    //region OBSERVE

    fun <Value> observeValue(key: String, defaultValue: Value): Flow<Value> {
        // Builds a flow for the type of defaultValue without reading anything yet. Each snapshot
        // DataStore emits is mapped to the stored value or to the default.
        val result = when (defaultValue) {
            is Int -> intFlow(key, defaultValue)
            is Long -> longFlow(key, defaultValue)
            is Float -> floatFlow(key, defaultValue)
            is Double -> doubleFlow(key, defaultValue)
            is Boolean -> booleanFlow(key, defaultValue)
            is String -> stringFlow(key, defaultValue)
            else -> {
                throw IllegalArgumentException("can Not find the $key type")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (result as Flow<Value>)
    }

    //endregion

    //endregion

    //region String

    private fun readString(key: String, defaultValue: String): String {
        var result = defaultValue
        // Takes first() of the data flow, which is the current snapshot, and blocks until it
        // arrives; a missing key gives defaultValue.
        kotlinx.coroutines.runBlocking {
            result = getNetworkDataStore().data.first()[stringPreferencesKey(key)] ?: defaultValue
        }
        return result
    }

    private fun writeString(key: String, value: String) {
        // Blocking write used by writeValue; it returns once the edit is stored.
        return kotlinx.coroutines.runBlocking {
            return@runBlocking writeStringSuspend(key, value)
        }
    }

    private suspend fun writeStringSuspend(key: String, value: String) {
        getNetworkDataStore().edit {
            it[stringPreferencesKey(key)] = value
        }
    }

    private fun stringFlow(key: String, defaultValue: String): Flow<String> {
        // catch comes before map, so an IOException while reading becomes an empty snapshot and
        // map then emits defaultValue. Any other error still reaches the collector.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[stringPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region INT

    private fun readInt(key: String, defaultValue: Int): Int {
        // Same blocking snapshot read as readString, for an int key.
        var result = defaultValue
        kotlinx.coroutines.runBlocking {
            result = getNetworkDataStore().data.first()[intPreferencesKey(key)] ?: result
        }
        return result
    }

    private fun writeInt(key: String, value: Int) {
        // Blocking int write used by writeValue.
        return kotlinx.coroutines.runBlocking {
            return@runBlocking writeIntSuspend(key, value)
        }
    }


    private suspend fun writeIntSuspend(key: String, value: Int) {
        getNetworkDataStore().edit {
            it[intPreferencesKey(key)] = value
        }
    }

    private fun intFlow(key: String, defaultValue: Int): Flow<Int> {
        // Same error handling as stringFlow: an I/O failure yields defaultValue.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[intPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region LONG

    private fun readLong(key: String, defaultValue: Long): Long {
        var result = defaultValue
        kotlinx.coroutines.runBlocking {
            // Blocking snapshot read of a long key. The cache timestamps arrive here through
            // readValue(..., 0L).
            result = getNetworkDataStore().data.first()[longPreferencesKey(key)] ?: result
        }
        return result
    }

    private fun writeLong(key: String, value: Long) {
        // Blocking long write; saveObject and the cache saveString store their timestamps through
        // this path.
        return kotlinx.coroutines.runBlocking {
            return@runBlocking writeLongSuspend(key, value)
        }
    }

    private suspend fun writeLongSuspend(key: String, value: Long) {
        getNetworkDataStore().edit {
            it[longPreferencesKey(key)] = value
        }
    }

    private fun longFlow(key: String, defaultValue: Long): Flow<Long> {
        // Same error handling as stringFlow, for a long key.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[longPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region Float

    private fun readFloat(key: String, defaultValue: Float): Float {
        var result = defaultValue
        kotlinx.coroutines.runBlocking {
            // Blocking snapshot read of a float key.
            result = getNetworkDataStore().data.first()[floatPreferencesKey(key)] ?: result
        }
        return result
    }

    private fun writeFloat(key: String, value: Float) {
        return kotlinx.coroutines.runBlocking {
            // Blocking float write used by writeValue.
            writeFloatSuspend(key, value)
        }
    }

    private suspend fun writeFloatSuspend(key: String, value: Float) {
        getNetworkDataStore().edit {
            it[floatPreferencesKey(key)] = value
        }
    }

    private fun floatFlow(key: String, defaultValue: Float): Flow<Float> {
        // Same error handling as stringFlow, for a float key.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[floatPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region BOOLEAN


    private fun writeBoolean(key: String, value: Boolean) {
        // Blocking boolean write used by writeValue. Reads go through the public readBoolean.
        return kotlinx.coroutines.runBlocking {
            return@runBlocking writeBooleanSuspend(key, value)
        }
    }

    private suspend fun writeBooleanSuspend(key: String, value: Boolean) {
        getNetworkDataStore().edit {
            it[booleanPreferencesKey(key)] = value
        }
    }

    private fun booleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> {
        // Same error handling as stringFlow, for a boolean key.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[booleanPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region Double

    private fun readDouble(key: String, defaultValue: Double): Double {
        var result = defaultValue
        kotlinx.coroutines.runBlocking {
            // Blocking snapshot read of a double key.
            result = getNetworkDataStore().data.first()[doublePreferencesKey(key)] ?: result
        }
        return result
    }

    private fun writeDouble(key: String, value: Double) {
        return kotlinx.coroutines.runBlocking {
            // Blocking double write used by writeValue.
            writeDoubleSuspend(key, value)
        }
    }

    private suspend fun writeDoubleSuspend(key: String, value: Double) {
        getNetworkDataStore().edit {
            it[doublePreferencesKey(key)] = value
        }
    }

    private fun doubleFlow(key: String, defaultValue: Double): Flow<Double> {
        // Same error handling as stringFlow, for a double key.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[doublePreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region Set<String>

    fun readStringSet(key: String, defaultValue: Set<String> = HashSet()): Set<String> {
        // Public blocking read of a string set. When no default is passed, each call gets a fresh
        // empty HashSet. Sets are handled only by these functions, because writeValue and
        // readValue reject them.
        var result = defaultValue
        kotlinx.coroutines.runBlocking {
            result = getNetworkDataStore().data.first()[stringSetPreferencesKey(key)] ?: defaultValue
        }
        return result
    }

    fun writeStringSet(key: String, value: Set<String>) {
        return kotlinx.coroutines.runBlocking {
            // Blocks until the set has replaced whatever was stored under the key.
            return@runBlocking writeStringSetSuspend(key, value)
        }
    }

    suspend fun writeStringSetSuspend(key: String, value: Set<String>) {
        // Suspending set write; the new set replaces the stored set rather than merging with it.
        getNetworkDataStore().edit { it[stringSetPreferencesKey(key)] = value }
    }

    fun observeStringSet(key: String, defaultValue: Set<String> = HashSet()): Flow<Set<String>> {
        // Same error handling as stringFlow: an I/O failure yields defaultValue.
        return getNetworkDataStore().data.catch { emitEmptyOnIoError(it, this) }.map { prefs ->
            prefs[stringSetPreferencesKey(key)] ?: defaultValue
        }
    }

    //endregion

    //region Shared Code

    // An I/O failure while reading the store is treated as an empty store; other errors propagate.
    private suspend fun emitEmptyOnIoError(e: Throwable, collector: FlowCollector<Preferences>) {
        if (e is IOException) {
            e.printStackTrace()
            // After the catch, the upstream flow has ended, so observers get this one empty
            // snapshot (mapped to their default) and then the flow completes.
            collector.emit(emptyPreferences())
        } else {
            // A rethrown error ends the flow and reaches the collector with that exception.
            throw e
        }
    }

    //endregion
}
