/*
 * Wraps the preferences DataStore returned by getSettingsDataStore() in typed helpers keyed by
 * plain strings. Most helpers use runBlocking, so they hold the calling thread until the edit or
 * read ends. clear and saveSyncBoolean suspend instead and need a coroutine. Each write is its own
 * edit transaction.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreUtils {

    fun clearSync() {
        // Blocks until every stored key has been removed.
        runBlocking { clear() }
    }

    suspend fun clear() {
        getSettingsDataStore().edit { prefs -> prefs.clear() }
    }

    fun saveLongData(key: String, value: Long) {
        // Because runBlocking waits for the edit, a read right after this call sees the new value.
        runBlocking { writeLong(key, value) }
    }

    private suspend fun writeLong(key: String, value: Long) {
        getSettingsDataStore().edit { prefs -> prefs[longPreferencesKey(key)] = value }
    }

    fun saveString(key: String, value: String) {
        runBlocking { writeString(key, value) }
    }

    private suspend fun writeString(key: String, value: String) {
        getSettingsDataStore().edit { prefs -> prefs[stringPreferencesKey(key)] = value }
    }

    /**
     * Suspends rather than blocking, so the caller needs a coroutine scope.
     */
    suspend fun saveSyncBoolean(key: String, value: Boolean) {
        getSettingsDataStore().edit { prefs -> prefs[booleanPreferencesKey(key)] = value }
    }

    // Each reader takes the first emitted snapshot and keeps the default when the key is absent.
    fun readBoolean(key: String, defValue: Boolean): Boolean {
        var resultValue = defValue
        runBlocking {
            getSettingsDataStore().data.first { prefs ->
                resultValue = prefs[booleanPreferencesKey(key)] ?: resultValue
                // Returning true makes first() stop at the first snapshot instead of waiting for a
                // later one.
                true
            }
        }
        return resultValue
    }

    fun readDoubleData(key: String, defValue: Double): Double {
        var resultValue = defValue
        runBlocking {
            getSettingsDataStore().data.first { prefs ->
                resultValue = prefs[doublePreferencesKey(key)] ?: resultValue
                true
            }
        }
        return resultValue
    }

    fun readFloatData(key: String, defValue: Float): Float {
        var resultValue = defValue
        runBlocking {
            getSettingsDataStore().data.first { prefs ->
                resultValue = prefs[floatPreferencesKey(key)] ?: resultValue
                true
            }
        }
        // Holds the stored float, or defValue if the key is absent.
        return resultValue
    }
}
