package sdk.proxy.component.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ShareCommonTool {

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs that
     * initialisation once.
     */
    public static ShareCommonTool getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static ShareCommonTool instance = new ShareCommonTool();
    }

    /**
     * Apk 包是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public boolean isApkInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters. Packages that were removed while keeping
            // their data are not matched.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断 storylink://posting 的分享 Intent 是否有可处理的应用
     */
    public boolean isAvailableIntent(Context context) {
        // Resolves ACTION_SEND with this data URI against activities in the default category; a
        // null or empty result means there is no handler.
        String contentUrl = "storylink://posting";
        Uri uri = Uri.parse(contentUrl);
        Intent shareIntent = new Intent(Intent.ACTION_SEND, uri);
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo != null && !resInfo.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the named asset line by line into one string. readLine drops line terminators, so the
     * lines are joined without breaks. On any exception it logs it and returns whatever was read
     * before the failure, an empty string if nothing was.
     */
    public String getJsonFileData(Context context, String jsonName) {

        StringBuilder builder = new StringBuilder();
        InputStream open = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            open = context.getAssets().open(jsonName);
            inputStreamReader = new InputStreamReader(open);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams are closed in a single try block, so an IOException from one close skips
            // the closes after it.
            try {
                if (open != null) {
                    open.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
