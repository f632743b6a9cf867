/*
 * Writes value under the double key named key into the given MutablePreferences, replacing any
 * entry already stored there.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

internal class SaveSyncDoubleDataAction(
    private val key: String,
    private val value: Double
) {
    fun invoke(prefs: MutablePreferences) {
        prefs[doublePreferencesKey(key)] = value
    }
}
