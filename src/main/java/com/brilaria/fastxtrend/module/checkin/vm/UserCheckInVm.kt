/*
 * Exposes check-in data to the UI. Each public method launches a coroutine in mScope, runs one
 * HttpHelper request on the dispatcher, and stores the returned HttpResponse in one of the lazily
 * created LiveData fields. The methods return nothing, so callers get results by observing those
 * fields. Only loadCheckInInfo and loadCheckInNewInfo return early without a request when there is
 * no current user. Clearing the ViewModel cancels the shared job and, with it, every request still
 * running.
 */
package com.brilaria.fastxtrend.module.checkin.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.dao.UserDao
import com.brilaria.fastxtrend.module.checkin.entity.CheckInInfo
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInInfo
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckInNewInfo
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessNewObj
import com.brilaria.fastxtrend.module.checkin.entity.UserCheckedInSuccessObj
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCheckInVm : ViewModel() {

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its sibling requests.
     */
    private val mJob: Job = SupervisorJob()
    /**
     * Dispatchers.Main makes every LiveData value assignment run on the main thread, which
     * setValue requires.
     */
    val mScope: CoroutineScope = CoroutineScope(Dispatchers.Main + mJob)

    /**
     * IO线程池
     */
    internal val dispatcher = ExecutorDispatcher.getInstance()

    /**
     * Created on first access, either by an observer or by the first result assignment.
     */
    val checkInInfo by lazy {
        MutableLiveData<HttpResponse<UserCheckInInfo>>()
    }

    /**
     * 新版签到信息
     */
    val checkInNewInfo by lazy {
        MutableLiveData<HttpResponse<UserCheckInNewInfo>>()
    }

    /**
     * 新版签到结果
     */
    val checkInNewResult by lazy {
        MutableLiveData<HttpResponse<UserCheckedInSuccessNewObj>>()
    }

    val checkInResult by lazy {
        MutableLiveData<HttpResponse<UserCheckedInSuccessObj>>()
    }

    /**
     * 任务对象
     */
    val taskObj by lazy {
        MutableLiveData<HttpResponse<CheckInInfo>>()
    }

    /**
     * 签到结果
     */
    val checkInV3Result by lazy {
        MutableLiveData<HttpResponse<CheckInReward>>()
    }

    fun loadCheckInInfo() {
        // Without a current user, no request is made and the LiveData keeps its previous value.
        UserDao.getInstance().currentUser ?: return
        mScope.launch {
            // withContext suspends while the request runs on the dispatcher, then resumes on Main
            // to set the value.
            checkInInfo.value = withContext(dispatcher) {
                HttpHelper.getObject("/user/sign/list", UserCheckInInfo::class.java)
            }
        }
    }

    fun loadCheckInNewInfo() {
        UserDao.getInstance().currentUser ?: return
        mScope.launch {
            checkInNewInfo.value = withContext(dispatcher) {
                HttpHelper.getObject("/user/sign/list/v2", UserCheckInNewInfo::class.java)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // If a request is still in flight, withContext throws CancellationException when it
        // returns, so no value is assigned after clearing.
        mJob.cancel()
    }

    fun checkInV3(taskId: String) {
        mScope.launch {
            checkInV3Result.value = withContext(dispatcher) {
                // The taskId is the only request parameter.
                val params = mutableMapOf<String, String>().apply {
                    put("taskId", taskId)
                }
                HttpHelper.getObjectWithParams("/user/sign/add/v3",params, CheckInReward::class.java)
            }
        }
    }

    fun doUserCheckedIn() {
        mScope.launch {
            checkInResult.value = withContext(dispatcher) {
                HttpHelper.getObject("/user/sign/add", UserCheckedInSuccessObj::class.java)
            }
        }
    }

    fun doUserCheckedInNew() {
        mScope.launch {
            checkInNewResult.value = withContext(dispatcher) {
                HttpHelper.getObject("/user/sign/add/v2", UserCheckedInSuccessNewObj::class.java)
            }
        }
    }

    fun loadCheckInNewInfoV3() {
        mScope.launch {
            // Writes to the same checkInNewInfo as loadCheckInNewInfo, so whichever request
            // completes last sets the observed value.
            checkInNewInfo.value = withContext(dispatcher) {
                HttpHelper.getObject("/user/sign/list/v3", UserCheckInNewInfo::class.java)
            }
        }
    }

    fun loadCheckInTaskObj() {
        mScope.launch {
            taskObj.value = withContext(dispatcher) {
                // Uses the same v3 path as loadCheckInNewInfoV3, but parses the response as
                // CheckInInfo and posts it to taskObj.
                HttpHelper.getObject("/user/sign/list/v3", CheckInInfo::class.java)
            }
        }
    }

}
