/*
 * When the retry alarm fires, hands the broadcast to the downloader library. The library starts
 * ObbDownloaderService only if the download still needs it.
 */
package sdk.proxy.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dratetor.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * obb 下载服务的重试闹钟: 到时重新启动下载服务
 */
public class ObbAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, ObbDownloaderService.class);
    }
}
