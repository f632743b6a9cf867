package com.brilaria.fastxtrend.module.openim.vm

import android.os.Handler
import android.os.Message
import com.brilaria.fastxtrend.module.openim.entity.OpenImPromptList
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.net.http.JsonCallback
import evaluate.EvaluateListItem

/**
 * EvaluateCallbackHolder: requests for the service rating dialog; each answer goes to [callBack]
 * as a Message, what 1 with the rating list and what 2 with the submit result.
 */
internal class EvaluateCallbackHolder(var callBack: Handler.Callback) {

    /** Submits the rating: level, chosen reason (id, content, type) and the staff member. */
    fun handleEvaluateList(evaluateListObj: EvaluateListItem) {
        val params = hashMapOf(
            "level" to evaluateListObj.level, "id" to evaluateListObj.id,
            "content" to evaluateListObj.content, "type" to evaluateListObj.type,
            "csName" to evaluateListObj.csName, "csId" to evaluateListObj.csId
        )
        HttpHelper.enqueueWithParams("/app/im/evaluate/submit", params, object : JsonCallback<String>() {
            override fun onResult(response: HttpResponse<String>) {
                callBack.handleMessage(Message.obtain(null, 2, response))
            }
        })
    }

    /** Loads the rating levels with their reasons. */
    fun reset() {
        HttpHelper.enqueue("/app/im/evaluate/prompt/list", object : JsonCallback<OpenImPromptList>() {
            override fun onResult(response: HttpResponse<OpenImPromptList>) {
                callBack.handleMessage(Message.obtain(null, 1, response))
            }
        })
    }

    /**
     * The two states must stay distinct values, here 1 and 2, if more are added.
     */
    companion object {
        const val STATE_PENDING = 1
        const val STATE_DONE = 2
    }
}
