/*
 * Copies go through one of two paths by platform version. On Android 10 and later an image row is
 * inserted into MediaStore under Pictures and the file is streamed into it, and the row is deleted
 * again if no stream opens or the copy throws. On older versions the file is written straight into
 * the public Pictures directory and the media scanner is asked to index it. Both paths use the
 * same chunked copy. The returned string is a content Uri on the first path and an absolute file
 * path on the second, so callers must not assume one form.
 */
package com.brilaria.fastxtrend.module.share.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an image the app made (a screenshot, a share card) into the user's picture album.
 */
public final class ShareFileUtils {
    private ShareFileUtils() {
    }

    /**
     * Copies file into the album under displayName. Returns where the copy now is (a content Uri
     * or a file path), or null when it could not be written.
     */
    public static String saveToGallery(Context context, File file, String displayName) {
        // A missing source returns before any album row or file is created, so nothing empty is
        // left behind.
        if (file == null || !file.exists()) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    // Removes the row that insert just made, so the album keeps no empty
                    // placeholder image.
                    resolver.delete(uri, null, null);
                    return null;
                }
                copy(file, out);
                return uri.toString();
            } catch (IOException e) {
                // A failed copy also deletes the row, so a half-written image never stays visible.
                resolver.delete(uri, null, null);
                return null;
            }
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // FileOutputStream overwrites an existing picture with the same displayName.
        File target = new File(dir, displayName);
        try (OutputStream out = new FileOutputStream(target)) {
            copy(file, out);
        } catch (IOException e) {
            return null;
        }
        // The scan request is sent only after the stream has closed, so the scanner sees the
        // complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        return target.getAbsolutePath();
    }

    private static void copy(File file, OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops when read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
