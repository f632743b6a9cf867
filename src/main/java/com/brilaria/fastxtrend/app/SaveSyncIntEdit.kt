package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Manager class for handling integer synchronization edits with DataStore.
 */
internal class SaveSyncIntEdit(
  private val key: String,      // Key identifier for the integer value
  private val value: Int,       // Integer value to be saved
) : suspend (MutablePreferences) -> Unit {
  /**
   * Runs inside a DataStore edit. The assignment overwrites any earlier value stored under this
   * int key.
   */
  override suspend fun invoke(prefs: MutablePreferences) {
    prefs[intPreferencesKey(key)] = value  // Save the integer value to DataStore
  }
}
