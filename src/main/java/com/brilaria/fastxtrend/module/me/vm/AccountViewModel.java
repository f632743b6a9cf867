/*
 * Runs the phone and email sign-up flows, sending and checking SMS and email codes, setting
 * passwords and checking new-device logins. Each action builds a string parameter map and enqueues
 * it through HttpHelper. Every response, success or failure, is posted to a LiveData that is
 * created on first use, one per kind of result. Some actions share a stream: both registration
 * paths post to registerResult, both code checks post to checkResult, and every SMS send posts to
 * smsResult. An observer therefore can't tell which call produced a value. Only the phone
 * registration saves the returned user and trade token on the device.
 */
package com.brilaria.fastxtrend.module.me.vm;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appsflyer.AppsFlyerLib;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.config.ConfigManager;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.entity.startup.StartupConfigObj;
import com.brilaria.fastxtrend.module.funds.event.SerializableEvent;
import com.brilaria.fastxtrend.module.me.entity.MessageResponse;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.me.entity.UserTradeSettings;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.CryptoUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;

import java.util.HashMap;
import java.util.Map;

import account.AccountHelper;
import de.greenrobot.event.EventBus;

public class AccountViewModel extends ViewModel {
    public static final int ACCOUNT_TYPE_EMAIL = 0;
    public static final int ACCOUNT_TYPE_PHONE = 1;
    public static final int ACCOUNT_TYPE_OTHER = 2;
    /**
     * These fields stay null until their getter first runs, so code in this class and its
     * callbacks always reaches them through the getters, which create them when needed.
     */
    MutableLiveData<HttpResponse<UserInfo>> registerResult;
    MutableLiveData<HttpResponse<MessageResponse>> smsResult;
    MutableLiveData<HttpResponse> checkResult;
    MutableLiveData<HttpResponse<UserTradeSettings>> setPwdResult;
    MutableLiveData<HttpResponse<MessageResponse>> emailPwdResult;
    MutableLiveData<HttpResponse<String>> equipmentCheckResult;

    /*
     * registerResult
     * */
    public MutableLiveData<HttpResponse<UserInfo>> getRegisterResult() {
        // Created on first access so the screen that observes and the network callback that posts
        // share the same instance, whichever runs first.
        if (registerResult == null) {
            registerResult = new MutableLiveData<>();
        }
        return registerResult;
    }

    public MutableLiveData<HttpResponse<MessageResponse>> getSmsResult() {
        if (smsResult == null) {
            smsResult = new MutableLiveData<>();
        }
        return smsResult;
    }

    /*
     * checkResult
     * */
    public MutableLiveData<HttpResponse> getCheckResult() {
        if (checkResult == null) {
            checkResult = new MutableLiveData<>();
        }
        return checkResult;
    }

    /*
     * setPwdResult
     * */
    public MutableLiveData<HttpResponse<UserTradeSettings>> getSetPwdResult() {
        if (setPwdResult == null) {
            setPwdResult = new MutableLiveData<>();
        }
        return setPwdResult;
    }

    /*
     * emailPwdResult
     * */
    public MutableLiveData<HttpResponse<MessageResponse>> getEmailPwdResult() {
        if (emailPwdResult == null) {
            emailPwdResult = new MutableLiveData<>();
        }
        return emailPwdResult;
    }

    public MutableLiveData<HttpResponse<String>> getEquipmentCheckResult() {
        if (equipmentCheckResult == null) {
            equipmentCheckResult = new MutableLiveData<>();
        }
        return equipmentCheckResult;
    }

    /**
     * Sends a phone or username registration with the password encrypted, plus device, push and
     * attribution identifiers, the currency and the app version. inviteType is sent as its decimal
     * text, so 0 becomes "0".
     */
    public void register(String telCode, String username, String password, String code, int inviteType, String vcode) {
        try {
            Map<String, String> params = new HashMap<>();
            // telCode is optional here: when it is null the key is left out rather than sent
            // empty.
            if (telCode != null) {
                params.put("telCode", telCode);
            }
            params.put("username", username);
            // CryptoUtils.encrypt sits inside the try, so if it or any later step throws, the
            // catch below only prints the trace, no request is sent and registerResult gets no
            // value.
            params.put("password", CryptoUtils.encrypt(password));
            params.put("code", code);
            // The device id is added only when it is non-empty, so the server never receives a
            // blank idfa.
            String idfa = StringUtils.getDeviceId(MyApplication.getAppContext());
            if (!StringUtils.isEmpty(idfa)) {
                params.put("idfa", idfa);
            }
            // Fully qualified because the imported AppConfig, used for the version below, is a
            // different class from the one that supplies the currency.
            params.put("currency", com.brilaria.fastxtrend.app.AppConfig.getInstance().getCurrency());
            params.put("regVoucher", "1");

            String token = AppFirebaseMessagingService.getPushToken();
            // Unlike telCode, the push token is put without a null check.
            params.put("firebaseToken", token);

            params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
            params.put("deviceInformation", StringUtils.getDeviceInformation(MyApplication.getAppContext()));
            params.put("version", AppConfig.getInstance(MyApplication.getAppContext()).getVersion());
            params.put("invite", String.valueOf(inviteType));
            // an invite code replaces the verification code
            if (vcode != null) {
                params.put("code", vcode);
            }
            HttpHelper.enqueueWithParams("/user/info/register/v2", params, new JsonCallback<UserInfo>() {
                @Override
                public void onResult(HttpResponse<UserInfo> result) {


                    // Local state is written only when the call succeeds and has a body. userId is
                    // copied from uuid before saveUser, so the stored record carries it.
                    if (result.isSuccess() && result.getData() != null) {
                        MyApplication application = MyApplication.getInstance();
                        UserDao dao = new UserDao(application);
                        UserInfo user = result.getData();
                        user.setUserId(user.getUuid());


                        EventTracker.track(application, "register_success");

                        dao.saveUser(user);
                        if (user.getTradeToken() != null) {
                            // The trade token and its save time are stored under the account id
                            // that AccountHelper returns after the user has been saved, and only
                            // when the server returned a token.
                            AppConfig.getInstance(application).saveTradeToken(application, AccountHelper.getAccountId(application), user.getTradeToken());
                            AppConfig.getInstance(application).saveTradeTokenTime(application, AccountHelper.getAccountId(application), System.currentTimeMillis());
                        }
                        // Config is refreshed and the SerializableEvent is posted after the user
                        // is saved, so anything reacting to them can read the saved account.
                        AppConfigHelper.requestConfig(application);
                        EventBus.getDefault().post(new SerializableEvent());
                    }
                    // Posted for every outcome, failures included. On success it is posted after
                    // the local writes, so an observer that reads the saved user finds it.
                    getRegisterResult().postValue(result);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses invite type 0 and a null invite code, so the SMS code stays as the "code" parameter.
     */
    public void registerWithoutInvite(String areaCode, String mobileNum, String password, String smsCode) {
        register(areaCode, mobileNum, password, smsCode, 0, null);
    }

    public void verifyRegisterSmsNoInvite(String telCode, String username, String smsCode) {
        verifyRegisterSms(telCode, username, smsCode, 0);
    }

    /**
     * Shared by the registration and new-device SMS flows, with url choosing the endpoint. Every
     * reply goes to smsResult. validate is sent as signToken.
     */
    public void sendSmsCode(String telCode, String mobileNum, int inviteType, String validate, String captchaId, String url) {

        Map<String, String> params = new HashMap<>();
        params.put("telCode", telCode);
        params.put("username", mobileNum);
        params.put("invite", String.valueOf(inviteType));
        params.put("signToken", validate);
        params.put("captchaId", captchaId);

        StartupConfigObj obj = ConfigManager.getInstance().getStartupConfig();
        // wyDunModelType is "0" when there is no startup config or its captcha id is empty.
        // Otherwise it takes the phone model type from that config. For example, a config with a
        // captcha id and a model type of 2 sends "2".
        if (obj == null || TextUtils.isEmpty(obj.getCaptchaId())) {
            params.put("wyDunModelType", "0");
        } else {
            params.put("wyDunModelType", obj.getWyDunModelType() + "");
        }

        HttpHelper.enqueueWithParams(url, params, new JsonCallback<MessageResponse>() {
            @Override
            public void onResult(HttpResponse<MessageResponse> result) {

                getSmsResult().postValue(result);
            }
        });
    }

    public void sendRegisterSms(String telCode, String mobileNum, String validate, String captchaId) {
        sendSmsCode(telCode, mobileNum, 0, validate, captchaId, "/user/info/send/regist/sms");
    }

    /**
     * The check reply is parsed as Object and posted to checkResult, the same stream
     * checkEmailCode uses.
     */
    public void verifyRegisterSms(String telCode, String username, String smsCode, int inviteType) {
        Map<String, String> params = new HashMap<>();
        params.put("telCode", telCode);
        params.put("username", username);
        params.put("code", smsCode);
        params.put("invite", String.valueOf(inviteType));
        HttpHelper.enqueueWithParams("/user/info/check/regist/sms", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                getCheckResult().postValue(result);
            }
        });
    }


    /**
     * Sends the phone pair only when telCode and username are both non-empty. Otherwise it sends
     * the email, even if that is null or empty.
     */
    public void setPassword(String telCode, String username, String email, String password) {
        Map<String, String> params = new HashMap<>();
        // Unlike register, an encryption failure is rethrown as a RuntimeException, so it reaches
        // the caller before any request is made.
        try {
            if (!StringUtils.isEmpty(telCode) && !StringUtils.isEmpty(username)) {
                params.put("telCode", telCode);
                params.put("mobileNum", username);
            } else {
                params.put("email", email);
            }


            params.put("password", CryptoUtils.encrypt(password));
            params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        HttpHelper.enqueueWithParams("/user/info/setting/pwd/v2", params, new JsonCallback<UserTradeSettings>() {
            @Override
            public void onResult(HttpResponse<UserTradeSettings> result) {
                getSetPwdResult().postValue(result);
            }
        });
    }

    /**
     * The email goes under the key "username" here, while registerByEmail and checkEmailCode send
     * it as "email".
     */
    public void sendSetPwdEmail(String email) {
        Map<String, String> params = new HashMap<>();
        params.put("username", email);
        HttpHelper.enqueueWithParams("/user/info/send/setPwd/email", params, new JsonCallback<MessageResponse>() {
            @Override
            public void onResult(HttpResponse<MessageResponse> result) {
                getEmailPwdResult().postValue(result);
            }
        });
    }


    /**
     * Posts to the same registerResult as register but saves nothing locally. challenge is sent as
     * captchaId and validate as signToken.
     */
    public void registerByEmail(String username, String password, int invite, String validate, String challenge) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("email", username);
            params.put("invite", String.valueOf(invite));
            params.put("password", CryptoUtils.encrypt(password));
            params.put("signToken", validate);
            params.put("captchaId", challenge);
            // The same fallback to "0" as in sendSmsCode, but a present config supplies its email
            // model type rather than the phone one.
            StartupConfigObj obj = ConfigManager.getInstance().getStartupConfig();
            if (obj == null || TextUtils.isEmpty(obj.getCaptchaId())) {
                params.put("wyDunModelType", "0");
            } else {
                params.put("wyDunModelType", obj.getEmailWyDunModelType() + "");
            }
            HttpHelper.enqueueWithParams("/user/info/email/register", params, new JsonCallback<UserInfo>() {
                @Override
                public void onResult(HttpResponse<UserInfo> result) {
                    getRegisterResult().postValue(result);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts to checkResult, so a screen that runs both an SMS check and an email check on one
     * model sees both replies on one stream.
     */
    public void checkEmailCode(String username, String code, int invite) {
        Map<String, String> params = new HashMap<>();
        params.put("email", username);
        params.put("code", code);
        params.put("invite", String.valueOf(invite));
        HttpHelper.enqueueWithParams("/user/info/check/email/code", params, new JsonCallback<Object>() {
            @Override
            public void onResult(HttpResponse<Object> result) {
                getCheckResult().postValue(result);
            }
        });
    }

    /**
     * Asks the server about a login from a new device. Both username and email are put even when
     * one is null, and telCode is put only when present. The reply body is parsed as a String.
     */
    public void checkEquipmentLogin(String telCode, String mobileNum, String emailNum) {

        Map<String, String> params = new HashMap<>();
        if (telCode != null) {
            params.put("telCode", telCode);
        }
        params.put("username", mobileNum);
        params.put("email", emailNum);


        params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
        params.put("deviceInformation", StringUtils.getDeviceInformation(MyApplication.getAppContext()));

        HttpHelper.enqueueWithParams("/user/info/check/equipment/login", params, new JsonCallback<String>() {
            @Override
            public void onResult(HttpResponse<String> result) {

                getEquipmentCheckResult().postValue(result);
            }
        });
    }

    /**
     * Shares sendSmsCode and smsResult with registration, always sending invite type 0.
     */
    public void sendEquipmentSms(String telCode, String mobileNum, String validate, String captchaId) {
        sendSmsCode(telCode, mobileNum, 0, validate, captchaId, "/user/info/send/new/equipmen/sms");
    }
}
