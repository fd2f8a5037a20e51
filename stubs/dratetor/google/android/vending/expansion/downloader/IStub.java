// Stand-in for the APK-expansion downloader library's IStub (relocated name): the client side of the service connection.
package dratetor.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {
    Messenger getMessenger();

    void connect(Context c);

    void disconnect(Context c);
}
