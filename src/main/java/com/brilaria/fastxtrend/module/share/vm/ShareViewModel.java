/*
 * Fetches share content from the screenshot-share endpoint and exposes each response as LiveData
 * for the UI to observe.
 */
package com.brilaria.fastxtrend.module.share.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brilaria.fastxtrend.module.share.entity.ShareContent;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<HttpResponse<ShareContent>> responseLiveData;

    {
        // The LiveData is created once per ViewModel in an initializer, so observers can attach
        // before requestShare is called.
        responseLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<HttpResponse<ShareContent>> getResponseLiveData() {
        return responseLiveData;
    }

    public void requestShare() {
        HttpHelper.enqueue("/activity/screenshot/share", new JsonCallback<ShareContent>() {
            @Override
            public void onResult(HttpResponse<ShareContent> response) {
                // postValue works from any thread, so the callback's thread does not matter. If
                // several results arrive before the main thread runs, observers see only the
                // latest one.
                getResponseLiveData().postValue(response);
            }
        });
    }
}
