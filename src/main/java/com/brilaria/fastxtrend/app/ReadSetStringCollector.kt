package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.jvm.internal.Ref

/**
 * Manager class for handling set of strings data collection from DataStore.
 */
internal class ReadSetStringCollector(
  private val resultValue: Ref.ObjectRef<Set<String>>,  // Reference to the set of strings
  private val key: String,                                 // Key identifier for the set of strings
  private val defaultValue: Set<String>,                // Default set of strings value
) : suspend (Preferences) -> Boolean {
  /**
   * resultValue is always overwritten, even when the key is absent. Returning true makes first()
   * stop at the first snapshot in either case.
   */
  override suspend fun invoke(prefs: Preferences): Boolean {
    val value = prefs[stringSetPreferencesKey(key)]  // Get set of strings from DataStore
    resultValue.element = value ?: defaultValue  // Set to default if no value is found
    return true
  }
}
