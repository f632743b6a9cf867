// Stand-in for Google Play services' GoogleSignIn. Sign-in is a service that is not rebuilt here:
// a sign-in result is the failed task of a cancelled sign-in, unless a test's own call has picked
// the account that the next sign-in screen returns.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    private static GoogleSignInAccount picked;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account the user picks on the next sign-in screen (a test's own call; none by default). */
    public static void pickOnNextSignIn(GoogleSignInAccount account) {
        picked = account;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = picked;
        picked = null;
        return account != null ? new Task<>(account, null) : new Task<>(null, new Exception("Google sign-in cancelled"));
    }
}
