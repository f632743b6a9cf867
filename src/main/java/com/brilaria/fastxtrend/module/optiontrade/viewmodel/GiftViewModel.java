/*
 * Fetches gift-pack, gift-popup status and recharge-type data and posts each response into its own
 * LiveData. Each getter creates its LiveData on first call and returns that instance afterwards.
 * Each request enqueues a call through HttpHelper, whose callback publishes with postValue so
 * observers receive it on the main thread. requestGift also marks the returned gift pack with the
 * type of the selection that asked for it.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInGuideHelper;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPackInfo;
import com.brilaria.fastxtrend.module.optiontrade.entity.GiftPopStatus;
import com.brilaria.fastxtrend.module.optiontrade.entity.TypeSelection;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class GiftViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<RechargeChannelInfo>> rechargeTypesData;
    private MutableLiveData<HttpResponse<GiftPackInfo>> giftData;
    private MutableLiveData<HttpResponse<GiftInfo2>> rechargeInfoData;
    private MutableLiveData<HttpResponse<GiftPopStatus>> giftPopStatusData;

    public MutableLiveData<HttpResponse<GiftPackInfo>> getGiftData() {
        if (giftData == null) {
            giftData = new MutableLiveData<>();
        }

        return giftData;
    }

    public MutableLiveData<HttpResponse<GiftPopStatus>> getGiftPopStatusData() {
        if (giftPopStatusData == null) {
            giftPopStatusData = new MutableLiveData<>();
        }

        return giftPopStatusData;

    }

    public MutableLiveData<HttpResponse<RechargeChannelInfo>> getRechargeTypesData() {
        if (rechargeTypesData == null) {
            rechargeTypesData = new MutableLiveData<>();
        }

        return rechargeTypesData;
    }

    public MutableLiveData<HttpResponse<GiftInfo2>> getRechargeInfoData() {
        if (rechargeInfoData == null) {
            rechargeInfoData = new MutableLiveData<>();
        }

        return rechargeInfoData;
    }

    /**
     * Nothing is sent when the user is logged out or typeSelection is null, and then giftData
     * receives no value.
     */
    public void requestGift(TypeSelection typeSelection) {
        if (UserDao.isLoggedIn()) {
            if (typeSelection == null) {
                return;
            }
            Map<String, String> args = new HashMap<>();
            if (UserDao.isLoggedIn()) {
                // The number of times the recharge page has been entered, as counted by
                // CashInGuideHelper, goes up as a string parameter.
                args.put("enterRechargeCount", String.valueOf(CashInGuideHelper.getRechargePageCount()));
            }
            HttpHelper.enqueueWithParams("/app/recharge/activity/gift/v2", args, new JsonCallback<GiftPackInfo>() {
                @Override
                public void onResult(HttpResponse<GiftPackInfo> response) {
                    // The selection type is written onto the gift pack so an observer can tell
                    // which selection the response belongs to. A response with null data is still
                    // posted, just without that type.
                    if (response.getData() != null) {
                        response.getData().setGiftPackType(typeSelection.getType());
                    }

                    getGiftData().postValue(response);
                }
            });
        }
    }

    /**
     * Unlike requestGift, this sends the request without checking login state.
     */
    public void requestGiftPopStatus() {

        HttpHelper.enqueueWithParams("/app/recharge/activity/gift/pop/status", new HashMap<>(), new JsonCallback<GiftPopStatus>() {
            @Override
            public void onResult(HttpResponse<GiftPopStatus> response) {
                getGiftPopStatusData().postValue(response);
            }
        });
    }


    public void requestRechargeTypes(GiftPackInfo lossGiftObj) {
        // This goes through plain enqueue with no request parameters.
        HttpHelper.enqueue("/app/recharge/types", new JsonCallback<RechargeChannelInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeChannelInfo> response) {
                getRechargeTypesData().postValue(response);
            }
        });
    }
}
