/*
 * Shows two permission dialogs whose text comes from string resources named after a reason prefix.
 * init must be given an Activity before either dialog is shown, because both dialogs are built on
 * that static field. showPermissionBeforeToast acts as a gate: the callback's click comes from its
 * button, at once when any text is missing, or after an error. showPermissionOverToast ends the
 * app through either button and shows nothing if any text is missing.
 */
package sdk.roundtable.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.listener.IPermissionToastCallback;

/**
 * Desc ：弹窗提示工具类
 */
public class PermissionUtil {
    private static final int REQUEST_PERMISSION = 0x50;
    /**
     * Static and set only by init; the dialogs and their button handlers use whichever Activity
     * was passed last.
     */
    private static Activity activity;
    private static IRequestPermissionCallback callback;
    private static String language = "";


    public static void init(Activity mActivity) {
        activity = mActivity;
    }

    public static void setLanguage(String mLanguage) {
        language = mLanguage;
    }


    /**
     * Looks up a string resource by name through Util.getResourceId with type string. Returns null
     * when the id is not positive, when the text is blank after trimming, or on any exception, so
     * callers treat null as missing text.
     */
    private static String getString(String or) {
        try {
            int stringId = Util.getResourceId(RTGlobal.INSTANCE.getContext(), or, "string");

            if (stringId > 0) {
                String str = RTGlobal.INSTANCE.getContext().getResources().getString(stringId);
                return str.trim().isEmpty() ? null : str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static void showPermissionBeforeToast(String forReason, final IPermissionToastCallback callback) {
        boolean clicked = false;
        try {
            // For example, forReason storage looks up storage_before_permission_title,
            // storage_before_permission_msg and storage_before_permission_button_ok.
            String permissionTitle = getString(forReason + "_before_permission_title");
            String permissionMsg = getString(forReason + "_before_permission_msg");
            String sureBtn = getString(forReason + "_before_permission_button_ok");

            if (permissionTitle == null || permissionMsg == null || sureBtn == null) {
                LogProxy.d("未找到相对应的语言提示");
                // Set before calling click so that, if click itself throws, the catch below does
                // not call it a second time.
                clicked = true;
                callback.click();
                return;
            }

            // If this throws, the exception is printed and callback.click() runs so the flow continues.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            alertDialogBuilder.setTitle(permissionTitle);
            alertDialogBuilder.setMessage(permissionMsg);
            alertDialogBuilder.setNegativeButton(sureBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int id) {
                    callback.click();
                }
            });

            // Not cancelable, so back presses and outside taps do not dismiss it; the only way on
            // is the button that calls click.
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.show();

        } catch (Exception e) {
            e.printStackTrace();
            if (!clicked) {
                callback.click();
            }
        }
    }


    public static void showPermissionOverToast(String forReason) {
        try {
            String permissionTitle = getString(forReason + "_over_permission_title");
            String permissionMsg = getString(forReason + "_over_permission_msg");
            String permissionBtnToSetting = getString(forReason + "_over_permission_button_setting");
            String permissionBtnToCancel = getString(forReason + "_over_permission_button_cancel");

            // Unlike the pre-permission dialog, missing text here means no dialog and no callback;
            // the method just returns.
            if (permissionTitle == null || permissionMsg == null || permissionBtnToCancel == null || permissionBtnToSetting == null) {
                return;
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

            alertDialogBuilder.setTitle(permissionTitle);

            alertDialogBuilder.setMessage(permissionMsg);
            alertDialogBuilder.setNeutralButton(permissionBtnToSetting, new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //进入应用详情设置权限
                            Intent intent = new Intent();
                            // Opens this app's details page in system settings through a package
                            // URI built from the activity's package name. It then finishes the
                            // activity and ends the process with System.exit(0).
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                            activity.finish();
                            System.exit(0);
                        }
                    });

            alertDialogBuilder.setNegativeButton(permissionBtnToCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    activity.finish();
                    System.exit(0);
                }
            });


            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A separate type from the listener package's IRequestPermissionCallback, even though both
     * have the same two methods, so an implementation of one cannot stand in for the other.
     */
    public interface IRequestPermissionCallback {
        void requestSuccess(String method);

        void requestError(String method);
    }
}
