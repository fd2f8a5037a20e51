// Stand-in for the APK-expansion downloader library's IDownloaderService (relocated name): the client's handle on the service.
package dratetor.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {
    void onClientUpdated(Messenger clientMessenger);
}
