package com.brilaria.fastxtrend.module.me.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in of the login screen: opens the Google account picker and hands the chosen
 * account's id token and Google id to the callback.
 */
public class GoogleLoginHelper {
    public static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    private GoogleSignInClient client;

    public interface LoginCallback {
        void onSuccess(String idToken, String googleId);

        void onFailure();
    }

    public void init(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    /** Signs out first, so the picker asks for an account every time. */
    public void startGoogleLogin(Activity activity) {
        client.signOut();
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, LoginCallback callback) {
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        GoogleSignInAccount account = task.isSuccessful() ? task.getResult() : null;
        if (account != null && account.getIdToken() != null) {
            callback.onSuccess(account.getIdToken(), account.getId());
        } else {
            callback.onFailure();
        }
    }
}
