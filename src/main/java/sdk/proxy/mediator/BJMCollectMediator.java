/*
 * Forwards the host SDK's data collection calls to the ZaltadorCollect library and to two HTTP
 * endpoints. initApplication picks the domestic or overseas environment. One of the two onCreate
 * hooks, depending on the app's targetSdkVersion, runs the startup chain once per instance:
 * collectApplication, then activate, then start. Each report method fills a library info object
 * from the incoming CollectInfo, project and game info, the ad code and the user id from
 * resolveUid; that id depends on the sdkUid that sdkLoginFinish stores. The game* methods copy
 * Params keys into a CollectInfo and call the matching report method. Startup de-duplication and
 * first-launch detection persist in SharedPreferences.
 */
package sdk.proxy.mediator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.NetworkUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.proxy.utils.StringUtil;
import okhttp3.Call;
import okhttp3.Response;

import gf.roundtable.launcher.RTProxyer;
import gf.roundtable.util.FTMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sdk.protocol.IAppsflyerProtocol;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.AccountInfo;
import sdk.protocol.model.CollectInfo;
import sdk.protocol.model.Params;

/**
 * 数据上报类
 *
 */

public class BJMCollectMediator extends RTPlugin implements ICollectProtocol {

    /**
     * Static, so it is shared by every instance in the process. 0 means not yet checked, 1 means
     * first launch for the current versionCode, 2 means already launched. isFirstLaunch caches its
     * answer here so the preferences file is read only once per process.
     */
    private static int sLaunchStatus; // 首次启动状态
    /**
     * Written by sdkLoginFinish. resolveUid returns it for the "hwy_android" and "hwy" channel
     * codes, so those channels send an empty user id until the SDK login has finished.
     */
    private String sdkUid = ""; // sdk uid, 定制渠道使用
    /**
     * Written by sdkLoginFinish. An empty value is sent as login type "0".
     */
    private String loginType = ""; // 登录类型
    /**
     * Set only through setGameRegion and sent as extendE3 by enterGame. It stays null until the
     * game sets it.
     */
    private String gameRegion;

    /**
     * Key in the "playerprefs" file. Its value is the startup event ids already handled, joined
     * with "|", for example "-999".
     */
    private final String SP_RECORD_COLLECTION_STEPS = "prefs_record_collection_step";
    /**
     * In-memory copy of that persisted list. null means it has not been loaded yet;
     * checkIsNeedSendAndRecordEvents loads it on its first call.
     */
    private List<Integer> mCollectionSteps;
    /**
     * Set on the first onCreate(Activity) call, before the targetSdk check, so later calls are
     * skipped even when that check failed.
     */
    private boolean onCreateFlag; // onCreate 调用flag
    /**
     * Set only when the Cocos2d variant actually runs the startup chain, so it can still fire on a
     * later PublishActivity call.
     */
    private boolean onCreateCocos2dFlag; // onCreate cocos2d 调用flag
    /**
     * targetSdkVersion threshold that splits the two onCreate paths. At or below it the plain
     * onCreate reports startup; above it only onCreate(Activity, Params) does. Because the two
     * tests are exact complements, at most one path can fire for a given build.
     */
    private final int TARGET_VERSION = 22;

    @Override
    public void initApplication(Params params) {
        // The area comparison below uses equals, so only the lowercase value "cn" selects
        // DOMESTIC. getImei, by contrast, ignores case.
        LogUtil.i("current area : " + projectInfo().getGameArea() + "current channel:" + projectInfo().getChannelCode());
        AppInfoData.setChannel(projectInfo().getChannelCode());
        // getAppflyerId returns "" when no IAppsflyerProtocol implementation is registered, so
        // AppInfoData may receive an empty id here.
        AppInfoData.setAppsFlyerId(getAppflyerId());
        if (projectInfo().getGameArea().equals("cn")) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        if(!onCreateFlag){
            onCreateFlag = true;
            // The startup chain runs inside the targetSdk check, so apps above 22 get nothing from
            // this hook. Their startup is reported by the Params overload instead.
            if (AppUtil.getTargetSdkVersion(getContext())  <= TARGET_VERSION) {
                CollectInfo collectInfo = new CollectInfo();
                // "-999" contains "-", so collectApplication sends it to GAM and to the start or
                // behaviour report. The id is recorded in preferences, so on later launches
                // collectApplication returns at once while activate and start still run.
                collectInfo.setEventId("-999");
                collectApplication(collectInfo);
                activate();
                start();
            }
        }
    }

    @Override
    public void onCreate(Activity activity, Params params) {
        // The conditions are checked in order: flag, activity name, then targetSdk. Only a
        // PublishActivity call on an app targeting above 22 runs the chain, and it runs once per
        // instance.
        if (!onCreateCocos2dFlag && params.getString("activity").equals("PublishActivity") && (AppUtil.getTargetSdkVersion(getContext()) > TARGET_VERSION)) {
            onCreateCocos2dFlag = true;
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setEventId("-999");
            collectApplication(collectInfo);
            activate();
            start();
        }
    }

    @Override
    public void activate() {
        // The ad code always comes from RTProxyer here. sdkLoginFinish and collectEvent prefer a
        // caller-supplied code when one is present.
        String adCode = RTProxyer.getInstance().getAdCode();
        String productId = projectInfo().getAppId();
        ActivateInfo activateInfo = new ActivateInfo();
        activateInfo.setAdvertisementId(adCode);
        activateInfo.setProductId(productId);
        activateInfo.setSdkChannelCode(projectInfo().getChannelCode());
        activateInfo.setSDKVersion(projectInfo().getSdkVersion());
        activateInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
        // oldVersion is filled with the same SDK version as SDKVersion, so the two fields always
        // carry equal values in this report.
        activateInfo.setOldVersion(projectInfo().getSdkVersion());
        // The uid comes from resolveUid. For hwy channels it is usually still empty at activation
        // time, because sdkUid is only set after login.
        activateInfo.setUserId(resolveUid());
        activateInfo.setAppflyerId(getAppflyerId());
        LogUtil.i("FtCollection", String.format("activate start adCode : %s " +
                        "appId : %s channel : %s sdkversion : %s appversion : %s oldversion : %s",
                activateInfo.getAdvertisementId(),activateInfo.getProductId(),
                activateInfo.getSdkChannelCode(),activateInfo.getSDKVersion(),activateInfo.getAppVersion()
        ,activateInfo.getOldVersion()));
        // Uses getContext() rather than the activity, so it does not depend on an activity being
        // attached.
        ZaltadorCollect.getInstance().collectActivate(getContext(),activateInfo);
    }

    @Override
    public void start() {
        String adCode = RTProxyer.getInstance().getAdCode();
        String productId = projectInfo().getAppId();
        StartInfo startInfo = new StartInfo();
        startInfo.setSDKVersion(projectInfo().getSdkVersion());
        startInfo.setUser_id(resolveUid());
        startInfo.setSdkChannel(projectInfo().getChannelCode());
        startInfo.setAdId(adCode);
        startInfo.setProductId(productId);
        startInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
        LogUtil.i("FtCollection", String.format("collection start sdkversion : %s userid : %s channel : %s adid : %s productId : %s appversion : %s",
                startInfo.getSDKVersion(),startInfo.getUser_id(),startInfo.getSdkChannel(),startInfo.getAdId(),startInfo.getProductId(),
                 startInfo.getAppVersion()));
        // Sends the start record built above, which reuses the same SDK version, channel, ad code
        // and app version fields as activate.
        ZaltadorCollect.getInstance().collectStart(getContext(), startInfo);
    }

    @Override
    public void sdkLoginFinish(AccountInfo accountInfo) {
        try {
            // Both fields are stored before the report is built, so the resolveUid call below
            // already returns the new uid for hwy channels. Later reports reuse these values too.
            sdkUid = accountInfo.getUid();
            loginType = accountInfo.getLoginType();
            LogUtil.i("FtCollection", String.format("sdk login finish info : %s",accountInfo.toString()));
            // Prefers the ad code carried on the account. It falls back to the global code only
            // when that one is empty or null.
            String adCode = !StringUtil.isEmpty(accountInfo.getAdCode()) ? accountInfo.getAdCode() : RTProxyer.getInstance().getAdCode();
            String productId = projectInfo().getAppId();
            SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
            sdkLoginInfo.setSdkVersion(projectInfo().getSdkVersion());
            if(StringUtil.isEmpty(loginType)){
                sdkLoginInfo.setLoginType("0");
            }else {
                sdkLoginInfo.setLoginType(loginType);
            }
            sdkLoginInfo.setUserId(resolveUid());
            sdkLoginInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            sdkLoginInfo.setProductId(productId);
            sdkLoginInfo.setAdId(adCode);
            sdkLoginInfo.setSdkChannel(projectInfo().getChannelCode());
            // "cn" is the receiver of equals here, so a null area selects the else branch instead
            // of throwing. In the domestic branch extendE5 carries the account channel; otherwise
            // it carries the appsflyer id.
            if ("cn".equals(projectInfo().getGameArea())) {
                sdkLoginInfo.setExtendE5(accountInfo.getChannel());
                LogUtil.i("sdk login finish|getChannel|" + accountInfo.getChannel());
            } else {
                sdkLoginInfo.setExtendE5(getAppflyerId());
                LogUtil.i("sdk login finish|getAppflyerId|" + getAppflyerId());
            }
            ZaltadorCollect.getInstance().collectSDKLogin(getActivity(),sdkLoginInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        try {
            LogUtil.i("FtCollection", "onResume start");
            // Forwards the pause/resume lifecycle to the library with the current activity. A
            // failure is only printed.
            ZaltadorCollect.getInstance().onResume(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            LogUtil.i("FtCollection", "onPause start");
            ZaltadorCollect.getInstance().onPause(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hwy channels use the uid that SDK login delivered. Every other channel uses the game's
     * uid from gameInfo. Switching on a String makes a null channel code throw
     * NullPointerException.
     */
    private String resolveUid(){
        String uid ;
        String channel = projectInfo().getChannelCode();
        switch ( channel )
        {
            case "hwy_android":
            case "hwy":
                uid = sdkUid;
                break;
            default:
                uid = gameInfo().getUid();
        }
        return uid;

    }
    @Override
    public void networkError(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("game network error data : %s",collectInfo.toString()));
            NetWorkErrorInfo netWorkErrorInfo = new NetWorkErrorInfo();
            // An empty or null ask type defaults to "102". gameDoNetworkError never sets an ask
            // type, so whether its reports get this default depends on CollectInfo's initial
            // value.
            netWorkErrorInfo.setAskType(StringUtil.isEmpty(collectInfo.getAskType()) ? "102" : collectInfo.getAskType());
            netWorkErrorInfo.setAskUrl(collectInfo.getUrl());
            netWorkErrorInfo.setErrorCode(collectInfo.getErrorCode());
            netWorkErrorInfo.setErrorMsg(collectInfo.getErrorInfo());
            netWorkErrorInfo.setSdkVersion(projectInfo().getSdkVersion());
            netWorkErrorInfo.setSdkChannel(projectInfo().getChannelCode());
            ZaltadorCollect.getInstance().collectNetWorkError(getActivity(),netWorkErrorInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameBehaviour(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("game behaviour data : %s", collectInfo.toString()));
            // The short keys are the field names the library receives. HashMap accepts null
            // values, so fields the caller left unset are passed as null rather than dropped.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("a",projectInfo().getAppId());
            // The ad code is always the global one from RTProxyer. The caller's adCode field is
            // not consulted here.
            paramMap.put("ad", RTProxyer.getInstance().getAdCode());
            paramMap.put("et", collectInfo.getEventType());
            paramMap.put("em", collectInfo.getModuleId());
            paramMap.put("ep", collectInfo.getPageId());
            paramMap.put("eb", collectInfo.getButtonId());
            paramMap.put("epa", collectInfo.getExtraParams());
            paramMap.put("at", collectInfo.getType());
            paramMap.put("ae", collectInfo.getErrorCode());
            paramMap.put("au", collectInfo.getUrl());
            paramMap.put("ei", collectInfo.getErrorInfo());
            // The funnel value goes under "sf". Only gameCollectGameBehaviour fills it from
            // Params.
            paramMap.put("sf", collectInfo.getFunnel());

            ZaltadorCollect.getInstance().collectGameBehaviour(getContext(),paramMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameDownload(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("game patch download data : %s", collectInfo.toString()));
            GameDownloadInfo gameDownloadInfo = new GameDownloadInfo();
            // Download reports carry patch id and process state from the caller. The ad code,
            // version, product, channel, uid and SDK version are filled locally.
            gameDownloadInfo.setEventType(collectInfo.getEventType());
            gameDownloadInfo.setPatchId(collectInfo.getPatchId());
            gameDownloadInfo.setProcessState(collectInfo.getProcessState());
            gameDownloadInfo.setAdId(RTProxyer.getInstance().getAdCode());
            gameDownloadInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            gameDownloadInfo.setErrorCode(collectInfo.getErrorCode());
            gameDownloadInfo.setErrorInfo(collectInfo.getErrorInfo());
            gameDownloadInfo.setProductId(projectInfo().getAppId());
            gameDownloadInfo.setSdkChannel(projectInfo().getChannelCode());
            gameDownloadInfo.setURL(collectInfo.getUrl());
            gameDownloadInfo.setUserId(resolveUid());
            gameDownloadInfo.setSdkVersion(projectInfo().getSdkVersion());
            gameDownloadInfo.setExtraParams(collectInfo.getExtraParams());

            ZaltadorCollect.getInstance().collectGameDownload(getContext(),gameDownloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameStart(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", "game start : " + collectInfo.toString());
            GameStartInfo gameStartInfo = new GameStartInfo();
            // When called from collectApplication, the event id is "-999" and startUpType has just
            // been set to "1".
            gameStartInfo.setEventId(collectInfo.getEventId());
            gameStartInfo.setStartUpType(collectInfo.getStartUpType());
            gameStartInfo.setExtraParams(collectInfo.getExtraParams());
            gameStartInfo.setAdId(RTProxyer.getInstance().getAdCode());
            gameStartInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            gameStartInfo.setErrorCode(collectInfo.getErrorCode());
            gameStartInfo.setErrorInfo(collectInfo.getErrorInfo());
            gameStartInfo.setProductId(projectInfo().getAppId());
            gameStartInfo.setSdkChannel(projectInfo().getChannelCode());
            gameStartInfo.setURL(collectInfo.getUrl());
            gameStartInfo.setUserId(resolveUid());
            gameStartInfo.setSdkVersion(projectInfo().getSdkVersion());

            ZaltadorCollect.getInstance().collectGameStart(getContext(),gameStartInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEventToGam(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("reportEventToGam info : %s", collectInfo.toString()));
            // This preferences file is named after the package. isFirstLaunch stores
            // VERSION_FIRST_LAUNCH_SDK in the same file.
            SharedPreferences sp = getContext().getSharedPreferences(getContext().getPackageName(),
                    Context.MODE_PRIVATE);
            // Sentinel value used both as the comparison floor and as the value written the first
            // time the key is missing.
            int localid = -1001;
            String last = projectInfo().getFirstReportTime();
            // The status gate applies only when enter type is 1. Other enter types skip it and
            // always proceed to the host lookup.
            if (mGlobal.getProjectInfo().getEnterType() == 1) {
                if (sp.contains("sp_gam_localid")) {
                    // The default 0 is never used, because contains was checked first.
                    localid = sp.getInt("sp_gam_localid", 0);
                } else {
                    sp = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putInt("sp_gam_localid", localid);
                    ed.commit();
                }
                // Drops the report when a numeric status is at or below the stored local id. For
                // example, with stored -1001 a status "5" passes. With a stored value of 10,
                // status "3" is dropped and "12" is sent. A non-numeric status throws
                // NumberFormatException, which the outer catch prints, so nothing is sent.
                if (!StringUtil.isEmpty(collectInfo.getStatus()) && Integer.parseInt(collectInfo.getStatus()) <= localid) {
                    LogUtil.i("status is error");
                    return;
                }
            }
            String gamHost ;
            // A host from game info wins. An empty or blank one falls back to the "bjm_gam_host"
            // application meta-data entry.
            if (gameInfo().getGamHost().trim().length() == 0) {
                gamHost = AppUtil.getMetaData(getContext(), "bjm_gam_host");
            } else {
                gamHost = gameInfo().getGamHost();
            }

            if (StringUtil.isEmpty(gamHost)) {
                LogUtil.i("host is empty");
                return;
            }
            // Unix time in seconds. The "time" parameter below instead carries the project's first
            // report time.
            String updateTime = String.valueOf(System.currentTimeMillis() / 1000);
            String productId = projectInfo().getAppId();
            // The digest covers the first report time, app id, MAC address and a fixed suffix,
            // concatenated in that order. Changing any of them or their order changes verifyKey.
            String verifyKey = StringUtil.MD5(last + productId + AppUtil.getMac(getContext()) + "YOUR_GAM_VERIFY_SALT");
            Map<String, String> params = new HashMap<>();
            params.put("time", String.valueOf(last));
            params.put("productid", productId);
            params.put("device", getImei());
            params.put("mac", AppUtil.getMac(getContext()));
            // Spaces are replaced so the model is a single token, for example "Pixel 7" becomes
            // "Pixel_7".
            params.put("model", Build.MODEL.replace(" ", "_"));
            params.put("resolution", ScreenUtil.getScreen(getActivity()));
            params.put("os", "android");
            params.put("number", AppUtil.getNumber(getContext()));
            // A non-empty status wins. Otherwise the event id is sent, which is how
            // collectApplication's "-999" reaches this field.
            params.put("state", StringUtil.isEmpty(collectInfo.getStatus()) ? collectInfo.getEventId() : collectInfo.getStatus());
            params.put("updateTime", String.valueOf(updateTime));
            params.put("pfcode", projectInfo().getChannelCode());
            params.put("appversion", String.valueOf(AppUtil.getAppVersionName(getContext())));
            params.put("verifyKey", verifyKey);
            LogUtil.i(String.format("report gam params : %s",params.toString()));
            // Asynchronous GET; this method returns before the request finishes. Every callback
            // only logs or prints, so failures never reach the caller.
            HttpUtility.getInstance().execute(HttpMethod.GET, gamHost + "/collect/game/mobileConfig.do", params, new Callback<String>() {


                @Override
                public void onError(Call call, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String s) {
                    LogUtil.i(String.format("engine collection result : %s",s));
                }

                @Override
                public String parseNetworkResponse(Response response) {
                    LogUtil.i(String.format("engine collection response : %s", response.message()));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectApplication(CollectInfo collectInfo) {
        // Runs before the "-" test, so every parsed id is recorded, even ones that are then
        // ignored. A non-numeric event id throws NumberFormatException here, and nothing in this
        // method catches it.
        if (!checkIsNeedSendAndRecordEvents(Integer.parseInt(collectInfo.getEventId()))) {
            return;
        }

        if (collectInfo.getEventId().contains("-")) {
            LogUtil.i(String.format("collectApplication eventId : %s", collectInfo.getEventId()));
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(
                    "playerprefs", Context.MODE_PRIVATE);
            //标记上报条目，为0不上报
            String strGameStart = sharedPreferences.getString("prefs_switch_report_startup", "-1");
            // "-1" means the switch was never set in "playerprefs". In that case the
            // "is_first_upload_collection_sdk" meta-data value decides.
            if (strGameStart.equals("-1")) {
                strGameStart = AppUtil.getMetaData(getContext(), "is_first_upload_collection_sdk");
            }
            LogUtil.i("game start value : " + strGameStart);

            // A value of "0" turns startup reporting off. The event id was already recorded above,
            // so it is not retried on a later launch even if the switch changes.
            if (strGameStart.equals("0")) {
                return;
            }
            // GAM is notified first. Then exactly one library report follows, chosen by
            // isFirstLaunch.
            reportEventToGam(collectInfo);
            if (isFirstLaunch(getContext())) {
                LogUtil.i("collect application game start");
                // On the first launch for this versionCode, startUpType "1" is sent as a game
                // start. Other launches send a behaviour record with event type "4".
                collectInfo.setStartUpType("1");
                collectGameStart(collectInfo);
            } else {
                LogUtil.i("collect application game behaviour");
                collectInfo.setEventType("4");
                collectGameBehaviour(collectInfo);
            }
        }

    }

    @Override
    public void tryChange(AccountInfo accountInfo, CollectInfo collectInfo) {
        try {
            LogUtil.i(String.format("trychange info : %s",accountInfo.toString()));
            String adCode = RTProxyer.getInstance().getAdCode();
            String productId = projectInfo().getAppId();
            SDKLoginInfo sdkLoginInfo = new SDKLoginInfo();
            sdkLoginInfo.setSdkVersion(projectInfo().getSdkVersion());
            sdkLoginInfo.setLoginType(accountInfo.getLoginType());
            sdkLoginInfo.setUserId(resolveUid());
            sdkLoginInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            sdkLoginInfo.setProductId(productId);
            sdkLoginInfo.setAdId(adCode);
            sdkLoginInfo.setSdkChannel(projectInfo().getChannelCode());
            sdkLoginInfo.setExtendE5(getAppflyerId());
            ZaltadorCollect.getInstance().collectSDKLogin(getActivity(),sdkLoginInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareSuccess(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("share success start data : %s",collectInfo.toString()));
            EventInfo eventInfo = new EventInfo();
            eventInfo.setPd(projectInfo().getAppId());
            eventInfo.setSdkVersion(projectInfo().getSdkVersion());
            eventInfo.setUserId(resolveUid());
            eventInfo.setSdkChannelCode(projectInfo().getChannelCode());
            eventInfo.setEb(collectInfo.getContent());
            eventInfo.setEd("4");
            ZaltadorCollect.getInstance().collectEvent(getActivity(),eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareChooseChannel(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("share choose channel start data : %s",collectInfo.toString()));
            EventInfo eventInfo = new EventInfo();
            eventInfo.setPd(projectInfo().getAppId());
            eventInfo.setSdkVersion(projectInfo().getSdkVersion());
            eventInfo.setUserId(resolveUid());
            eventInfo.setSdkChannelCode(projectInfo().getChannelCode());
            eventInfo.setEb(collectInfo.getContent());
            eventInfo.setEd("1");
            ZaltadorCollect.getInstance().collectEvent(getActivity(),eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectEvent(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", String.format("collect event : %s",collectInfo.toString()));
            EventInfo eventInfo = new EventInfo();
            eventInfo.setSdkVersion(projectInfo().getSdkVersion());
            eventInfo.setUserId(resolveUid());
            eventInfo.setSdkChannelCode(projectInfo().getChannelCode());
            eventInfo.setPd(projectInfo().getAppId());
            eventInfo.setEp(collectInfo.getEp());
            // The caller's em value is written into ed. gameCollectEvent fills em from the
            // "modleID" key.
            eventInfo.setEd(collectInfo.getEm());
            eventInfo.setEb(collectInfo.getEb());
            eventInfo.setPpi(collectInfo.getPpi());
            eventInfo.setEone(collectInfo.getEone());
            eventInfo.setAu(collectInfo.getAu());
            // The caller's ad code wins when present. Otherwise the global code from RTProxyer is
            // used.
            eventInfo.setAdId(StringUtil.isEmpty(collectInfo.getAdCode()) ? RTProxyer.getInstance().getAdCode() : collectInfo.getAdCode());
            ZaltadorCollect.getInstance().collectEvent(getActivity(),eventInfo);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void enterGame() {

        String createRoletime = gameInfo().getRoleCreateTime();
        String roleId = gameInfo().getRoleId();
        String roleLevel = gameInfo().getRoleLevel();
        String serverId = gameInfo().getSid();
        String serverName = gameInfo().getServerName();
        String partyId = gameInfo().getRolePartyId();
        String partyName = gameInfo().getRoleParty();
        String professionId = gameInfo().getRoleProfession();
        String passport = gameInfo().getPassport();
        StringBuffer sb = new StringBuffer();
        sb.append("partyid=").append(partyId).append(",partyName=").append(partyName).append(",professionId=").append(professionId);

        // Empty role, level and profession values default to "0". Empty server and party ids
        // become null rather than "", and empty names become "".
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        if (TextUtils.isEmpty(roleLevel)) {
            roleLevel = "0";
        }
        if (TextUtils.isEmpty(serverId)) {
            serverId = null;
        }
        if (TextUtils.isEmpty(serverName)) {
            serverName = "";
        }
        if (TextUtils.isEmpty(createRoletime)) {
            createRoletime = String.valueOf(System.currentTimeMillis());
        }
        if (TextUtils.isEmpty(partyId)) {
            partyId = null;
        }
        if (TextUtils.isEmpty(partyName)) {
            partyName = "";
        }

        if (TextUtils.isEmpty(professionId)) {
            professionId = "0";
        }
        String sdkVersion = projectInfo().getSdkVersion() ;
        LogUtil.i("FtCollection", "statistic " + "statistic," +
                ":roleId=" + roleId + ",roleLevel=" + roleLevel + ",serverId=" + serverId +
                ",serverName=" + serverName + ",createRoleTime=" + createRoletime + ",partyId=" + partyId + ",partyName=" + partyName + ",professionId=" + professionId+",sdkVersion="+sdkVersion+",passport="+passport
        );

        GameLoginInfo loginInfo = new GameLoginInfo();
        loginInfo.setUserId(resolveUid());
        // Game logins are always reported with the fixed login type "8".
        loginInfo.setLoginType("8");
        loginInfo.setServerId(serverId);
        loginInfo.setRoleId(roleId);
        loginInfo.setUnionId(partyId);
        loginInfo.setUnionName(partyName);
        loginInfo.setRoleLevel(roleLevel);
        loginInfo.setSdkVersion(projectInfo().getSdkVersion());
        loginInfo.setRoleProfession(professionId);
        loginInfo.setExtendE3(gameRegion);
        // The helper server id is a one-shot value. It is attached only when non-empty, then
        // cleared to "" after the report below, so the next enterGame does not send it again.
        if (!StringUtil.isEmpty(mGlobal.getParams().getString("serverIdFromHelper"))) {
            loginInfo.setServerIdFromHelper(mGlobal.getParams().getString("serverIdFromHelper"));
        }
        loginInfo.setExtendE5(getAppflyerId());
        ZaltadorCollect.getInstance().collectGameLogin(getActivity(), loginInfo);
        // Cleared even when it was already empty. The isEmpty check above then skips it on the
        // next call.
        mGlobal.getParams().put("serverIdFromHelper", "");
    }

    @Override
    public void createRole() {
        String serverId = gameInfo().getSid();
        String roleId = gameInfo().getRoleId();

        // Follows the same defaults as enterGame: an empty server id becomes null and an empty
        // role id becomes "0".
        if (TextUtils.isEmpty(serverId)) {
            serverId = null;
        }
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }
        CreateInfo createInfo = new CreateInfo();
        createInfo.setUserId(resolveUid());
        createInfo.setServerId(serverId);
        createInfo.setRoleId(roleId);
        createInfo.setSdkVersion(projectInfo().getSdkVersion());
        createInfo.setAppflyerId(getAppflyerId());
        LogUtil.i("FtCollection", String.format("create role userId : %s serverId : %s " +
                "roleId : %s sdkversion : %s",createInfo.getUserId(),createInfo.getServerId(),createInfo.getRoleId(),
        createInfo.getSdkVersion()));
        ZaltadorCollect.getInstance().collectCreateRole(getActivity(),createInfo);
    }

    @Override
    public String getImei() {
        LogUtil.i("FtCollection", "FtCollection getimei");
        // Case-insensitive, so "CN" also uses the device IMEI. Other areas use the library's
        // generated unique id. reportEventToGam and getSdkParams both use this value.
        if (projectInfo().getGameArea().equalsIgnoreCase("cn")) {
            return AppUtil.getDeviceImei(getContext());
        } else {
            return Utils.getUniqueIdForGame(getContext());
        }
    }

    @Override
    public void doGAIDTask() {
        // Starts the library's GAID lookup. gaid() reads the static field it fills.
        Utils.doGAIDTask(getContext());
    }

    @Override
    public String gaid() {
        // Returns whatever Utils.mGAID currently holds. Call doGAIDTask first.
        return Utils.mGAID;
    }

    @Override
    public void setDebugLog(boolean isDebug) {
        LogUtil.i("debug log : " + isDebug);
        LogProxy.setDebugMode(isDebug);
    }

    @Override
    public void setLocalEnv(String area) {
        //是否是国内的包
        LogUtil.i("set local env : " + projectInfo().getGameArea());
        if (area.equals("cn")) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }
    }

    @Override
    public void collectRechargeBehavior(CollectInfo collectInfo) {
        try {
            LogUtil.i("FtCollection", "recharge : " + collectInfo.toString());
            // Recharge reports pass only the order number, together with the fixed values "zhifu"
            // and "1".
            AcquisitionTools.getInstance().collectRechargeBehavior(getContext(), "zhifu", "1", collectInfo.getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gameReportEventToGam(Params params) {
        // Only status is copied. When the game sends no status, reportEventToGam puts the event id
        // into "state", and that id is unset here.
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setStatus(params.getString("status"));
        reportEventToGam(collectInfo);
    }

    /**
     * Copies the game's Params keys one-to-one into a CollectInfo and reports a game start.
     */
    public void gameCollectGameStart(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setEventId(params.getString("eventId"));
        collectInfo.setStartUpType(params.getString("startUpType"));
        collectInfo.setErrorCode(params.getString("errorCode"));
        collectInfo.setErrorInfo(params.getString("errorInfo"));
        collectInfo.setUrl(params.getString("url"));
        collectInfo.setExtraParams(params.getString("extraParams"));
        collectGameStart(collectInfo);
    }

    /**
     * Copies the game's behaviour keys into a CollectInfo, including "funnel", the only source of
     * the "sf" field.
     */
    public void gameCollectGameBehaviour(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setEventType(params.getString("eventType"));
        collectInfo.setModuleId(params.getString("moduleId"));
        collectInfo.setPageId(params.getString("pageId"));
        collectInfo.setButtonId(params.getString("buttonId"));
        collectInfo.setExtraParams(params.getString("extraParams"));
        collectInfo.setType(params.getString("type"));
        collectInfo.setErrorCode(params.getString("errorCode"));
        collectInfo.setErrorInfo(params.getString("errorInfo"));
        collectInfo.setUrl(params.getString("url"));
        collectInfo.setFunnel(params.getString("funnel"));
        collectGameBehaviour(collectInfo);
    }

    /**
     * Copies patch download keys into a CollectInfo and reports a game download.
     */
    public void gameCollectGameDownload(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setEventType(params.getString("eventType"));
        collectInfo.setPatchId(params.getString("patchId"));
        collectInfo.setProcessState(params.getString("processState"));
        collectInfo.setErrorCode(params.getString("errorCode"));
        collectInfo.setErrorInfo(params.getString("errorInfo"));
        collectInfo.setUrl(params.getString("url"));
        collectInfo.setExtraParams(params.getString("extraParams"));
        collectGameDownload(collectInfo);
    }

    public void gameDoNetworkError(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setErrorCode(params.getString("errorCode"));
        collectInfo.setErrorInfo(params.getString("errorInfo"));
        // The URL is read from the "errorUrl" key, not "url" as in the other unpackers.
        collectInfo.setUrl(params.getString("errorUrl"));
        networkError(collectInfo);
    }


    public void gameCollectEvent(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        // The game's key names differ from the CollectInfo fields: pagesID goes to ep, modleID to
        // em and buttonID to eb, and extraParams is stored as eone.
        collectInfo.setEp(params.getString("pagesID"));
        collectInfo.setEm(params.getString("modleID"));
        collectInfo.setEb(params.getString("buttonID"));
        collectInfo.setPpi(params.getString("ppi"));
        collectInfo.setEone(params.getString("extraParams"));
        collectInfo.setAu(params.getString("au"));
        collectEvent(collectInfo);
    }

    public void setGameRegion(String region) {
        // Stored for the next enterGame call. Nothing is sent here.
        gameRegion = region;
    }

    public void gameCollectReportData(Params params) {
        try {
            String gameCollecData = params.getString("gameCollecData");
            LogUtil.d("gameCollectReportData|reportData|" + gameCollecData);
            // Only top-level keys are copied. Nested objects and arrays stay as org.json values in
            // the map. Malformed JSON throws JSONException, which the catch prints, so nothing is
            // sent.
            JSONObject json = new JSONObject(gameCollecData);
            Map<String, Object> dataToServer =new HashMap<>();
            Iterator<String> iterator =json.keys();
            while (iterator.hasNext()){
                String key = iterator.next();
                dataToServer.put(key,json.get(key));
            }
            LogUtil.i("gameCollectReportData|dataToServer|" + dataToServer.toString());
            // Asynchronous JSON POST. Like reportEventToGam, its callbacks only log or print.
            HttpUtility.getInstance().jsonRequest("http://collect.example/_s.gif", dataToServer, new Callback() {
                @Override
                public void onError(Call call, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Object response) {
                    LogUtil.i("gameCollectReportData|engine collection result : %s" + response);
                }

                @Override
                public String parseNetworkResponse(Response response) {
                    LogUtil.i(String.format("gameCollectReportData|engine collection response : %s", response.message()));
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getSdkParams() {
        // Uses fastjson here, while gameCollectReportData uses org.json. The result is returned as
        // a JSON string, not sent anywhere.
        com.alibaba.fastjson.JSONObject sdkParams = new com.alibaba.fastjson.JSONObject();
        sdkParams.put("_manufacturer", Build.MANUFACTURER);
        sdkParams.put("_model", AppUtil.getModel());
        sdkParams.put("_os", "Android");
        sdkParams.put("_os_version", AppUtil.getSystemVersion());
        sdkParams.put("_app_version", AppUtil.getAppVersionCode(getContext()));
        // Despite the "_wifi" key, the value is the network type string NetworkUtil reports.
        sdkParams.put("_wifi", NetworkUtil.getNetWorkType(getContext()));
        sdkParams.put("_screen_width", com.jalvivel.foundation.utils.ScreenUtil.instance(getContext()).getScreenWidth());
        sdkParams.put("_screen_height", com.jalvivel.foundation.utils.ScreenUtil.instance(getContext()).getScreenHeight());
        sdkParams.put("_device_id", getImei());
        LogUtil.i("BJMCollectMediator|getSdkParams|" + sdkParams.toJSONString());
        return sdkParams.toJSONString();
    }


    public void setExtend(Params params) {
        String extendEvent = params.getString("extend_event");
        // Only "event_gameCollect_reportData" is handled. Other values do nothing, and a null
        // value makes the String switch throw NullPointerException.
        switch (extendEvent) {
            case "event_gameCollect_reportData":
                gameCollectReportData(params);
                break;
        }
    }

    // 已记录过的事件返回 false，否则记录该事件并返回 true
    private boolean checkIsNeedSendAndRecordEvents(int eventId) {
        // Loaded once per instance. Empty segments are skipped and duplicates dropped, for example
        // "-999||-999" loads as [-999]. A non-numeric segment throws NumberFormatException to the
        // caller.
        if (mCollectionSteps == null) {
            mCollectionSteps = new ArrayList<Integer>();

            SharedPreferences sp = getContext().getSharedPreferences(
                    "playerprefs", Context.MODE_PRIVATE);
            if (sp.contains(SP_RECORD_COLLECTION_STEPS)) {
                String steps = sp.getString(SP_RECORD_COLLECTION_STEPS, "");
                // split takes a regex, so the pipe is escaped to split on a literal "|".
                String[] events = steps.split("\\|");
                for (String step : events) {
                    if (step != null && !"".equals(step)) {
                        int s = Integer.valueOf(step);
                        if (!mCollectionSteps.contains(s)) {
                            mCollectionSteps.add(s);
                        }
                    }
                }
            }
        }

        if (mCollectionSteps.contains(eventId)) {
            return false;
        } else {
            // The new id is appended and the whole list is rewritten. For example, stored [-999]
            // with eventId -5 writes "-999|-5" and returns true; a repeated -999 returns false and
            // writes nothing.
            mCollectionSteps.add(eventId);

            String events = "";
            for (int i = 0; i < mCollectionSteps.size(); i++) {
                if (i > 0) {
                    events += "|";
                }
                events += mCollectionSteps.get(i);
            }
            SharedPreferences sp = getContext().getSharedPreferences(
                    "playerprefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putString(SP_RECORD_COLLECTION_STEPS, events);
            // commit writes synchronously, so the record is on disk before collectApplication goes
            // on to report.
            ed.commit();

            return true;
        }

    }

    /**
     * check first launch
     */
    private boolean isFirstLaunch(Context context) {
        // Only the first call per process touches the package manager and preferences. Later calls
        // answer from sLaunchStatus.
        if (sLaunchStatus == 0) {
            int versionCode;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package lookup fails, the version is treated as 0 and compared like any
                // other code.
                versionCode = 0;
            }

            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            if (sp.contains("VERSION_FIRST_LAUNCH_SDK")) {
                String savedCode = sp.getString("VERSION_FIRST_LAUNCH_SDK", "");
                // An equal stored code means this version has launched before. For example, stored
                // "12" with current 12 returns false; stored "12" with current 13 returns true and
                // saves "13".
                if (savedCode.equals(String.valueOf(versionCode))) {
                    sLaunchStatus = 2;
                    return false;
                }
            }
            sLaunchStatus = 1;
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("VERSION_FIRST_LAUNCH_SDK", String.valueOf(versionCode));
            // The new code is saved on the first check, so the next process launch of the same
            // version sees it and returns false.
            ed.commit();
            return true;
        } else {
            return sLaunchStatus == 1;
        }
    }

    private String getAppflyerId() {
        IAppsflyerProtocol iAppsflyerProtocol = FTMediator.getInstance().navigation(IAppsflyerProtocol.class);
        // Looks up the appsflyer implementation through FTMediator. When none is registered the id
        // is "", which then flows into activate, createRole, enterGame and the overseas login
        // reports.
        return iAppsflyerProtocol != null ? iAppsflyerProtocol.getUnigueId() : "";
    }

}
