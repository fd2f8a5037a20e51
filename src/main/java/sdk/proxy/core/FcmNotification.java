/*
 * Builds and posts a notification whose tap sends a broadcast to FcmBoradcaseReceiver. The
 * constructor runs init, which picks the small icon and the channel id. showNotification then uses
 * both: it does nothing if no icon was found, creates the channel on Android O and later, and
 * posts under an id derived from the current time.
 */
package sdk.proxy.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dratetor.proxy.utils.AppUtil;

public class FcmNotification {
    /**
     * The app's visible label, or application_fcm if the label cannot be read; it serves as both
     * the channel id and the channel name.
     */
    private String channelId;
    /**
     * Drawable resource id for the small icon; a value of 0 or less means none was found, and
     * showNotification then posts nothing.
     */
    private int iconId = 0;
    private Context context;
    /**
     * Incremented before each notification, so the first one from this object uses 2; every new
     * instance starts again at 1.
     */
    private int requestCode = 1;

    public FcmNotification(Context context) {
        this.context = context;
        init();
    }

    //显示通知
    public void showNotification(final String text) {
        if (iconId <= 0) {
            FCMLog.d("通知图标读取异常!");
            return;
        }

        requestCode++;                                               //避免广播出现幂等
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(iconId);
        notificationBuilder.setContentText(text);
        Intent retennIntent = new Intent(context, FcmBoradcaseReceiver.class);                                                         //广播 进行页面跳转
        retennIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Because each call uses a different request code, each notification keeps its own
        // PendingIntent instead of FLAG_UPDATE_CURRENT replacing the previous one.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, requestCode, retennIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);              //渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every notification; creating a channel with an id that already exists does
            // not add a second channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(notificationChannel);
        }

        // The first 10 digits of the 13-digit millisecond time are the whole seconds, so
        // notifications posted within the same second share an id, and the later one replaces the
        // earlier.
        int id = Integer.parseInt((System.currentTimeMillis() + "").substring(0, 10));  //id 生成基于系统的时间戳,保证随机不幂等
        nm.notify(id, notificationBuilder.build());
    }

    //检查图标
    private void init() {
        // Looks for notify_icon among the app's drawables first, then falls back to the drawable
        // named by the bjm_icon_name meta-data.
        iconId = context.getResources().getIdentifier("notify_icon", "drawable", context.getPackageName());
        if (iconId <= 0) {
            FCMLog.d("获取指定图标异常,将获取应用默认icon");
            String iconName = AppUtil.getMetaData(context, "bjm_icon_name");
            iconId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        }

        try {
            channelId = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channelId = "application_fcm";
        }
    }
}
