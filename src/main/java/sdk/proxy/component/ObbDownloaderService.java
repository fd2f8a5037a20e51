/*
 * Download service for the expansion-file library. It supplies the licensing key from the
 * registered ObbDownloaderComponent, a fixed salt, and ObbAlarmReceiver as the target of its retry
 * alarms.
 */
package sdk.proxy.component;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import dratetor.google.android.vending.expansion.downloader.DownloaderService;

/**
 * obb 下载服务: 谷歌 key 取自 {@link ObbDownloaderComponent#publicKey()}
 */
public class ObbDownloaderService extends DownloaderService {
    private static final byte[] SALT = new byte[]{1, 42, -12, -1, 54, 98, -100, -12, 43, 2, -8, -4, 9, 5, -106, -107, -33, 45, -1, 84};

    @Override
    public String getPublicKey() {
        try {
            // If no ObbDownloaderComponent is registered in the pool, an empty key is returned
            // instead of throwing.
            return ComponentPool.getInstance().getComponent(ObbDownloaderComponent.class).publicKey();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        return ObbAlarmReceiver.class.getName();
    }
}
