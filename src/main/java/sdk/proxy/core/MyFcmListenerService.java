/*
 * Receives push messages and turns their text into notifications through FcmNotification. A data
 * payload with a message key and a notification payload with a body are each shown, so one message
 * that carries both produces two notifications.
 */
package sdk.proxy.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFcmListenerService extends FirebaseMessagingService {
    private static Context context;
    private FcmNotification fcmNotification;

    /**
     * @param remoteMessage 推送消息
     * 过滤推送消息
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map<String, String> data = remoteMessage.getData();
            // The static field is reassigned on every message.
            context = this.getApplicationContext();
            // Creating a new FcmNotification for each message reruns the icon and channel lookup
            // and restarts the request code, so every notification from here uses request code 2.
            this.fcmNotification = new FcmNotification(context);
            FCMLog.d("context is " + context);
            if (data != null && data.size() > 0) {
                if (data != null && data.get("message") != null) {
                    FCMLog.d("Message Notification data: " + data.get("message").toString());
                    fcmNotification.showNotification(data.get("message").toString());
                }
            }
            if (remoteMessage.getNotification() != null) {
                FCMLog.d("Message Notification Body: " + remoteMessage.getNotification().getBody() +
                        "title=" + (remoteMessage.getNotification().getTitle()) +
                        "id =" + (remoteMessage.getMessageId()));
                fcmNotification.showNotification(remoteMessage.getNotification().getBody());
            }
        }catch (Exception e){
            // Any exception, including one thrown while building a notification, is logged and
            // dropped, and the message is not shown.
            FCMLog.d("获取推送消息异常:"+e.getMessage());
            e.printStackTrace();
        }

    }

}
