/*
 * Builds a map of query parameters from one of several ParamsInfo subtypes and sends it as an HTTP
 * GET through the shared HttpUtility client. The URL is a host plus a path suffix. setInfo is the
 * entry point: under a class-wide lock it checks the collect switch, chooses fields by the runtime
 * type of the info, and calls updata. For the paths "_a.gif" and "_l.gif" in the OVERSEAS
 * environment, on a channel other than "tw_googleplay", it also calls updataToOtherRepo with the
 * same map. Both send methods write the full URL into the static ApiConstants.httpUrl, and each
 * reports failures back through ZaltadorCollect.collectGameBehaviour as an "sdk03" record.
 */
package com.zaltador.collect.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.config.NetWorkEnvConstants;
import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Its only mutable state is currentSdkVersion. setInfo locks on HttpUtils.class rather than on the
 * instance, so separate instances also wait on one another while building and sending.
 */
public class HttpUtils {

    private final String TAG = HttpUtils.class.getSimpleName();

    /**
     * Stays empty until an activate, start, create, game login or SDK login info stores its
     * version here. From then on the game start and game download branches send this value in
     * place of their own getSdkVersion() result.
     */
    private String currentSdkVersion = "";

    /**
     * Sends the map to the host that Utils.getBaseRootHost returns for this path. The map is
     * changed in place, not copied, so the "i" and "m" keys added for OVERSEAS stay in the
     * caller's map. setInfo then passes that same map to updataToOtherRepo.
     */
    private void updata(final Context context, Map<String, String> parms, String str_url_leftPath) {
        // The URL is kept in a static field, and the success callback reads the field rather than
        // a local. The log therefore shows whatever value the field holds when the callback runs.
        ApiConstants.httpUrl = Utils.getBaseRootHost(str_url_leftPath) + str_url_leftPath;

        LogProxy.d(TAG, ApiConstants.httpUrl);
        LogProxy.d(TAG, parms.toString());

        // A final alias, so the anonymous callback below can read the map in its success log.
        final Map<String, String> params = parms;
        // The "si" value is read only for the log line below; it does not affect the request.
        String channel = params.get("si").toString();

        LogProxy.d(TAG, "channel:" + channel);

        // In OVERSEAS, the in-memory Utils.mGAID is used when it is non-empty. Otherwise the value
        // stored under the SpUtil key is used, defaulting to "". For example, an empty mGAID and
        // nothing stored puts "" under "i".
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            String gaid = TextUtils.isEmpty(Utils.mGAID) ? SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "") : Utils.mGAID;
            params.put("i", gaid);
            params.put("m", Utils.getUniqueId(context));

            // Publishes the "i" value just put to AppInfoData. updataToOtherRepo adds the same
            // keys but does not do this.
            AppInfoData.setGoogleAdvertisingId(params.get("i"));
        }

        try {

            // Exceptions thrown while starting the request are caught and printed. Request
            // failures that reach the callback go to one of the two onError overloads.
            HttpUtility.getInstance().execute(HttpMethod.GET, ApiConstants.httpUrl, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    String request_url = call.request().url().toString();
                    String url = request_url.substring(0, request_url.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url : " + url + ", code =" + response.code() + "error msg:" + response.message() + "exception msg:" + e.getMessage());

                    Map<String, String> param = new HashMap<>();
                    param.put("et", "sdk03");
                    // String.valueOf on a String literal yields the same text, "3".
                    param.put("at", String.valueOf("3"));
                    param.put("ae", String.valueOf(response.code()));
                    param.put("au", url);
                    param.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, param);
                }

                @Override
                public void onError(Call call, Exception e) {
                    String request_url = call.request().url().toString();
                    String url = request_url.substring(0, request_url.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url: " + url + ",exception msg:" + e.getMessage());

                    Map<String, String> param = new HashMap<>();
                    param.put("et", "sdk03");
                    param.put("at", String.valueOf("001"));
                    param.put("ae", "500");
                    param.put("au", url);
                    param.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, param);
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.d(TAG, "http request +" + ApiConstants.httpUrl + "[[Success]] ,ft daq sdk ,params" + params.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the host from a fixed set of ApiConstants domains. OVERSEAS always gets
     * Base_Collect_Root_Domain_Oversea2. Elsewhere the host is Base_Collect_Root_Domain_Mainland,
     * except that "_st.gif" and "_dp.gif" use Behaviour_Collect_Root_Domain_Mainland. From setInfo
     * this method is reached only for "_a.gif" and "_l.gif" in OVERSEAS, so there it always
     * resolves to Oversea2.
     */
    private void updataToOtherRepo(final Context context, Map<String, String> parms, String str_url_leftPath) {
        String Base_Collect_Root_Domain = "";
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            Base_Collect_Root_Domain = ApiConstants.Base_Collect_Root_Domain_Oversea2;
        } else {
            Base_Collect_Root_Domain = ApiConstants.Base_Collect_Root_Domain_Mainland;
        }
        // The path check only changes the mainland host; its overseas branch assigns the value
        // already chosen above.
        if (str_url_leftPath.equals("_st.gif") || str_url_leftPath.equals("_dp.gif")) {
            if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
                Base_Collect_Root_Domain = ApiConstants.Base_Collect_Root_Domain_Oversea2;
            }else {
                Base_Collect_Root_Domain = ApiConstants.Behaviour_Collect_Root_Domain_Mainland;
            }
        }
        // When the network environment is HTTP, the domain first passes through
        // Utils.replaceRquestStrProyHeader. Otherwise it is used unchanged. The path suffix is
        // appended in both cases, and the result overwrites the static URL that updata set.
        ApiConstants.httpUrl = ((ZaltadorCollect.getInstance().getNetWorkEnvConstants() == NetWorkEnvConstants.HTTP) ? Utils.replaceRquestStrProyHeader(Base_Collect_Root_Domain) : Base_Collect_Root_Domain) + str_url_leftPath;

        LogProxy.d(TAG, ApiConstants.httpUrl);
        LogProxy.d(TAG, parms.toString());

        final Map<String, String> params = parms;
        // Read only for logging; a map without "si" logs "channel:null".
        String channel = params.get("si");

        LogProxy.d(TAG, "channel:" + channel);

        // Uses the same GAID fallback as updata. setInfo has already run updata on this same map,
        // so these puts overwrite "i" and "m" with freshly computed values. Nothing is published
        // to AppInfoData here.
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            String gaid = TextUtils.isEmpty(Utils.mGAID) ? SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "") : Utils.mGAID;
            params.put("i", gaid);
            params.put("m", Utils.getUniqueId(context));
        }

        try {

            // The callbacks match updata's, so failures of this second send are reported with the
            // same "sdk03" record shape.
            HttpUtility.getInstance().execute(HttpMethod.GET, ApiConstants.httpUrl, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Same trimming as in updata: everything from the first "?" onward is dropped
                    // before the URL is logged and reported.
                    String url = call.request().url().toString();
                    String request_url = url.substring(0, url.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url : " + request_url + ", response code =" + response.code() + "error msg:" + response.message() + "exception msg:" + e.getMessage());

                    Map<String, String> param = new HashMap<>();
                    param.put("et", "sdk03");
                    param.put("at", String.valueOf("3"));
                    param.put("ae", String.valueOf(response.code()));
                    param.put("au", request_url);
                    param.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, param);
                }

                @Override
                public void onError(Call call, Exception e) {
                    String url = call.request().url().toString();
                    String request_url = url.substring(0, url.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url: " + request_url + ",exception msg:" + e.getMessage());

                    Map<String, String> param = new HashMap<>();
                    param.put("et", "sdk03");
                    param.put("at", String.valueOf("001"));
                    param.put("ae", "500");
                    param.put("au", request_url);
                    param.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, param);
                }

                @Override
                public void onResponse(String response) {
                    LogProxy.d(TAG, "http request +" + ApiConstants.httpUrl + "[[Success]] ,ft daq sdk ,params" + params.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Precondition: paramsInfo must be one of the types tested below. Any other type, or
     * collection being switched off, returns without building or sending anything. The map keys
     * are short codes taken straight from the branches, and the resulting map is sent as the
     * request's query parameters.
     */
    public void setInfo(Context paramContext, final ParamsInfo paramsInfo, final String str_url_leftPath) {

        // The lock covers the collect check, map building, the currentSdkVersion writes, and the
        // calls that start both sends.
        synchronized (HttpUtils.class) {

            if (!ZaltadorCollect.getInstance().isOpenCollect) {
                return;
            }

            // The returned value is discarded here. The event, game start and game download
            // branches call getProcessId again to store its result under "pi".
            Utils.getProcessId(paramContext);

            Map<String, String> hashMap = new HashMap<>();

            // The instanceof checks run in this order, so an info matching more than one listed
            // type takes the first branch that matches.
            if (paramsInfo instanceof ActivateInfo) {
                ActivateInfo activateInfo = (ActivateInfo) paramsInfo;
                hashMap.put("ad", activateInfo.getAdvertisementId());
                // "th" comes from Utils.getLastOrderVersion. It is read here, before
                // Utils.setLastVersion runs at the end of this branch.
                hashMap.put("th", Utils.getLastOrderVersion(paramContext));
                hashMap.put("a", activateInfo.getProductId());
                hashMap.put("si", activateInfo.getSdkChannelCode());
                hashMap.put("sv", activateInfo.getSDKVersion());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("p", Build.ID);
                hashMap.put("ti",activateInfo.getAppflyerId());

                // The returned map replaces hashMap, and later puts go into it. This branch is the
                // only one that does not also pass through Utils.getNativeData1.
                hashMap = Utils.getDeviceInfo(paramContext, hashMap);

                currentSdkVersion = activateInfo.getSDKVersion();

                // Resets the behaviour-report base parameters, keeping only the SDK version; every
                // other slot is set to "".
                Utils.setGameBehaviourBaseParams(activateInfo.getSDKVersion(),  "",  "", "",  "",  "", "");
                Utils.setLastVersion(paramContext);

            } else if (paramsInfo instanceof StartInfo) {
                StartInfo startInfo = (StartInfo) paramsInfo;

                hashMap.put("p", startInfo.getUser_id());
                hashMap.put("sv", startInfo.getSDKVersion());
                hashMap.put("nt",Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("th", Utils.getLastOrderVersion(paramContext));
                // Country and language come from the resources' configuration locale, for example
                // "US" and "en".
                hashMap.put("in", paramContext.getResources().getConfiguration().locale.getCountry());
                hashMap.put("sh", paramContext.getResources().getConfiguration().locale.getLanguage());

                // The format is "<short standard-time name>:<zone ID>". Passing false requests the
                // standard-time name even while daylight time is in effect.
                hashMap.put("f", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());

                hashMap.put("d", Utils.getSimCardCourtryCodeAndWorkCode(paramContext));
                // "1" when Utility.isEmulator reports an emulator, otherwise an empty string.
                hashMap.put("r", Utility.isEmulator(paramContext) ? "1" : "");

                hashMap.put("ad", startInfo.getAdId());

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));

                currentSdkVersion = startInfo.getSDKVersion();
                // Behaviour reports after a start carry the user ID in addition to the SDK
                // version.
                Utils.setGameBehaviourBaseParams(startInfo.getSDKVersion(), startInfo.getUser_id(), "",  "",  "",  "", "");
            } else if (paramsInfo instanceof CreateInfo) {
                CreateInfo createInfo = (CreateInfo) paramsInfo;

                hashMap.put("p", createInfo.getUserId());
                hashMap.put("s", createInfo.getServerId());
                hashMap.put("r", createInfo.getRoleId());
                hashMap.put("sv", createInfo.getSdkVersion());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("th", Utils.getLastOrderVersion(paramContext));

                hashMap.put("ad", createInfo.getAdId());
                hashMap.put("si", createInfo.getSdkChannel());
                hashMap.put("a", createInfo.getProductId());

                currentSdkVersion = createInfo.getSdkVersion();
                hashMap.put("ti",createInfo.getAppflyerId());

                // A role creation fills the server and role slots of the behaviour base
                // parameters; level, profession and union stay "".
                Utils.setGameBehaviourBaseParams(createInfo.getSdkVersion(), createInfo.getUserId(), createInfo.getServerId(), createInfo.getRoleId(), "", "", "");

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
                LogProxy.d(TAG, "create role info : role Id +" + createInfo.getRoleId());

            } else if (paramsInfo instanceof GameLoginInfo) {
                GameLoginInfo info = (GameLoginInfo) paramsInfo;

                hashMap.put("p", info.getUserId());
                hashMap.put("lt", info.getLoginType());
                hashMap.put("s", info.getServerId());
                hashMap.put("r", info.getRoleId());
                hashMap.put("rn", info.getRoleName());


                hashMap.put("ui", info.getUnionId());
                hashMap.put("un", info.getUnionName());
                hashMap.put("rl", info.getRoleLevel());
                hashMap.put("sv", info.getSdkVersion());
                hashMap.put("vo", info.getRoleProfession());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                // Unlike the other branches, "th" here comes from the info's extend field, or ""
                // when that field is empty.
                hashMap.put("th", !TextUtils.isEmpty(info.getExtendE3()) ? info.getExtendE3() : "");
                // A non-empty server ID from the helper takes priority for "e5"; otherwise the
                // info's own extend value is sent.
                if(!TextUtils.isEmpty(info.getServerIdFromHelper())) {
                    hashMap.put("e5",info.getServerIdFromHelper());
                } else {
                    hashMap.put("e5", info.getExtendE5());
                }
                // "e4" is added only when the channel is non-empty and contains "mys" or "glb". A
                // channel "x_glb" adds the language, or "" if none is set. A channel "x_cn" adds
                // no "e4" at all.
                if (!TextUtils.isEmpty(AppInfoData.getChannel()) && (AppInfoData.getChannel().contains("mys") || AppInfoData.getChannel().contains("glb"))) {
                    hashMap.put("e4", !TextUtils.isEmpty(AppInfoData.getLanguage()) ? AppInfoData.getLanguage() : "");
                }
                hashMap.put("ad", info.getAdId());
                currentSdkVersion = info.getSdkVersion();
                // This is the only branch that fills all seven behaviour base parameters,
                // including level, profession and union.
                Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), info.getServerId(), info.getRoleId(), info.getRoleLevel(), info.getRoleProfession(), info.getUnionId());
                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
            } else if (paramsInfo instanceof SDKLoginInfo) {
                SDKLoginInfo info = (SDKLoginInfo) paramsInfo;
                hashMap.put("p", info.getUserId());
                hashMap.put("lt", info.getLoginType());
                // In this branch "e4" carries the AppInfoData UUID, or "" when none is set.
                hashMap.put("e4", !TextUtils.isEmpty(AppInfoData.getUuid()) ? AppInfoData.getUuid() : "");
                hashMap.put("sv", info.getSdkVersion());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("e5", info.getExtendE5());
                hashMap.put("ad", info.getAdId());
                hashMap.put("a", info.getProductId());
                // "th" is the current area ID from AppGameInfo, falling back to "".
                hashMap.put("th", !TextUtils.isEmpty(AppGameInfo.getInstance().getCurrAreaId())?AppGameInfo.getInstance().getCurrAreaId():"");
                currentSdkVersion = info.getSdkVersion();
                Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), "", "", "", "", "");
                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
            } else if (paramsInfo instanceof UserDefinedInfo) {
                // Sets no "sv", "nt" or behaviour base parameters, and leaves currentSdkVersion as
                // it was.
                UserDefinedInfo userDefinedInfo = (UserDefinedInfo) paramsInfo;
                hashMap.put("eb", userDefinedInfo.getElementBuiltId());
                hashMap.put("em", userDefinedInfo.getElementId());
                hashMap.put("ep", userDefinedInfo.getElementProcedureId());
                hashMap.put("ec", userDefinedInfo.getErrorCode());
                hashMap.put("pn", userDefinedInfo.getPollingNumber());
                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
            } else if (paramsInfo instanceof NetWorkErrorInfo) {
                NetWorkErrorInfo info = (NetWorkErrorInfo) paramsInfo;

                hashMap.put("at", info.getAskType());
                hashMap.put("au", info.getAskUrl());
                hashMap.put("ae", info.getErrorCode());
                hashMap.put("sv", info.getSdkVersion());
                hashMap.put("p", info.getUserId());

                // "ei" is added only for a non-empty message, URL-encoded as UTF-8; for example
                // "time out" becomes "time+out".
                try {
                    if (!TextUtils.isEmpty(info.getErrorMsg())) {
                        hashMap.put("ei", URLEncoder.encode(info.getErrorMsg(), "UTF-8"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));

                Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), "", "", "", "", "");

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
            } else if (paramsInfo instanceof NetWorkConsumeInfo) {
                // Sends only the request type, URL, timing and install flag plus device data; no
                // SDK version or user ID.
                NetWorkConsumeInfo info = (NetWorkConsumeInfo) paramsInfo;

                hashMap.put("at", info.getAskType());
                hashMap.put("au", info.getAskUrl());
                hashMap.put("rst", info.getTime());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));

            } else if (paramsInfo instanceof EventInfo) {
                EventInfo eventInfo = (EventInfo) paramsInfo;
                // "eb" and "eone" are URL-encoded only when non-empty; empty ones are omitted.
                // UTF-8 is a charset every Java platform must support, so the catch is not
                // expected to run.
                try {
                    if (!TextUtils.isEmpty(eventInfo.getEb())) {
                        hashMap.put("eb", URLEncoder.encode(eventInfo.getEb(), "UTF-8"));
                    }
                    if (!TextUtils.isEmpty(eventInfo.getEone())) {
                        hashMap.put("eone", URLEncoder.encode(eventInfo.getEone(), "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                hashMap.put("ppi", eventInfo.getPpi());
                hashMap.put("au", eventInfo.getAu());
                hashMap.put("pi", Utils.getProcessId(paramContext));

                hashMap.put("em", eventInfo.getEd());
                hashMap.put("ep", eventInfo.getEp());
                hashMap.put("a", eventInfo.getPd());
                hashMap.put("sv", eventInfo.getSdkVersion());
                hashMap.put("p", eventInfo.getUserId());
                // Server and role IDs come from the shared AppGameInfo. They are added only when
                // non-empty, so events sent before a role is known carry neither key.
                if (!TextUtils.isEmpty(AppGameInfo.getInstance().getServerId())) {
                    hashMap.put("s", AppGameInfo.getInstance().getServerId());
                }
                if (!TextUtils.isEmpty(AppGameInfo.getInstance().getRoleId())) {
                    hashMap.put("r", AppGameInfo.getInstance().getRoleId());
                }
                hashMap.put("si", eventInfo.getSdkChannelCode());
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("ad", eventInfo.getAdId());
                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
            } else if (paramsInfo instanceof GameStartInfo) {
                final GameStartInfo info = (GameStartInfo) paramsInfo;

                hashMap.put("pi", Utils.getProcessId(paramContext));
                // The first-startup check receives the info's app version, or "" when that is
                // empty.
                hashMap.put("fst", Utils.getIsFirstStartupParams(paramContext, TextUtils.isEmpty(paramsInfo.getAppVersion()) ? "" : paramsInfo.getAppVersion()));
                hashMap.put("fs", Utils.getIsFirstInstallParams(paramContext));
                // "fs" and "nt" both carry the result of Utils.getIsFirstInstallParams, computed
                // by two separate calls.
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("st", info.getStartUpType());
                hashMap.put("eid", info.getEventId());//事件id 上传组件版本号名称
                hashMap.put("epa", info.getExtraParams());
                hashMap.put("ae", info.getErrorCode());
                hashMap.put("ei", info.getErrorInfo());
                hashMap.put("au", info.getURL());
                // A non-empty currentSdkVersion wins. If an earlier start info stored version A
                // and this info carries B, the request sends A.
                hashMap.put("sv", TextUtils.isEmpty(currentSdkVersion) ? info.getSdkVersion() : currentSdkVersion);
                hashMap.put("p", info.getUserId());
                hashMap.put("si", info.getSdkChannel());
                hashMap.put("ad", info.getAdId());
                hashMap.put("th", Utils.getLastOrderVersion(paramContext));
                hashMap.put("a", info.getProductId());

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
                // "sc" is put after the device and native data calls, into the map they returned.
                hashMap.put("sc", Utils.globalScreen);

            } else if (paramsInfo instanceof GameDownloadInfo) {
                final GameDownloadInfo info = (GameDownloadInfo) paramsInfo;

                hashMap.put("pi", Utils.getProcessId(paramContext));
                hashMap.put("fst", Utils.getIsFirstStartupParams(paramContext, TextUtils.isEmpty(paramsInfo.getAppVersion()) ? "" : paramsInfo.getAppVersion()));//判断是否第一次启动版本号信息
                hashMap.put("fs", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("nt", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("et", info.getEventType());
                hashMap.put("ps", info.getProcessState());
                hashMap.put("pti", info.getPatchId());//补丁id 上传组件版本号名称
                hashMap.put("epa", info.getExtraParams());
                hashMap.put("ae", info.getErrorCode());
                hashMap.put("ei", info.getErrorInfo());
                hashMap.put("au", info.getURL());
                hashMap.put("si", info.getSdkChannel());
                hashMap.put("ad", info.getAdId());
                hashMap.put("th", Utils.getLastOrderVersion(paramContext));
                hashMap.put("a", info.getProductId());
                // Same precedence as for game start: a version stored by an earlier activate,
                // start, create or login info overrides this info's own version.
                hashMap.put("sv", TextUtils.isEmpty(currentSdkVersion) ? info.getSdkVersion() : currentSdkVersion);

                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfo(paramContext, hashMap));
                hashMap.put("sc", Utils.globalScreen);
                // "e1" maps the app language: empty gives "", "en" gives "us", and any other code
                // such as "fr" is sent unchanged.
                hashMap.put("e1", TextUtils.isEmpty(AppInfoData.getLanguage()) ? "" : ("en".equals(AppInfoData.getLanguage()) ? "us" : AppInfoData.getLanguage()));
            } else if (paramsInfo instanceof CheckDomainResultInfo) {
                CheckDomainResultInfo checkDomainResultInfo = (CheckDomainResultInfo) paramsInfo;
                hashMap.put("dm", checkDomainResultInfo.getDomain());
                hashMap.put("dy", checkDomainResultInfo.getDelayTime());
                hashMap.put("iip", checkDomainResultInfo.getDomainIP());
                hashMap.put("tip", checkDomainResultInfo.getTracertIps());
                hashMap.put("trt", checkDomainResultInfo.getTracertTimes());
                // This branch sends the first-install value under "ut" rather than "nt". It uses
                // getDeviceInfoV2 in place of getDeviceInfo.
                hashMap.put("ut", Utils.getIsFirstInstallParams(paramContext));
                hashMap.put("sv", checkDomainResultInfo.getSdkVersion());
                hashMap.put("in", paramContext.getResources().getConfiguration().locale.getCountry());
                hashMap.put("sh", paramContext.getResources().getConfiguration().locale.getLanguage());
                hashMap.put("f", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());
                hashMap.put("d", Utils.getSimCardCourtryCodeAndWorkCode(paramContext));
                hashMap = Utils.getNativeData1(paramContext, Utils.getDeviceInfoV2(paramContext, hashMap));
                hashMap.put("sc", Utils.globalScreen);
            } else {
                // Unrecognised info types end here, so neither send happens.
                return;
            }

            // The primary send happens for every recognised type. It adds "i" and "m" to hashMap
            // in OVERSEAS before the optional second send below sees the map.
            updata(paramContext, hashMap, str_url_leftPath);
            // The second send needs a non-empty channel that is not exactly "tw_googleplay". An
            // empty channel also skips it.
            if (!TextUtils.isEmpty(AppInfoData.getChannel()) && !"tw_googleplay".equals(AppInfoData.getChannel())) { //googleplay渠道数据不同步到我们自己服务器
                // Only the "_a.gif" and "_l.gif" paths in OVERSEAS are sent a second time, with
                // the same map object already used by updata.
                if ((str_url_leftPath.equals("_a.gif") || str_url_leftPath.equals("_l.gif")) && ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) { //海外激活合并另一域名
                    updataToOtherRepo(paramContext, hashMap, str_url_leftPath);
                }
            }
        }
    }
}
