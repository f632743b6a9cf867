// Stand-in for Google Play services' GoogleSignInOptions: what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, null);
    final boolean email;
    final String serverClientId;

    private GoogleSignInOptions(boolean email, String serverClientId) {
        this.email = email;
        this.serverClientId = serverClientId;
    }

    public static class Builder {
        private boolean email;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, serverClientId);
        }
    }
}
