/*
 * Creates and registers the WeChat API from the init parameters. It then hands the API, the app id
 * and the secret to WXShareHelper, which does the actual sharing for both targets.
 */
package sdk.proxy.component;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ShareInfo;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.protocol.function.share.ShareWeiXinProtocol;
import com.dratetor.router.utils.Params;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享微信的分享渠道
 */
public class ShareWeChatComponent extends ServiceComponent implements ShareWeiXinProtocol
{
    private IWXAPI wxApi = null;
    private String appId = "";
    private String appSecret = "";

    @Override
    public void init(Params params)
    {
        // The app id comes from key "p2" and the secret from key "p4" of the init params.
        appId = params.getString("p2");
        appSecret = params.getString("p4");
        LogUtil.d("wechat init appId: " + appId);
        // With an empty app id no API is created, but the helper is still initialised, with a null
        // API.
        if (!StringUtil.isEmpty(appId))
        {
            wxApi =  WXAPIFactory.createWXAPI(getContext(), appId, false);
            wxApi.registerApp(appId);
        }
        WXShareHelper.getInstance().init(wxApi, appId, appSecret);
    }

    @Override
    public void shareFriends(ShareInfo shareInfo, ShareListener shareListener)
    {
        // The boolean picks the target: false for a friend share, true for moments.
        WXShareHelper.getInstance().share(shareInfo, shareListener, false);
    }

    @Override
    public void shareMoments(ShareInfo shareInfo, ShareListener shareListener)
    {
        WXShareHelper.getInstance().share(shareInfo, shareListener, true);
    }
}
