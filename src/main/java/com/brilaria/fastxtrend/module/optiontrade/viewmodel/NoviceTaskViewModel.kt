/*
 * Sends the novice-task HTTP requests and publishes their results through two LiveData holders,
 * each created on first access. receiveTask turns a ReceiveCountInfo reply into a TaskRewardItem.
 * That item carries the caller's views, position and task, so an observer can update the element
 * that was tapped. loadTaskList and loadTaskListFor send the same list request with the same
 * telCode rule, and both post to the same taskList.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.me.activity.LoginActivity
import com.brilaria.fastxtrend.module.optiontrade.entity.ReceiveCountInfo
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskListInfo
import com.brilaria.fastxtrend.module.optiontrade.entity.TaskRewardItem
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.net.http.JsonCallback
import com.brilaria.fastxtrend.tools.StringUtils
import java.util.HashMap

class NoviceTaskViewModel : ViewModel() {
    /**
     * The MutableLiveData is built only when taskList is first read, so no holder exists until
     * someone uses it.
     */
    private val taskListLazy = lazy { MutableLiveData<HttpResponse<TaskListInfo>>() }
    val taskList: MutableLiveData<HttpResponse<TaskListInfo>> by taskListLazy

    private val receiveResultLazy = lazy { MutableLiveData<HttpResponse<TaskRewardItem>>() }
    val receiveResult: MutableLiveData<HttpResponse<TaskRewardItem>> by receiveResultLazy


    /**
     * receiveView, typeLocation, itemView and taskItem are never sent to the server. They are only
     * copied into the posted TaskRewardItem so the observer knows which UI element the result
     * belongs to.
     */
    fun receiveTask(
        receiveView: View?,
        taskId: String,
        allReceive: Boolean,
        typeLocation: Int,
        itemView: View? = null,
        taskItem: TaskListInfo.TaskItem?
    ) {

        val params = HashMap<String?, String?>()
        params["allReceive"] = if (allReceive) "1" else "0"
        // The taskId parameter is left out entirely when StringUtils.isNotEmpty rejects it.
        if (StringUtils.isNotEmpty(taskId)) {
            params["taskId"] = taskId
        }

        HttpHelper.enqueueWithParams(
            "/activity/novice/task/receive/v2",
            params,
            object : JsonCallback<ReceiveCountInfo>() {
                override fun onResult(response: HttpResponse<ReceiveCountInfo>) {
                    // An empty TaskRewardItem is still posted when the call fails or returns no
                    // data, so observers must check isSuccess before reading its fields.
                    val taskRewardItem = TaskRewardItem()
                    if (response.isSuccess && response.data != null) {
                        taskRewardItem.setReceiveCount(response.data!!.receiveCount)
                            .setReceiveView(receiveView)
                            .setAllReceive(allReceive)
                            .setTypeLocation(typeLocation)
                            .setItemView(itemView)
                            .setTaskListObj(taskItem)
                            .setTaskId(taskId)
                    }
                    // The status and error fields are copied so the wrapped result reports the
                    // same outcome as the raw reply.
                    val result: HttpResponse<TaskRewardItem> = HttpResponse<TaskRewardItem>()
                    result.setData(taskRewardItem)
                    result.isSuccess = response.isSuccess
                    result.errorInfo = response.errorInfo
                    result.errorCode = response.errorCode
                    // postValue is used because it may be called from any thread. If several
                    // values are posted before the main thread runs, only the latest one is
                    // delivered.
                    receiveResult.postValue(result)
                }
            })
    }

    fun loadTaskList() {
        val params = HashMap<String?, String?>()
        // telCode is always sent: the user's ipTelCode when logged in, otherwise empty if
        // LoginActivity.noTelCode is set, else LoginActivity.countryCode.
        if (UserDao.isLoggedIn()) {
            params["telCode"] = UserDao.getInstance().currentUser.ipTelCode
        } else {
            if (LoginActivity.noTelCode) {
                params["telCode"] = ""
            } else {
                params["telCode"] = LoginActivity.countryCode
            }
        }
        HttpHelper.enqueueWithParams(
            "/activity/novice/task/list/v2",
            params,
            object : JsonCallback<TaskListInfo>() {
                override fun onResult(response: HttpResponse<TaskListInfo>) {
                    taskList.postValue(response)
                }
            })
    }

    /**
     * This sends the same request as loadTaskList. It also records taskId in the returned data so
     * the observer can tell which task to select.
     */
    fun loadTaskListFor(taskId: String?) {
        val params = HashMap<String?, String?>()
        if (UserDao.isLoggedIn()) {
            params["telCode"] = UserDao.getInstance().currentUser.ipTelCode
        } else {
            if (LoginActivity.noTelCode) {
                params["telCode"] = ""
            } else {
                params["telCode"] = LoginActivity.countryCode
            }
        }
        HttpHelper.enqueueWithParams(
            "/activity/novice/task/list/v2",
            params,
            object : JsonCallback<TaskListInfo>() {
                override fun onResult(response: HttpResponse<TaskListInfo>) {
                    // When the reply has no data, the taskId is dropped, but the response is still
                    // posted.
                    response.data?.selectTaskId = taskId
                    taskList.postValue(response)
                }
            })
    }


}
