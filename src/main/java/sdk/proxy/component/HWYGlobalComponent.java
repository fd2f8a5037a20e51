/*
 * Adapts the router framework's channel lifecycle to the BJMGFSdk global SDK. init hands the SDK
 * the app identifiers, the screen orientation and three callbacks; the lifecycle hooks pass the
 * activity on; and zhifu starts a Google Play purchase. Extra public methods called by the game
 * handle language, third-party login and binding, and Google shop queries, and report back through
 * GameProxyUtil under event names such as doQueryBindList. Two pieces of state are shared:
 * language, set by setLanguage and added to login requests, and the static mLoginType, written by
 * HWYLoginCallback and read by queryLoginType.
 */
package sdk.proxy.component;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.AccountBindListCallback;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.router.component.ExtendChannelComponent;
import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

import java.math.BigDecimal;
import java.util.Map;

public class HWYGlobalComponent extends ExtendChannelComponent {

	public static final String TAG = "HWYGlobalComponent";

	/**
	 * Static so that HWYLoginCallback, which holds no reference to this component, can set it; it
	 * stays empty until that callback assigns a value.
	 */
	public static String mLoginType = "";

	/**
	 * Empty until setLanguage runs; loginRequestParams sends it under the key "local" either way.
	 */
	private String language = "";

	@Override
	public void initApplication(final Params params) {
		// Both advertising-ID tasks start at application init, before any activity is used, and
		// then the channel parameter map is passed to BaseSdkTools.
		CollectionHelper.doGAIDTask();
		GoogleUtils.doGAIDTaskForGooglePlayServices(getContext());
		BaseSdkTools.getInstance().initParams(params.getMaps());
	}

	@Override
	public void init(final Params params) {
		String channel = projectInfo().getChannel();
		String appID = projectInfo().getAppId();

		// Maps ScreenUtil's boolean onto the SDK's orientation argument: true becomes 0 and false
		// becomes 1.
		int orientation = ScreenUtil.screenOrientation(getActivity()) ? 0 : 1;

		// Passes the project app ID together with the AppInfoData ID and key; login results go to
		// HWYLoginCallback and Google purchase results to HWYGoogleZhifuCallback.
		BJMGFSdk.getInstance().initSdk(getActivity(), appID, AppInfoData.getAppId(), AppInfoData.getAppKey(), "gl", channel, orientation, 0, 1,
				new HWYSdkCallback(getContext()), new HWYGoogleZhifuCallback(), new HWYLoginCallback());
	}

	@Override
	public void login() {
		BJMGFSdk.getInstance().login(getActivity());
	}

	@Override
	public void logout() {
		// Logout is carried out as an account switch in the SDK.
		BJMGFSdk.getInstance().switchAccount(getActivity());
	}

	@Override
	public void zhifu(final ZhifuInfo zhifuInfo) {

		// Cash is parsed as a float and yuanbao as an int, so a yuanbao string with a decimal
		// part, such as "60.0", throws NumberFormatException here.
		float money = Float.valueOf(zhifuInfo.getGameCash());
		int beibi = Integer.valueOf(zhifuInfo.getGameYuanbao());

		// The float goes through BigDecimal and is rounded half up to two places, so "6.99" parses
		// to about 6.9899998 and rounds back to 6.99; the same value is passed as both amount
		// arguments.
		BigDecimal bigDecimal = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);

		// Only channels whose name contains "googleplay" start a purchase; on any other channel
		// zhifu returns without paying or reporting anything.
		if (projectInfo().getChannel().contains("googleplay")) {
			BJMGFSdk.getInstance().googlePay(
					bigDecimal,
					bigDecimal,
					beibi,
					zhifuInfo.getRoleId(),
					zhifuInfo.getServerId(),
					"",
					projectInfo().getChannel(),
					zhifuInfo.getGameProductId(),
					zhifuInfo.getGameProductName(),
					zhifuInfo.getGameOrderNo()
			);
		}

	}

	@Override
	public void enterGame(final Params params) {
		// Role fields are copied into the AppGameInfo singleton, and HWYLoginCallback reads the
		// server ID from it to tell whether a role has entered the game.
		AppGameInfo.getInstance().setRoleId(roleInfo().getId());
		AppGameInfo.getInstance().setRoleName(roleInfo().getName());
		AppGameInfo.getInstance().setRoleLevel(roleInfo().getLevel());
		AppGameInfo.getInstance().setServerId(roleInfo().getServerId());
		AppGameInfo.getInstance().setServerName(roleInfo().getServerName());
		AppGameInfo.getInstance().setProfessionId(roleInfo().getProfession());
		AppGameInfo.getInstance().setUnionId(roleInfo().getPartyId());
		AppGameInfo.getInstance().setUnionName(roleInfo().getParty());

		Debugger.i("game info:" + JSON.toJSONString(roleInfo()));
	}

	@Override
	public void exitGame() {
		BJMGFSdk.getInstance().sdkExit(getActivity());
	}

	@Override
	public void loginRequestParams(Map<String, String> params) {
		params.put("local", this.language);
	}

	@Override
	public void onStart() {
		BJMGFSdk.getInstance().onStart(getActivity());
	}

	@Override
	public void onPause() {
		BJMGFSdk.getInstance().onPause(getActivity());
	}

	@Override
	public void onResume() {
		BJMGFSdk.getInstance().onResume(getActivity());
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		BJMGFSdk.getInstance().onConfigurationChanged(configuration);
	}

	@Override
	public void onStop() {
		BJMGFSdk.getInstance().onStop(getActivity());
	}

	@Override
	public void onDestroy() {
		BJMGFSdk.getInstance().onDestroy(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The superclass handles the result first, then the SDK receives the same result.
		super.onActivityResult(requestCode, resultCode, data);
		Debugger.i("onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode + ",data:" + data);
		BJMGFSdk.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initSdk waits for the answer to its storage permission request (code 3158)
		if (BaseSdkTools.getInstance().getPermission() != null) {
			BaseSdkTools.getInstance().getPermission().handleResult(getActivity(), requestCode, permissions, grantResults);
		}
	}

	// 全球新加接口
	// 设置游戏语言
	public void setLanguage(Params params){
		this.language = params.getString("language");
		Debugger.i("language:"+this.language);
		BJMGFSdk.getInstance().setLanguage(getContext(),this.language);
	}

	// wish账号登录
	public void accountLogin(){
		BJMGFSdk.getInstance().bindAndLoginWishAccount(getActivity(), "wish_account_login");
	}

	// google登录
	public void googleLoginLogin(){
		BJMGFSdk.getInstance().GoogleLoginAndBind(getActivity(),"google_login");
	}

	// facebook登录
	public void facebookLogin(){
		BJMGFSdk.getInstance().FacebookLoginAndBind(getActivity(), "facebook_login");
	}

	public void tryLogin(){
		BJMGFSdk.getInstance().tryLogin(getActivity());
	}

	// 绑定第三方账号的
	public void bindAccount(Params params) {
		Debugger.i("bindAccount,params" + params);
		// Type "1" runs the Facebook flow, "3" the Google flow and "0" the wish account flow, each
		// with a *_bind tag that HWYLoginCallback receives; any other type does nothing.
		String type = params.getString("type");
		if (type.equals("1")) {
			// facebook绑定
			BJMGFSdk.getInstance().FacebookLoginAndBind(getActivity(), "facebook_bind");
		} else if (type.equals("3")) {
			// google绑定
			BJMGFSdk.getInstance().GoogleLoginAndBind(getActivity(), "google_bind");
		}else if(type.equals("0")){
			BJMGFSdk.getInstance().bindAndLoginWishAccount(getActivity(), "wish_account_bind");
		}
	}

	// 查询绑定列表
	public void queryBindList() {

		// On success the SDK string is parsed as a JSON array and wrapped as {"bindList": [...]}
		// in a success event; on error only the message is sent, in a fail event.
		BJMGFSdk.getInstance().getAccountBindingList(getActivity(), new AccountBindListCallback() {
			@Override
			public void onSuccess(String s) {
				Debugger.i("queryBindList,result = " + s);
				JSONObject json = new JSONObject();
				json.put("bindList", JSON.parseArray(s));
				GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryBindList", json, "").toString());
			}

			@Override
			public void onError(String code, String message) {
				GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doQueryBindList", message).toString());
			}
		});
	}

	// 查询当前登入的账号类型
	public void queryLoginType() {
		// Reports whatever mLoginType holds, which is an empty string until HWYLoginCallback sets
		// it.
		Debugger.i("doQueryLoginType mLoginType = " + mLoginType);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("loginType", mLoginType);
		GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryLoginType", jsonObject, "").toString());
	}

	// 根据shopID获取谷歌商品信息
	public void getCountryCodeWithShopID(Params params) {
		String shopId = params.getString("shopID");
		Debugger.i("getCountryCodeWithShopID,shopID = " + shopId);
		// The shopID parameter can list several SKUs separated by "|", so "a|b" queries a and b as
		// in-app products; the result is parsed with JSON.parse, so either an object or an array
		// can be sent as obj.
		GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopId.split("\\|"), "inapp", new GoogleShopInfoCallback() {
			@Override
			public void onSuccess(String s) {
				Debugger.i("getCountryCodeWithShopID,result = " + s);
				Object json = JSON.parse(s);
				GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetCountryCodeWithShopID", json, "").toString());
			}

			@Override
			public void onError(String code, String message) {
				GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doGetCountryCodeWithShopID", message).toString());
			}
		});
	}

	// 获取商品信息
	public void getAllShopItemsParams(Params params) {
		String shopItems = params.getString("shopItems");
		Debugger.i("getAllShopItemsParams,shopItems = " + shopItems);
		getShopItems(shopItems);
	}

	// 读取启动Intent中的path和guildId并回传给游戏
	public void getIntentData() {
		// Reads the data URI of the launching intent; when there is no URI, nothing is sent to the
		// game.
		Uri uri = getActivity().getIntent().getData();
		Debugger.i("uri:"+uri);
		if (uri != null) {
			String path = uri.getPath();
			Debugger.i("path_origin = " + path);
			// Any path containing a slash loses its first character, so "/guild/join" becomes
			// "guild/join"; guildId is null in the event when the query string lacks it.
			if (path.contains("/")) {
				path = path.substring(1, path.length());
			}
			String guild_id = uri.getQueryParameter("guildId");
			JSONObject obj = new JSONObject();
			obj.put("path", path);
			obj.put("guildId", guild_id);
			Debugger.i("path = " + path + ", guildId = " + guild_id + ", obj = "+obj);
			GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetIntentData", obj, "").toString());
		}
	}

	private void getShopItems(String shopItems){
		LogUtil.i("getAllShopItemsParams,shopItems = " + shopItems);
		// Queries run only when AppInfoData reports a Google connection; otherwise neither success
		// nor failure is reported.
		if (AppInfoData.isConnectGoogle()) {
			GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
				@Override
				public void onSuccess(String s) {
					LogUtil.i("getAllShopItemsParams,result = " + s);
					Object json = JSON.parse(s);
					// Each result is sent twice, once as a Unity message and once through
					// onProxyToGame with separate success and failed event names, and the response
					// is parsed separately for each.
					GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetAllShopItemsParams", json, "").toString());
					GameProxyUtil.onProxyToGame(getActivity(), "event_get_allShopItems_success",
							GameProxyUtil.createEventWithSuccess("doGetAllShopItemsParams", JSON.parse(s), ""));
				}

				@Override
				public void onError(String code, String message) {
					GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", message).toString());
					GameProxyUtil.onProxyToGame(getActivity(), "event_get_allShopItems_failed",
							GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", message));
				}
			});
		}
	}
}
