package com.brilaria.fastxtrend.module.openim.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.module.openim.entity.HelpEntity
import com.brilaria.fastxtrend.module.openim.entity.ProblemTypeList
import com.brilaria.fastxtrend.net.http.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * OpenImComplaintCustomerServiceVm: open IM complaint customer service view model.
 *
 * Holds four lazily created LiveData fields, the request manager and a
 * coroutine scope whose job is cancelled in [onCleared].
 */
class OpenImComplaintCustomerServiceVm : ViewModel() {

    /**
     * SupervisorJob lets one failing child coroutine fail without cancelling the scope or its
     * siblings.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Coroutines start on the main thread, so LiveData setValue is allowed there and blocking
     * calls must switch dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private var _complaintInfoLiveData: MutableLiveData<HttpResponse<ProblemTypeList>>? = null
    val complaintInfoLiveData: MutableLiveData<HttpResponse<ProblemTypeList>>
        get() {
            // Created on first read, and the same instance is returned after that. The null check
            // is not synchronized, so read it from the main thread to be sure of a single
            // instance.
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

    val requestManager: ExecutorDispatcher = ExecutorDispatcher.getInstance()

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on scope when the ViewModel is cleared.
        supervisorJob.cancel()
    }

    /** Launches an empty coroutine on [scope]; the arguments are not used. */
    fun submitComplaintInfo(reqMap: HashMap<String, String>, picPathList: ArrayList<String>?) {
        // After onCleared the job is cancelled, so the body of a later launch does not run.
        scope.launch {
        }
    }

    fun submitComplaint(id: String, helpStatus: String) {
    }

    fun updateStatus(page: Int, pageSize: Int, status: String) {
    }

    fun clearState() {
    }

    companion object {
        const val TAG = "OpenImComplaintCustomerServiceVm"
    }
}
