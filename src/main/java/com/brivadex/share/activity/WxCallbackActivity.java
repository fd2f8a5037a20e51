/*
 * Receives a result that the WeChat OpenSDK hands back to the app, passes it on and then closes
 * itself. onCreate takes the listener and API from the WXShareHelper singleton and gives the
 * launching intent to the API, with this activity as the handler. onResp sorts the result by error
 * code and by whether it answers a login request. Login results go out as app-scoped broadcasts
 * when a HwyProtocol component is registered; all other results go to the listener with the
 * helper's current share info and type.
 */
package com.brivadex.share.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.HwyProtocol;
import com.dratetor.router.protocol.function.share.ShareListener;
import com.dratetor.router.utils.NotFoundComponentException;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import sdk.proxy.component.WXShareHelper;

public class WxCallbackActivity extends Activity implements IWXAPIEventHandler {

	
	/**
	 * This is read once in onCreate, so a listener set on the helper afterwards is not seen by
	 * onResp.
	 */
	private ShareListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listener = WXShareHelper.getInstance().getShareListener();
		if (WXShareHelper.getInstance().getWxApi() != null) {
			// handleIntent returning false means the intent was not handled, and this is reported
			// as a share error. If the API is null, nothing is reported at all.
			if (!WXShareHelper.getInstance().getWxApi()
					.handleIntent(getIntent(), this)) {
				if (listener != null) {
					listener.shareError(WXShareHelper.getInstance().getShareInfo(),
							WXShareHelper.getInstance().getShareType());
				}
			}
		}
		// The screen closes in every case, whether or not the intent was handled.
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		
		LogUtil.i("微信回调页面返回错误码:"+baseResp.errCode);
		if (listener != null) {
			// default is written first but still catches only codes other than ERR_USER_CANCEL and
			// ERR_OK, because Java picks the matching case whatever the order. The whole switch
			// sits inside the listener check, so with no listener even the login broadcasts are
			// skipped.
			switch (baseResp.errCode) {
			default: // 其他错误
				// 如果是微信登录
				if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
					if (hasHwyPlugin()) {
						Intent wxlogin = new Intent(
								"com.hwy.wx.broadcast.loginfail");
						// setPackage limits delivery to receivers inside this app.
						wxlogin.setPackage(getPackageName());
						sendBroadcast(wxlogin);
					} else {
						
						LogUtil.i("微信分享 onResp: error");
						
						listener.shareError(WXShareHelper.getInstance()
								.getShareInfo(), WXShareHelper.getInstance()
								.getShareType());
					}
				} else {
					
					LogUtil.i("微信分享 onResp: error");
					
					// 错误
					listener.shareError(WXShareHelper.getInstance()
							.getShareInfo(), WXShareHelper.getInstance()
							.getShareType());
				}

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消

				// 如果是微信登录
				if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
					if (hasHwyPlugin()) {
						Intent wxlogin = new Intent(
								"com.hwy.wx.broadcast.logincancel");
						wxlogin.setPackage(getPackageName());
						sendBroadcast(wxlogin);
					} else {
						
						LogUtil.i("微信分享 onResp: cancel");
						
						// 取消
						listener.shareCancel(WXShareHelper.getInstance()
								.getShareInfo(), WXShareHelper.getInstance()
								.getShareType());
					}
				} else {
					
					LogUtil.i("微信分享 onResp: cancel");
					
					// 取消
					listener.shareCancel(WXShareHelper.getInstance()
							.getShareInfo(), WXShareHelper.getInstance()
							.getShareType());
				}

				break;
			case BaseResp.ErrCode.ERR_OK: // 操作成功
				// 如果是微信登录
				if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
					if (hasHwyPlugin()) {
						Intent wxlogin = new Intent(
								"com.hwy.wx.broadcast.loginsuccess");

						// The cast holds because the type was checked as COMMAND_SENDAUTH just
						// above. The response's code field travels as the "code" extra.
						wxlogin.putExtra("code",
								((SendAuth.Resp) baseResp).code);
						wxlogin.setPackage(getPackageName());
						sendBroadcast(wxlogin);
					} else {
						
						LogUtil.i("微信分享 onResp: success");
						
						listener.shareSuccess(WXShareHelper.getInstance()
								.getShareInfo(), WXShareHelper.getInstance()
								.getShareType());
					}
				} else {
					
					LogUtil.i("微信分享 onResp: success");
					
					listener.shareSuccess(WXShareHelper.getInstance()
							.getShareInfo(), WXShareHelper.getInstance()
							.getShareType());
				}

				break;
			}

		}

		// 单次回调, 就finish
		finish();
	}

	private boolean hasHwyPlugin() {
		try {
			// A missing component counts as false, whether the pool returns null or throws
			// NotFoundComponentException.
			return ComponentPool.getInstance().getComponent(HwyProtocol.class) != null;
		} catch (NotFoundComponentException e) {
			return false;
		}
	}

}
