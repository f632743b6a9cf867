// Stand-in for Google Play services' GoogleSignInClient. Google sign-in is a service that is not
// rebuilt here: the sign-in intent opens SignInCancelledActivity, which returns RESULT_CANCELED.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInCancelledActivity.class);
    }

    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
