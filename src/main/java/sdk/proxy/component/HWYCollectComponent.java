/*
 * Connects the host SDK's collection protocol to an analytics collect library and to two HTTP
 * endpoints. The game-facing gameCollect*, gameDoNetworkError and gameReportEventToGam methods
 * copy named Params into a CollectInfo and call the matching protocol method. That method adds
 * project id, channel, ad code, app version, SDK version and user id, then hands a typed info
 * object or map to the collect singleton. initApplication must run first: it can point every
 * collect root domain and the raw report URL at one domain, and it picks the domestic or overseas
 * environment from the project area. onCreate sends the launch events, and collectApplication lets
 * each numeric event id through only once per install, using a step list kept in the "playerprefs"
 * preferences.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ApiConstants;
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
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.AppsflyerProtocol;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.HwyProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HWYCollectComponent extends ExtendServiceComponent implements CollectionProtocol {

    /**
     * Key in the "playerprefs" preferences whose value is the pipe-joined list of event ids
     * already passed by collectApplication, in the order they were first seen, for example
     * "-999|7".
     */
    private final String SP_RECORD_COLLECTION_STEPS = "prefs_record_collection_step";
    /**
     * Threshold for onCreate: an app targeting API 22 or lower sends launch events only on the
     * ycProxy entry type, and a higher target sends them only on any other entry type.
     */
    private final int TARGET_VERSION = 22;

    /**
     * Process-wide cache for isFirstLaunch, shared by all instances: 0 means not yet checked, 1
     * means first launch of the current version code, 2 means this version has launched before.
     */
    private static int sLaunchStatus = 0;
    /**
     * In-memory copy of the persisted step list; it stays null until the first
     * checkIsNeedSendAndRecordEvents call loads it from preferences.
     */
    private List<Integer> mCollectionSteps;

    /**
     * Stays null until gameRegion is called; enterGame sends whatever it holds as extendE3.
     */
    private String gameRegion;

    /**
     * Destination for gameCollectReportData; initApplication replaces it when a collectDomain is
     * configured.
     */
    private String reportDataUrl = "http://collect.example/_s.gif";

    @Override
    public void initApplication(Params arg) {
        Debugger.i("FtCollection current area : " + projectInfo().getArea());
        // sdkParams_ft_collection {"collectDomain":"<root ending in />"} sends every collect request there
        String collectDomain = arg == null ? null : arg.getString("collectDomain");
        // An empty or missing domain leaves the library defaults alone; a non-empty one overwrites
        // all seven static root-domain fields, so the mainland, overseas and regional choice no
        // longer changes where requests go.
        if (!StringUtil.isEmpty(collectDomain)) {
            ApiConstants.Base_Collect_Root_Domain_Mainland = collectDomain;
            ApiConstants.Base_Collect_Root_Domain_Oversea = collectDomain;
            ApiConstants.Base_Collect_Root_Domain_Oversea2 = collectDomain;
            ApiConstants.Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = collectDomain;
            ApiConstants.Behaviour_Collect_Root_Domain_Mainland = collectDomain;
            ApiConstants.Behaviour_Collect_Root_Domain_Oversea = collectDomain;
            ApiConstants.Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN = collectDomain;
            // The root domains are static fields on ApiConstants, but this URL is an instance
            // field, so only this component's raw report requests follow the override.
            reportDataUrl = collectDomain + ApiConstants.Suffix_start;
        }
        // Only an area equal to "cn", ignoring case, selects the domestic environment; any other
        // value, including null, selects overseas.
        if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }

        // Pushes the channel and the id from getAppflyerId into static AppInfoData fields; the id
        // is "" when no matching component is registered.
        AppInfoData.setChannel(projectInfo().getChannel());
        AppInfoData.setAppsFlyerId(getAppflyerId());
    }

    @Override
    public void onCreate(Activity activity, Params args) {
        //申请数据统计
        CollectInfo collectInfo = new CollectInfo();

        // Both branches run the same three steps, so the target SDK decides which entry type sends
        // them. Example: target 21 with ycProxy entry sends them, while target 30 with ycProxy
        // entry sends nothing.
        if (projectInfo().getEnterType() == projectInfo().getProxyType().ycProxy()) {
            if (AppUtil.getTargetSdkVersion(getContext()) <= TARGET_VERSION) {
                // "-999" contains a dash, so collectApplication takes its startup path; once
                // recorded it is skipped on later launches, while activate and start still run on
                // every matching onCreate.
                collectInfo.setEventId("-999");
                collectApplication(collectInfo);
                activate();
                start();
            }
        } else {
            if (AppUtil.getTargetSdkVersion(getContext()) > TARGET_VERSION) {
                collectInfo.setEventId("-999");
                collectApplication(collectInfo);
                activate();
                start();
            }
        }

    }


    @Override
    public void onResume() {
        // Forwards the current activity to the collect singleton; any exception is printed and
        // swallowed, so the host's lifecycle callback always completes.
        try {
            Debugger.i("FtCollection onResume start");
            ZaltadorCollect.getInstance().onResume(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        // Counterpart of onResume with the same swallow-and-print handling.
        try {
            Debugger.i("FtCollection onPause start");
            ZaltadorCollect.getInstance().onPause(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activate
     */
    @Override
    public void activate() {

        // Reads the channel ad code fresh on each call rather than caching it.
        String adCode = ChannelHelper.getInstance().getAdCode();
        String appid = projectInfo().getAppId();

        ActivateInfo info = new ActivateInfo();
        info.setAdvertisementId(adCode);
        info.setProductId(appid);
        info.setSdkChannelCode(projectInfo().getChannel());
        info.setSDKVersion(projectInfo().getSdkVersion());
        info.setAppVersion(AppUtil.getAppVersionName(getContext()));
        // The old version field is filled with the same current SDK version as the SDK version
        // field.
        info.setOldVersion(projectInfo().getSdkVersion());
        info.setUserId(resolveUid());
        info.setAppflyerId(getAppflyerId());
        Debugger.i(String.format("FtCollection activate : " + projectInfo().toString()));
        // Unlike the other collect methods, activate and start have no try/catch, so an exception
        // from the library reaches onCreate.
        ZaltadorCollect.getInstance().collectActivate(getContext(), info);
    }

    @Override
    public void start() {

        // Builds the start event from the same project, channel and app data as activate, without
        // the old version or the AppsFlyer id.
        String adCode = ChannelHelper.getInstance().getAdCode();
        String appid = projectInfo().getAppId();
        StartInfo info = new StartInfo();
        info.setSDKVersion(projectInfo().getSdkVersion());
        info.setUser_id(resolveUid());
        info.setSdkChannel(projectInfo().getChannel());
        info.setAdId(adCode);
        info.setProductId(appid);
        info.setAppVersion(AppUtil.getAppVersionName(getContext()));
        Debugger.i(String.format("FtCollection start : " + projectInfo().toString()));
        ZaltadorCollect.getInstance().collectStart(getContext(), info);

    }

    @Override
    public void networkError(CollectInfo info) {
        try {
            Debugger.i(String.format("game network error data : %s", info.toString()));
            NetWorkErrorInfo error = new NetWorkErrorInfo();
            // A null or empty ask type from the caller is reported as "102".
            String askType = StringUtil.isEmpty(info.getAskType()) ? "102" : info.getAskType();
            error.setAskType(askType);
            error.setAskUrl(info.getUrl());
            error.setErrorCode(info.getErrorCode());
            error.setErrorMsg(info.getErrorInfo());
            error.setSdkVersion(projectInfo().getSdkVersion());
            error.setSdkChannel(projectInfo().getChannel());
            // Uses the current activity, not the application context that most other methods pass.
            ZaltadorCollect.getInstance().collectNetWorkError(getActivity(), error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameBehaviour(CollectInfo info) {
        try {
            Debugger.i(String.format("game behaviour data : %s", info.toString()));

            // The one- and two-letter keys are the field names handed to the library's behaviour
            // collector; CollectInfo values are put as they are, and HashMap stores nulls without
            // complaint.
            Map<String, String> map = new HashMap<String, String>();
            //游戏id
            map.put("a", projectInfo().getAppId());
            //广告id
            map.put("ad", ChannelHelper.getInstance().getAdCode());
            //事件类型
            map.put("et", info.getEventType());
            //模块id
            map.put("em", info.getModuleId());
            //页面id
            map.put("ep", info.getPageId());
            //按钮id
            map.put("eb", info.getButtonId());
            //事件参数
            map.put("epa", info.getExtraParams());
            //请求类型
            map.put("at", info.getType());
            //错误码
            map.put("ae", info.getErrorCode());
            //错误url
            map.put("au", info.getUrl());
            //错误内容
            map.put("ei", info.getErrorInfo());
            //转化类型
            map.put("sf", info.getFunnel());
            // Any exception while building or sending is printed and dropped, so callers never see
            // a failure.
            ZaltadorCollect.getInstance().collectGameBehaviour(getContext(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameDownload(CollectInfo info) {
        try {
            Debugger.i(String.format("game patch download data : %s", info.toString()));
            // Caller-supplied patch fields (event type, patch id, state, error, url, extra) are
            // combined with project-wide fields taken at call time.
            GameDownloadInfo downloadInfo = new GameDownloadInfo();
            downloadInfo.setEventType(info.getEventType());
            downloadInfo.setPatchId(info.getPatchId());
            downloadInfo.setProcessState(info.getProcessState());
            downloadInfo.setAdId(ChannelHelper.getInstance().getAdCode());
            downloadInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            downloadInfo.setErrorCode(info.getErrorCode());
            downloadInfo.setErrorInfo(info.getErrorInfo());
            downloadInfo.setProductId(projectInfo().getAppId());
            downloadInfo.setSdkChannel(projectInfo().getChannel());
            downloadInfo.setURL(info.getUrl());
            downloadInfo.setUserId(resolveUid());
            downloadInfo.setSdkVersion(projectInfo().getSdkVersion());
            downloadInfo.setExtraParams(info.getExtraParams());

            ZaltadorCollect.getInstance().collectGameDownload(getContext(), downloadInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectGameStart(CollectInfo info) {
        try {
            Debugger.i("FtCollection game start : " + info.toString());

            // collectApplication reaches here with its own CollectInfo, with the startup type
            // already set to "1" for a first launch.
            GameStartInfo gameStartInfo = new GameStartInfo();
            gameStartInfo.setEventId(info.getEventId());
            gameStartInfo.setStartUpType(info.getStartUpType());
            gameStartInfo.setExtraParams(info.getExtraParams());
            gameStartInfo.setAdId(ChannelHelper.getInstance().getAdCode());
            gameStartInfo.setAppVersion(AppUtil.getAppVersionName(getContext()));
            gameStartInfo.setErrorCode(info.getErrorCode());
            gameStartInfo.setErrorInfo(info.getErrorInfo());
            gameStartInfo.setProductId(projectInfo().getAppId());
            gameStartInfo.setSdkChannel(projectInfo().getChannel());
            gameStartInfo.setURL(info.getUrl());
            gameStartInfo.setUserId(resolveUid());
            gameStartInfo.setSdkVersion(projectInfo().getSdkVersion());
            ZaltadorCollect.getInstance().collectGameStart(getContext(), gameStartInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEventToGam(CollectInfo collectInfo) {
        try {
            Debugger.i(String.format("reportEventToGam info : %s", collectInfo.toString()));
            // Same preferences file, named after the package, that isFirstLaunch uses.
            SharedPreferences sp = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
            String time = projectInfo().getFirstReportTime();

            // Only for entry type 1: a threshold stored under "sp_gam_localid" is seeded with
            // -1001 on first use, and any numeric status at or below it is dropped. Example:
            // status "-1002" against -1001 returns without sending, and status "5" goes on. An
            // empty status skips the check, and a non-numeric one throws NumberFormatException,
            // which the outer catch absorbs.
            if (projectInfo().getEnterType() == 1) {
                int localID = -1001;
                if (sp.contains("sp_gam_localid")) {
                    localID = sp.getInt("sp_gam_localid", 0);
                } else {
                    SharedPreferences.Editor editor = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE).edit();
                    editor.putInt("sp_gam_localid", localID);
                    editor.commit();
                }
                if (!StringUtil.isEmpty(collectInfo.getStatus()) && Integer.parseInt(collectInfo.getStatus()) <= localID) {
                    Debugger.i("FtCollection status is error");
                    return;
                }
            }

            // The host comes from the manifest meta-data "bjm_gam_host"; without it nothing is
            // sent.
            String url = AppUtil.getMetaData(getContext(), "bjm_gam_host");
            if (StringUtil.isEmpty(url)) {
                Debugger.i("FtCollection bjm_gam_host is empty");
                return;
            }
            // Upload time is in whole seconds, unlike the millisecond fallback used in enterGame.
            final String uploadtime = String.valueOf(System.currentTimeMillis() / 1000);
            // The verify key is the MD5 of first report time, app id, MAC and a fixed salt joined
            // with no separators; the upload time is not part of it, so it is the same for every
            // report with the same inputs.
            String md5key = time + projectInfo().getAppId() + AppUtil.getMac(getContext()) + "YOUR_GAM_VERIFY_SALT";
            String verifykey = StringUtil.MD5(md5key);
            Map<String, String> map = new HashMap<>();
            // String.valueOf turns a null first report time into the text "null", and the key
            // concatenation above does the same.
            map.put("time", String.valueOf(time));
            map.put("productid", projectInfo().getAppId());
            map.put("device", getImei());
            map.put("mac", AppUtil.getMac(getContext()));
            // Spaces in the device model become underscores before it goes into the query map.
            map.put("model", android.os.Build.MODEL.replace(" ", "_"));
            map.put("resolution", ScreenUtil.getScreen(getActivity()));
            map.put("os", "android");
            map.put("number", AppUtil.getNumber(getContext()));
            // The status is sent when present, otherwise the event id, so the startup report from
            // collectApplication carries its event id.
            map.put("state", stringTool().isEmpty(collectInfo.getStatus()) ? collectInfo.getEventId() : collectInfo.getStatus());
            map.put("updateTime", String.valueOf(uploadtime));
            map.put("pfcode", projectInfo().getChannel());
            map.put("appversion", String.valueOf(AppUtil.getAppVersionName(getContext())));
            map.put("verifyKey", verifykey);
            Debugger.i(String.format("report gam params : %s", map.toString()));
            // GET request to the host plus a fixed path; every callback only logs or prints, so
            // the outcome never reaches the caller.
            HttpUtility.getInstance().execute(HttpMethod.GET, url + "/collect/game/mobileConfig.do", map, new Callback<String>() {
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
                    Debugger.i(String.format("engine collection result : %s", s));
                }

                @Override
                public String parseNetworkResponse(Response response) {
                    Debugger.i(String.format("engine collection response : %s", response.message()));

                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectApplication(CollectInfo collectInfo) {
        // The event id is parsed as an int and recorded before any other check, so an event later
        // stopped by the startup switch is still marked as sent and will not be tried again.
        if (!checkIsNeedSendAndRecordEvents(Integer.parseInt(collectInfo.getEventId()))) {
            return;
        }

        // Only ids containing a dash go on to be reported; other ids are recorded and nothing more
        // happens.
        if (collectInfo.getEventId().contains("-")) {
            Debugger.i(String.format("collectApplication eventId : %s", collectInfo.getEventId()));
            // The switch is read from "prefs_switch_report_startup" in "playerprefs"; its default
            // "-1" means unset, in which case the manifest meta-data
            // "is_first_upload_collection_sdk" decides. A value of "0" stops the startup report.
            String startPoint = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE).getString("prefs_switch_report_startup", "-1");
            if (startPoint.equals("-1")) {
                startPoint = AppUtil.getMetaData(getContext(), "is_first_upload_collection_sdk");
            }
            Debugger.i("FtCollection game start value : " + startPoint);
            if (startPoint.equals("0")) {
                return;
            }
            // The endpoint report goes out before the first-launch check, so it is sent whichever
            // branch follows.
            reportEventToGam(collectInfo);

            // The first launch of the current version code sends a game start with startup type
            // "1"; any later launch sends a behaviour event of type "4". The same CollectInfo
            // object is changed and passed on.
            if (isFirstLaunch(getContext())) { //新用户
                Debugger.i("FtCollection collect application game start");
                collectInfo.setStartUpType("1");
                collectGameStart(collectInfo);
            } else {
                Debugger.i("FtCollection collect application game behaviour");
                collectInfo.setEventType("4");
                collectGameBehaviour(collectInfo);
            }
        }
    }

    @Override
    public void collectEvent(CollectInfo collectInfo) {
        try {
            Debugger.i(String.format("collect event : %s", collectInfo.toString()));
            EventInfo info = new EventInfo();
            info.setSdkVersion(projectInfo().getSdkVersion());
            info.setUserId(resolveUid());
            info.setSdkChannelCode(projectInfo().getChannel());
            info.setPd(projectInfo().getAppId());
            info.setEp(collectInfo.getEp());
            info.setEd(collectInfo.getEm());
            info.setEb(collectInfo.getEb());
            info.setPpi(collectInfo.getPpi());
            info.setEone(collectInfo.getEone());
            info.setAu(collectInfo.getAu());
            // A non-empty ad code on the CollectInfo overrides the channel ad code.
            info.setAdId(StringUtil.isEmpty(collectInfo.getAdCode()) ? ChannelHelper.getInstance().getAdCode() : collectInfo.getAdCode());

            ZaltadorCollect.getInstance().collectEvent(getActivity(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取设备标识
     *
     * @return
     */
    @Override
    public String getImei() {
        // Region decides the identifier: "cn" uses the device IMEI from AppUtil, and every other
        // area uses the library's unique id. getSdkParams and reportEventToGam send this value.
        if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
            return AppUtil.getDeviceImei(getContext());
        } else {
            return Utils.getUniqueId(getContext());
        }

    }

    /**
     * 获取goole play id
     *
     * @return
     */
    @Override
    public String gaid() {
        // Reads the static Utils.mGAID without starting any lookup; doGAIDTask is the separate
        // call into Utils.
        return Utils.mGAID;
    }

    @Override
    public void doGAIDTask() {
        Utils.doGAIDTask(getContext());
    }

    /**
     * 设置debug 模式
     */
    @Override
    public void setDebugLog(boolean isDebug) {

        // Sets the logger's debug mode globally; the collect calls here log through Debugger, not
        // this proxy.
        LogProxy.setDebugMode(isDebug);

    }


    @Override
    public void setLocalEnv(String area) {
        // The log shows the project area, but the choice below uses the area argument.
        Debugger.i("FtCollection set local env : " + projectInfo().getArea());
        // Same rule as initApplication: only "cn", ignoring case, is domestic.
        if ("cn".equalsIgnoreCase(area)) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }
    }

    @Override
    public void collectZhifuBehavior(CollectInfo collectInfo) {
        try {
            Debugger.i("FtCollection recharge : " + collectInfo.toString());
            // Channel "zhifu" and value "1" are fixed; only the order number comes from the
            // CollectInfo.
            AcquisitionTools.getInstance().collectRechargeBehavior(getContext(),
                    "zhifu", "1", collectInfo.getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sdkLoginFinish(ChannelInfo loginInfo) {
        try {
            Debugger.i(String.format("sdk login finish info : %s", loginInfo.toString()));
            String adCode = ChannelHelper.getInstance().getAdCode();
            String appid = projectInfo().getAppId();

            SDKLoginInfo info = new SDKLoginInfo();
            info.setSdkVersion(projectInfo().getSdkVersion());
            // An empty login type is reported as "0".
            if (StringUtil.isEmpty(loginInfo.getLoginType())) {
                info.setLoginType("0");
            } else {
                info.setLoginType(loginInfo.getLoginType());
            }
            info.setUserId(resolveUid());
            info.setAppVersion(AppUtil.getAppVersionName(getContext()));
            info.setProductId(appid);
            info.setAdId(adCode);
            info.setSdkChannel(projectInfo().getChannel());
            // In the "cn" area extendE5 carries the login's channel; elsewhere it carries the id
            // from getAppflyerId, which may be "".
            if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
                info.setExtendE5(loginInfo.getChannel());
                Debugger.i("sdkLoginFinish|getChannel|"+loginInfo.getChannel());
            }else {
                info.setExtendE5(getAppflyerId());
                Debugger.i("sdkLoginFinish|getAppflyerId|"+getAppflyerId());
            }


            ZaltadorCollect.getInstance().collectSDKLogin(getActivity(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enterGame(Params args) {

        // Role fields are read once into locals and defaulted below: role id, level and profession
        // fall back to "0", server id and party id to null, and names to "".
        final String roleCTime = roleInfo().getCreateTime();
        final String roleId = roleInfo().getId();
        final String level = roleInfo().getLevel();
        final String serverId = roleInfo().getServerId();
        final String roleName = roleInfo().getServerName();
        final String gangId = roleInfo().getPartyId();
        final String gang = roleInfo().getParty();
        final String profession = roleInfo().getProfession();

        final String passport=accountInfo().getPassport();
        StringBuffer paramBuff = new StringBuffer();
        paramBuff.append("partyid=").append(gangId).append(",partyName=").append(gang).append(",professionId=").append(profession);

        String roleid = "0";
        if (!TextUtils.isEmpty(roleId)) {
            roleid = roleId;
        }
        String rolelv = "0";
        if (!TextUtils.isEmpty(level)) {
            rolelv = level;
        }

        String serverid = null;
        if (!TextUtils.isEmpty(serverId)) {
            serverid = serverId;
        }

        String rolename = "";
        if (!TextUtils.isEmpty(roleName)) {
            rolename = roleName;
        }
        // The creation time falls back to the current time in milliseconds when the role has none.
        String rolectime = String.valueOf(System.currentTimeMillis());
        if (!TextUtils.isEmpty(roleCTime)) {
            rolectime = roleCTime;
        }

        String joinkey = null;
        if (!TextUtils.isEmpty(gangId)) {
            joinkey = gangId;
        }

        String joinname = "";
        if (!TextUtils.isEmpty(gang)) {
            joinname = gang;
        }

        String rolelevel = "0";
        if (!TextUtils.isEmpty(profession)) {
            rolelevel = profession;
        }

        String sdkversion = projectInfo().getSdkVersion();
        // This log line uses the defaulted values and adds the passport, which is not sent in the
        // login event.
        Debugger.i(new StringBuilder().append("FtCollection statistic ").append(
                "statistic,:roleId=" + roleid + ",roleLevel=" + rolelv + ",serverId=" +
                        serverid + ",serverName=" + rolename + ",createRoleTime=" + rolectime + "" +
                        ",partyId=" + joinkey + ",partyName=" + joinname + ",professionId="
                        + rolelevel + ",sdkVersion=" + sdkversion+",passport="+passport).toString());

        // Login type is fixed at "8". The role name comes straight from roleInfo().getName(), not
        // from the rolename local, which holds getServerName and only appears in the log.
        GameLoginInfo info = new GameLoginInfo();
        info.setUserId(resolveUid());
        info.setLoginType("8");
        info.setServerId(serverid);
        info.setRoleId(roleid);
        info.setRoleName(roleInfo().getName());
        info.setUnionId(joinkey);
        info.setUnionName(joinname);
        info.setRoleLevel(rolelv);
        info.setSdkVersion(projectInfo().getSdkVersion());
        // The role profession field receives the rolelevel local, which holds the profession id
        // defaulted to "0".
        info.setRoleProfession(rolelevel);

        // Stays null unless gameRegion was called earlier.
        info.setExtendE3(gameRegion);
        // args must be non-null because getString is called on it; an empty helper server id is
        // simply not set.
        if(!StringUtil.isEmpty(args.getString("serverIdFromHelper"))) {
            info.setServerIdFromHelper(args.getString("serverIdFromHelper"));
        }
        info.setExtendE5(getAppflyerId());
        ZaltadorCollect.getInstance().collectGameLogin(getActivity(), info);
        // Blanks the helper server id in the Params after sending, so a later enterGame with the
        // same object does not send it again.
        args.put("serverIdFromHelper","");
    }

    @Override
    public void createRole(Params args) {

        // Same defaults as enterGame: a missing server id becomes null and a missing role id "0".
        String serverId = roleInfo().getServerId();
        String roleId = roleInfo().getId();
        String serId = null;
        if (!TextUtils.isEmpty(serverId)) {
            serId = serverId;
        }
        String roId = "0";
        if (!TextUtils.isEmpty(roleId)) {
            roId = roleId;
        }
        CreateInfo info = new CreateInfo();
        info.setUserId(resolveUid());
        info.setServerId(serId);
        info.setRoleId(roId);
        info.setSdkVersion(projectInfo().getSdkVersion());
        info.setAppflyerId(getAppflyerId());

        Debugger.i(String.format("create role userId : %s serverId : %s roleId : %s sdkversion : %s",
                info.getUserId(),
                info.getServerId(),
                info.getRoleId(),
                info.getSdkVersion()));

        ZaltadorCollect.getInstance().collectCreateRole(getActivity(), info);
    }

    /**
     * 游戏事件上报
     *
     * @param params
     */
    public void gameReportEventToGam(Params params) {
        // Only the status is copied, so reportEventToGam sends it as "state" and applies the
        // threshold check when the entry type is 1.
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setStatus(params.getString("status"));

        reportEventToGam(collectInfo);
    }


    /**
     * 游戏 gameStart
     *
     * @param params 1.事件id 2.启动类型 3.错误码 4.错误信息 5.url 6.额外参数
     */
    public void gameCollectGameStart(Params params) {
        // Copies six named keys; any missing key is passed on as whatever Params.getString returns
        // for it.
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
     * 游戏 game behaviour
     *
     * @param params 1.事件类型 2.模块 3.页面 4.按钮 5.额外参数 6.请求类型 7.错误码 8.错误信息 9.url 10.转化漏斗
     */
    public void gameCollectGameBehaviour(Params params) {
        // Copies ten named keys one-to-one into the CollectInfo fields that collectGameBehaviour
        // maps to its short keys.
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
     * 游戏 gameDownload
     *
     * @param params 1.事件类型 2.补丁id 3.当前状态 4.错误码 5.错误信息 6.url 7.额外参数
     */
    public void gameCollectGameDownload(Params params) {
        // Copies seven named keys for a patch download report.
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

    /**
     * 游戏 netWorkError
     *
     * @param params 1.错误码 2.错误信息 3.url
     */
    public void gameDoNetworkError(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setErrorCode(params.getString("errorCode"));
        collectInfo.setErrorInfo(params.getString("errorInfo"));
        // The URL is read from the key "errorUrl", not "url" as in the other game methods; no ask
        // type is set, so networkError falls back to "102" when none is present.
        collectInfo.setUrl(params.getString("errorUrl"));
        networkError(collectInfo);
    }

    /**
     * 游戏 事件上报
     *
     * @param params 1.pagesId 2.模块ID 3.按钮ID 4.ppi 5.额外参数 6.au
     */
    public void gameCollectEvent(Params params) {
        CollectInfo collectInfo = new CollectInfo();
        // The key names "pagesID" and "modleID" are used exactly as they stand; the module value
        // is stored as em and extraParams as eone.
        collectInfo.setEp(params.getString("pagesID"));
        collectInfo.setEm(params.getString("modleID"));
        collectInfo.setEb(params.getString("buttonID"));
        collectInfo.setPpi(params.getString("ppi"));
        collectInfo.setEone(params.getString("extraParams"));
        collectInfo.setAu(params.getString("au"));
        collectEvent(collectInfo);
    }

    /**
     * Stores the region for later enterGame calls; nothing is sent here.
     */
    public void gameRegion(String region){
        this.gameRegion = region;
    }

    public void gameCollectReportData(Params params) {
        try {
            // Expects a JSON object string under "gameCollecData"; a null or malformed value
            // throws, the exception is printed below, and no request is made.
            String reportData = params.getString("gameCollecData");
            Debugger.d("gameCollectReportData|reportData|"+reportData);
            JSONObject data = new JSONObject(reportData);
            // Copies each top-level key and value into a map; nested objects or arrays are kept as
            // the parsed org.json values.
            Map<String, Object> dataToServer = new HashMap<>();
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                dataToServer.put(key, data.get(key));
            }
            Debugger.i("gameCollectReportData|dataToServer|"+dataToServer.toString());
            // Sends the map as a JSON request to reportDataUrl; the callbacks only log, so nothing
            // reaches the caller.
            HttpUtility.getInstance().jsonRequest(reportDataUrl,
                    dataToServer,
                    new Callback<Object>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(Object s) {
                            Debugger.i("gameCollectReportData|engine collection result : %s"+s);
                        }

                        @Override
                        public String parseNetworkResponse(Response response) {
                            Debugger.i(String.format("gameCollectReportData|engine collection response : %s",
                                    response.message()));

                            return null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSdkParams() {
        // Builds a flat device-description JSON string: _app_version is the version code, _wifi is
        // the network type, and _device_id comes from getImei, so it depends on the area.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("_manufacturer", Build.MANUFACTURER);
        jsonObject.put("_model", AppUtil.getModel());
        jsonObject.put("_os", "Android");
        jsonObject.put("_os_version", AppUtil.getSystemVersion());
        jsonObject.put("_app_version", AppUtil.getAppVersionCode(getContext()));
        jsonObject.put("_wifi", NetworkUtil.getNetWorkType(getContext()));
        jsonObject.put("_screen_width", com.jalvivel.foundation.utils.ScreenUtil.instance(getContext()).getScreenWidth());
        jsonObject.put("_screen_height", com.jalvivel.foundation.utils.ScreenUtil.instance(getContext()).getScreenHeight());
        jsonObject.put("_device_id", getImei());
        Debugger.i("BJMCollectMediator|getSdkParams|"+jsonObject.toJSONString());
        return jsonObject.toJSONString();
    }

    /**
     * 首次启动
     *
     * @param ctx
     * @return
     */
    private boolean isFirstLaunch(Context ctx) {
        // Computed once per process and cached in sLaunchStatus. The stored version code string is
        // compared with the current one, and a missing or different value counts as a first launch
        // and is overwritten. Example: stored "12" with the app now at 13 returns true and stores
        // "13", and the next process start returns false.
        if (sLaunchStatus == 0) {
            int versionCode = 0;
            try {
                PackageManager pkgmanager = ctx.getPackageManager();
                PackageInfo pinfo = pkgmanager.getPackageInfo(ctx.getPackageName(), 0);
                // If the package lookup fails, versionCode stays 0 and "0" is compared and stored.
                versionCode = pinfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
            if (pref.contains("VERSION_FIRST_LAUNCH_SDK") && pref.getString("VERSION_FIRST_LAUNCH_SDK", "").equals(String.valueOf(versionCode))) {
                sLaunchStatus = 2;
                return false;
            }
            sLaunchStatus = 1;
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("VERSION_FIRST_LAUNCH_SDK", String.valueOf(versionCode));
            // commit writes synchronously, so the stored version is on disk before true is
            // returned.
            editor.commit();
            return true;
        } else {
            // Later calls in the same process return the cached answer, so every caller in one run
            // sees the same first-launch result.
            return sLaunchStatus == 1;
        }
    }

    /**
     * 获取用户信息中的uid，在HwyHelper未实现时取值兼容,
     *
     * @return uid
     */
    public String resolveUid() {
        try {
            // A registered HwyProtocol component's uid wins; if none is registered, the account
            // info uid is used, or "" when there is no account info.
            return ComponentPool.getInstance().getComponent(HwyProtocol.class).uid();
        } catch (NotFoundComponentException e) {
            if (accountInfo() == null) {
                return "";
            } else {
                return accountInfo().getUid();
            }

        }
    }

    private boolean checkIsNeedSendAndRecordEvents(int eventId){
        // The persisted list is loaded only on the first call; empty segments are skipped and
        // duplicates are dropped while loading.
        if(mCollectionSteps==null){
            mCollectionSteps = new ArrayList<Integer>();

            SharedPreferences sp = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);

            if(sp.contains(SP_RECORD_COLLECTION_STEPS)){
                String record = sp.getString(SP_RECORD_COLLECTION_STEPS, "");
                String[] list = record.split("\\|");
                for(String recordItem:list){
                    if(recordItem==null || "".equals(recordItem))continue;
                    int ref = Integer.valueOf(recordItem);
                    if(!mCollectionSteps.contains(ref)){
                        mCollectionSteps.add(ref);
                    }
                }
            }

        }
        // Example: with "-999" stored, a call with -999 finds it and returns false, while a call
        // with 7 appends it, stores "-999|7" and returns true.
        final boolean isExisted = mCollectionSteps.contains(eventId);
        if(!isExisted){
            String s="";
            mCollectionSteps.add(eventId);
            // The whole list is rewritten on each new id, joined with "|" in insertion order,
            // which matches the split done when loading.
            for(int i=0;i<mCollectionSteps.size();i++){
                if(i>0)s+="|";
                s+= String.valueOf(mCollectionSteps.get(i));
            }

            SharedPreferences.Editor editor = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE).edit();
            editor.putString(SP_RECORD_COLLECTION_STEPS, s);
            // commit writes synchronously, so the record is persisted before collectApplication
            // decides whether to report.
            editor.commit();
        }
        return !isExisted;
    }

    private String getAppflyerId() {
        try {
            // The method name getUnigueId is used as it stands; "" is returned when no
            // AppsflyerProtocol component is registered.
            return ComponentPool.getInstance().getComponent(AppsflyerProtocol.class).getUnigueId();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

}
