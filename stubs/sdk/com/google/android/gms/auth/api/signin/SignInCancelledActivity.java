// Stand-in for Google Play services' sign-in screen: sign-in is a service that is not rebuilt
// here, so the screen closes at once as cancelled. It needs its <activity> entry in the manifest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInCancelledActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
