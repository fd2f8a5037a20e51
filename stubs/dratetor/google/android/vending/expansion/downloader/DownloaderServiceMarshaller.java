// Stand-in for the APK-expansion downloader library's DownloaderServiceMarshaller (relocated name): messages from the client to the service.
package dratetor.google.android.vending.expansion.downloader;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class DownloaderServiceMarshaller {
    static final int MSG_REQUEST_CLIENT_UPDATE = 6;
    static final String PARAM_MESSENGER = "EMH";

    public static IDownloaderService CreateProxy(final Messenger serviceMessenger) {
        // This proxy carries only the client update; the library's proxy also sends pause, resume
        // and abort requests.
        return new IDownloaderService() {
            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                Message msg = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
                Bundle data = new Bundle();
                data.putParcelable(PARAM_MESSENGER, clientMessenger);
                msg.setData(data);
                try {
                    serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
