package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Manager class for handling long data flow from DataStore.
 */
internal class ReadLongFlow(
  private val resultValue: Ref.LongRef,  // Reference to the long value
  private val key: String,      // Key identifier for the long value
) : suspend (CoroutineScope) -> Preferences {
  /**
   * The collector always returns true, so first() takes the first emitted snapshot. The value that
   * was read comes back through resultValue.
   */
  override suspend fun invoke(scope: CoroutineScope): Preferences =
    getSettingsDataStore().data.first(ReadLongCollector(resultValue, key))  // Read long data from DataStore
}
