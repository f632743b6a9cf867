package com.brilaria.fastxtrend.tools;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/** Names, types and contents of files the user uploads (photos, PDFs). */
public final class FileUploader {

    private FileUploader() {
    }

    /** The file name of path (after the last '/'); "" for null. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The extension of path in lower case, without the dot ("jpg", "pdf"); "" when it has none. */
    public static String getFileType(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isPdf(String path) {
        return "pdf".equals(getFileType(path));
    }

    /** The file's bytes as Base64 text (no line breaks); "" when it cannot be read. */
    public static String encodeFile(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0; ) {
                off += n;
            }
        } catch (IOException e) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
