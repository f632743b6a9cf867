// Stand-in for the Facebook SDK's CallbackManager. Facebook sign-in is a service that is not
// rebuilt here: no sign-in screen is started, so no activity result belongs to this manager.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
