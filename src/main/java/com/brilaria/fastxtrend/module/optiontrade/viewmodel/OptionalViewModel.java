/*
 * Loads the activity gift list and posts the raw HttpResponse to a LiveData that its getter
 * creates on first use.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.optiontrade.entity.GuideInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

public class OptionalViewModel extends ViewModel {

    private MutableLiveData<HttpResponse<GuideInfo>> guideLiveData;

    public MutableLiveData<HttpResponse<GuideInfo>> guideLiveData() {
        if (guideLiveData == null) {
            guideLiveData = new MutableLiveData<>();
        }
        return guideLiveData;
    }

    public void queryGuide() {
        // No login check and no parameters; the response is posted even when the call fails, so
        // observers must inspect it.
        HttpHelper.enqueueWithParams("/app/recharge/gift/list/activity/tab/v2", new HashMap<>(), new JsonCallback<GuideInfo>() {
            @Override
            public void onResult(HttpResponse<GuideInfo> response) {
                guideLiveData().postValue(response);
            }
        });
    }
}
