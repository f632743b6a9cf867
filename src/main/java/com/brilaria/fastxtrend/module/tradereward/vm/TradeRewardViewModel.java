/*
 * Requests the trade-stage task list and claims task rewards, either one or all at once, and posts
 * each HTTP response into a LiveData the screen observes. Each request method first checks
 * UserDao.isLoggedIn. When the user is logged out it returns without sending a request or posting
 * a value. The three holders are created lazily by their getters and then reused, so observers and
 * network callbacks reach the same instance. Both task-list loads post into the one
 * SingleLiveEvent.
 */
package com.brilaria.fastxtrend.module.tradereward.vm;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.checkin.entity.CheckInReward;
import com.brilaria.fastxtrend.module.tradereward.entity.TradeRewardData;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.SingleLiveEvent;

import java.util.HashMap;
import java.util.List;

public class TradeRewardViewModel extends ViewModel {

    /**
     * Written by both loadTaskList and loadTaskListWithCallback. This is a SingleLiveEvent, unlike
     * the other two holders.
     */
    private SingleLiveEvent<HttpResponse<TradeRewardData>> taskListLiveData;
    private MutableLiveData<HttpResponse<CheckInReward>> receiveLiveData;
    private MutableLiveData<HttpResponse<List<CheckInReward>>> receiveAllLiveData;

    public void receiveAllTasks() {
        if (!UserDao.isLoggedIn()) return;
        String url = "/activity/trade/stage/task/receive/all";
        // The map is left empty, so the claim-all request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams(url, params, new JsonCallback<List<CheckInReward>>() {
            @Override
            public void onResult(HttpResponse<List<CheckInReward>> response) {
                // postValue can be called from any thread and delivers on the main thread. If two
                // results arrive before dispatch, observers see only the later one.
                getReceiveAllLiveData().postValue(response);
            }
        });
    }

    public void receiveTask(String taskId) {
        if (!UserDao.isLoggedIn()) return;
        String url = "/activity/trade/stage/task/receive";
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        HttpHelper.enqueueWithParams(url, params, new JsonCallback<CheckInReward>() {
            @Override
            public void onResult(HttpResponse<CheckInReward> response) {
                getReceiveLiveData().postValue(response);
            }
        });
    }

    public MutableLiveData<HttpResponse<List<CheckInReward>>> getReceiveAllLiveData() {
        if (receiveAllLiveData == null) {
            receiveAllLiveData = new MutableLiveData<>();
        }
        return receiveAllLiveData;
    }

    public MutableLiveData<HttpResponse<CheckInReward>> getReceiveLiveData() {
        if (receiveLiveData == null) {
            receiveLiveData = new MutableLiveData<>();
        }
        return receiveLiveData;
    }

    public SingleLiveEvent<HttpResponse<TradeRewardData>> getTaskListLiveData() {
        if (taskListLiveData == null) {
            taskListLiveData = new SingleLiveEvent<>();
        }
        return taskListLiveData;
    }

    public void loadTaskList() {
        if (!UserDao.isLoggedIn()) return;

        String url = "/activity/trade/stage/task/list";
        HttpHelper.enqueue(url, new JsonCallback<TradeRewardData>() {
            @Override
            public void onResult(HttpResponse<TradeRewardData> r) {
                getTaskListLiveData().postValue(r);
            }
        });
    }

    /**
     * Sends the same request as loadTaskList, but the observer also receives the given callback
     * inside the TradeRewardData.
     */
    public void loadTaskListWithCallback(Handler.Callback callback) {
        if (!UserDao.isLoggedIn()) return;
        HttpHelper.enqueue("/activity/trade/stage/task/list", new JsonCallback<TradeRewardData>() {
            @Override
            public void onResult(HttpResponse<TradeRewardData> r) {
                // When the response has no data, an empty TradeRewardData is created and set. The
                // observer therefore always gets a non-null data object carrying the callback,
                // even for a failed request.
                if (r.getData() != null) {
                    r.getData().setCallbackHandler(callback);
                } else {
                    TradeRewardData data = new TradeRewardData();
                    data.setCallbackHandler(callback);
                    r.setData(data);
                }
                getTaskListLiveData().postValue(r);
            }
        });
    }
}
