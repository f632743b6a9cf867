/*
 * Drives a lucky-draw task screen with one request method per backend action: home config, running
 * a draw, broadcast messages, continuous rewards and their claims, draw chance counts and
 * extra-chance offers, claims, exchanges and histories. Each method queues its request through
 * HttpHelper, and its callback posts the unmodified HttpResponse to its own LiveData, created
 * lazily by the matching getter. No method checks the login state, and the two history queries use
 * a fixed page size of 20. queryHome is the only method that adds data from the user session.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.app.AppConfig;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s2.ChanceModel;
import s2.HeadTextModel;
import s2.LuckyDrawConfig;
import s2.LuckyDrawModel;
import s2.NumModel;
import s2.RecordModel;
import s2.RewardRecordModel;
import s2.TaskInfoModel;

public class TaskViewModel extends ViewModel {

    /**
     * One holder per endpoint. Each stays null until its getter is first called, either by an
     * observer or by a callback.
     */
    private MutableLiveData<HttpResponse<LuckyDrawConfig>> homeLiveData;
    private MutableLiveData<HttpResponse<TaskInfoModel>> runLiveData;
    private MutableLiveData<HttpResponse<List<RewardRecordModel>>> rewardHistoryLiveData;
    private MutableLiveData<HttpResponse<LuckyDrawModel>> rewardQueryLiveData;
    /**
     * Typed as Object because only the outcome of the claim is used, not a specific payload.
     */
    private MutableLiveData<HttpResponse<Object>> receiveRewardLiveData;
    private MutableLiveData<HttpResponse<ChanceModel>> moreChanceLiveData;
    /**
     * moreChanceReceiveLiveData and exchangeLiveData share the NumModel type but are kept apart,
     * so the two actions never overwrite each other's result.
     */
    private MutableLiveData<HttpResponse<NumModel>> moreChanceReceiveLiveData;
    private MutableLiveData<HttpResponse<NumModel>> exchangeLiveData;
    private MutableLiveData<HttpResponse<List<RecordModel>>> moreChanceHistoryLiveData;
    private MutableLiveData<HttpResponse<List<HeadTextModel>>> broadcastLiveData;
    private MutableLiveData<HttpResponse<NumModel>> chanceCountLiveData;

    /**
     * Lazily created; all later calls return the same instance, so observers and callbacks share
     * it.
     */
    public MutableLiveData<HttpResponse<List<HeadTextModel>>> broadcastLiveData() {
        if (broadcastLiveData == null) {
            broadcastLiveData = new MutableLiveData<>();
        }
        return broadcastLiveData;
    }
    public MutableLiveData<HttpResponse<NumModel>> chanceCountLiveData() {
        if (chanceCountLiveData == null) {
            chanceCountLiveData = new MutableLiveData<>();
        }
        return chanceCountLiveData;
    }

    public MutableLiveData<HttpResponse<List<RecordModel>>> moreChanceHistoryLiveData() {
        if (moreChanceHistoryLiveData == null) {
            moreChanceHistoryLiveData = new MutableLiveData<>();
        }
        return moreChanceHistoryLiveData;
    }

    public MutableLiveData<HttpResponse<LuckyDrawModel>> rewardQueryLiveData() {
        if (rewardQueryLiveData == null) {
            rewardQueryLiveData = new MutableLiveData<>();
        }
        return rewardQueryLiveData;
    }

    public MutableLiveData<HttpResponse<Object>> receiveRewardLiveData() {
        if (receiveRewardLiveData == null) {
            receiveRewardLiveData = new MutableLiveData<>();
        }
        return receiveRewardLiveData;
    }

    public MutableLiveData<HttpResponse<NumModel>> exchangeLiveData() {
        if (exchangeLiveData == null) {
            exchangeLiveData = new MutableLiveData<>();
        }
        return exchangeLiveData;
    }

    public MutableLiveData<HttpResponse<LuckyDrawConfig>> homeLiveData() {
        if (homeLiveData == null) {
            homeLiveData = new MutableLiveData<>();
        }
        return homeLiveData;
    }

    public MutableLiveData<HttpResponse<ChanceModel>> moreChanceLiveData() {
        if (moreChanceLiveData == null) {
            moreChanceLiveData = new MutableLiveData<>();
        }
        return moreChanceLiveData;
    }

    public MutableLiveData<HttpResponse<List<RewardRecordModel>>> rewardHistoryLiveData() {
        if (rewardHistoryLiveData == null) {
            rewardHistoryLiveData = new MutableLiveData<>();
        }
        return rewardHistoryLiveData;
    }

    public MutableLiveData<HttpResponse<TaskInfoModel>> runLiveData() {
        if (runLiveData == null) {
            runLiveData = new MutableLiveData<>();
        }
        return runLiveData;
    }

    public MutableLiveData<HttpResponse<NumModel>> moreChanceReceiveLiveData() {
        if (moreChanceReceiveLiveData == null) {
            moreChanceReceiveLiveData = new MutableLiveData<>();
        }
        return moreChanceReceiveLiveData;
    }

    /**
     * Sends an empty map. Each call is a separate request, and its result replaces any earlier one
     * in runLiveData.
     */
    public void run(){
        Map<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/luckydraw/run",
                params, new JsonCallback<TaskInfoModel>() {
                    @Override
                    public void onResult(HttpResponse<TaskInfoModel> response) {
                        runLiveData().postValue(response);
                    }
                });
    }

    /**
     * Sends an empty map and posts the list response as received.
     */
    public void getBroadcast(){
        Map<String, String> params = new HashMap<>();
        HttpHelper.enqueueWithParams("/activity/luckydraw/get/broadcast",
                params, new JsonCallback<List<HeadTextModel>>() {
                    @Override
                    public void onResult(HttpResponse<List<HeadTextModel>> response) {
                        broadcastLiveData().postValue(response);
                    }
                });
    }

    /**
     * Sends no parameters; the result goes to rewardQueryLiveData.
     */
    public void queryReward(){
        HttpHelper.enqueueWithParams("/activity/luckydraw/continuous/reward/query",
                new HashMap<>(), new JsonCallback<LuckyDrawModel>() {
                    @Override
                    public void onResult(HttpResponse<LuckyDrawModel> response) {
                        rewardQueryLiveData().postValue(response);
                    }
                });
    }

    /**
     * Sends no parameters; the result goes to chanceCountLiveData.
     */
    public void queryChanceCount(){
        HttpHelper.enqueueWithParams("/activity/luckydraw/chance/count",
                new HashMap<>(), new JsonCallback<NumModel>() {
                    @Override
                    public void onResult(HttpResponse<NumModel> response) {
                        chanceCountLiveData().postValue(response);
                    }
                });
    }
    /**
     * The page size of 20 is fixed here and is not taken from any shared constant.
     */
    public void queryRewardHistory(int page){
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        HttpHelper.enqueueWithParams("/activity/luckydraw/his",
                params, new JsonCallback<List<RewardRecordModel>>() {
                    @Override
                    public void onResult(HttpResponse<List<RewardRecordModel>> response) {
                        rewardHistoryLiveData().postValue(response);
                    }
                });
    }

    public void receiveReward(String id){
        Map<String, String> params = new HashMap<>();
        // id is put into the map as given, including null.
        params.put("id", id);
        HttpHelper.enqueueWithParams("/activity/luckydraw/continuous/reward/receive",
                params, new JsonCallback<Object>() {
                    @Override
                    public void onResult(HttpResponse<Object> response) {
                        // Posted even when the claim fails, so observers must check the response's
                        // outcome.
                        receiveRewardLiveData().postValue(response);
                    }
                });
    }

    public void queryHome(){
        Map<String, String> params = new HashMap<>();
        // telCode is added only when skipTelCode is false and the session and user info both
        // exist; otherwise the request goes out with an empty map.
        if (!LoginActivity.skipTelCode){
            if (AppConfig.getUserSession() != null &&
                    AppConfig.getUserSession().getUserInfo() !=null){
                // The value comes from the current session at call time, so it may be null if the
                // user info holds none.
                params.put("telCode", AppConfig.getUserSession().getUserInfo().getTelCode());
            }
        }
        HttpHelper.enqueueWithParams("/activity/luckydraw/home",
                params, new JsonCallback<LuckyDrawConfig>() {
                    @Override
                    public void onResult(HttpResponse<LuckyDrawConfig> response) {
                        homeLiveData().postValue(response);
                    }
                });
    }

    public void queryMoreChance(){
        HttpHelper.enqueueWithParams("/activity/luckydraw/more/chance",
                new HashMap<>(), new JsonCallback<ChanceModel>() {
                    @Override
                    public void onResult(HttpResponse<ChanceModel> response) {
                        moreChanceLiveData().postValue(response);
                    }
                });
    }

    public void queryMoreChanceHistory(int page){
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is 20, the same as queryRewardHistory.
        params.put("pageSize", String.valueOf(20));
        HttpHelper.enqueueWithParams("/activity/luckydraw/more/chance/his",
                params, new JsonCallback<List<RecordModel>>() {
                    @Override
                    public void onResult(HttpResponse<List<RecordModel>> response) {
                        moreChanceHistoryLiveData().postValue(response);
                    }
                });
    }

    /**
     * Both id and type are passed through unchanged. The result goes to moreChanceReceiveLiveData,
     * kept apart from exchangeMoreChance's result.
     */
    public void receiveMoreChance(String id, String type){
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        HttpHelper.enqueueWithParams("/activity/luckydraw/more/chance/receive",
                params, new JsonCallback<NumModel>() {
                    @Override
                    public void onResult(HttpResponse<NumModel> response) {
                        moreChanceReceiveLiveData().postValue(response);
                    }
                });
    }

    /**
     * Takes the same id and type parameters as receiveMoreChance but calls the exchange endpoint
     * and posts to exchangeLiveData.
     */
    public void exchangeMoreChance(String id, String type){
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        HttpHelper.enqueueWithParams("/activity/luckydraw/more/chance/exchange",
                params, new JsonCallback<NumModel>() {
                    @Override
                    public void onResult(HttpResponse<NumModel> response) {
                        exchangeLiveData().postValue(response);
                    }
                });
    }
}
