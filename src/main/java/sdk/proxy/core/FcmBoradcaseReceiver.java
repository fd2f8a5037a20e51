/*
 * Opens an activity when a notification's broadcast arrives and marks the launch with the extra
 * type=fcm. It first tries a publish activity class by name; if that class is absent, it uses the
 * class of the activity held by FcmManager.
 */
package sdk.proxy.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FcmBoradcaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startActivity;
        try
        {
            //加载指定桥接类的Activity
            Class publishClass = Class.forName("org.zaltador.publish.PublishMainActivity");
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            startActivity = new Intent(context, publishClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            // FcmManager must already hold an activity at this point, or the
            // getActivity().getClass() call fails.
            startActivity = new Intent(context, FcmManager.getInstance().getActivity().getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity.putExtra("type", "fcm");
        context.startActivity(startActivity);
    }
}
