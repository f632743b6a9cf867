/*
 * Sends a recharge payment request and a save-info request, each posting its raw HttpResponse into
 * a lazily created LiveData. Both take a raw Map from the caller and pass it on unchanged, and
 * both callbacks write the fields directly, so getPayH5 and getSaveInfo must be called before the
 * matching request.
 */
package com.brilaria.fastxtrend.module.funds.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.funds.entity.CashoutResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.Map;

public class PaymentViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<CashoutResponse>> payH5;
    private MutableLiveData<HttpResponse<Object>> saveInfo;     //保存信息

    public MutableLiveData<HttpResponse<CashoutResponse>> getPayH5() {
        if (payH5 == null) {
            payH5 = new MutableLiveData<>();
        }
        return payH5;
    }

    public MutableLiveData<HttpResponse<Object>> getSaveInfo() {
        if (saveInfo == null) {
            saveInfo = new MutableLiveData<>();
        }
        return saveInfo;
    }

    /**
     * 申请支付方式
     */
    public void requestPayH5(Map map) {
        // Same endpoint as the H5 payment in RechargeViewModel, but without its fallback that
        // copies the request amount into an empty response amount.
        HttpHelper.enqueueWithParams("/app/recharge/pay/h5/v2", map, new JsonCallback<CashoutResponse>() {
            @Override
            public void onResult(HttpResponse<CashoutResponse> response) {
                payH5.postValue(response);
            }
        });
    }

    /**
     * 保存信息
     */
    public void submitSaveInfo(Map map) {
        HttpHelper.enqueueWithParams("/app/recharge/save/info", map, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse response) {
                saveInfo.postValue(response);
            }
        });
    }
}
