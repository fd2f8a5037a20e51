/*
 * Keeps one shared instance that appends JSON records, one per line, to a file under the app's
 * files/xlog folder, named by timestamp and opened lazily by writeXLog. closeXLog drops the
 * current file, so the next write starts a new one, and then sends every file in that folder to
 * the upload endpoint. Timers set by settingTaskRule call closeXLog at a fixed period. A file is
 * deleted only after a successful response or when it is empty. While a request is outstanding,
 * the file's name stays in the uploading set.
 */
package com.zaltador.collect.utils;

import android.content.Context;

import com.zaltador.collect.config.ApiConstants;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 行为日志(xlog): one JSON record a line in files/xlog/; a closed log is uploaded to
 * ApiConstants.UPLOAD_XLOG_FILE and deleted once the server took it.
 */
public class UpLoadUtils {

    private static final String TAG = "UpLoadUtils";

    private static final String XLOG_DIR = "xlog";

    private static UpLoadUtils instance;

    private File xlogDir;

    /**
     * The log records go to; null while closed.
     */
    private File xlogFile;

    private Timer taskTimer;

    /**
     * Logs sent and not yet answered, so a second close does not send them again.
     */
    private final Set<String> uploading = new HashSet<>();

    public static synchronized UpLoadUtils getInstance() {
        if (instance == null) {
            instance = new UpLoadUtils();
        }
        return instance;
    }

    /**
     * Does nothing when a log is already open, so repeated calls keep writing to one file. The
     * File is only named here and appears on disk at the first write.
     */
    public synchronized void openXLog(Context context) {
        if (xlogFile != null || context == null) {
            return;
        }
        xlogDir = new File(context.getFilesDir(), XLOG_DIR);
        xlogDir.mkdirs();
        xlogFile = new File(xlogDir, System.currentTimeMillis() + ".xlog");
    }

    public synchronized void writeXLog(Context context, Map<String, String> record) {
        // Opens the log on demand. With a null context and nothing open, the record is dropped.
        openXLog(context);
        if (xlogFile == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(xlogFile, true);
            fos.write((new JSONObject(record).toString() + "\n").getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the open log and uploads every log waiting in the folder.
     */
    public synchronized void closeXLog() {
        // Cleared first, so the file just closed is uploaded with the rest and later writes go to
        // a new timestamped file.
        xlogFile = null;
        if (xlogDir == null) {
            return;
        }
        File[] logs = xlogDir.listFiles();
        if (logs == null) {
            return;
        }
        for (File log : logs) {
            upload(log);
        }
    }

    /**
     * Each rule is a period in minutes after which the open log is closed and uploaded.
     */
    public synchronized void settingTaskRule(List<String> taskRule) {
        // Cancelling the old timer stops the tasks from an earlier rule list, so a new list
        // replaces the old one instead of adding to it.
        if (taskTimer != null) {
            taskTimer.cancel();
        }
        taskTimer = new Timer("xlog-task", true);
        for (String rule : taskRule) {
            try {
                // Converts minutes to milliseconds: "5" gives 300000, with the first run after 5
                // minutes and then every 5. Zero or negative values schedule nothing, and
                // non-numbers are logged and skipped.
                long period = Long.parseLong(rule.trim()) * 60 * 1000;
                if (period > 0) {
                    taskTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            closeXLog();
                        }
                    }, period, period);
                }
            } catch (NumberFormatException e) {
                LogProxy.d(TAG, "bad xlog task rule:" + rule);
            }
        }
    }

    private void upload(final File log) {
        // Set.add returns false for a name already in flight, so a close that comes before the
        // server answers does not send the same file twice.
        if (!uploading.add(log.getName())) {
            return;
        }
        try {
            FileInputStream in = new FileInputStream(log);
            // The whole file is read into memory. A read can return fewer bytes than asked, so the
            // loop runs until the buffer is full or the stream ends.
            byte[] buff = new byte[(int) log.length()];
            int read = 0;
            while (read < buff.length) {
                int n = in.read(buff, read, buff.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            in.close();
            // An empty log has nothing to send, so it is deleted at once and its name is released.
            if (read == 0) {
                uploaded(log, true);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("fileName", log.getName());
            params.put("content", new String(buff, 0, read, "UTF-8"));
            final String url = Utils.getBaseRootHost(ApiConstants.UPLOAD_XLOG_FILE) + ApiConstants.UPLOAD_XLOG_FILE;
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogProxy.d(TAG, "xlog upload failed, code=" + response.code() + ", kept " + log.getName());
                    uploaded(log, false);
                }

                @Override
                public void onError(Call call, Exception e) {
                    LogProxy.d(TAG, "xlog upload failed: " + e.getMessage() + ", kept " + log.getName());
                    uploaded(log, false);
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.d(TAG, "xlog uploaded: " + url + " " + log.getName());
                    uploaded(log, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            uploaded(log, false);
        }
    }

    /**
     * Each callback and the catch block call this, so the name leaves the uploading set. On
     * failure the file is kept, and the next close tries it again.
     */
    private synchronized void uploaded(File log, boolean delete) {
        if (delete) {
            log.delete();
        }
        uploading.remove(log.getName());
    }
}
