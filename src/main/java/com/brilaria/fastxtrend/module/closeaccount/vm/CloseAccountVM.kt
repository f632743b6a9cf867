/*
 * Runs the close-account network requests for a screen. Each request method launches a coroutine
 * on the main thread, runs the blocking HttpHelper call on the shared ExecutorDispatcher, then
 * stores the HttpResponse in its own lazily created LiveData, which observers read through the
 * public getters. Cancelling the job in onCleared stops pending requests from publishing.
 */
package com.brilaria.fastxtrend.module.closeaccount.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brilaria.fastxtrend.app.ExecutorDispatcher
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.logoff.QuestionIssueObj
import app.logoff.UserAppBeforeObj

class CloseAccountVM  : ViewModel() {

    private val job = Job()
    /**
     * Main is used so the LiveData value setter runs on the main thread, as LiveData requires;
     * binding to job lets onCleared cancel every launch at once.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    private val dispatcher = ExecutorDispatcher.getInstance()

    override fun onCleared() {
        super.onCleared()
        // After this, new launches on scope do not start, and a cancelled coroutine does not
        // assign its late response.
        job.cancel()
    }

    private val userAppCaseData by lazy {
        MutableLiveData<HttpResponse<UserAppBeforeObj>>()
    }


    private val logOffData by lazy {
        MutableLiveData<HttpResponse<UserAppBeforeObj>>()
    }

    private val askUserQuestionsData by lazy {
        MutableLiveData<HttpResponse<List<QuestionIssueObj>>>()
    }

    private val closeAccountData by lazy {
        MutableLiveData<HttpResponse<String>>()
    }

    fun closeAccount(map: Map<String, String>) {
        val path = "/user/logOff/addQuestionnaire"
        scope.launch {
            // withContext suspends until the call returns on dispatcher, then the assignment
            // resumes on Main.
            closeAccountData.value = withContext(dispatcher) {
                HttpHelper.getObjectWithParams(path, map, String::class.java)
            }
        }
    }

    val closeAccountResult: MutableLiveData<HttpResponse<String>>
        get() = closeAccountData

    internal fun getDispatcher(): ExecutorDispatcher {
        return dispatcher
    }

    val userAppCaseResult: MutableLiveData<HttpResponse<UserAppBeforeObj>>
        get() = userAppCaseData

    val logOffResult: MutableLiveData<HttpResponse<UserAppBeforeObj>>
        get() = logOffData

    val askUserQuestions: MutableLiveData<HttpResponse<List<QuestionIssueObj>>>
        get() = askUserQuestionsData

    fun queryAskUserQuestion() {
        val path = "/user/logOff/getQuestionnaire"
        scope.launch {
            askUserQuestionsData.value = withContext(dispatcher) {
                // The questionnaire request takes no parameters, so an empty map is passed.
                HttpHelper.getListWithParams(path, mutableMapOf(), QuestionIssueObj::class.java)
            }
        }
    }

    fun queryUserAppCase() {
        val path = "/user/logOff/logOffConfirm"
        scope.launch {
            userAppCaseData.value = withContext(dispatcher){
                HttpHelper.getObjectWithParams(path, mutableMapOf(), UserAppBeforeObj::class.java)
            }
        }
    }

    /** The Me page's check before closing: the account case that the first close-account page shows. */
    fun checkCloseAccount() = queryUserAppCase()

    /**
     * Returns the same LiveData as userAppCaseResult, so queryUserAppCase and checkCloseAccount
     * update both.
     */
    val closeAccountLiveData: MutableLiveData<HttpResponse<UserAppBeforeObj>>
        get() = userAppCaseData

    /**
     * Writes to logOffData, which is separate from userAppCaseData even though both hold the same
     * response type.
     */
    fun requestUserLogoffObj() {
        val path = "/user/logOff/logOff"
        scope.launch {
            logOffData.value = withContext(dispatcher) {
                HttpHelper.getObjectWithParams(path, mutableMapOf(), UserAppBeforeObj::class.java)
            }
        }
    }

}
