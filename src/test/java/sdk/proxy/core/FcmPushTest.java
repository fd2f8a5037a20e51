/*
 * Checks the FCM glue. The token refresh service stores the new token in FcmManager and broadcasts
 * it to the app itself. The notification receiver reopens the activity that FcmManager holds.
 */
package sdk.proxy.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FcmPushTest {

    @Test
    public void refreshedTokenIsKeptAndBroadcastToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);

        // create() then startCommand(0, 1) runs the service once, with no start flags and start id
        // 1.
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);

        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        assertEquals(token, FcmManager.getInstance().getToken());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is checked.
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals("com.send.fcm.token", broadcast.getAction());
        // The broadcast is limited to the app's own package.
        assertEquals(app.getPackageName(), broadcast.getPackage());
        assertEquals(token, broadcast.getStringExtra("refreshedToken"));
    }

    @Test
    public void tappedNotificationReopensTheGameActivityMarkedFcm() {
        Application app = RuntimeEnvironment.getApplication();
        Activity game = Robolectric.buildActivity(Activity.class).get();
        // The receiver reopens the activity registered here, so it is set first.
        FcmManager.getInstance().setActivity(game);

        new FcmBoradcaseReceiver().onReceive(app, new Intent());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("fcm", started.getStringExtra("type"));
        // The start comes from the Application context rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
