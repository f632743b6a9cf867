/*
 * Loads the sign-in task list and publishes the response through a LiveData that is created on
 * first use and shared between observers and the request callback. The only request parameter is
 * telCode, which is chosen from the login state when the call is made.
 */
package com.brilaria.fastxtrend.module.optiontrade.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.SignInTaskInfo;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

public class SignInViewModel extends ViewModel {
    private MutableLiveData<HttpResponse<SignInTaskInfo>> signListData;

    public MutableLiveData<HttpResponse<SignInTaskInfo>> getSignListData() {
        if (signListData == null) {
            signListData = new MutableLiveData<>();
        }

        return signListData;
    }

    /**
     * The request is sent even when logged out, using LoginActivity.countryCode in place of
     * the user's telCode.
     */
    public void requestSignList() {
        Map<String, String> args = new HashMap<>();

        if(UserDao.isLoggedIn()) {
            // This needs a current user, since getCurrentUser() is dereferenced directly.
            args.put("telCode", UserDao.getInstance().getCurrentUser().getIpTelCode());
        } else {
            args.put("telCode", LoginActivity.countryCode);
        }

        HttpHelper.enqueueWithParams("/user/sign/list/v4", args, new JsonCallback<SignInTaskInfo>() {
            @Override
            public void onResult(HttpResponse<SignInTaskInfo> response) {
                // postValue lets this callback publish from any thread, and observers receive the
                // value on the main thread.
                getSignListData().postValue(response);
            }
        });
    }
}
