/*
 * Holds five lazily created LiveData holders for the barrier-clearing activity, plus five request
 * methods that each post one server endpoint's response into its matching holder. A screen gets a
 * holder from its getter, observes it, and then calls the matching load or receive method. Each
 * response arrives in JsonCallback.onResult and is published with postValue, which may be called
 * from any thread. Every request method returns without sending anything when UserDao.isLoggedIn()
 * is false, so observers get no update in that case. Each holder keeps the last response posted to
 * it.
 */
package com.brilaria.fastxtrend.module.bluntshut.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

import app.reward.DailyBluntShutObj;
import app.reward.RedDataObj;
import app.reward.TotalBluntShutObj;

/**
 * 清障集结
 */
public class ClearBarrierViewModel extends ViewModel {

    /**
     * 未领取的奖励
     */
    private MutableLiveData<HttpResponse<RedDataObj>> unclaimedLiveData;
    /**
     * Created on first call and reused afterwards, so the observer and the callback in
     * loadUnclaimed share one instance. Go through the getter, because the field stays null until
     * the getter has been called once.
     */
    public MutableLiveData<HttpResponse<RedDataObj>> getUnclaimed() {
        if (null == unclaimedLiveData) {
            unclaimedLiveData = new MutableLiveData<>();
        }
        return unclaimedLiveData;
    }
    /**
     * 每日清障数据
     */
    private MutableLiveData<HttpResponse<DailyBluntShutObj>> dayLiveData;
    /**
     * Same lazy pattern as getUnclaimed; loadDay posts into this holder.
     */
    public MutableLiveData<HttpResponse<DailyBluntShutObj>> getDay() {
        if (null == dayLiveData) {
            dayLiveData = new MutableLiveData<>();
        }
        return dayLiveData;
    }
    /**
     * 领取日阶段奖励
     */
    private MutableLiveData<HttpResponse<Object>> dayRewardLiveData;
    public MutableLiveData<HttpResponse<Object>> getDayReward() {
        if (null == dayRewardLiveData) {
            dayRewardLiveData = new MutableLiveData<>();
        }
        return dayRewardLiveData;
    }
    /**
     * 累计奖励数据
     */
    private MutableLiveData<HttpResponse<TotalBluntShutObj>> totalLiveData;
    public MutableLiveData<HttpResponse<TotalBluntShutObj>> getTotal() {
        if (null == totalLiveData) {
            totalLiveData = new MutableLiveData<>();
        }
        return totalLiveData;
    }
    /**
     * 领取累计阶段奖励
     */
    private MutableLiveData<HttpResponse<Object>> rewardLiveData;
    public MutableLiveData<HttpResponse<Object>> getReward() {
        if (null == rewardLiveData) {
            rewardLiveData = new MutableLiveData<>();
        }
        return rewardLiveData;
    }

    /**
     * 获取未领取的奖励
     */
    public void loadUnclaimed() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        // The map is left empty, so this request carries no caller-supplied parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/clearBarrier/getUnclaimed", params, new JsonCallback<RedDataObj>() {
            @Override
            public void onResult(HttpResponse<RedDataObj> result) {
                // postValue hands the value to the main thread; if several posts arrive before it
                // runs, observers see only the last one.
                getUnclaimed().postValue(result);
            }
        });
    }

    /**
     * 获取每日清障数据
     */
    public void loadDay() {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/clearBarrier/day", params, new JsonCallback<DailyBluntShutObj>() {
            @Override
            public void onResult(HttpResponse<DailyBluntShutObj> result) {
                getDay().postValue(result);
            }
        });
    }
    /**
     * 领取日阶段奖励
     */
    public void receiveDayReward(long id, int barrierLevel, int stage, String stageReward) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Every parameter travels as a string: the numbers are converted with String.valueOf, and
        // stageReward is put into the map as given.
        params.put("id", String.valueOf(id));
        params.put("barrierLevel", String.valueOf(barrierLevel));
        params.put("stage", String.valueOf(stage));
        params.put("stageReward", stageReward);
        HttpHelper.enqueueWithParams("/activity/clearBarrier/receive/reward/day", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                // The body type is Object, so observers of getDayReward receive the response
                // without a typed payload.
                getDayReward().postValue(result);
            }
        });
    }

    /**
     * 获取累计奖励列表，等级大于0时按等级筛选
     */
    public void loadTotal(int selLevel) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // A level of zero or less omits barrierLevel entirely. For example, loadTotal(0) sends an
        // empty map, while loadTotal(3) sends barrierLevel=3.
        if (selLevel > 0) {
            params.put("barrierLevel", "" + selLevel);
        }
        HttpHelper.enqueueWithParams("/activity/clearBarrier/total", params, new JsonCallback<TotalBluntShutObj>() {
            @Override
            public void onResult(HttpResponse<TotalBluntShutObj> result) {
                getTotal().postValue(result);
            }
        });
    }
    /**
     * 领取累计阶段奖励
     */
    public void receiveReward(String id, boolean high) {
        if (!UserDao.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The flag is encoded as "1" or "0". For example, receiveReward("42", true) sends id=42
        // and isHigh=1.
        params.put("isHigh", high ? "1" : "0");
        HttpHelper.enqueueWithParams("/activity/clearBarrier/receive/reward", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                getReward().postValue(result);
            }
        });
    }
}
