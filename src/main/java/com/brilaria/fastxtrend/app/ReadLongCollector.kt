package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * Manager class for handling long data collection from DataStore.
 */
internal class ReadLongCollector(
  private val resultValue: Ref.LongRef,  // Reference to the long value
  private val key: String,      // Key identifier for the long value
) : suspend (Preferences) -> Boolean {
  override suspend fun invoke(prefs: Preferences): Boolean {
    val value = prefs[longPreferencesKey(key)]  // Get long value from DataStore
    // A missing key returns early and leaves resultValue as the caller set it, so the caller's
    // initial element serves as the default.
    resultValue.element = value ?: return true  // Keep the current value if no value is found
    return true
  }
}
