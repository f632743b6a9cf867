// Stand-in for com.common.lib's ImagePathResolver: a local file path for a picked image's Uri.
// A file Uri gives its path; a content Uri is copied into the app's cache and the copy's path is
// given. Null when the Uri can't be read.
package com.common.lib.pick;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePathResolver {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        String name = uri.getLastPathSegment();
        File out = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "image" : name.replaceAll("[^A-Za-z0-9._-]", "_")));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
