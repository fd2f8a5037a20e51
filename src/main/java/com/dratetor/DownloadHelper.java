/*
 * Downloads an APK from a URL into app storage for a forced update. It uses the Context held by
 * ProxyPool, which must be an Activity. It picks a file name and a directory, then hands the work
 * to DownloadApkUtil. A finished download is only logged here, and a failure is shown to the
 * player as a long toast.
 */
package com.dratetor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.utils.DownloadApkUtil;

/**
 * 强更: 下载新版 apk 并打开安装
 */
public class DownloadHelper {
    /**
     * The field is volatile so that the double-checked lock in getInstance never hands out a
     * partly built instance.
     */
    private static volatile DownloadHelper instance;

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    public void donwloadApk(String url) {
        Context context = ProxyPool.getInstance().getContext();
        // The download needs an Activity; with any other Context, or none, the call only logs and
        // returns.
        if (!(context instanceof Activity)) {
            Debugger.e("donwloadApk: no activity");
            return;
        }
        final Activity activity = (Activity) context;
        // Example: a path ending in game.apk keeps game.apk; a path ending in download has no .apk
        // suffix, so the file is named after the package, as <package>.apk.
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = activity.getPackageName() + ".apk";
        }
        // The app's external Downloads folder is used when getExternalFilesDir returns one; it
        // returns null when external storage is unavailable, and then the internal cache dir is
        // used.
        String dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) != null
                ? activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                : activity.getCacheDir().getPath();
        DownloadApkUtil.getInStance().loadFile(activity, url, name, dir, new DownloadApkUtil.LoadCallBack() {
            @Override
            public void loadComplete(String path) {
                Debugger.d("apk downloaded: %s", path);
            }

            @Override
            public void loadError(String error) {
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
