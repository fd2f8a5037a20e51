/*
 * Handles runtime permission requests and permission dialogs for one Activity kept in static
 * state. init must run first, because every other method uses the stored activity. checkPermission
 * stores one static callback and either reports success at once or asks the system. The hosting
 * activity must then forward the system's answer to onRequestPermissionsResult. getString resolves
 * string resources by name for the dialogs here and for PermissionElementData, and the two dialog
 * methods build their texts from language-prefixed resource names.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.core.app.ActivityCompat;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ReflectUtil;

import permissions.dispatcher.PermissionUtils;

public class PermissionUtil {

    public interface IRequestPermissionCallback {
        void requestSuccess(String str);

        void requestError(String str);
    }

    public interface IPermissionToastCallback {
        void click();
    }

    /**
     * onRequestPermissionsResult acts only on this request code; results carrying any other code
     * are ignored.
     */
    private static final int REQUEST_PERMISSION = 80;
    /**
     * Only the latest callback is kept. A second checkPermission made before the first result
     * arrives replaces it, so the earlier caller is not told of that result.
     */
    private static IRequestPermissionCallback callback;
    private static Activity activity;

    public static void init(Activity activity) {
        PermissionUtil.activity = activity;
    }

    public static void checkPermission(String[] permissions, IRequestPermissionCallback callback) {
        PermissionUtil.callback = callback;
        // When every permission is already granted, no request is made and success is reported
        // synchronously with an empty string.
        if (!PermissionUtils.hasSelfPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
        } else {
            if (PermissionUtil.callback != null) {
                PermissionUtil.callback.requestSuccess("");
            }
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("on request permission result, requestCode : " + requestCode);
        for (String permission : permissions) {
            LogUtil.i("on request permission : " + permission);
        }
        for (int i : grantResults) {
            LogUtil.i("on request permission result : " + i);
        }
        switch (requestCode) {
            case REQUEST_PERMISSION:
                if (callback != null) {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        LogUtil.i("on request permission success");
                        callback.requestSuccess("");
                    } else {
                        // The error string lists the requested permissions followed by "1" if
                        // any denied one of them should no longer show a rationale, otherwise "0".
                        String failPermissionNames = "";
                        String isNoQuery = "0";
                        // Every requested permission is listed, granted or not. The index check
                        // keeps a grantResults array shorter than permissions from being read past
                        // its end. For example, READ_PHONE_STATE granted and
                        // WRITE_EXTERNAL_STORAGE denied with no rationale give
                        // "android.permission.READ_PHONE_STATE,android.permission.WRITE_EXTERNAL_STORAGE,1".
                        for (int i = 0; i < permissions.length; i++) {
                            String permission = permissions[i];
                            // The last character of the error string becomes "1" as soon as one
                            // denied permission returns false here.
                            if (i < grantResults.length && grantResults[i] != PackageManager.PERMISSION_GRANTED
                                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                if (isNoQuery.equalsIgnoreCase("0")) {
                                    isNoQuery = "1";
                                }
                            }
                            failPermissionNames += permission + ",";
                        }
                        LogUtil.i("on request permission success error : " + failPermissionNames);
                        callback.requestError(failPermissionNames + isNoQuery);
                    }
                } else {
                    LogUtil.i("callback is null");
                }
                break;
        }
    }

    public static String getString(String name) {
        String result = null;
        try {
            // The resource is read only when the id is positive. A value that is empty after
            // trimming becomes null, so callers can treat null as meaning no usable text. Any
            // exception is logged and also yields null.
            int resourceId = ReflectUtil.getStringId(activity, name);
            if (resourceId > 0) {
                result = activity.getResources().getString(resourceId);
                if (result.trim().isEmpty()) {
                    result = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("读取字符串异常:" + e.getMessage());
        }
        return result;
    }

    public static void showPermissionBeforeToast(String language, final IPermissionToastCallback callback) {
        try {
            String title = getString(language + "_before_permission_title");
            String msg = getString(language + "_before_permission_msg");
            String openSetting = getString(language + "_before_permission_button_ok");
            // If any of the three texts is missing, the dialog is skipped and the callback runs
            // straight away instead of waiting for a click.
            if(title == null || msg == null || openSetting == null ){
            	callback.click();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 5);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setNegativeButton(openSetting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.click();
                    }
                });
                // Back and outside touches cannot close the dialog, so the button is the only way
                // on, and it hands control back through callback.click.
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.click();
        }
    }

    /**
     * Shows a blocking dialog in which both buttons finish the activity and exit the process. The
     * settings button first opens this app's details page in system settings.
     */
    public static void showPermissionOverToast(String language) {
        try {
            String title = getString(language + "_over_permission_title");
            String msg = getString(language + "_over_permission_msg");
            String openSetting = getString(language + "_over_permission_button_setting");
            String cancel = getString(language + "_over_permission_button_cancel");
            // Here, missing text means nothing is shown at all, and there is no callback to
            // continue with.
            if (title == null || msg == null || cancel == null || openSetting == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 5);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setNeutralButton(openSetting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    // The settings screen is started before the exit, so it is what the user sees
                    // once this process ends.
                    activity.startActivity(intent);
                    activity.finish();
                    System.exit(0);
                }
            });
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                    System.exit(0);
                }
            });
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
