// Stand-in for the Facebook SDK's LoginManager. Facebook sign-in is a service that is not rebuilt
// here: a sign-in started comes back cancelled, on the main thread, to the callback registered
// last (the one whose CallbackManager the current screen holds), unless the run setting
// -Dstub.signInAccount=ID names the account it signs in with.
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

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        String id = System.getProperty("stub.signInAccount");
        if (target == null) return;
        if (id == null) new Handler(Looper.getMainLooper()).post(target::onCancel);
        else new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new LoginResult(new AccessToken(id, id))));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
