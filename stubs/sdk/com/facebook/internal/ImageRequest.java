// Stand-in for the Facebook SDK's ImageRequest: a profile picture reference that the app only
// passes on as text. It names no vendor host and nothing fetches it.
package com.facebook.internal;

import android.net.Uri;

public class ImageRequest {
    public static Uri getProfilePictureUri(String userId, int width, int height) {
        return new Uri.Builder().scheme("facebook-picture").authority(userId == null ? "" : userId)
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height)).build();
    }
}
