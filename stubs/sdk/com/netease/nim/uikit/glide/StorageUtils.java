// Stand-in for the NetEase NIM UIKit's glide StorageUtils: the app's cache directory.
package com.netease.nim.uikit.glide;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /** The external cache directory when there is one, else the internal one. */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
