package com.brilaria.fastxtrend.tools;

import android.os.Environment;

import com.brilaria.fastxtrend.app.MyApplication;

import java.io.File;
import java.util.Locale;

/** Files the app downloads and clears. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes file, and a folder with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The shared Downloads folder (ending in "/"); "" when external storage is not mounted. */
    public static String getPublicDownloadPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? "" : dir.getAbsolutePath() + File.separator;
    }

    /** The app's own download folder (ending in "/"), made when missing. */
    public static String getAppDownloadPath() {
        File dir = MyApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(MyApplication.getAppContext().getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The last path segment of url, without query or fragment ("a/b/c.pdf?x=1" gives "c.pdf"). */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String s = url;
        int cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /** size in bytes as B, KB, MB or GB with the given number of decimals ("1.500 MB"). */
    public static String formatFileSize(long size, int decimals) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%." + decimals + "f %s", value, units[unit]);
    }
}
