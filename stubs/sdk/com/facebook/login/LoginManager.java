// Stand-in for the Facebook SDK's LoginManager. Facebook sign-in is a service that is not rebuilt
// here: a sign-in started comes back cancelled, on the main thread, to the callback registered
// last (the one whose CallbackManager the current screen holds), unless a test's own call has
// picked the account that the next sign-in signs in with.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;
    private static AccessToken picked;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** The account the user signs in with on the next sign-in (a test's own call; none by default). */
    public static void pickOnNextLogin(AccessToken account) {
        picked = account;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        AccessToken account = picked;
        picked = null;
        if (target == null) return;
        if (account == null) new Handler(Looper.getMainLooper()).post(target::onCancel);
        else new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new LoginResult(account)));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
