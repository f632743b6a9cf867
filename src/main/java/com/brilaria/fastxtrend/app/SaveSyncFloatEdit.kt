package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * Manager class for handling float synchronization edits with DataStore.
 */
internal class SaveSyncFloatEdit(
  private val key: String,      // Key identifier for the float value
  private val value: Float,     // Float value to be saved
) : suspend (MutablePreferences) -> Unit {
  /**
   * Runs inside a DataStore edit. The assignment overwrites any earlier value stored under this
   * float key.
   */
  override suspend fun invoke(prefs: MutablePreferences) {
    prefs[floatPreferencesKey(key)] = value  // Save the float value to DataStore
  }
}
