/*
 * Runs Facebook sign-in and passes its result to the app's server. startFacebookLogin opens the
 * SDK login; the callback that createCallbackManager registers keeps the access token;
 * fetchFacebookProfile reads the Graph "me" profile; and loginToServer posts the Facebook id,
 * token and device data to /user/info/login/fb, then routes the user by the reply. The steps share
 * static state: the token, Facebook id, email and picture URI sit in LinkConstants fields, and the
 * display name sits in nickName, so each step relies on the one before having filled them.
 * registerWithFacebook reads those same fields, posts to the same endpoint and announces success
 * with a LoginEvent.
 */
package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.internal.ImageRequest;
import com.brilaria.fastxtrend.module.optiontrade.event.LoginEvent;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.AppConfig;
import com.brilaria.fastxtrend.config.AppConfigHelper;
import com.brilaria.fastxtrend.dao.UserDao;
import com.brilaria.fastxtrend.module.funds.activity.CashInNewAct;
import com.brilaria.fastxtrend.module.im.EChatOnlineHelper;
import com.brilaria.fastxtrend.module.me.activity.AboutYouAct;
import com.brilaria.fastxtrend.module.me.activity.LoginActivity;
import com.brilaria.fastxtrend.module.me.activity.VerifyCodeAct;
import com.brilaria.fastxtrend.module.me.entity.LinkConstants;
import com.brilaria.fastxtrend.module.me.entity.UserInfo;
import com.brilaria.fastxtrend.module.optiontrade.activity.OptionTradeMainAct;
import com.brilaria.fastxtrend.module.optiontrade.activity.SelectModeActivity;
import com.brilaria.fastxtrend.module.optiontrade.entity.AbTestConfig;
import com.brilaria.fastxtrend.module.push.AppFirebaseMessagingService;
import com.brilaria.fastxtrend.net.http.HttpHelper;
import com.brilaria.fastxtrend.net.http.HttpResponse;
import com.brilaria.fastxtrend.net.http.JsonCallback;
import com.brilaria.fastxtrend.tools.DialogHelper;
import com.brilaria.fastxtrend.tools.DialogToastUtils;
import com.brilaria.fastxtrend.tools.EventTracker;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.trade211.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import account.AccountHelper;
import de.greenrobot.event.EventBus;
import prefs.SpUtils;
import logging.Logger;

public class FacebookLoginUtil {

    private static final String TAG = "LoginUtil";

    /**
     * Display name taken from the last Graph profile reply. fetchFacebookProfile writes it and
     * blanks it when the profile request fails; loginToServer sends it only when it is non-empty.
     */
    private static String nickName;

    /**
     * Set to true each time createCallbackManager builds a callback manager.
     */
    public static boolean loginInProgress;

    /**
     * 创建一个回调
     */
    public static CallbackManager createCallbackManager() {
        // The caller must forward its activity results to the returned CallbackManager, as the
        // Facebook SDK requires, or none of the handlers registered below will run.
        loginInProgress = true;
        CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            // On success the token is stored in LinkConstants.LINK_VALUE and made the SDK's
            // current token before the profile is fetched, because fetchFacebookProfile reads the
            // current token first and falls back to LINK_VALUE. Any exception, including a missing
            // top activity, ends in reportLoginFailure.
            @Override
            public void onSuccess(LoginResult loginResult) {
                try {

                    // A null result gets the same generic s6_118 toast as a failure.
                    // requireNonNull turns a missing top activity into an exception, which the
                    // catch below passes to reportLoginFailure.
                    if (loginResult == null) {
                        BaseActivity base = (BaseActivity) BaseActivity.getTopActivity();
                        Objects.requireNonNull(base);
                        base.showToast(BaseActivity.getTopActivity().getResources().getString(R.string.s6_118));
                        return;
                    }
                    LinkConstants.LINK_VALUE = loginResult.getAccessToken().getToken();
                    Logger.d(TAG, "login success");
                    AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
                    fetchFacebookProfile(loginResult);
                } catch (Exception e) {
                    reportLoginFailure(e);
                }

            }

            // Cancel and error are only logged: the user sees no toast and the server is not
            // contacted.
            @Override
            public void onCancel() {
                Logger.d(TAG, "login Cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Logger.d(TAG, "login error:" + error);
            }
        });
        return callbackManager;
    }

    /**
     * Collects device identifiers for a request. idfa is added only when the device id is
     * non-empty, while the push token, AppsFlyer id and device description are put as returned, so
     * a null from any of them becomes a null map value, which HashMap allows.
     */
    public static Map<String, String> getDeviceParams(Context context) {
        Map<String, String> params = new HashMap<>();
        String idfa = StringUtils.getDeviceId(context);
        if (!StringUtils.isEmpty(idfa)) {
            params.put("idfa", idfa);
        }
        params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
        params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
        params.put("deviceInformation", StringUtils.getDeviceInformation(context));
        return params;
    }

    /**
     * Posts the Facebook login and routes the user by the reply. The token comes from
     * LinkConstants.LINK_VALUE and the nickname from nickName, both left by the login callback and
     * fetchFacebookProfile, so this must run after them. Routing happens only when context is a
     * LoginActivity; for any other context a reply with data changes nothing. Replies without data
     * are handled by error code: 60001 and 10059 get dialogs, and any other code shows the
     * server's text.
     */
    public static void loginToServer(Context context, String facebookId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // 参数1
        params.put("fbId", facebookId);
        // 参数2
        params.put("accessToken", LinkConstants.LINK_VALUE);
        // 昵称
        if (StringUtils.isNotEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
        params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
        params.put("deviceInformation", StringUtils.getDeviceInformation(context));
        HttpHelper.enqueueWithParams("/user/info/login/fb", params, new JsonCallback<UserInfo>() {
            @Override
            public void onResult(HttpResponse<UserInfo> response) {
                if (response != null && response.getData() != null) {
                    // 请求成功
                    final UserInfo userInfo = response.getData();
                    if (context instanceof LoginActivity) {
                        LoginActivity activity = (LoginActivity) context;
                        if (userInfo != null) {
                            // A reply that marks a new device sends the user to code verification
                            // instead of logging in. With an email on file, the email variant
                            // (flag true) is used; otherwise a bound mobile number (mobileBind 1)
                            // uses the phone variant (flag false). With neither, no screen is
                            // started from here. The user is not saved on this path; the UserInfo
                            // is handed to VerifyCodeAct.
                            if (userInfo.getNewEquipment() == 1) {//新设备
                                if (!StringUtils.isEmpty(userInfo.getEmail())) {
                                    VerifyCodeAct.startVerifyCodeForEmail(context,
                                            userInfo.getTelCode(), userInfo.getMobileNum(), userInfo.getEmail(), true, userInfo);
                                } else if (!StringUtils.isEmpty(userInfo.getMobileNum()) && userInfo.getMobileBind() == 1) {
                                    VerifyCodeAct.startVerifyCodeForEmail(context,
                                            userInfo.getTelCode(), userInfo.getMobileNum(), userInfo.getEmail(), false, userInfo);
                                }
                            } else {
                                // For a known device the user is saved, config is refreshed and
                                // the login type is stored before any routing, so every lead
                                // branch below starts from a saved user.
                                MeUtils.Companion.saveUserInfo(userInfo);
                                activity.refreshConfig();
                                activity.firstLoginSuccess = true;
                                SpUtils.putInt(context, "key_last_login_type", activity.lastLoginType);
                                // -1: 没有待完成的注册后步骤
                                int leadIndex = userInfo.getRegisterAfterLead();
                                // Any value other than -1 marks registration as unfinished, under
                                // a key ending in the user id. For example, user 42 with lead 3
                                // stores "1" under a key ending in "42". Values with no branch
                                // below, such as 0 or 9, set this flag and then fall through to
                                // navigateToMain.
                                if (leadIndex != -1) {
                                    SpUtils.putString(activity, "KEY_THE_REGISTRATION_PROCESS_IS_INCOMPLETE" + userInfo.getUserId(), "1");
                                }
                                // Leads 1 to 3 open the matching follow-up screen and finish the
                                // login activity. Unlike leads 4 to 8, they neither report the
                                // lead to the server nor reset it locally.
                                if (leadIndex == 1) { //APP登录，进入AboutYouAct
                                    AboutYouAct.startWithSourceEntry(activity, AboutYouAct.ayRegister, AboutYouAct.ayRegister);
                                    activity.finish();
                                } else if (leadIndex == 2) { //APP登录，进入CashInNewAct
                                    CashInNewAct.start(activity, CashInNewAct.SOURCE_REGISTER_OPEN_APP);
                                    activity.finish();
                                } else if (leadIndex == 3) { //APP登录，进入SelectModeActivity
                                    SelectModeActivity.startSelectModeNoGuide(activity, true);
                                    activity.finish();
                                } else if (leadIndex == 4) {
                                    // Lead 4 is reported as done, then set to -1 and saved locally
                                    // so that a later login does not repeat it, before going
                                    // straight to the main screen.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("registerLeadIndex", "4");
                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                    userInfo.setRegisterAfterLead(-1);
                                    UserDao.getInstance().saveUser(userInfo);
                                    activity.navigateToMain();
                                } else if (leadIndex == 5) {
                                    // The work is posted to the UI thread because it changes
                                    // orientation and layout, and the no-argument Handler created
                                    // inside binds to that thread's looper. The 1500 ms delay
                                    // keeps the landscape loading view on screen before the trade
                                    // screen starts. The lead is reported and cleared only when
                                    // the delay ends.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                            activity.setContentLayoutRes(R.layout.login_loading_view, false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    HashMap<String, String> params = new HashMap<>();
                                                    params.put("registerLeadIndex", "5");
                                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                                    userInfo.setRegisterAfterLead(-1);
                                                    UserDao.getInstance().saveUser(userInfo);
                                                    Intent intent = new Intent(activity, OptionTradeMainAct.class);
                                                    // A registerAfterType starting with "A" stores a
                                                    // per-user reward flag; any other type instead
                                                    // passes registerGuideType 3 to the trade screen.
                                                    if (userInfo.getRegisterAfterType().startsWith("A")) {
                                                        SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_QUICK", true);
                                                    } else {
                                                        intent.putExtra("registerGuideType", 3);
                                                    }
                                                    // NEW_TASK together with CLEAR_TASK removes the
                                                    // login activity and everything below it, so Back
                                                    // does not return to login.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.putExtra("appPushData", activity.pushData);
                                                    intent.putExtra("linkUrl", "bkfxgo://trade");
                                                    activity.startActivity(intent);
                                                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                    BaseActivity.backToMainTrade();
                                                }
                                            }, 1500);
                                        }
                                    });
                                } else if (leadIndex == 6) {
                                    // Same flow as lead 5, but it opens the "wpTrade" link and
                                    // sets the LEVERAGE reward key instead of the QUICK one.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                            activity.setContentLayoutRes(R.layout.login_loading_view, false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    HashMap<String, String> params = new HashMap<>();
                                                    params.put("registerLeadIndex", "6");
                                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                                    userInfo.setRegisterAfterLead(-1);
                                                    UserDao.getInstance().saveUser(userInfo);
                                                    Intent intent = new Intent(activity, OptionTradeMainAct.class);
                                                    if (userInfo.getRegisterAfterType().startsWith("A")) {
                                                        SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                                    } else {
                                                        intent.putExtra("registerGuideType", 3);
                                                    }
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.putExtra("appPushData", activity.pushData);
                                                    intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                                    activity.startActivity(intent);
                                                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                    BaseActivity.backToMainTrade();
                                                }
                                            }, 1500);
                                        }
                                    });
                                } else if (leadIndex == 7) {
                                    // Unlike leads 5 and 6, the lead is reported and cleared at
                                    // once, and only the start of CashInNewAct waits 1500 ms. The
                                    // login activity is not finished here.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                            activity.setContentLayoutRes(R.layout.login_loading_view, false);
                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("registerLeadIndex", "7");
                                            HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                            userInfo.setRegisterAfterLead(-1);
                                            UserDao.getInstance().saveUser(userInfo);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CashInNewAct.start(activity, CashInNewAct.SOURCE_REGISTER);
                                                }
                                            }, 1500);
                                        }
                                    });
                                } else if (leadIndex == 8) {
                                    // Lead 8 follows the lead 5 flow, but it sends an empty
                                    // appPushData and picks its link from the user's A/B test
                                    // JSON.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                            activity.setContentLayoutRes(R.layout.login_loading_view, false);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(activity, OptionTradeMainAct.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    intent.putExtra("linkUrl", "bkfxgo://trade");
                                                    intent.putExtra("appPushData", "");
                                                    HashMap<String, String> params = new HashMap<>();
                                                    params.put("registerLeadIndex", "8");
                                                    HttpHelper.sendAndForget("/user/ext/register/lead/update", params);
                                                    // The link switches to "wpTrade" only when the
                                                    // parsed competitors value is "1". An empty string,
                                                    // malformed JSON or any other value keeps "trade",
                                                    // because a parse exception is only printed.
                                                    if (!StringUtils.isEmpty(userInfo.getAllTestType())) {
                                                        try {
                                                            AbTestConfig config = new Gson().fromJson(userInfo.getAllTestType(), AbTestConfig.class);
                                                            if ("1".equals(config.getCompetitors())) {
                                                                intent.putExtra("linkUrl", "bkfxgo://wpTrade");
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    userInfo.setRegisterAfterLead(-1);
                                                    UserDao.getInstance().saveUser(userInfo);
                                                    if (userInfo.getRegisterAfterType().startsWith("A")) {
                                                        SpUtils.putBoolean(activity, UserDao.getCurrentUserId() + "KEY_GET_REGIST_GUIDE_REWARDS_LEVERAGE", true);
                                                    } else {
                                                        intent.putExtra("registerGuideType", 3);
                                                    }
                                                    activity.startActivity(intent);
                                                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                                    BaseActivity.backToMainTrade();
                                                }
                                            }, 1500);
                                        }
                                    });
                                } else {
                                    activity.navigateToMain();
                                }
                            }
                        }
                        // Config is fetched for every LoginActivity reply with data, unless this
                        // is a third-party login that has not yet succeeded. The known-device path
                        // has just set firstLoginSuccess, so only the new-device path can skip the
                        // fetch.
                        if (!activity.thirdPartyLogin || activity.firstLoginSuccess) {
                            AppConfigHelper.requestConfig(context);
                        }
                    }
                } else if ("60001".equals(response.getErrorCode())) {
                    // The casts assume context is an Activity, and a BaseActivity for the confirm
                    // action. Confirming opens the online chat; cancelling does nothing.
                    DialogToastUtils.showAuthGuideDialog((Activity) context, context.getString(R.string.s4_129),
                            context.getString(R.string.s2_158), context.getString(R.string.s4_41),
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) context);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                } else if ("10059".equals(response.getErrorCode())) {
                    // The server's own error text is shown in the dialog. The confirm button
                    // records "later" and hides the password field on a LoginActivity; the cancel
                    // button records "support" and opens the chat. The show event is tracked right
                    // after the dialog call.
                    DialogHelper.INSTANCE.showTwoButtonDialog((Activity) context, response.getErrorInfo(),
                            context.getResources().getString(R.string.s1_85),
                            context.getResources().getString(R.string.s2_158),
                            new DialogToastUtils.DialogResultCallback() {
                                @Override
                                public void onConfirm(Object data) {
                                    EventTracker.track(context, "login_limit_popup_later");
                                    if (context instanceof LoginActivity) {
                                        ((LoginActivity) context).passwordLayout.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    EventTracker.track(context, "login_limit_popup_support");
                                    EChatOnlineHelper.getInstance().openChatFromLogin((BaseActivity) context);
                                }
                            });
                    EventTracker.track(context, "login_limit_popup_show");
                } else {
                    // Other failures show the server message when context is a BaseActivity, and
                    // two codes also record an event for the register page.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showToast(response.getErrorInfo());
                    }
                    if ("00024".equals(response.getErrorCode())) {
                        EventTracker.track(context, "register_page_limit_ip");
                    } else if ("00025".equals(response.getErrorCode())) {
                        EventTracker.track(context, "register_page_invalid_ip");
                    }
                }
            }
        });
    }

    /**
     * logOut clears the SDK's cached token first, so each attempt runs a fresh login that asks
     * only for the email read permission. The result reaches the callback registered by
     * createCallbackManager.
     */
    public static void startFacebookLogin(Activity context) {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("email"));
    }

    /**
     * Shared failure path: logs and prints the exception, then shows the generic s6_118 toast only
     * if the top activity is a BaseActivity. With no such activity the user sees nothing.
     */
    private static void reportLoginFailure(Exception e) {
        Logger.d(TAG, "login failed: " + e);
        e.printStackTrace();
        Context top = BaseActivity.getTopActivity();
        if (top instanceof BaseActivity) {
            ((BaseActivity) top).showToast(top.getResources().getString(R.string.s6_118));
        }
    }

    /**
     * Sends the stored Facebook profile to /user/info/login/fb and, on success, saves the user and
     * the trade token and posts a LoginEvent. The Facebook id, email, picture URI and token all
     * come from LinkConstants, so fetchFacebookProfile must have run first. An exception while
     * building the request is printed and swallowed, and then nothing is sent.
     */
    public static void registerWithFacebook(final BaseActivity baseActivity, final String uName, String password, final Handler.Callback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // 参数1
            params.put("fbId", LinkConstants.LINK_SOURCE);
            // 参数2
            Uri pictureUri = LinkConstants.LINK_URI;
            // The avatar is sent only when fetchFacebookProfile has built a picture URI.
            if (null != pictureUri) {
                params.put("avatarPic", pictureUri.toString());
            }
            // 参数3
            params.put("fbEmail", StringUtils.isEmpty(LinkConstants.LINK_NAME) ? "0" : "1");// 是否允许分享邮箱给设备 0：否 1：是
            // 参数4
            params.put("accessToken", LinkConstants.LINK_VALUE);
            params.put("appsflyerId", AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.getAppContext()));
            params.put("firebaseToken", AppFirebaseMessagingService.getPushToken());
            String idfa = StringUtils.getDeviceId(baseActivity);
            if (!StringUtils.isEmpty(idfa)) {
                params.put("idfa", idfa);
            }
            params.put("deviceInformation", StringUtils.getDeviceInformation(baseActivity));
            HttpHelper.enqueueWithParams("/user/info/login/fb", params, new JsonCallback<UserInfo>() {
                @Override
                public void onResult(HttpResponse<UserInfo> response) {
                    // Both isSuccess and data are required; on failure the server's message is
                    // shown as a toast on baseActivity.
                    if (response.isSuccess() && response.getData() != null) {
                        UserInfo userInfo = response.getData();
                        // 本地保存用户数据
                        userInfo.setUserId(userInfo.getUuid());
                        UserDao.getInstance().saveUser(userInfo);
                        // A trade token, when present, is saved for the current account together
                        // with the current time in milliseconds.
                        String accessToken = userInfo.getTradeToken();
                        if (accessToken != null) {
                            AppConfig.getInstance(baseActivity).saveTradeToken(baseActivity, AccountHelper.getAccountId(baseActivity), accessToken);
                            AppConfig.getInstance(baseActivity).saveTradeTokenTime(baseActivity, AccountHelper.getAccountId(baseActivity), System.currentTimeMillis());
                        }
                        // Listeners on the default EventBus learn of the login through LoginEvent;
                        // nothing is posted on failure.
                        EventBus.getDefault().post(new LoginEvent());
                    } else {
                        baseActivity.showToast(response.getErrorInfo());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    private static void fetchFacebookProfile(final LoginResult loginResult) {
        // Requests the Graph "me" node with the listed fields and then hands control to
        // loginToServer, with or without a profile; only a null response, a null JSON body or an
        // exception stops it. The token prefers the SDK's current token, which the login callback
        // has just set, and falls back to LINK_VALUE. The request runs asynchronously, so
        // loginToServer is called later from the callback.
        final Bundle params = new Bundle();
        params.putString("fields", "id,name,first_name,middle_name,last_name,link,email");
        String token = LinkConstants.LINK_VALUE;
        if (AccessToken.getCurrentAccessToken() != null) {
            token = AccessToken.getCurrentAccessToken().getToken();
        }
        params.putString("access_token", token);
        new GraphRequest(null, "me", params, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // 通知服务器，登录
                try {
                    if (response == null) {
                        BaseActivity base = (BaseActivity) BaseActivity.getTopActivity();
                        Objects.requireNonNull(base);
                        base.showToast(BaseActivity.getTopActivity().getResources().getString(R.string.s6_118));
                        return;
                    }
                    // A Graph error still lets login go ahead. The name is cleared so no nickname
                    // is sent, and the LinkConstants fields keep whatever values earlier runs
                    // left.
                    if (response.getError() != null) {
                        Logger.d(TAG, "Got unexpected exception: " + response.getError().getErrorMessage());
                        nickName = "";
                        loginToServer(BaseActivity.getTopActivity(), loginResult.getAccessToken().getUserId());
                    } else {
                        JSONObject jsonObject = response.getJSONObject();
                        if (jsonObject == null) {
                            BaseActivity base = (BaseActivity) BaseActivity.getTopActivity();
                            Objects.requireNonNull(base);
                            base.showToast(BaseActivity.getTopActivity().getResources().getString(R.string.s6_118));
                            return;
                        }
                        Logger.d(TAG, jsonObject.toString());
                        // optString returns "" for a missing field. A user who withholds the email
                        // permission therefore ends up with an empty LINK_NAME, which is stored as
                        // the last login account and which registerWithFacebook sends as fbEmail
                        // "0".
                        LinkConstants.LINK_SOURCE = jsonObject.optString("id");
                        LinkConstants.LINK_NAME = jsonObject.optString("email");
                        nickName = "";
                        nickName = jsonObject.optString("name");
                        SpUtils.putString(BaseActivity.getTopActivity(), "key_last_login_account", LinkConstants.LINK_NAME);
                        // The picture URI is built for a 100 by 100 image from the Graph id. The
                        // server login, however, uses the user id from the access token, not the
                        // id from the Graph reply.
                        LinkConstants.LINK_URI = ImageRequest.getProfilePictureUri(LinkConstants.LINK_SOURCE, 100, 100);
                        // 登录
                        loginToServer(BaseActivity.getTopActivity(), loginResult.getAccessToken().getUserId());
                    }
                } catch (Exception e) {
                    reportLoginFailure(e);
                }

            }
        }).executeAsync();
    }

}
