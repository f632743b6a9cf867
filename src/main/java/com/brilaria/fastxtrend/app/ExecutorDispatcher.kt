/*
 * Coroutine blocks sent here run on the AppExecutors executor, and one shared dispatcher is
 * created lazily.
 */
package com.brilaria.fastxtrend.app

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecutorDispatcher private constructor(): CoroutineDispatcher(){
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        AppExecutors.getInstance().execute(block)
    }

    companion object {
        /**
         * SYNCHRONIZED mode builds exactly one instance, even when several threads ask for it at
         * once.
         */
        private val lazyInstance: Lazy<ExecutorDispatcher> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExecutorDispatcher() }

        fun getInstance(): ExecutorDispatcher = lazyInstance.value
    }

}
