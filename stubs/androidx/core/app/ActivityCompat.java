// Stand-in for androidx.core.app.ActivityCompat (AndroidX core): the permission calls, on the framework's own.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike AndroidX, this stub has no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
