package com.brilaria.fastxtrend.tools;

import android.content.Context;
import android.util.Base64;

import com.brilaria.fastxtrend.config.ApiUrlConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Names, types and contents of files the user uploads (photos, PDFs). */
public final class FileUploader {

    public FileUploader() {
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

    /**
     * Posts file as the multipart part fieldName, with params as text parts, to path on the API host
     * (the server setting), on the calling thread. Returns the response text; a failed request
     * throws. The stream opened on the file is closed here.
     */
    public String upload(Context context, InputStream in, String fieldName, File file, String path,
                         Map<String, String> params) throws IOException {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    body.addFormDataPart(e.getKey(), e.getValue());
                }
            }
            body.addFormDataPart(fieldName, file.getName(), RequestBody.create(null, file));
            String url = path.startsWith("http") ? path : ApiUrlConfig.serverBaseUrl + path;
            Request request = new Request.Builder().url(url).post(body.build()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.body() == null ? null : response.body().string();
            }
        } finally {
            in.close();
        }
    }
}
