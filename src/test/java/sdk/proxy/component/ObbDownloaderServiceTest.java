package sdk.proxy.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import dratetor.google.android.vending.expansion.downloader.DownloadProgressInfo;
import dratetor.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import dratetor.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import dratetor.google.android.vending.expansion.downloader.IDownloaderClient;
import dratetor.google.android.vending.expansion.downloader.IStub;

@RunWith(RobolectricTestRunner.class)
public class ObbDownloaderServiceTest {

    @Test
    public void refusedLicenceReachesTheConnectedClientAsUnlicensed() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> states = new ArrayList<>();
        final IStub[] stub = new IStub[1];
        stub[0] = DownloaderClientMarshaller.CreateStub(new IDownloaderClient() {
            @Override
            public void onServiceConnected(Messenger m) {
                DownloaderServiceMarshaller.CreateProxy(m).onClientUpdated(stub[0].getMessenger());
            }

            @Override
            public void onDownloadStateChanged(int newState) {
                states.add(newState);
            }

            @Override
            public void onDownloadProgress(DownloadProgressInfo progress) {
            }
        }, ObbDownloaderService.class);
        ServiceController<ObbDownloaderService> service = Robolectric.buildService(ObbDownloaderService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ObbDownloaderService.class),
                service.get().onBind(new Intent()));

        stub[0].connect(app);
        shadowOf(Looper.getMainLooper()).idle();
        DownloaderClientMarshaller.startDownloadServiceIfRequired(app, (android.app.PendingIntent) null, ObbDownloaderService.class);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ObbDownloaderService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(IDownloaderClient.STATE_FAILED_UNLICENSED), states.get(states.size() - 1));
    }
}
