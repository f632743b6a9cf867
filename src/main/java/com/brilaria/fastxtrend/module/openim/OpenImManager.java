package com.brilaria.fastxtrend.module.openim;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.config.ApiUrlConfig;
import com.brilaria.fastxtrend.module.openim.entity.OpenImObj;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.models.InitConfig;
import logging.Logger;

/**
 * The app's side of the OpenIM SDK for the personal-manager chat: starts the SDK on the IM hosts
 * of ApiUrlConfig, logs in with the account from /app/im/click, hands the screens' listeners to
 * the SDK and opens the chat screen.
 */
public class OpenImManager {
    private static final String TAG = "OpenImManager";
    private static OpenImManager instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private OnConnListener connListener;

    public interface LoginCallback {
        void onLoginSuccess(String uid);

        void onLoginError(int code, String error);
    }

    public static synchronized OpenImManager getInstance() {
        if (instance == null) instance = new OpenImManager();
        return instance;
    }

    /** The SDK takes one connection listener at start; it forwards to the screen's current one. */
    private synchronized void init() {
        if (inited) return;
        InitConfig config = new InitConfig(ApiUrlConfig.imApiUrl, ApiUrlConfig.imSocketUrl, StorageDirUtils.getInternalFilesPath());
        inited = OpenIMClient.getInstance().initSDK(MyApplication.getInstance(), config, new OnConnListener() {
            @Override
            public void onConnectFailed(long code, String error) {
                if (connListener != null) connListener.onConnectFailed(code, error);
            }

            @Override
            public void onConnectSuccess() {
                if (connListener != null) connListener.onConnectSuccess();
            }

            @Override
            public void onConnecting() {
                if (connListener != null) connListener.onConnecting();
            }

            @Override
            public void onKickedOffline() {
                if (connListener != null) connListener.onKickedOffline();
            }

            @Override
            public void onUserTokenExpired() {
                if (connListener != null) connListener.onUserTokenExpired();
            }
        });
        Logger.debug(TAG, "initSDK " + inited);
    }

    public void setConnListener(OnConnListener listener) {
        connListener = listener;
    }

    public void setAdvancedMsgListener(OnAdvanceMsgListener listener) {
        init();
        OpenIMClient.getInstance().messageManager.setAdvancedMsgListener(listener);
    }

    /** Logs in with the account's uid and token; the callback runs on the main thread. */
    public void login(final OpenImObj account, final LoginCallback callback) {
        init();
        OpenIMClient.getInstance().login(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                Logger.error(TAG, "login " + code + " " + error);
                mainHandler.post(() -> callback.onLoginError(code, error));
            }

            @Override
            public void onSuccess(String data) {
                mainHandler.post(() -> callback.onLoginSuccess(account.getUid()));
            }
        }, account.getUid(), account.getToken());
    }

    public void logout() {
        if (!inited) return;
        OpenIMClient.getInstance().logout(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                Logger.error(TAG, "logout " + code + " " + error);
            }

            @Override
            public void onSuccess(String data) {
                Logger.debug(TAG, "logout");
            }
        });
    }

    /** Opens the personal-manager chat window over the top screen (its tip opens the full chat); source goes to /app/im/click as openSource. */
    public void openChat(String source) {
        Activity top = BaseActivity.getTopActivity();
        if (top != null) top.startActivity(new Intent(top, OpenImChatMessageDialogAct.class).putExtra("source", source));
    }
}
