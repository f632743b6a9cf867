package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * Manager class for handling integer data collection from DataStore.
 */
internal class ReadIntDataCollector(
  private val resultValue: Ref.IntRef,  // Reference to the integer value
  private val key: String,      // Key identifier for the integer value
) : suspend (Preferences) -> Boolean {
  override suspend fun invoke(prefs: Preferences): Boolean {
    val value = prefs[intPreferencesKey(key)]  // Get integer value from DataStore
    // A missing key returns early and leaves resultValue as the caller set it, so the caller's
    // initial element serves as the default.
    resultValue.element = value ?: return true  // Keep the current value if no value is found
    return true
  }
}
