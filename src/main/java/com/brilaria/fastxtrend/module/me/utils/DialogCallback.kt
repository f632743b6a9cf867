/*
 * The interface through which a dialog reports its result and its dismissal.
 */
package com.brilaria.fastxtrend.module.me.utils

/**
 *
 * 类描述：dialog回调
 */
interface DialogCallback {

    /**
     * 返回dialog执行结果
     */
    fun onResult(t: Any?)

    fun onDismissed()
}
