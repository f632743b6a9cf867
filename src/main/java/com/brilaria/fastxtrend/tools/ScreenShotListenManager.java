package com.brilaria.fastxtrend.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Notices screenshots (below API 33) by watching the media store: a new image whose path names a
 * screenshot folder or file and that was taken in the last few seconds is handed to the listener,
 * once per path. Reading the media store needs the storage permission; it is asked for once (the
 * activity's answer comes back in BaseActivity.onRequestPermissionsResult).
 */
public class ScreenShotListenManager {

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};
    private static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED};
    /** The request code BaseActivity.onRequestPermissionsResult answers for the storage permission. */
    public static final int REQUEST_CODE_PERMISSION = 556677;
    /** A screenshot older than this (seconds) when it is noticed is not reported. */
    private static final long MAX_AGE_SECONDS = 10;

    public interface OnShotListener {
        void onShot(String imagePath);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShotListener listener;
    private String lastPath;
    public ContentObserver internalObserver;
    public ContentObserver externalObserver;
    /** Set when the user refused the storage permission: no more asking. */
    public boolean permissionDenied;

    private ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (internalObserver != null) {
            return;
        }
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            context.getContentResolver().unregisterContentObserver(externalObserver);
        }
        internalObserver = null;
        externalObserver = null;
    }

    private boolean hasPermission() {
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (!permissionDenied && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission},
                    REQUEST_CODE_PERMISSION);
        }
        return false;
    }

    private void handleChange(Uri uri) {
        if (listener == null || !hasPermission()) {
            return;
        }
        try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            if (isScreenshot(path, added, System.currentTimeMillis() / 1000) && !path.equals(lastPath)) {
                lastPath = path;
                listener.onShot(path);
            }
        } catch (RuntimeException e) {
            // the media store may refuse the query (permission revoked meanwhile)
        }
    }

    static boolean isScreenshot(String path, long addedSeconds, long nowSeconds) {
        if (path == null || Math.abs(nowSeconds - addedSeconds) > MAX_AGE_SECONDS) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String k : KEYWORDS) {
            if (lower.contains(k)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri uri;

        MediaObserver(Uri uri) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(uri);
        }
    }
}
