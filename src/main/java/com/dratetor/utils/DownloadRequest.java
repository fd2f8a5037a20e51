/*
 * Downloads one URL with HttpURLConnection on a new thread and streams it to fileName inside
 * filePath. Results go to the DownloadCallback through a main-looper Handler: any number of
 * progress updates, then one of downloadSuccess, downloadTimeout or downloadFail. If the copy does
 * not finish, the partly written file is deleted.
 */
package com.dratetor.utils;

import android.os.Handler;
import android.os.Looper;

import com.dratetor.proxy.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 下载文件到指定目录; 回调在主线程
 */
public class DownloadRequest {
    /**
     * 15 seconds, applied separately to connecting and to each read. Exceeding either throws
     * SocketTimeoutException, which ends in downloadTimeout.
     */
    private static final int TIMEOUT = 15 * 1000;
    private final DownloadCallback callback;
    /**
     * Bound to the main looper whichever thread builds the request, so every callback runs on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadRequest(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns at once; each call starts its own thread.
     */
    public void downloadApk(final String url, final String fileName, final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    // Any status other than 200 ends in downloadFail; for example, a 404 gives
                    // "http 404".
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        fail("http " + connection.getResponseCode());
                        return;
                    }
                    // -1 when the server sends no length. total is then not positive and progress
                    // stays 0 for the whole copy.
                    long total = connection.getContentLength();
                    File dir = new File(filePath);
                    // The result is ignored. If the directory cannot be made, opening the
                    // FileOutputStream throws and the generic catch reports downloadFail.
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    InputStream in = connection.getInputStream();
                    OutputStream out = null;
                    // Set only after both streams close without error. The finally block reads it
                    // to decide whether to delete the file.
                    boolean complete = false;
                    try {
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Whole percent: 4096 of 8192 bytes gives 50. done is a long, so done *
                        // 100 does not overflow for large files.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts only when the percent changes, not on every 8 KB read.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.downloadProgress(progress);
                                }
                            });
                        }
                    }
                    // Closing inside the try means a failing close counts as an incomplete copy,
                    // so the file is deleted.
                    out.close();
                    in.close();
                    complete = true;
                    } finally {
                        FileUtil.closeQuietly(out);
                        FileUtil.closeQuietly(in);
                        // Removes the partial file when the copy threw, so a failed download
                        // leaves no truncated file behind, provided delete succeeds.
                        if (!complete) {
                            file.delete();
                        }
                    }
                    // Reached only after a complete copy; file is final, so the posted Runnable
                    // can use it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.downloadSuccess(file);
                        }
                    });
                } catch (SocketTimeoutException e) {
                    // Caught before the generic Exception, so a timeout while connecting, reading
                    // the status or copying reports downloadTimeout. A copy timeout has already
                    // deleted the partial file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.downloadTimeout();
                        }
                    });
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null on.
                    fail(String.valueOf(e.getMessage()));
                } finally {
                    // Runs on every path, including the early return for a bad status.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Shared by the status check and the generic catch. Posting keeps downloadFail on the main
     * thread like the other callbacks.
     */
    private void fail(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadFail(msg);
            }
        });
    }

    public interface DownloadCallback {
        void downloadSuccess(File file);

        void downloadProgress(int progress);

        void downloadTimeout();

        void downloadFail(String msg);
    }
}
