// Stand-in for the OpenIM SDK's client (io.openim.android.sdk.OpenIMClient). The IM server can't
// be had: start and login only keep the account, the message manager keeps what is sent as the
// conversation history, in memory, and while logged in takes what others send the account from
// the server stand-in at the start settings' apiAddr. Callbacks run on the main thread.
package io.openim.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.manager.MessageManager;
import io.openim.android.sdk.models.InitConfig;

public class OpenIMClient {
    /** Login status the app reads as "logged in". */
    public static final int LOGGED_IN = 101;
    public static final int LOGGED_OUT = 0;
    private static final OpenIMClient INSTANCE = new OpenIMClient();

    public final MessageManager messageManager = new MessageManager(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnConnListener connListener;
    private String apiAddr;
    private boolean inited;
    private volatile String loginUser;
    private int loginStatus = LOGGED_OUT;

    public static OpenIMClient getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Application application, InitConfig config, OnConnListener listener) {
        connListener = listener;
        apiAddr = config.apiAddr;
        inited = true;
        return true;
    }

    public void login(OnBase<String> callback, String uid, String token) {
        mainHandler.post(() -> {
            if (!inited || uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
                callback.onError(10001, "login needs initSDK, a uid and a token");
                return;
            }
            if (connListener != null) connListener.onConnecting();
            loginUser = uid;
            loginStatus = LOGGED_IN;
            if (connListener != null) connListener.onConnectSuccess();
            messageManager.pull(apiAddr, uid, token);
            callback.onSuccess("");
        });
    }

    public void logout(OnBase<String> callback) {
        mainHandler.post(() -> {
            loginUser = null;
            loginStatus = LOGGED_OUT;
            callback.onSuccess("");
        });
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getLoginUser() {
        return loginUser;
    }
}
