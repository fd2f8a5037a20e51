package sdk.proxy.mediator;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;
import sdk.protocol.model.ShareInfo;
import sdk.protocol.share.IShareListener;
import sdk.protocol.share.IShareWXProtocol;

/**
 * 分享微信的分享渠道
 */
public class BJMShareWeChatMediator extends RTPlugin implements IShareWXProtocol
{
    private IWXAPI wxApi = null;
    private String appId = "";
    private String appSecret = "";

    @Override
    public void init(Params params)
    {
        appId = params.getString("p2");
        appSecret = params.getString("p4");
        LogUtil.d("wechat init appId: " + appId);
        if (!StringUtil.isEmpty(appId))
        {
            wxApi =  WXAPIFactory.createWXAPI(getContext(), appId, false);
            wxApi.registerApp(appId);
        }
        WXShareHelper.getInstance().init(wxApi, appId, appSecret);
    }

    @Override
    public void shareFriends(ShareInfo shareInfo, IShareListener shareListener)
    {
        WXShareHelper.getInstance().share(shareInfo, shareListener, false);
    }

    @Override
    public void shareMoments(ShareInfo shareInfo, IShareListener shareListener)
    {
        WXShareHelper.getInstance().share(shareInfo, shareListener, true);
    }
}
