/*
 * Static helpers for opening this app's system settings page, showing a non-cancelable alert with
 * a negative and an optional neutral button, and reading string resources whose names carry the
 * current language code from mLanguage.
 */
package sdk.proxy.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.internal.Debugger;

public class Util {
    //设置当前的语言项
    public static String mLanguage = "cn";

    /**
     * 跳转到应用设置界面
     */
    public static void go2SettingActivity(Context context) {
        Intent localIntent = new Intent();
        // The new-task flag lets this start from any Context, not only an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 the details-settings action with a package URI is used; API 8 and lower open
        // the settings app's InstalledAppDetails activity by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            localIntent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(localIntent);
    }

    public static void showDialog(final Context context, DialogInfo info, final Listener listener) {
        // Only a negative and an optional neutral button exist; tapping either runs the matching
        // listener method, and the standard alert then closes itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);

        builder.setNegativeButton(info.getNegativeButton(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.negativeClick();
            }
        });
        if (!StringUtil.isEmpty(info.getNeutralButton())) {
            builder.setNeutralButton(info.getNeutralButton(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.neutralClick();
                }
            });
        }

        builder.setMessage(info.getMsg());

        // Back presses and outside taps do not close the dialog, so the user must press one of the
        // buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * The name looked up is mLanguage, an underscore and the key, so the default cn with key title
     * reads cn_title; changing mLanguage switches all later lookups.
     */
    public static String getString(Context context, String key) {
        Debugger.d("language:" + mLanguage + "--key:" + key + "--pkgName" + context.getPackageName());
        // getIdentifier returns 0 for a missing name and getString then throws
        // Resources.NotFoundException, so every key needs a resource for the current language.
        return context.getResources().getString(context.getResources().getIdentifier(mLanguage + "_" + key, "string", context.getPackageName()));
    }

    /**
     * Plain mutable holder for the dialog text; a neutral text that StringUtil treats as empty
     * leaves that button out.
     */
    public static class DialogInfo {
        // 提示信息
        private String msg;
        // negative按钮文字
        private String negativeButton;
        // neutral按钮文字
        private String neutralButton;

        public DialogInfo(String msg, String negativeButton, String neutralButton) {
            this.msg = msg;
            this.negativeButton = negativeButton;
            this.neutralButton = neutralButton;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNegativeButton() {
            return negativeButton;
        }

        public void setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
        }

        public String getNeutralButton() {
            return neutralButton;
        }

        public void setNeutralButton(String neutralButton) {
            this.neutralButton = neutralButton;
        }
    }

    public interface Listener {
        void negativeClick();

        void neutralClick();
    }
}
