/*
 * Predicate for first() that copies the int under key into the shared IntRef.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadIntDataCollector(
    private val resultValue: Ref.IntRef,
    private val key: String
) : suspend (Preferences) -> Boolean {
    // Always true, so first() stops at the first snapshot
    override suspend fun invoke(prefs: Preferences): Boolean {
        val value = prefs[intPreferencesKey(key)]
        // A missing key leaves the ref unchanged, so whatever the caller preset acts as the
        // default.
        resultValue.element = value ?: resultValue.element
        return true
    }
}
