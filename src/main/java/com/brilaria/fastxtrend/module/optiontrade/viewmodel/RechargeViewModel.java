/*
 * Loads data for the recharge screen: whether a gift pop-up applies, and which recharge channels
 * are available. Each request posts its HttpResponse into a LiveData that its getter creates
 * lazily. Both callbacks post through the getter, so requests need no prior getter call.
 * requestRechargeTypes can attach an OptionGiftPopup, supplied by the caller, to the channel data
 * before it is published.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.optiontrade.entity.GiftInfo2;
import com.brilaria.fastxtrend.module.optiontrade.entity.OptionGiftPopup;
import com.brilaria.fastxtrend.module.optiontrade.entity.PlaceholderEntity;
import com.brilaria.fastxtrend.module.optiontrade.entity.RechargeChannelInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

public class RechargeViewModel extends ViewModel {

    private MutableLiveData<HttpResponse<RechargeChannelInfo>> rechargeTypes;
    private MutableLiveData<HttpResponse<PlaceholderEntity>> giftPopStatus;
    private MutableLiveData<HttpResponse<GiftInfo2>> configResult;
    private MutableLiveData<HttpResponse<OptionGiftPopup>> infoResult;

    public MutableLiveData<HttpResponse<PlaceholderEntity>> getGiftPopStatus() {
        if (giftPopStatus == null) {
            giftPopStatus = new MutableLiveData();
        }
        return giftPopStatus;
    }

    public MutableLiveData<HttpResponse<OptionGiftPopup>> getInfoResult() {
        if (infoResult == null) {
            infoResult = new MutableLiveData();
        }
        return infoResult;
    }

    public MutableLiveData<HttpResponse<RechargeChannelInfo>> getRechargeTypes() {
        if (rechargeTypes == null) {
            rechargeTypes = new MutableLiveData();
        }
        return rechargeTypes;
    }

    public MutableLiveData<HttpResponse<GiftInfo2>> getConfigResult() {
        if (configResult == null) {
            configResult = new MutableLiveData();
        }
        return configResult;
    }

    /**
     * 功  能：查询是否需要给予券
     */
    public void requestGiftPopStatus() {
        // Posts every response, success or failure, so observers must check the response itself
        // before using the status.
        HttpHelper.enqueueWithParams("/app/recharge/activity/gift/pop/status", new HashMap<>(), new JsonCallback<PlaceholderEntity>() {
            @Override
            public void onResult(HttpResponse<PlaceholderEntity> response) {
                getGiftPopStatus().postValue(response);
            }
        });
    }

    /**
     * 功  能：可进行充值的渠道
     *
     * @param giftPopup 活动数据，非空时设置到返回的充值渠道数据中
     *
     */

    public void requestRechargeTypes(final OptionGiftPopup giftPopup) {
        HttpHelper.enqueue("/app/recharge/types", new JsonCallback<RechargeChannelInfo>() {
            @Override
            public void onResult(HttpResponse<RechargeChannelInfo> response) {
                // Both checks are needed: a failed response may carry no data, and a null
                // giftPopup leaves the channel data as the server sent it. The gift is attached
                // before posting, so observers never see the channels without it.
                if (response.getData() != null && giftPopup != null) {
                    response.getData().setActivityLossGiftObj(giftPopup);
                }

                getRechargeTypes().postValue(response);
            }
        });
    }

}
