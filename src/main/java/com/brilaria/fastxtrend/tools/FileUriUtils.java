package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brilaria.fastxtrend.app.MyApplication;

import java.io.File;

/**
 * A Uri of an app file that other apps may read (for sharing): through the app's FileProvider
 * (authority "<package>.fileprovider"); a plain file: Uri when no such provider is declared.
 */
public final class FileUriUtils {

    private FileUriUtils() {
    }

    public static Uri getUriForFile(File file) {
        Context context = MyApplication.getAppContext();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
