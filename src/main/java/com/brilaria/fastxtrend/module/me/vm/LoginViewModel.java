/*
 * Drives the account flows of sign-in, account checks, verification codes, password change and
 * profile detail by turning caller input into request parameter maps and sending them
 * asynchronously through HttpHelper. Each request has its own LiveData; the callback posts the
 * whole HttpResponse there and observers decide on success or failure. Most LiveData are created
 * lazily by their getters, which the callbacks also call, so a getter call before the request is
 * not required. reLogin is the exception: its callback reads the field directly, so
 * getReLoginResult must have been called before a response arrives. Passwords are encrypted with
 * CryptoUtils before they are sent.
 */
package com.brilaria.fastxtrend.module.me.vm;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appsflyer.AppsFlyerLib;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.me.entity.EmailLoginInfo;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends ViewModel {

    MutableLiveData<HttpResponse<UserInfo>> loginResult;
    MutableLiveData<HttpResponse<Integer>> numberStatus;
    MutableLiveData<HttpResponse<EmailLoginInfo>> emailStatus;
    MutableLiveData<HttpResponse<UserInfo>> passwordResult;
    MutableLiveData<HttpResponse<UserInfo>> emailCodeResult;
    MutableLiveData<HttpResponse<UserInfo>> userDetailResult;
    /**
     * Only created by getReLoginResult, which reLogin's callback does not call.
     */
    private MutableLiveData<HttpResponse<UserInfo>> reLoginResult;

    private MutableLiveData<HttpResponse<UserInfo>> updatePwdCodeResult;

    /**
     * Precondition: getReLoginResult() must have been called before the response returns, because
     * the callback posts straight to the field without lazy creation.
     */
    public void reLogin(String uname, String password) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("username", uname);
            map.put("password", CryptoUtils.encrypt(password));
            HttpHelper.enqueueWithParams(
                    "/user/info/reLogin",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            reLoginResult.postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Email sign-in sends the encrypted password together with the push token and device
     * information, and posts to the same LiveData as phone login, so one observer can handle both
     * flows.
     */
    public void emailLogin(String email, String password) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("email", email);
            map.put("password", CryptoUtils.encrypt(password));

            map.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
            map.put("deviceInformation", StringUtils.getDeviceInformation(MyApplication.getContext()));

            HttpHelper.enqueueWithParams(
                    "/user/info/email/login",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            getLoginResult().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The getters below all create their LiveData on first call and then return that same
     * instance, so a fetch callback and an observer registered earlier share it.
     */
    public MutableLiveData<HttpResponse<EmailLoginInfo>> getEmailStatus() {
        if (emailStatus == null) {
            emailStatus = new MutableLiveData<>();
        }
        return emailStatus;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getEmailCodeResult() {
        if (userDetailResult == null) {
            userDetailResult = new MutableLiveData<>();
        }
        return userDetailResult;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getUserDetailResult() {
        if (updatePwdCodeResult == null) {
            updatePwdCodeResult = new MutableLiveData<>();
        }
        return updatePwdCodeResult;
    }

    public MutableLiveData<HttpResponse<Integer>> getNumberStatus() {
        if (numberStatus == null) {
            numberStatus = new MutableLiveData<>();
        }
        return numberStatus;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getReLoginResult() {
        if (reLoginResult == null) {
            reLoginResult = new MutableLiveData<>();
        }
        return reLoginResult;
    }


    public MutableLiveData<HttpResponse<UserInfo>> getUpdatePwdCodeResult() {
        if (emailCodeResult == null) {
            emailCodeResult = new MutableLiveData<>();
        }
        return emailCodeResult;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getPasswordResult() {
        if (passwordResult == null) {
            passwordResult = new MutableLiveData<>();
        }
        return passwordResult;
    }

    public MutableLiveData<HttpResponse<UserInfo>> getLoginResult() {
        if (loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return loginResult;
    }


    /**
     * Phone sign-in: telCode is added only when non-null, whereas username is always put, so a
     * null mobileNum is sent as a null value. The result is posted to loginResult, which is shared
     * with emailLogin.
     */
    public void login(String telCode, String mobileNum, String password) {
        try {
            Map<String, String> map = new HashMap<>();
            if (telCode != null) {
                map.put("telCode", telCode);
            }
            map.put("username", mobileNum);
            map.put("password", CryptoUtils.encrypt(password));
            //上报token和登录设备信息
            map.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
            map.put("deviceInformation", StringUtils.getDeviceInformation(MyApplication.getContext()));

            HttpHelper.enqueueWithParams(
                    "/user/info/login",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            getLoginResult().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server for the state of an email account; a null email leaves the map empty and the
     * request is still sent.
     */
    public void checkEmailStatus(String email) {
        try {
            Map<String, String> map = new HashMap<>();
            if (email != null) {
                map.put("email", email);
            }
            HttpHelper.enqueueWithParams(
                    "/user/info/check/account/email/status",
                    map,
                    new JsonCallback<EmailLoginInfo>() {
                        @Override
                        public void onResult(HttpResponse<EmailLoginInfo> response) {
                            getEmailStatus().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an email verification code, passing the captcha result (signToken, captchaId) and
     * the captcha mode. The raw Map type lets a String value for wyDunModelType sit alongside the
     * others.
     */
    public void sendEmailCode(String email, String validate, String captchaId) {
        try {
            Map map = new HashMap<>();
            if (email != null) {
                map.put("email", email);
            }
            map.put("signToken", validate);
            map.put("captchaId", captchaId);

            StartupConfigObj startupConfig = ConfigManager.getInstance().getStartupConfig();
            // captcha mode from the startup config, 0 when no captcha is configured
            int emailWyDunModelType = 0;
            // The configured mode is used only when startup config exists and has a non-empty
            // captcha id; otherwise it stays 0.
            if (startupConfig != null && !TextUtils.isEmpty(startupConfig.getCaptchaId())) {
                emailWyDunModelType = startupConfig.getEmailWyDunModelType();
            }
            // The mode is sent as text, so a configured mode of 2 goes out as "2" and the fallback
            // as "0".
            map.put("wyDunModelType", emailWyDunModelType + "");

            HttpHelper.enqueueWithParams(
                    "/user/info/email/sendcode",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            getEmailCodeResult().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of telCode and mobileNum is added only when non-null, so the request may carry one,
     * both or neither.
     */
    public void checkNumberStatus(String telCode, String mobileNum) {
        try {
            Map<String, String> map = new HashMap<>();
            if (telCode != null) {
                map.put("telCode", telCode);
            }
            if (mobileNum != null) {
                map.put("username", mobileNum);
            }
            HttpHelper.enqueueWithParams(
                    "/user/info/check/account/number/status",
                    map,
                    new JsonCallback<Integer>() {
                        @Override
                        public void onResult(HttpResponse<Integer> response) {
                            getNumberStatus().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a password-reset code; unlike the email path, the captcha mode is read from
     * getWyDunModelType rather than getEmailWyDunModelType.
     */
    public void sendUpdatePwdCode(String telCode, String mobileNum, String validate, String captchaId) {
        try {
            Map map = new HashMap<>();
            if (telCode != null) {
                // telCode is sent under both "telCode" and "code"; with telCode "44" the map holds
                // telCode=44 and code=44.
                map.put("telCode", telCode);
                map.put("code", telCode);
            }
            if (mobileNum != null) {
                map.put("username", mobileNum);
            }
            map.put("signToken", validate);
            map.put("captchaId", captchaId);

            StartupConfigObj startupConfig = ConfigManager.getInstance().getStartupConfig();
            // captcha mode from the startup config, 0 when no captcha is configured
            int wyDunModelType = 0;
            if (startupConfig != null && !TextUtils.isEmpty(startupConfig.getCaptchaId())) {
                wyDunModelType = startupConfig.getWyDunModelType();
            }
            // Same fallback as the email path: 0 unless the startup config has a captcha id, then
            // sent as a string.
            map.put("wyDunModelType", wyDunModelType + "");

            HttpHelper.enqueueWithParams(
                    "/user/info/send/updatePwd/code",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            getUpdatePwdCodeResult().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isEmailLogin selects the account key, email alone or telCode plus username, and code and
     * password are added only when non-null. Device identifiers are added next, then the result is
     * posted to passwordResult.
     */
    public void updatePassword(Context context, String email, String telCode, String code, String mobileNum, String password, boolean isEmailLogin) {
        try {
            Map<String, String> map = new HashMap<>();
            if (isEmailLogin) {
                if (email != null) {
                    map.put("email", email);
                }
            } else {
                if (telCode != null)
                    map.put("telCode", telCode);
                if (mobileNum != null)
                    map.put("username", mobileNum);
            }

            if (code != null) {
                map.put("code", code);
            }
            if (password != null) {
                map.put("password", CryptoUtils.encrypt(password));
            }
            String idfa = StringUtils.getDeviceId(context);
            // The device id is sent only when it is not blank, so the server may receive no idfa
            // key at all.
            if (!StringUtils.isBlank(idfa)) {
                map.put("idfa", idfa);
            }

            // Uses the application context here while deviceInformation below uses the caller's
            // context; the AppsFlyer id is put even if null, since HashMap accepts null values.
            String appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getContext());
            map.put("appsflyerId", appsflyerId);
            map.put("deviceInformation", StringUtils.getDeviceInformation(context));

            HttpHelper.enqueueWithParams(
                    "/user/info/update/password",
                    map,
                    new JsonCallback<UserInfo>() {
                        @Override
                        public void onResult(HttpResponse<UserInfo> response) {
                            getPasswordResult().postValue(response);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no parameters; the account is whatever session HttpHelper sends the request for.
     */
    public void fetchUserDetail() {

        HttpHelper.enqueue(
                "/user/info/detail",
                new JsonCallback<UserInfo>() {
                    @Override
                    public void onResult(HttpResponse<UserInfo> response) {
                        getUserDetailResult().postValue(response);
                    }
                }
        );
    }

}
