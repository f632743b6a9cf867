/*
 * Reads a long preference once: the collector writes into the caller's LongRef, and the first
 * Preferences snapshot the data store's flow emits is returned.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal class ReadLongDataAction(
    private val resultValue: Ref.LongRef,
    private val key: String
) {
    suspend fun invoke(): Preferences {
        val collector = ReadLongDataCollector(resultValue, key)
        return getNetworkDataStore().data.first { collector.invoke(it) }
    }
}
