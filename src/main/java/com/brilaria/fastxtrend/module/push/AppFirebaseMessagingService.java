/*
 * Keeps the Firebase Cloud Messaging token in a static volatile cache backed by the private
 * "google_play" preferences under "firebase_token". It also hands the "data" entry of each
 * incoming message to PushIntentDispatcher. getPushToken reads the cache, then the preferences,
 * and only then starts an asynchronous token fetch whose result reaches saveToken through
 * handleTokenTask, so a caller can get null while that fetch runs. onNewToken also goes through
 * saveToken and passes the token to AppsFlyer.
 */
package com.brilaria.fastxtrend.module.push;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brilaria.fastxtrend.app.MyApplication;
import logging.Logger;


public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AppFirebaseMessagingService";

    // 缓存的推送token
    private static volatile String cachedToken;

    /**
     * 获取推送token
     */
    public static String getPushToken() {
        // On a first call with nothing saved this returns null; the fetch started below fills the
        // cache only later.
        if (cachedToken == null) {
            try {
                // 优先从SharedPreferences中获取token
                cachedToken = MyApplication.getAppContext().getSharedPreferences("google_play", Context.MODE_PRIVATE).getString("firebase_token", null);
                if (cachedToken == null) {
                    // Completes asynchronously; the listener stores the token, so a later
                    // getPushToken call returns it.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(AppFirebaseMessagingService::handleTokenTask);
                }
                Logger.debug(TAG, "getToken:::" + cachedToken);
            } catch (Exception unused) {
            }
        }
        return cachedToken;
    }

    /**
     * 处理获取token的任务结果
     */
    private static void handleTokenTask(Task<String> task) {
        // A failed fetch leaves the cache null, so the next getPushToken call tries again.
        if (!task.isSuccessful()) {
            Logger.error(TAG, "getInstanceIdfailed::: " + task.getException());
            return;
        }
        saveToken(task.getResult());
    }

    /**
     * 保存token
     */
    public static void saveToken(String token) {
        // The cache is set first so getPushToken sees the value at once; apply() then writes the
        // preference in the background.
        cachedToken = token;
        MyApplication.getAppContext()
                .getSharedPreferences("google_play", Context.MODE_PRIVATE)
                .edit()
                .putString("firebase_token", token)
                .apply();
    }

    /**
     * 接收推送消息
     * 
     * @param remoteMessage RemoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.debug(TAG, "type:::" + remoteMessage.getMessageType());
        Logger.debug(TAG, "data:::" + remoteMessage.getData().toString());
        // 消息内容在 data.data
        if (remoteMessage.getData().get("data") != null) {
            PushIntentDispatcher.dispatchPayload(remoteMessage.getData().get("data"));
        }
    }

    /**
     * 生成新的token
     */
    @Override
    public void onNewToken(String token) {
        Logger.debug(TAG, "token:::" + token);
        saveToken(token);

        // Runs after saveToken, so the token is already cached and stored when AppsFlyer receives
        // it.
        AppsFlyerLib.getInstance().updateServerUninstallToken(
                getApplicationContext(), token);
    }
}
