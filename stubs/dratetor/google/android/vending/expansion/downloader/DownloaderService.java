// Stand-in for the APK-expansion downloader library's DownloaderService (relocated name): checks the licence before any download; this stand-in's licence server always refuses, so it reports STATE_FAILED_UNLICENSED and downloads nothing.
package dratetor.google.android.vending.expansion.downloader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public abstract class DownloaderService extends Service {
    private int mState = IDownloaderClient.STATE_IDLE;
    private Messenger mClient;
    private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE) {
                mClient = msg.getData().getParcelable(DownloaderServiceMarshaller.PARAM_MESSENGER);
                notifyClient();
            }
        }
    });

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mState = IDownloaderClient.STATE_CONNECTING;
        notifyClient();
        if (checkLicence(getPublicKey(), getSALT())) {
            // never reached: there is no licence server to grant a download
            mState = IDownloaderClient.STATE_COMPLETED;
        } else {
            mState = IDownloaderClient.STATE_FAILED_UNLICENSED;
            cancelRetryAlarm();
        }
        notifyClient();
        return START_NOT_STICKY;
    }

    /** The licence server's answer: always "not licensed". */
    private boolean checkLicence(String publicKey, byte[] salt) {
        return false;
    }

    /** A refused licence needs no retry: drop any alarm set for the receiver. */
    private void cancelRetryAlarm() {
        Intent alarm = new Intent().setComponent(new ComponentName(getPackageName(), getAlarmReceiverClassName()));
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pending != null) {
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(pending);
        }
    }

    private void notifyClient() {
        if (mClient == null) {
            return;
        }
        Message msg = Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED);
        Bundle data = new Bundle();
        data.putInt(DownloaderClientMarshaller.PARAM_NEW_STATE, mState);
        msg.setData(data);
        try {
            mClient.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }
}
