/*
 * Fetches IM-related data over HTTP and publishes each response through its own LiveData. Every
 * request method launches a coroutine in a main-thread scope, switches to httpExecutor to build
 * parameters and call HttpHelper, then hands the result back on the main thread. All of these
 * coroutines share one SupervisorJob, so a failure in one request does not cancel the others, and
 * onCleared cancels them all together. Repeated calls run concurrently, and each LiveData ends up
 * holding the response of whichever call finished last.
 */
package com.brilaria.fastxtrend.module.openim.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.module.openim.entity.ContactChannels
import com.brilaria.fastxtrend.module.openim.entity.CustomerServiceInfo
import com.brilaria.fastxtrend.module.openim.entity.ManagerCardInfoObj
import com.brilaria.fastxtrend.module.openim.entity.OrderTypeObj
import com.brilaria.fastxtrend.module.openim.entity.RechargeCardEntity
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OpenImVM : ViewModel() {
    /**
     * 协程任务
     */
    private val job = SupervisorJob()

    /**
     * 协程域
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    /* 异步线程池 */
    internal val httpExecutor = ExecutorDispatcher.getInstance()

    /**
     * 拉取IM账号信息
     */
    val accountObjLiveData by lazy { MutableLiveData<HttpResponse<ContactChannels>>() }

    /**
     * 客户经理信息
     */
    val cardInfoLiveData by lazy { MutableLiveData<HttpResponse<ManagerCardInfoObj>>() }

    /**
     * 工作人员IM 信息
     */
    val customerInfoLiveData by lazy { MutableLiveData<HttpResponse<CustomerServiceInfo>>() }

    /**
     * 充值的活动卡片
     */
    val contactCardsLiveData by lazy { MutableLiveData<HttpResponse<List<RechargeCardEntity>>>() }

    /**
     * 订单状态列表
     */
    val orderTypesLiveData by lazy { MutableLiveData<HttpResponse<List<OrderTypeObj>>>() }

    /**
     * 更新消息免打扰
     */
    val resultLiveData by lazy { MutableLiveData<HttpResponse<Any>>() }

    /**
     * 拉取im接待人信息
     */
    fun requestImAccountobj(openSource: String) {
        val params = linkedMapOf<String, String>().apply {
            // openSource is sent only when it is non-empty, so an empty string produces a request
            // with no query parameters.
            if (!TextUtils.isEmpty(openSource))
                put("openSource", openSource)
        }
        scope.launch {
            // withContext accepts httpExecutor as a coroutine context. It suspends this coroutine
            // until the HTTP call returns, which keeps the network work off the main thread.
            val result = withContext(httpExecutor) {
                HttpHelper.getObjectWithParams("/app/im/click", params, ContactChannels::class.java)
            }
            // Assigning .value directly is allowed here because the coroutine resumes on
            // Dispatchers.Main. LiveData.setValue must run on the main thread.
            accountObjLiveData.value = result
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job cancels every coroutine launched in scope. A blocking HTTP
        // call still in progress is not interrupted. When it returns, withContext throws
        // cancellation, so the LiveData assignment that follows is skipped.
        job.cancel()
    }

    /**
     * 拉取im 专属客户信息
     */
    fun requestImCustomCardInfo(cid: String) {
        scope.launch {
            val result = withContext(httpExecutor) {
                // The parameter map is built inside the background block, and linkedMapOf keeps
                // keys in insertion order.
                val params = linkedMapOf<String, String>().apply {
                    put("cid", cid)
                }
                HttpHelper.getObjectWithParams(
                    "/app/im/client/card",
                    params,
                    ManagerCardInfoObj::class.java
                )
            }
            //更新指定信息
            cardInfoLiveData.value = result
        }
    }

    /**
     * 拉取im工作人员信息
     */
    fun requestImCustomWork(cid: String) {
        scope.launch {
            val result = withContext(httpExecutor) {
                val params = linkedMapOf<String, String>().apply {
                    put("cid", cid)
                }
                HttpHelper.getObjectWithParams(
                    "/app/im/customer/info",
                    params,
                    CustomerServiceInfo::class.java
                )
            }
            //更新指定信息
            customerInfoLiveData.value = result
        }
    }

    /**
     * 拉取订单状态流程列表
     */
    fun requestOrderTypes(status: String) {
        scope.launch {
            val result = withContext(httpExecutor) {
                val params = linkedMapOf<String, String>().apply {
                    put("status", status)
                }
                // The explicit type argument gives the whole response type.
                // OrderTypeObj::class.java tells HttpHelper the type of each element in the list.
                HttpHelper.getListWithParams<HttpResponse<List<OrderTypeObj>>>("/app/im/customer/info", params, OrderTypeObj::class.java)
            }
            //更新指定信息
            orderTypesLiveData.value = result
        }
    }

    /**
     * 获取充值信息卡片
     */
    fun requestRechargeActivity() {
        scope.launch {
            val result = withContext(httpExecutor) {
                // The map is empty, so this request carries no parameters.
                val params = linkedMapOf<String, String>()
                HttpHelper.getListWithParams<HttpResponse<List<RechargeCardEntity>>>(
                    "/app/im/select/send/active/card",
                    params,
                    RechargeCardEntity::class.java
                )
            }
            //更新指定信息
            contactCardsLiveData.value = result
        }
    }

    /**
     * 更新消息免打扰
     */
    fun updateDisturbance(status: String) {
        scope.launch {
            val result = withContext(httpExecutor) {
                val params = linkedMapOf<String, String>().apply {
                    put("status", status)
                }
                // Passing Any::class.java means the body is not mapped to a specific entity.
                // Observers of resultLiveData receive the response wrapper without a typed
                // payload.
                HttpHelper.getObjectWithParams(
                    "/app/im/message/nodisturbance/update", params,
                    Any::class.java
                )
            }
            //更新指定信息
            resultLiveData.value = result
        }
    }
}
