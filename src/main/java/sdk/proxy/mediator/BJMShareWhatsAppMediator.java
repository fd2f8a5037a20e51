package sdk.proxy.mediator;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.IShareWhatsAppProtocol;

public class BJMShareWhatsAppMediator extends RTPlugin implements IShareWhatsAppProtocol {
    @Override
    public void share(ShareInfo shareInfo, IShareListener listener) {
        // 分享 whatsapp
        WhatsAppShareHelper.getInstance().share(shareInfo, listener);
    }
}
