package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Manager class for handling set of strings data flow from DataStore.
 */
internal class ReadSetStringFlow(
  private val resultValue: Ref.ObjectRef<Set<String>>,  // Reference to the set of strings
  private val key: String,                                 // Key identifier for the set of strings
  private val defaultValue: Set<String>,                // Default set of strings value
) : suspend (CoroutineScope) -> Preferences {
  /**
   * Unlike the int and long reads, this one carries its default with it. After the first snapshot,
   * resultValue holds the stored set or defaultValue.
   */
  override suspend fun invoke(scope: CoroutineScope): Preferences = getSettingsDataStore().data.first(
    ReadSetStringCollector(
      resultValue,
      key,
      defaultValue
    )
  )  // Read set data from DataStore
}
