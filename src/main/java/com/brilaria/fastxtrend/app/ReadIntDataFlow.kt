package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Manager class for handling integer data flow from DataStore.
 */
internal class ReadIntDataFlow(
  private val resultValue: Ref.IntRef,  // Reference to the integer value
  private val key: String,      // Key identifier for the integer value
) : suspend (CoroutineScope) -> Preferences {
  /**
   * The collector always returns true, so first() takes the first emitted snapshot. The value that
   * was read comes back through resultValue.
   */
  override suspend fun invoke(scope: CoroutineScope): Preferences =
    getSettingsDataStore().data.first(ReadIntDataCollector(resultValue, key))  // Read integer data from DataStore
}
