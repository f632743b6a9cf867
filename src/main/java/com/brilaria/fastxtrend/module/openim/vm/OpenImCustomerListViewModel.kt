/*
 * Provides a main-thread coroutine scope, the shared ExecutorDispatcher and a LiveData that holds
 * a list of OrderTypeObj responses. The LiveData is created on first access.
 */
package com.brilaria.fastxtrend.module.openim.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.module.openim.entity.OrderTypeObj
import com.brilaria.fastxtrend.net.http.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class OpenImCustomerListViewModel : ViewModel() {

    private val supervisorJob = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /** LiveData for the customer list, created lazily. */
    val customerListLiveData by lazy {
        MutableLiveData<HttpResponse<List<OrderTypeObj>>>()
    }

    internal val requestManager: ExecutorDispatcher = ExecutorDispatcher.getInstance()

    override fun onCleared() {
        super.onCleared()
        // Cancels any coroutines still running on scope when the ViewModel is cleared.
        supervisorJob.cancel()
    }

    /** Creates an empty request map that is not used further. */
    fun createEmptyMap() {
        LinkedHashMap<String, String>()
    }
}
