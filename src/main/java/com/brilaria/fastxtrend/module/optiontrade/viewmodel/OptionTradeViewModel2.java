/*
 * Exposes the results of four backend calls (a recharge gift list, an e-wallet jump table, credit
 * tip dialogs and a check for unclaimed novice task rewards) as LiveData for a screen to observe.
 * Each fetch method queues a request through HttpHelper, and its callback posts the whole
 * HttpResponse, including failed ones, to the matching LiveData, which is created lazily by its
 * getter. The UI observes a getter's LiveData and then calls the matching fetch method. Three of
 * the four fetches do nothing at all for a user who is not logged in.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.entity.RechargeGuide;
import com.brilaria.fastxtrend.module.optiontrade.entity.DialogInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletJumpInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.EwalletRequest;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state except the four lazily created LiveData holders, one per endpoint.
 */
public class OptionTradeViewModel2 extends ViewModel {

    private MutableLiveData<HttpResponse<List<DialogInfo2>>> creditTipLiveData;
    private MutableLiveData<HttpResponse<EwalletJumpInfo>> ewalletJumpLiveData;
    private MutableLiveData<HttpResponse<String>> unRewardLiveData;
    private MutableLiveData<HttpResponse<RechargeGuide>> giftListLiveData;

    /**
     * 獲取禮品列表resp
     *
     * @return MutableLiveData<HttpResponse<RechargeGuide>>
     */
    public MutableLiveData<HttpResponse<RechargeGuide>> giftListLiveData() {
        // Created on first use; later calls return the same instance, so observers and the
        // callback below share it.
        if (giftListLiveData == null) {
            giftListLiveData = new MutableLiveData<>();
        }
        return giftListLiveData;
    }
    /**
     * ewallet信息resp
     *
     * @return MutableLiveData<HttpResponse<List<DialogInfo2>>>
     */
    public MutableLiveData<HttpResponse<List<DialogInfo2>>> creditTipLiveData() {
        if (creditTipLiveData == null) {
            creditTipLiveData = new MutableLiveData<>();
        }
        return creditTipLiveData;
    }

    /**
     * ewallet信息resp
     *
     * @return MutableLiveData<HttpResponse<EwalletJumpInfo>>
     */
    public MutableLiveData<HttpResponse<EwalletJumpInfo>> ewalletJumpLiveData() {
        if (ewalletJumpLiveData == null) {
            ewalletJumpLiveData = new MutableLiveData<>();
        }
        return ewalletJumpLiveData;
    }


    public MutableLiveData<HttpResponse<String>> unRewardLiveData() {
        if (unRewardLiveData == null) {
            unRewardLiveData = new MutableLiveData<>();
        }
        return unRewardLiveData;
    }


    /**
     * 獲取禮品列表
     */
    public void fetchGiftList() {

        // Sends no parameters and does no login check, unlike the other three fetches.
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/tab/v2", new HashMap<>(), new JsonCallback<RechargeGuide>() {
            @Override
            public void onResult(HttpResponse<RechargeGuide> response) {
                giftListLiveData().postValue(response);

            }
        });
    }
    /**
     * 獲取ewallet信息
     */
    public void fetchJumpTable(EwalletRequest request) {
        // When logged out it returns without posting, so observers receive nothing rather than an
        // error response.
        if (!UserDao.isLoggedIn()) return;

        Map<String, String> params = new HashMap<>();
        // Defaults to "1"; it becomes "0" only for a non-null request whose isLoadData() is true,
        // so a null request sends "1".
        String requestType = "1";
        if (request != null && request.isLoadData()){
            requestType = "0";
        }
        params.put("requestType", requestType);
        HttpHelper.enqueueWithParams("/user/ewallet/get/jump/table", params, new JsonCallback<EwalletJumpInfo>() {
            @Override
            public void onResult(HttpResponse<EwalletJumpInfo> response) {
                // Copies the caller's request details onto the response data so the observer can
                // act on them without keeping the request itself.
                if (response.getData() !=null && request != null){
                    // A missing status from the server is treated as 1.
                    if (response.getData().getEwalletStatus() == null ){
                        response.getData().setEwalletStatus(1);
                    }
                    if (request.getNGetEwalletCallBack() != null){
                        response.getData().setEwalletCallBack(request.getNGetEwalletCallBack());
                    }
                    response.getData().setLoadData(request.isLoadData());
                    response.getData().setCashInSource(request.getCashInSource());
                }
                // Posted even when data is null or the call failed, so observers must check the
                // response themselves.
                ewalletJumpLiveData().postValue(response);
            }
        });
    }

    /**
     * 獲取后台配置信息
     */
    public void fetchCreditTip() {
        // Logged-out users get no request and no posted value.
        if (!UserDao.isLoggedIn()) return;

        HttpHelper.enqueueWithParams("/user/ewallet/get/new/credit/tip/v2", new HashMap<>(), new JsonCallback<List<DialogInfo2>>() {
            @Override
            public void onResult(HttpResponse<List<DialogInfo2>> response) {
                creditTipLiveData().postValue(response);
            }
        });
    }

    /**
     * 檢查新手任務是否有獎勵沒領取
     */
    public void fetchUnReward() {
        // Logged-out users get no request and no posted value.
        if (!UserDao.isLoggedIn()) return;

        HttpHelper.enqueueWithParams("/activity/novice/task/get/unReward", new HashMap<>(), new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> response) {
                unRewardLiveData().postValue(response);
            }
        });
    }

}
