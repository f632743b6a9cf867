/*
 * Fetches the recharge gift tip with an empty parameter map and exposes the response through a
 * lazily created LiveData.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.funds.entity.RechargeGiveDetail;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

public class GiftTipViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<RechargeGiveDetail>> giftTip;

    public MutableLiveData<HttpResponse<RechargeGiveDetail>> getGiftTip() {
        if (giftTip == null) {
            giftTip = new MutableLiveData<>();
        }
        return giftTip;
    }

    /**
     * 获取赠金信息
     */
    public void loadGiftTip() {
        HttpHelper.enqueueWithParams("/user/ewallet/recharge/give/tip", new HashMap<>(), new JsonCallback<RechargeGiveDetail>() {
            @Override
            public void onResult(HttpResponse<RechargeGiveDetail> response) {
                // Goes through the getter, so the LiveData exists even if loadGiftTip runs before
                // anyone observes it; postValue hands the value to the main thread.
                getGiftTip().postValue(response);
            }
        });
    }

}
