package com.brilaria.fastxtrend.module.openim.vm

import android.os.Handler
import evaluate.EvaluateListItem

/**
 * EvaluateCallbackHolder: holds the evaluate [callBack]; the handling methods
 * currently do nothing.
 */
internal class EvaluateCallbackHolder(var callBack: Handler.Callback) {

    fun handleEvaluateList(evaluateListObj: EvaluateListItem) {
    }

    fun reset() {
    }

    /**
     * The two states must stay distinct values, here 1 and 2, if more are added.
     */
    companion object {
        const val STATE_PENDING = 1
        const val STATE_DONE = 2
    }
}
