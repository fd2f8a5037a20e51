/*
 * When the push token is refreshed, reads the new token, stores it in FcmManager, and sends it to
 * the app's own components as a broadcast with the action com.send.fcm.token and the extra
 * refreshedToken.
 */
package sdk.proxy.core;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d("ContentValues", "Refreshed token: " + refreshedToken);
            // A null token makes isEmpty throw inside sendRegistrationToServer, and the catch
            // below only prints that exception.
            sendRegistrationToServer(refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendRegistrationToServer(String refreshedToken) {
        if (!refreshedToken.isEmpty()) {
            FcmManager.getInstance().setToken(refreshedToken);

             /*
            --app 广播通知
             */
            Intent intent = new Intent("com.send.fcm.token");
            // setPackage limits delivery of the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("refreshedToken", refreshedToken);
            sendBroadcast(intent);

        } else {
            Log.d("android_push_fcm", "token is null");
        }
    }

}
