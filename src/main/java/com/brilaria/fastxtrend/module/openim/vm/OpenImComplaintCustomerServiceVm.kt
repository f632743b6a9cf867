/*
 * Loads and submits complaint data for the in-app customer service screen. Each public method
 * launches a coroutine on the main-thread scope, runs the blocking HTTP call on requestManager
 * through withContext, and writes the response to one LiveData field. clearState fills
 * complaintInfoLiveData and updateStatus fills customerServiceListLiveData. submitComplaintInfo
 * fills statusLiveData and submitComplaint fills messageLiveData, so observers must watch the
 * field that matches the call they make.
 */
package com.brilaria.fastxtrend.module.openim.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.module.openim.entity.HelpEntity
import com.brilaria.fastxtrend.module.openim.entity.ProblemTypeList
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * OpenImComplaintCustomerServiceVm: open IM complaint customer service view model.
 *
 * Holds four lazily created LiveData fields, the request manager and a
 * coroutine scope whose job is cancelled in [onCleared].
 */
class OpenImComplaintCustomerServiceVm : ViewModel() {

    /**
     * A SupervisorJob keeps a failed request from cancelling the other coroutines launched on the
     * same scope.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * The Main dispatcher makes every LiveData.value assignment after withContext happen on the
     * main thread, as setValue requires.
     */
    val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * The backing field stays null until the public getter first runs; after that the getter
     * returns the same instance, and the same holds for the three fields below.
     */
    private var _complaintInfoLiveData: MutableLiveData<HttpResponse<ProblemTypeList>>? = null
    val complaintInfoLiveData: MutableLiveData<HttpResponse<ProblemTypeList>>
        get() {
            if (_complaintInfoLiveData == null) _complaintInfoLiveData = MutableLiveData()
            return _complaintInfoLiveData!!
        }

    private var _customerServiceListLiveData: MutableLiveData<HttpResponse<List<com.brilaria.fastxtrend.module.openim.entity.HelpEntity>>>? = null
    val customerServiceListLiveData: MutableLiveData<HttpResponse<List<com.brilaria.fastxtrend.module.openim.entity.HelpEntity>>>
        get() {
            if (_customerServiceListLiveData == null) _customerServiceListLiveData = MutableLiveData()
            return _customerServiceListLiveData!!
        }

    private var _statusLiveData: MutableLiveData<HttpResponse<String>>? = null
    val statusLiveData: MutableLiveData<HttpResponse<String>>
        get() {
            if (_statusLiveData == null) _statusLiveData = MutableLiveData()
            return _statusLiveData!!
        }

    private var _messageLiveData: MutableLiveData<HttpResponse<String>>? = null
    val messageLiveData: MutableLiveData<HttpResponse<String>>
        get() {
            if (_messageLiveData == null) _messageLiveData = MutableLiveData()
            return _messageLiveData!!
        }

    /**
     * Used as the coroutine context in withContext, so every network call runs on this shared
     * dispatcher instead of the main thread.
     */
    internal val requestManager: ExecutorDispatcher = ExecutorDispatcher.getInstance()

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job also cancels coroutines still waiting in withContext, so no LiveData
        // is written after the ViewModel is cleared.
        supervisorJob.cancel()
    }

    /** Sends a new complaint: the form fields and each picture as a file part. */
    fun submitComplaintInfo(reqMap: HashMap<String, String>, picPathList: ArrayList<String>?) {
        scope.launch {
            val result = withContext(requestManager) {
                // Copies the form fields into a map of Any so File values can be added without
                // changing the caller's map.
                val parts = HashMap<String, Any>(reqMap)
                // The pictures get indexed keys: two paths become file0 and file1, and a null list
                // sends only the form fields.
                picPathList?.forEachIndexed { i, path -> parts["file$i"] = File(path) }
                // If uploadSync returns null, the fallback response carries isSuccess false and
                // errorCode "404", so observers still receive a value.
                OkHttpManager.uploadSync("/app/im/complaint/submit", parts, null, "complaint.jpg", HttpResponse::class.java)
                    ?: HttpResponse<Any>().apply { isSuccess = false; errorCode = "404" }
            }
            statusLiveData.value = result as HttpResponse<String>
        }
    }

    /** Rates a reply ("0"/"1") or, with "", marks the complaint's reply as read. */
    fun submitComplaint(id: String, helpStatus: String) {
        scope.launch {
            // The params keep their insertion order, id first and then helpStatus.
            val params = linkedMapOf("id" to id, "helpStatus" to helpStatus)
            messageLiveData.value = withContext(requestManager) {
                HttpHelper.getObjectWithParams("/app/im/complaint/history/update", params, String::class.java)
            }
        }
    }

    /** One page of the complaint history, filtered by status. */
    fun updateStatus(page: Int, pageSize: Int, status: String) {
        scope.launch {
            // Numbers are sent as strings: page 2 with pageSize 20 becomes pageNum "2" and
            // pageSize "20".
            val params = linkedMapOf("pageNum" to page.toString(), "pageSize" to pageSize.toString(), "status" to status)
            customerServiceListLiveData.value = withContext(requestManager) {
                HttpHelper.getListWithParams<HttpResponse<List<HelpEntity>>>("/app/im/complaint/history/list", params, HelpEntity::class.java)
            }
        }
    }

    /** Loads the complaint types and the count of unread replies. */
    fun clearState() {
        scope.launch {
            // The value is set on the main thread only after the request finishes on
            // requestManager.
            complaintInfoLiveData.value = withContext(requestManager) {
                HttpHelper.getObject("/app/im/complaint/type/list", ProblemTypeList::class.java)
            }
        }
    }

    companion object {
        const val TAG = "OpenImComplaintCustomerServiceVm"
    }
}
