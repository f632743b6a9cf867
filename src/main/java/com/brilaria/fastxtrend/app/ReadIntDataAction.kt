/*
 * Reads an int preference once: the collector fills the caller's IntRef, and the first emitted
 * Preferences snapshot is returned.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal class ReadIntDataAction(
    private val resultValue: Ref.IntRef,
    private val key: String
) {
    suspend fun invoke(): Preferences {
        val collector = ReadIntDataCollector(resultValue, key)
        return getNetworkDataStore().data.first { collector.invoke(it) }
    }
}
