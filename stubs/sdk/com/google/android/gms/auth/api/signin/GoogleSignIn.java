// Stand-in for Google Play services' GoogleSignIn. Sign-in is a service that is not rebuilt here:
// a sign-in result is the failed task of a cancelled sign-in, unless the run setting
// -Dstub.signInAccount=ID names the account that the sign-in screen returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = System.getProperty("stub.signInAccount");
        return id != null ? new Task<>(new GoogleSignInAccount(id, id), null) : new Task<>(null, new Exception("Google sign-in cancelled"));
    }
}
