/*
 * Forwards Apple and Google sign-in parameter maps built by the caller to the server unchanged,
 * then posts each reply to its own LiveData, created on first use. The three Apple methods call
 * the same endpoint and differ only in how the reply is parsed (UserInfo or LoginBindInfo) and in
 * which stream receives it. A screen picks the method by the reply it expects and observes the
 * matching getter. Nothing is saved on the device here.
 */
package com.brilaria.fastxtrend.module.me.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brilaria.fastxtrend.module.me.entity.LoginBindInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.JsonCallback;

import java.util.HashMap;

public class ThirdPartyLoginViewModel extends ViewModel {

    /**
     * Each field is null until its getter first runs. The callbacks post through the getters, so a
     * reply that arrives before anyone observes still has a LiveData to land in.
     */
    MutableLiveData<HttpResponse<UserInfo>> appleLoginResult;
    MutableLiveData<HttpResponse<UserInfo>> appleBindResult;
    MutableLiveData<HttpResponse<LoginBindInfo>> appleUserResult;
    MutableLiveData<HttpResponse<UserInfo>> googleLoginResult;

    public MutableLiveData<HttpResponse<UserInfo>> getAppleLoginResult() {
        if (appleLoginResult == null) {
            appleLoginResult = new MutableLiveData<>();
        }
        return appleLoginResult;
    }

    public MutableLiveData<HttpResponse<LoginBindInfo>> getAppleUserResult() {
        if (appleUserResult == null) {
            appleUserResult = new MutableLiveData<>();
        }
        return appleUserResult;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getAppleBindResult() {
        if (appleBindResult == null) {
            appleBindResult = new MutableLiveData<>();
        }
        return appleBindResult;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getGoogleLoginResult() {
        if (googleLoginResult == null) {
            googleLoginResult = new MutableLiveData<>();
        }
        return googleLoginResult;
    }

    /**
     * The map is sent as given, so the caller decides every parameter, including any that separate
     * login from binding.
     */
    public void loginApple(HashMap<String, String> map) {
        HttpHelper.enqueueWithParams("/user/info/login/apple", map, new JsonCallback<UserInfo>() {
            @Override
            public void onResult(HttpResponse<UserInfo> result) {

                getAppleLoginResult().postValue(result);
            }
        });
    }

    /**
     * Same endpoint as loginApple, but the body is parsed as LoginBindInfo and posted to
     * appleUserResult.
     */
    public void loginAppleUser(HashMap<String, String> map) {
        HttpHelper.enqueueWithParams("/user/info/login/apple", map, new JsonCallback<LoginBindInfo>() {
            @Override
            public void onResult(HttpResponse<LoginBindInfo> result) {

                getAppleUserResult().postValue(result);
            }
        });
    }

    /**
     * Same request and parsing as loginApple. It posts to appleBindResult so a bind screen's
     * observer is kept apart from plain login replies.
     */
    public void loginAppleBind(HashMap<String, String> map) {
        HttpHelper.enqueueWithParams("/user/info/login/apple", map, new JsonCallback<UserInfo>() {
            @Override
            public void onResult(HttpResponse<UserInfo> result) {

                getAppleBindResult().postValue(result);
            }
        });
    }

    /**
     * The Google counterpart of loginApple, with its own endpoint and stream.
     */
    public void loginGoogle(HashMap<String, String> map) {
        HttpHelper.enqueueWithParams("/user/info/login/google", map, new JsonCallback<UserInfo>() {
            @Override
            public void onResult(HttpResponse<UserInfo> result) {

                getGoogleLoginResult().postValue(result);
            }
        });
    }
}
