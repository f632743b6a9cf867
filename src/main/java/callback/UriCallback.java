package callback;

import android.net.Uri;

/** Gets the image the user picked (null when the pick was cancelled). */
public interface UriCallback {
    void onResult(Uri uri);
}
