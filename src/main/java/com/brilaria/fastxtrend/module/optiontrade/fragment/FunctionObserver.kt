/*
 * Wraps a lambda as a LiveData Observer, passing each value to it.
 */
package com.brilaria.fastxtrend.module.optiontrade.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
