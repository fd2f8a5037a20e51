/*
 * Connects the game's channel-plugin framework to the BJMGFSdk singleton, with Google Play billing
 * and shop queries alongside. Init, login, payment and lifecycle calls from RTChannelPlugin are
 * passed on to the SDK. Results come back through three callback objects handed to initSdk:
 * sdkListenter, mGooglePayCallBack and accountBindAndLoginCallback. Those callbacks relay results
 * to EventManage or send JSON events through GameProxyUtil.callUnity. The fields language,
 * loginInfo and mLoginType are shared by the callbacks and the query methods. No callback result
 * reaches this class until init has registered the callbacks.
 */
package sdk.proxy.mediator;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.event.AccountBindAndLoginCallback;
import com.jalvivel.foundation.event.AccountBindListCallback;
import com.jalvivel.foundation.event.SdkListenter;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.google.utils.google.GooglePayCallBack;
import com.obbedex.google.utils.google.GoogleShopInfoCallback;
import com.obbedex.sdk.global.app.BJMGFSdk;
import com.google.pay.utils.google.Purchase;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;

import gf.roundtable.manage.EventManage;
import gf.roundtable.util.FTMediator;

import java.math.BigDecimal;
import java.util.Map;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;
import sdk.protocol.model.PurchaseInfo;
import sdk.protocol.model.RechargeInfo;

public class BJMGlobalMediator extends RTChannelPlugin {
    public static final String TAG = "BJMGlobalMediator";
    /**
     * Empty until setLanguage runs; loginRequestParams sends whatever value it holds at that
     * moment.
     */
    private String language = "";
    /**
     * One instance is reused and overwritten on every login success, so EventManage.login is given
     * the same object each time.
     */
    private AccountInfo loginInfo = new AccountInfo();
    /**
     * Last known login type code. It is written by login success, by event 17 and by the
     * wish-account bind callback, and queryLoginType reads it. It stays empty before any of these
     * run.
     */
    private String mLoginType = "";

    /**
     * Receives each SDK event as an integer id and a string value. Most ids only log. The rest
     * report to EventManage, to the collect protocol, or exit the game.
     */
    private SdkListenter sdkListenter = new SdkListenter() {
        @Override
        public void onBJMGFEvent(int i, String s) {
            LogUtil.i("event throw,eventId="+i+",eventValue="+s);
            switch (i) {
                case 1:
                    LogUtil.i("app init offline");
                    break;
                case 15:
                    LogUtil.i("app init success");
                    // Unfinished purchases are queried before init is reported as finished with a
                    // success flag.
                    GooglePayUtils.getInstance().getUnCompleteOrder("");
                    EventManage.getInstance().initFinish(BJMGlobalMediator.this,new Params(),true);
                    break;
                case 6:
                    LogUtil.i("app need wifi");
                    break;
                case 3:
                    LogUtil.i("app login success");

                    // A value of "2" means the real type code is read from the current passport;
                    // any other value is stored as it is.
                    if(s.equals("2")){
                        mLoginType = BaseSdkTools.getInstance().getCurrentPassportTypeCode(getContext());
                    }else {
                        mLoginType = s;
                    }

                    String pToken = BaseSdkTools.getInstance().getCurrentPassPort().getToken();
                    // The passport token is stored through SpUtil under a fixed key so that other
                    // code can read it outside this event.
                    SpUtil.setStringValue(getContext(),"CURRENT_USERA_TOKEN",pToken);

                    // Passport is blanked, and both password and token carry pToken. The login
                    // type gets the raw value, so for "2" the game receives "2" while mLoginType
                    // holds the resolved code.
                    loginInfo.setPassport("");
                    //填入ptoken
                    loginInfo.setPassword(pToken);
                    loginInfo.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                    loginInfo.setToken(pToken);
                    loginInfo.setLoginType(s);

                    EventManage.getInstance().login(loginInfo);
                    break;
                case 7:
                    LogUtil.i("app login fail");
                    // A failed login is reported through the same login call, using an empty
                    // AccountInfo.
                    EventManage.getInstance().login(new AccountInfo());
                    break;
                case 4:
                    LogUtil.i("app logout");
                    // Events 4, 21 and 8 all end in the same EventManage logout.
                    EventManage.getInstance().logout();
                    break;
                case 21:
                    LogUtil.i("app restart");
                    EventManage.getInstance().logout();
                    break;
                case 8:
                    LogUtil.i("app switch account");
                    EventManage.getInstance().logout();
                    break;
                case 5:
                    LogUtil.i("app exit");
                    ApplicationUtil.exitGame(getActivity());
                    break;
                case 2:
                    LogUtil.i("app closed");
                    break;
                case 18:
                    break;
                case 19:
                    LogUtil.i("recharge success");
                    break;
                case 20:
                    LogUtil.i("recharge fail");
                    break;
                case 16:
                    LogUtil.i("recharge perfect data");
                    break;
                case 17:
                    // Refreshes the stored login type from the passport without reporting any
                    // login.
                    mLoginType = BaseSdkTools.getInstance().getCurrentPassportTypeCode(getContext());
                    LogUtil.i("mLoginType = "+mLoginType);
                    break;
                case 13:
                    LogUtil.i("get offline  message");
                    //获取离线消息
                    break;
                case 46:
                    LogUtil.i("get first  prefs");
                    break;
                case 14:
                    LogUtil.i("app welcome show");
                    break;
                case 44:
                    LogUtil.i("open welcome dialog");
                    break;
                case 45:
                    LogUtil.i("recharge cancel");
                    break;
                case 10:
                    LogUtil.i("register success");
                    // The register result carries only the login type, in a fresh AccountInfo.
                    AccountInfo rAccountInfo = new AccountInfo();
                    rAccountInfo.setLoginType(s);
                    EventManage.getInstance().sdkRegisterFinish(rAccountInfo);
                    break;

                case 42:
                    LogUtil.i("BJMEngine", "try change succes," + s);

                    AccountInfo tAccountInfo = new AccountInfo();
                    tAccountInfo.setUid(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                    tAccountInfo.setLoginType(s);
                    tAccountInfo.setPp(BaseSdkTools.getInstance().getCurrentPassPort().getPp());
                    // The collect protocol is looked up on each event; when none is registered,
                    // this event is only logged.
                    ICollectProtocol iCollectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
                    if (iCollectProtocol != null) {
                        iCollectProtocol.tryChange(tAccountInfo,new CollectInfo());
                    }

                    break;
            }
        }
    };

    @Override
    public void initApplication(Params params) {
        // The collect protocol is optional. The params always reach BaseSdkTools, but the GAID
        // tasks run only when a protocol is present.
        ICollectProtocol collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);

        BaseSdkTools.getInstance().initParams(params.getMaps());

        if (collectProtocol != null) {
            GoogleUtils.doGAIDTaskForGooglePlayServices(getContext());
            collectProtocol.doGAIDTask();
        }
    }

    @Override
    public void init(Params params) {
        useSdkExit();
        String channelCode = projectInfo().getChannelCode();
        String appId = projectInfo().getAppId();

        // orientation flag passed to the SDK: 1 when not landscape, 0 otherwise
        boolean isVertical = !ScreenUtil.screenOrientation(getActivity());
        int orientation = isVertical ? 1 : 0;
        // The three callback objects passed here are the only route by which SDK results reach
        // this class.
        BJMGFSdk.getInstance().initSdk(getActivity(),appId,AppInfoData.getAppId(),AppInfoData.getAppKey(),"gl",channelCode,orientation,0,1,sdkListenter,mGooglePayCallBack,accountBindAndLoginCallback);
    }

    @Override
    public void login() {
        BJMGFSdk.getInstance().login(getActivity());
    }

    @Override
    public void logout() {
        // Logout is carried out as an account switch, and its outcome comes back through
        // sdkListenter.
        BJMGFSdk.getInstance().switchAccount(getActivity());
    }

    @Override
    public void recharge(RechargeInfo info) {
        // Both values arrive as strings; a non-numeric string throws NumberFormatException before
        // the SDK is called.
        float gameCash = Float.valueOf(info.getGameCash());
        int gameYuanbao = Integer.valueOf(info.getGameYuanbao());
        // The float is widened to a double and rounded to cents. Example: "4.99" becomes
        // 4.98999977… and then 4.99 with HALF_UP.
        BigDecimal bg_amount = new BigDecimal(gameCash).setScale(2, BigDecimal.ROUND_HALF_UP);

        // Only channel codes containing "googleplay" start a purchase. Other channels make no SDK
        // call, so no rechargeFinish is sent from here.
        if(projectInfo().getChannelCode().contains("googleplay")){
            // The same rounded amount fills both amount arguments, and the outcome arrives later
            // through mGooglePayCallBack.
            BJMGFSdk.getInstance().googlePay(bg_amount,bg_amount,gameYuanbao
                    ,info.getRoleId(),info.getServerId(),"",projectInfo().getChannelCode(),info.getGameProductId(),info.getGameProductName(),info.getGameOrderNo());
        }
    }

    @Override
    public void enterGame() {
        // Copies the current role, server and union details into the AppGameInfo singleton. The
        // server ID set here is what the bind callback tests.
        AppGameInfo.getInstance().setRoleId(gameInfo().getRoleId());
        AppGameInfo.getInstance().setRoleName(gameInfo().getRoleName());
        AppGameInfo.getInstance().setRoleLevel(gameInfo().getRoleLevel());

        AppGameInfo.getInstance().setServerId(gameInfo().getSid());
        AppGameInfo.getInstance().setServerName(gameInfo().getServerName());

        AppGameInfo.getInstance().setProfessionId(gameInfo().getRoleProfession());

        AppGameInfo.getInstance().setUnionId(gameInfo().getRolePartyId());//联盟id
        AppGameInfo.getInstance().setUnionName(gameInfo().getRoleParty());//联盟名称

        LogUtil.i("game info:" + JSON.toJSONString(gameInfo()));
    }

    @Override
    public void exitGame() {
        BJMGFSdk.getInstance().sdkExit(getActivity());
    }

    @Override
    public void loginRequestParams(Map<String, String> map) {
        // Adds the language under the key "local", which is empty if setLanguage has not run yet.
        map.put("local",language);
    }

    @Override
    public void onStart() {
        // Each lifecycle method passes the matching event on to the SDK, with the current activity
        // where the SDK takes one.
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
    public void onConfigurationChanged(Configuration newConfig) {
        BJMGFSdk.getInstance().onConfigurationChanged(newConfig);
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
        // The superclass handles the result first, then the SDK receives the same request code,
        // result code and data.
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.i("onActivityResult,requestCode:"+requestCode
                +",resultCode:"+resultCode+",data:"+data);

        BJMGFSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void setLanguage(Params params) {
        // The language is stored in three places: this field, the project info and the SDK.
        language = params.getString("language");

        LogUtil.i("language:"+language);
        projectInfo().setLanguageName(language);
        BJMGFSdk.getInstance().setLanguage(getContext(),language);
    }

    public void accountLogin() {
        // Each login entry passes a tag string that returns as bindType in
        // accountBindAndLoginCallback, for example "google_login".
        BJMGFSdk.getInstance().bindAndLoginWishAccount(getActivity(),"wish_account_login");
    }

    public void googleLoginLogin() {
        BJMGFSdk.getInstance().GoogleLoginAndBind(getActivity(),"google_login");
    }

    public void facebookLogin() {
        BJMGFSdk.getInstance().FacebookLoginAndBind(getActivity(),"facebook_login");
    }

    public void tryLogin() {
        BJMGFSdk.getInstance().tryLogin(getActivity());
    }

    public void bindAccount(Params params) {
        LogUtil.i("bindAccount,params"+params);
        String type = params.getString("type");
        // Type codes "1", "3" and "0" start the bind flows below. Any other value starts nothing,
        // so no doBindAccount event follows.
        if(type.equals("1")){
            //facebook
            BJMGFSdk.getInstance().FacebookLoginAndBind(getActivity(),"facebook_bind");
        }else if(type.equals("3")){
            //google
            BJMGFSdk.getInstance().GoogleLoginAndBind(getActivity(),"google_bind");
        }else if(type.equals("0")){
            //wish_account
            BJMGFSdk.getInstance().bindAndLoginWishAccount(getActivity(),"wish_account_bind");
        }
    }

    //查询绑定账号列表
    public void queryBindList() {
        // A successful result is parsed as a JSON array and wrapped under bindList, e.g. [a,b]
        // becomes {"bindList":[a,b]}.
        BJMGFSdk.getInstance().getAccountBindingList(getActivity(),new AccountBindListCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("queryBindList,result = "+result);
                JSONObject object = new JSONObject();
                object.put("bindList", JSON.parseArray(result));
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryBindList", object, "").toString());
            }

            @Override
            public void onError(String s, String errMsg) {
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doQueryBindList", errMsg).toString());
            }
        });
    }

    //查询登录类型
    public void queryLoginType() {
        // Sends mLoginType as it stands, which is an empty string if no login has set it yet.
        LogUtil.i("doQueryLoginType mLoginType = "+mLoginType);
        JSONObject object = new JSONObject();
        object.put("loginType", mLoginType);
        GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doQueryLoginType", object, "").toString());
    }

    //获取国家代码
    public void getCountryCodeWithShopID(Params params){

        String shopID =  params.getString("shopID");
        LogUtil.i("getCountryCodeWithShopID,shopID = "+shopID);
        // The pipe is escaped because split takes a regex; "sku_a|sku_b" yields two product IDs.
        String[] shopIdList = shopID.split("\\|");

        GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopIdList, "inapp", new GoogleShopInfoCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i("getCountryCodeWithShopID,result = "+result);
                // The result string is parsed so that it is embedded as JSON, not as a quoted
                // string.
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetCountryCodeWithShopID", JSON.parse(result), "").toString());
            }

            @Override
            public void onError(String s, String errMsg) {
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doGetCountryCodeWithShopID", errMsg).toString());
            }
        });
    }

    public void getIntentData() {
        // Reads the data URI of the activity's launching intent; when there is no URI, no event is
        // sent.
        Intent intent = getActivity().getIntent();
        Uri uri = intent.getData();
        LogUtil.i("uri:" + uri);
        if (uri != null) {
            String path_origin = uri.getPath();
            LogUtil.i("path_origin = " + path_origin);
            String path = path_origin;
            // Any slash in the path drops its first character, so "/guild/join" becomes
            // "guild/join".
            if(path_origin.contains("/")){
                path = path_origin.substring(1,path_origin.length());
            }

            // guildId is null when the query lacks it, and it is still put into the object.
            String guildId = uri.getQueryParameter("guildId");
            JSONObject object = new JSONObject();
            object.put("path",path);
            object.put("guildId",guildId);

            LogUtil.i("path = "+path+", guildId = "+guildId+", obj = "+object);
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetIntentData",
                    object, "").toString());
        }
    }

    public void getAllShopItemsParams(Params params){
        String  shopItems = params.getString("shopItems");
        LogUtil.i("getAllShopItemsParams,shopItems = "+shopItems);
        getShopItems(shopItems);
    }

    private void getShopItems(String shopItems){
        LogUtil.i("getAllShopItemsParams,shopItems = "+shopItems);

        // Without a Google connection, both failure channels fire with a fixed message and no
        // query is made.
        if(AppInfoData.isConnectGoogle()){
            GoogleHelpSDK.getInstance().queryGoogleShopInfoBySkuList(shopItems.split("\\|"), "inapp", new GoogleShopInfoCallback() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.i("getAllShopItemsParams,result = "+result);
                    // Each outcome goes out twice: as a string through callUnity, and as an event
                    // object through onProxyToGame under its own event name.
                    GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doGetAllShopItemsParams",
                            JSON.parse(result), "").toString());

                    GameProxyUtil.onProxyToGame(RTGlobal.getInstance().getActivity(),"event_get_allShopItems_success",
                            GameProxyUtil.createEventWithSuccess("doGetAllShopItemsParams", JSON.parse(result), ""));
                }

                @Override
                public void onError(String s, String errMsg) {
                    GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", errMsg).toString());

                    GameProxyUtil.onProxyToGame(RTGlobal.getInstance().getActivity(),"event_get_allShopItems_failed",
                            GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", errMsg));

                }
            });
        }else{
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", "current devices is not connect google").toString());

            GameProxyUtil.onProxyToGame(RTGlobal.getInstance().getActivity(),"event_get_allShopItems_failed",
                    GameProxyUtil.createEventWithFail("doGetAllShopItemsParams", "current devices is not connect google"));
        }
    }

    /**
     * Every payment outcome ends in rechargeFinish, with true only for success.
     */
    private GooglePayCallBack mGooglePayCallBack = new GooglePayCallBack() {
        @Override
        public void onPaySuccess(boolean isPurchase,Purchase purchase, String price) {
            LogProxy.d("GooglePayCallBack", "onPaySuccess,Purchase:" + purchase.toString()+",money:"+price);

            PurchaseInfo info = new PurchaseInfo();
            // Content ID, type and money come from the purchase and the SDK's price string; the
            // currency is always set to "USD".
            info.setContentId(purchase.getSku());
            info.setContentType(purchase.getItemType());
            info.setMoney(price);
            info.setCurrency("USD");

            //success: true success, false fail
            EventManage.getInstance().rechargeFinish(info,true);
        }

        @Override
        public void onPayCancel() {
            LogProxy.d("GooglePayCallBack", "onPayCancel");

            //success: true success, false fail
            EventManage.getInstance().rechargeFinish(new PurchaseInfo(),false);
        }

        @Override
        public void onPayError(String s) {
            LogProxy.d("GooglePayCallBack", "onPayError:" + s);

            PurchaseInfo info = new PurchaseInfo();
            // The error text travels in the msg field.
            info.setMsg(s);

            //success: true success, false fail
            EventManage.getInstance().rechargeFinish(info,false);
        }
    };

    /**
     * Results are keyed by the tag strings that the login and bind methods passed to the SDK.
     */
    private AccountBindAndLoginCallback accountBindAndLoginCallback = new AccountBindAndLoginCallback() {
        @Override
        public void onSuccess(String bindType) {
            // A wish-account bind while AppGameInfo has no server ID sets the type to "5".
            // TextUtils.isEmpty treats null and "" alike, and enterGame is where this class fills
            // the server ID.
            if(bindType.equals("wish_account_bind") && TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())){
                mLoginType = "5";
                LogUtil.i("onSuccess mLoginType = "+mLoginType);
            }

            // google and facebook logins are not reported to the game as bind results
            if(!bindType.equals("google_login") && !bindType.equals("facebook_login")){
                // Sent for every other successful tag, including the three bind tags and
                // "wish_account_login".
                GameProxyUtil.callUnity(GameProxyUtil.createEventWithSuccess("doBindAccount", "").toString());
            }
        }

        @Override
        public void onError(String code, String message) {
            // Errors and cancels send doBindAccount for every tag, including the login tags that
            // success skips.
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithFail("doBindAccount", message).toString());
        }

        @Override
        public void onCancel() {
            GameProxyUtil.callUnity(GameProxyUtil.createEventWithCancel("doBindAccount", "").toString());
        }
    };
}
