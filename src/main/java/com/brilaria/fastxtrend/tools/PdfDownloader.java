/*
 * Downloads a URL asynchronously with the shared OkHttp client, stores the body as a file in a
 * Downloads location, and reports progress and the outcome through DownloadListener2. On Android
 * 10 and later the body is streamed into a new MediaStore Downloads entry, which is deleted again
 * if the copy does not complete; success reports the entry's Uri. On older versions the body is
 * written to a File under the given directory, and success reports that File. downloadPdf picks
 * the default save directory and takes the file name from the URL before calling download.
 * Listener methods run on OkHttp's callback thread, not the main thread.
 */
package com.brilaria.fastxtrend.tools;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilaria.fastxtrend.app.MyApplication;
import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import logging.Logger;

public class PdfDownloader {
    private final static String TAG = "k0";

    // 下载回调
    public interface DownloadListener2 {
        /**
         * Called only on the pre-Android 10 path, once, and only when the response declares its
         * length.
         */
        void onStart();

        /**
         * Receives the percentage of bytes written against the declared length, and only when that
         * length is positive.
         */
        void onProgress(int progress);

        void onError(Exception e);

        /**
         * One of file and uri is set and the other is null: file on the direct-write path, uri on
         * the MediaStore path.
         */
        void onSuccess(@NonNull String fileName, @Nullable File file, @Nullable Uri uri);
    }

    /**
     * 获取默认保存路径
     */
    public static String getDefaultSavePath(){
        // Prefers the public download directory and falls back to the app's own download directory
        // when that comes back empty.
        String savePath = FileUtils.getPublicDownloadPath();

        if (TextUtils.isEmpty(savePath)){
            savePath = FileUtils.getAppDownloadPath();
        }
        return savePath;
    }

    /**
     * Returns at once; results arrive later through the listener, which may be null. filePath is
     * used only below Android 10, because from Android 10 the file goes into the shared Downloads
     * collection under fileName.
     */
    public void download(String fileUrl, String filePath, String fileName, DownloadListener2 listener) {
        OkHttpManager.getInstance().client.newCall(new Request.Builder().url(fileUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as no connection, a timeout or cancellation arrive
                // here. HTTP error statuses go to onResponse instead.
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Any status outside 200-299 closes the response and is reported as an IOException
                // such as "HTTP 404". The status code can still be read after close.
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null) {
                        listener.onError(new IOException("HTTP " + response.code()));
                    }
                    return;
                }
                // Q is API level 29, the first version with MediaStore.Downloads and
                // RELATIVE_PATH.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    Uri uri = null;
                    OutputStream outputStream = null;
                    try {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        uri = MyApplication.getInstance().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        Logger.info(TAG, "下载文件 uri：" + uri);
                        // If the insert or the stream open returns null, the callback ends without
                        // calling the listener.
                        if (uri == null) {
                            return;
                        }
                        // openOutputStream throws FileNotFoundException when the Uri cannot be
                        // opened. The outer handler below catches it and reports it.
                        outputStream = MyApplication.getInstance().getContentResolver().openOutputStream(uri);
                        if (outputStream == null) {
                            return;
                        }
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        long total = 0;
                        // Becomes true only after every byte has been written and flushed. The
                        // finally block uses it to decide whether to remove a half-written entry.
                        boolean done = false;
                        try {
                            is = response.body().byteStream();
                            // OkHttp returns -1 when the length is unknown, and in that case no
                            // progress is reported.
                            long contentLength = response.body().contentLength();
                            while ((len = is.read(buf)) != -1) {
                                outputStream.write(buf, 0, len);
                                total += len;
                                // Float division keeps the fraction, so 1024 of 4096 bytes gives
                                // 0.25 * 100 = 25.
                                int progress = (int) (total * 1.0f / contentLength * 100);
                                if (listener != null && contentLength > 0) {
                                    listener.onProgress(progress);
                                }
                            }
                            outputStream.flush();
                            done = true;
                            if (listener != null) {
                                // onSuccess runs before the streams are closed in the finally
                                // block.
                                listener.onSuccess(fileName, null, uri);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(e);
                            }
                        } finally {
                            // Both streams are closed whatever the outcome; errors from close are
                            // only printed.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Any failure before done is set deletes the MediaStore entry,
                            // including an exception thrown from inside a listener callback, so no
                            // partial download stays listed.
                            if (!done) {
                                try {
                                    MyApplication.getInstance().getContentResolver().delete(uri, null, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                } else {
                    // 10以下
                    InputStream is = null;
                    // Below Android 10 the directory is created when missing, and FileOutputStream
                    // overwrites an existing file with the same name.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    // 储存下载文件的目录
                    File dir = new File(filePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);

                    long total = 0;
                    try {
                        is = response.body().byteStream();
                        long contentLength = response.body().contentLength();
                        fos = new FileOutputStream(file);
                        // The size log and onStart happen only when the server sent a length.
                        if (contentLength > 0){
                            Logger.warn(TAG, "文件长度：" + contentLength + " 内存：" + FileUtils.formatFileSize(contentLength, 3));
                            if (listener != null) {
                                listener.onStart();
                            }
                        }

                        // Progress uses the same percentage formula as the MediaStore path.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            total += len;
                            int progress = (int) (total * 1.0f / contentLength * 100);
                            if (listener != null && contentLength > 0) {
                                listener.onProgress(progress);
                            }
                        }
                        fos.flush();
                        if (listener != null) {
                            listener.onSuccess(fileName, file, null);
                        }
                    } catch (Exception e) {
                        // Any failure goes to onError, including a FileOutputStream constructor
                        // failure when the directory could not be created.
                        if (listener != null) {
                            listener.onError(e);
                        }
                    } finally {
                        // Errors from closing the streams are ignored.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {

                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * 下载pdf文件
     *
     * @param pdfUrl   下载路径
     * @param listener 回调
     */
    public void downloadPdf(String pdfUrl, DownloadListener2 listener) {
        Logger.info(TAG, "下载路径：" + pdfUrl);
        String path = getDefaultSavePath();
        Logger.info(TAG, "保存路径：" + path);
        // When the save path or the URL is empty, nothing happens and the listener is never
        // called.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(pdfUrl)) {
            String fileName = FileUtils.getFileNameFromUrl(pdfUrl);
            Logger.info(TAG, "下载文件名称：" + fileName);
            download(pdfUrl, path, fileName, listener);
        }
    }
}
