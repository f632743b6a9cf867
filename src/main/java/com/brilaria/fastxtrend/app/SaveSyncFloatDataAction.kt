/*
 * Sets the float key named key to value in the given MutablePreferences, overwriting any earlier
 * value.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal class SaveSyncFloatDataAction(
    private val key: String,
    private val value: Float
) {
    fun invoke(prefs: MutablePreferences) {
        prefs[floatPreferencesKey(key)] = value
    }
}
