/*
 * Stores the string set under key into the shared ObjectRef.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadSetStringDataCollector(
    private val resultValue: Ref.ObjectRef<Set<String>>,
    private val key: String,
    private val defaultValue: Set<String>
) {
    // Always true, so first() stops at the first snapshot
    fun invoke(prefs: Preferences): Boolean {
        val value = prefs[stringSetPreferencesKey(key)]
        // Unlike the int and long collectors, a missing key sets defaultValue instead of keeping
        // the ref's prior value.
        resultValue.element = value ?: defaultValue
        return true
    }
}
