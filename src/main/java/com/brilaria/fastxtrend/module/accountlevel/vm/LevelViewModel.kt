/*
 * Loads the account level home tab and the level notice list from two endpoints, and exposes each
 * response through its own LiveData. Each load sends an empty parameter map and posts whatever the
 * callback hands back, including null, so observers must handle a null response. postValue lets
 * the callbacks publish from any thread. Because LiveData keeps the last value, an observer
 * attached after the load still receives it.
 */
package com.brilaria.fastxtrend.module.accountlevel.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brilaria.fastxtrend.module.accountlevel.entity.AccountLevelTab
import com.brilaria.fastxtrend.module.accountlevel.entity.LevelNotice
import com.brilaria.fastxtrend.net.http.HttpHelper
import com.brilaria.fastxtrend.net.http.HttpResponse
import com.brilaria.fastxtrend.net.http.JsonCallback

class LevelViewModel : ViewModel() {
    private var homeLiveDataOrNull: MutableLiveData<HttpResponse<AccountLevelTab>>? =
        null
    /**
     * Created on first access and reused, so loadHome and observers share the same instance
     * whichever touches it first.
     */
    val homeLiveData: MutableLiveData<HttpResponse<AccountLevelTab>>
        get() {
            if (homeLiveDataOrNull == null) {
                homeLiveDataOrNull =
                    MutableLiveData<HttpResponse<AccountLevelTab>>()
            }
            return homeLiveDataOrNull!!
        }

    private var descLiveDataOrNull: MutableLiveData<HttpResponse<List<LevelNotice>>>? =
        null
    val descLiveData: MutableLiveData<HttpResponse<List<LevelNotice>>>
        get() {
            if (descLiveDataOrNull == null) {
                descLiveDataOrNull =
                    MutableLiveData<HttpResponse<List<LevelNotice>>>()
            }
            return descLiveDataOrNull!!
        }

    fun loadHome() {
        HttpHelper.enqueueWithParams("/user/level/v2/home", HashMap<String, String>(),
            object : JsonCallback<AccountLevelTab>() {
                override fun onResult(j: HttpResponse<AccountLevelTab>?) {
                    homeLiveData.postValue(j)
                }
            })
    }

    fun loadNotifyList() {
        HttpHelper.enqueueWithParams("/user/level/v2/notify/list", HashMap(),
            object : JsonCallback<List<LevelNotice>>() {
                override fun onResult(j: HttpResponse<List<LevelNotice>>?) {
                    descLiveData.postValue(j)
                }
            })
    }

}
