/*
 * Puts value under the int key named key in the supplied MutablePreferences, replacing whatever
 * that key held.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class SaveSyncIntDataAction(
    private val key: String,
    private val value: Int
) {
    fun invoke(prefs: MutablePreferences) {
        prefs[intPreferencesKey(key)] = value
    }
}
