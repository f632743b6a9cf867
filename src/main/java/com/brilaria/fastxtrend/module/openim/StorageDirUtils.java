/*
 * Resolves app directories as absolute path strings, with an empty string meaning unavailable.
 * External getters return empty when external storage isn't mounted or the directory is null. The
 * combined getters fall back to the internal cache, files or data directory, or to the system
 * root, when the external path is empty. Every directory comes from the MyApplication instance or
 * Environment, and no state is kept.
 */
package com.brilaria.fastxtrend.module.openim;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.brilaria.fastxtrend.app.MyApplication;

import java.io.File;

public final class StorageDirUtils {

    // --------------
    // best dir
    // --------------

    public static String getBestCachePath() {
        // The best path is the parent of the external cache directory, the app's own external data
        // directory, falling back to the internal data directory.
        String cachePath = getExternalAppDataPath();
        return TextUtils.isEmpty(cachePath) ? getDataPath() : cachePath;
    }

    // --------------
    // Cache Dir
    // --------------

    public static String getCachePath() {
        String cachePath = getExternalCachePath();
        return TextUtils.isEmpty(cachePath) ? getInternalCachePath() : cachePath;
    }

    public static String getExternalCachePath() {
        if (!isExternalStorageMounted()) {
            return "";
        }
        return toPath(MyApplication.getInstance().getExternalCacheDir());
    }

    public static String getExternalAppDataPath() {
        if (!isExternalStorageMounted()) {
            return "";
        }
        File cacheDir = MyApplication.getInstance().getExternalCacheDir();
        // Without a cache directory there is no parent to take, so the result is empty.
        if (cacheDir == null) {
            return "";
        }
        File dataDir = cacheDir.getParentFile();
        return toPath(dataDir);
    }


    // --------------
    // Files Dir
    // --------------

    public static String getExternalFilesPath() {
        if (!isExternalStorageMounted()) {
            return "";
        }
        return toPath(MyApplication.getInstance().getExternalFilesDir(null));
    }

    public static String getExternalStoragePath() {
        if (!isExternalStorageMounted()) {
            return "";
        }
        return toPath(Environment.getExternalStorageDirectory());
    }

    public static String getFilesPath() {
        String filesPath = getExternalFilesPath();
        return TextUtils.isEmpty(filesPath) ? getInternalFilesPath() : filesPath;
    }

    public static String getDataPath() {
        final int sdk = Build.VERSION.SDK_INT;
        // Context.getDataDir exists only from API 24; below it the data directory is read from
        // ApplicationInfo.
        if (sdk < 24) { // Build.VERSION_CODES.N
            return MyApplication.getInstance().getApplicationInfo().dataDir;
        } else {
            return toPath(MyApplication.getInstance().getDataDir());
        }
    }

    public static String getStoragePath() {
        String cachePath = getExternalStoragePath();
        // When external storage is not mounted this falls back to the system root directory, not
        // an app directory.
        return TextUtils.isEmpty(cachePath) ? getRootPath() : cachePath;
    }

    private static String toPath(final File file) {
        // Mapping null to an empty string lets every caller test with TextUtils.isEmpty alone.
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }


    // --------------------------------------------------------------------------

    public static String getInternalCachePath() {
        return toPath(MyApplication.getInstance().getCacheDir());
    }

    public static String getInternalFilesPath() {
        return toPath(MyApplication.getInstance().getFilesDir());
    }

    public static String getRootPath() {
        return toPath(Environment.getRootDirectory());
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
