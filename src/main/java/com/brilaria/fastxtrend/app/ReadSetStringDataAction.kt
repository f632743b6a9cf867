/*
 * Reads a string-set preference once: the collector fills the caller's ObjectRef, using
 * defaultValue when the key is absent, and the first emitted snapshot is returned.
 */
package com.brilaria.fastxtrend.app

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal class ReadSetStringDataAction(
    private val resultValue: Ref.ObjectRef<Set<String>>,
    private val key: String,
    private val defaultValue: Set<String>
) {
    suspend fun invoke(): Preferences {
        val collector = ReadSetStringDataCollector(resultValue, key, defaultValue)
        return getNetworkDataStore().data.first { collector.invoke(it) }
    }
}
