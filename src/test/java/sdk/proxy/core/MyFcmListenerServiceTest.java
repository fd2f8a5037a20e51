package sdk.proxy.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    @Test
    public void pushMessageBecomesANotificationThatOpensTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Your energy is full")
                .putExtra("google.message_id", "m1");

        Robolectric.buildService(MyFcmListenerService.class, push).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your energy is full", shadowOf(shown.get(0)).getContentText());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(FcmBoradcaseReceiver.class.getName(), tap.getComponent().getClassName());
    }
}
