/*
 * Copies the long under key into the shared LongRef when used as the first() predicate.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadLongDataCollector(
    private val resultValue: Ref.LongRef,
    private val key: String
) {
    // Always true, so first() stops at the first snapshot
    fun invoke(prefs: Preferences): Boolean {
        val value = prefs[longPreferencesKey(key)]
        // An absent key keeps the ref's previous value, so a preset 0L stays 0L.
        resultValue.element = value ?: resultValue.element
        return true
    }
}
