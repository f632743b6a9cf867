/*
 * Runs the invite-friends network requests and hands each result to the UI as LiveData. Every load
 * or action method builds a string parameter map and enqueues it on HttpHelper against a fixed
 * path. Its JsonCallback then posts the whole HttpResponse, failed ones included, into the
 * matching MutableLiveData, sometimes after stamping extra values onto the data. The holders are
 * created lazily by their getters, and the callbacks go through those getters too, so a result has
 * somewhere to land even if nothing has observed yet. postValue lets the callback run on any
 * thread.
 */
package com.brilaria.fastxtrend.module.invitefriends.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.invitefriends.entity.InviteFriendsResult;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteInfo;
import com.brilaria.fastxtrend.module.invitefriends.entity.InviteTask;
import com.brilaria.fastxtrend.module.invitefriends.entity.TaskListResult;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendViewModel extends ViewModel {

    /**
     * Holders start null and are only reached through their getters; rewardResult is fed by two
     * different request methods.
     */
    private MutableLiveData<HttpResponse<InviteInfo>> indexData;
    private MutableLiveData<HttpResponse<InviteFriendsResult>> inviteListData;
    private MutableLiveData<HttpResponse<List<InviteTask>>> taskListData;
    private MutableLiveData<HttpResponse<String>> rewardResult;
    private MutableLiveData<HttpResponse<TaskListResult>> guestTaskData;
    private MutableLiveData<HttpResponse<TaskListResult>> rewardRecordData;
    private MutableLiveData<HttpResponse<Object>> pushResult;


    public MutableLiveData<HttpResponse<InviteFriendsResult>> getInviteListData() {
        if (inviteListData == null) {
            inviteListData = new MutableLiveData<>();
        }
        return inviteListData;
    }
    public MutableLiveData<HttpResponse<InviteInfo>> getIndexData() {
        if (indexData == null) {
            indexData = new MutableLiveData<>();
        }
        return indexData;
    }

    public MutableLiveData<HttpResponse<TaskListResult>> getGuestTaskData() {
        if (guestTaskData == null) {
            guestTaskData = new MutableLiveData<>();
        }
        return guestTaskData;
    }

    public MutableLiveData<HttpResponse<TaskListResult>> getRewardRecordData() {
        if (rewardRecordData == null) {
            rewardRecordData = new MutableLiveData<>();
        }
        return rewardRecordData;
    }

    public MutableLiveData<HttpResponse<List<InviteTask>>> getTaskListData() {
        if (taskListData == null) {
            taskListData = new MutableLiveData<>();
        }
        return taskListData;
    }

    public MutableLiveData<HttpResponse<Object>> getPushResult() {
        if (pushResult == null) {
            pushResult = new MutableLiveData<>();
        }
        return pushResult;
    }
    /**
     * Page and pageSize are sent as decimal strings, e.g. page 2 with pageSize 20 becomes "2" and
     * "20". needRefresh is never sent to the server; it is copied onto successful, non-null data
     * so the observer receives the caller's flag with the result, while failed responses arrive
     * without it.
     */
    public void loadInvites(String status, int page, int pageSize, boolean needRefresh) {

        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("page", page + "");
        map.put("pageSize", pageSize + "");

        HttpHelper.enqueueWithParams("/activity/friend/invites/list", map, new JsonCallback<InviteFriendsResult>() {
            @Override
            public void onResult(HttpResponse<InviteFriendsResult> response) {
                if (response.isSuccess() && response.getData() != null) {
                    response.getData().setNeedRefreshList(needRefresh);
                }
                getInviteListData().postValue(response);
            }
        });
    }

    /**
     * Takes no parameters, but an empty map is still passed to enqueueWithParams.
     */
    public void loadIndex() {
        Map<String, String> map = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/friend/invites/index", map, new JsonCallback<InviteInfo>() {
            @Override
            public void onResult(HttpResponse<InviteInfo> response) {
                getIndexData().postValue(response);
            }
        });
    }

    public void loadGuestTasks() {
        Map<String, String> map = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/friend/invites/guest/task/list", map, new JsonCallback<TaskListResult>() {
            @Override
            public void onResult(HttpResponse<TaskListResult> response) {
                getGuestTaskData().postValue(response);
            }
        });
    }

    /**
     * A successful non-empty list gets guestUserId stamped on its first task only, which carries
     * the requested guest back to the observer; an empty list or a failure is posted unchanged.
     */
    public void loadTaskList(String guestUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("guestUserId", guestUserId);
        HttpHelper.enqueueWithParams("/activity/friend/invites/task/list", map, new JsonCallback<List<InviteTask>>() {
            @Override
            public void onResult(HttpResponse<List<InviteTask>> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        response.getData().get(0).setGuestUserId(guestUserId);
                    }
                }
                getTaskListData().postValue(response);
            }
        });
    }

    /**
     * The page size is fixed at 10 here, unlike loadInvites, which takes it from the caller.
     */
    public void loadRewardRecords(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        HttpHelper.enqueueWithParams("/activity/friend/invites/reward/record/list", map, new JsonCallback<TaskListResult>() {
            @Override
            public void onResult(HttpResponse<TaskListResult> response) {
                getRewardRecordData().postValue(response);
            }
        });
    }

    /**
     * On success the server's data is replaced by the requested taskId, so the observer of
     * rewardResult learns which task was rewarded; on failure the response is posted as received.
     */
    public void addReward(String taskId, String isHost) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("isHost", isHost);
        HttpHelper.enqueueWithParams("/activity/friend/invites/add/reward", map, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                if (response.isSuccess()) {
                    response.setData(taskId);
                }
                getRewardResult().postValue(response);
            }
        });
    }

    /**
     * Calls the same endpoint with the same parameters as addReward, but a success carries the
     * caller's data value instead of the taskId, and that string is the only way the observer can
     * tell the two results apart.
     */
    public void addRewardForTask(final String data, String taskId, String isHost) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("isHost", isHost);
        HttpHelper.enqueueWithParams("/activity/friend/invites/add/reward", map, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                if (response.isSuccess()) {
                    response.setData(data);
                }
                getRewardResult().postValue(response);
            }
        });
    }

    /**
     * Both reward methods post here, and LiveData keeps only the latest posted value, so two
     * results posted before the main thread runs reach the observer as one.
     */
    public MutableLiveData<HttpResponse<String>> getRewardResult() {
        if (rewardResult == null) {
            rewardResult = new MutableLiveData<>();
        }
        return rewardResult;
    }

    /**
     * The push response is forwarded untouched, with no success check.
     */
    public void sendInvitePush(String guestUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("guestUserId", guestUserId);
        HttpHelper.enqueueWithParams("/activity/friend/invites/send/invite/push", map, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> response) {
                getPushResult().postValue(response);
            }
        });
    }
}
