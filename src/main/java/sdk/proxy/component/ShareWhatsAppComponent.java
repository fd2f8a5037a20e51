/*
 * Forwards WhatsApp share requests, with their listener, unchanged to the WhatsAppShareHelper
 * singleton.
 */
package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.ShareWhatsAppProtocol;

public class ShareWhatsAppComponent extends ServiceComponent implements ShareWhatsAppProtocol {
    /**
     * Results reach the caller only through the listener passed on.
     */
    @Override
    public void share(ShareInfo shareInfo, ShareListener listener) {
        // 分享 whatsapp
        WhatsAppShareHelper.getInstance().share(shareInfo, listener);
    }
}
