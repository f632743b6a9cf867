package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

/**
 * Manager class for handling double synchronization edits with DataStore.
 */
internal class SaveSyncDoubleEdit(
  private val key: String,      // Key identifier for the double value
  private val value: Double,    // Double value to be saved
) : suspend (MutablePreferences) -> Unit {
  /**
   * Runs inside a DataStore edit. The assignment overwrites any earlier value stored under this
   * double key.
   */
  override suspend fun invoke(prefs: MutablePreferences) {
    prefs[doublePreferencesKey(key)] = value  // Save the double value to DataStore
  }
}
