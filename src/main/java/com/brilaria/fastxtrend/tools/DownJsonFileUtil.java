/*
 * Streams a URL's body into a file on an OkHttp worker thread and reports start, progress, success
 * or failure through a listener, each call posted through one main-looper handler. A second method
 * reads a file back as UTF-8 text. One shared client and handler serve every download.
 */
package com.brilaria.fastxtrend.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a data file (JSON the server publishes: bank branches, disclaimers) into a folder of
 * the app and reads it back. The listener is called on the main thread.
 */
public final class DownJsonFileUtil {

    /**
     * onStart comes first. onProgress carries 0 to 100 and is called only when the server gives a
     * length.
     */
    public interface DownloadListener2 {
        void onStart();

        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure(Exception e);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownJsonFileUtil() {
    }

    /** Fetches url into folder/fileName (folder made as needed, an old file replaced). */
    public static void download(String url, String folder, String fileName, DownloadListener2 listener) {
        // Posted before the request is queued, so through the same handler it reaches the listener
        // ahead of every later callback.
        MAIN.post(listener::onStart);
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL; that
            // goes to onFailure instead of the caller.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> listener.onFailure(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A 404, for example, becomes "HTTP 404 for <url>" and reaches onFailure
                        // through the catch below.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = new File(folder);
                    // The result is ignored. If the folder cannot be made, FileOutputStream throws
                    // FileNotFoundException, an IOException, and onFailure follows.
                    dir.mkdirs();
                    File out = new File(dir, fileName);
                    // -1 when the response does not state its length.
                    long total = body.contentLength();
                    long done = 0;
                    // FileOutputStream truncates an existing file. A failure partway leaves the
                    // bytes written so far.
                    try (InputStream in = body.byteStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            os.write(buf, 0, n);
                            done += n;
                            // With 4096 of 16384 bytes done, 4096 * 100 / 16384 gives 25.
                            // Multiplying in long avoids int overflow, and every chunk posts, so a
                            // percent may repeat.
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                // Copied into a final local because the lambda runs later on the
                                // main thread.
                                MAIN.post(() -> listener.onProgress(progress));
                            }
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete.
                    MAIN.post(() -> listener.onSuccess(out));
                } catch (IOException e) {
                    MAIN.post(() -> listener.onFailure(e));
                }
            }
        });
    }

    /** The file's text (UTF-8); null when there is no file or it cannot be read. */
    public static String readFileToString(File file) {
        // isFile rejects missing paths and folders alike.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new java.io.FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Loads the whole file into memory before decoding.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
