package com.zaltador.collect;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.builder.CollectBuilder;
import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.config.NetWorkEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.zaltador.collect.utils.HttpUtils;
import com.zaltador.collect.utils.UpLoadUtils;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;

import org.json.JSONObject;

import java.util.Map;

/**
 * 数据采集入口: 每个事件经 HttpUtils 以 .gif GET 上报; 游戏行为写入 xlog, 由 UpLoadUtils 上传.
 * The switches below are set from the init answer's gcState (see init).
 */
public class ZaltadorCollect {

    private static final String TAG = "ZaltadorCollect";

    private static ZaltadorCollect instance;

    public boolean isOpenCollect = true;

    public boolean isOpenGameBehaviour = true;

    public boolean isOpenGameStart = true;

    public boolean isOpenGameDownload = true;

    public boolean isOpenMainXlogSwitch = true;

    public boolean isOpenBehaviourSwitchForInitApi = true;

    /**
     * Comma lists of the SDK pages and request names whose events are reported; empty reports none.
     */
    public String sdkSelfEventPages = "";

    public String sdkSelfEventRequestApies = "";

    private LocalEnvConstants localEnvConstants = LocalEnvConstants.OVERSEAS;

    private NetWorkEnvConstants netWorkEnvConstants = NetWorkEnvConstants.HTTPS;

    /**
     * One sender for every event, so the sdk version of the last activate/start/login goes on with
     * game start and download.
     */
    private final HttpUtils httpUtils = new HttpUtils();

    private ZaltadorCollect() {
        Utils.monitorExit();
    }

    public static synchronized ZaltadorCollect getInstance() {
        if (instance == null) {
            instance = new ZaltadorCollect();
        }
        return instance;
    }

    /**
     * Applies the collect switches of the init answer: gcState is a JSON object whose keys name the
     * CollectBuilder settings.
     */
    public void init(Context context, String gcState) {
        LogProxy.d(TAG, "gcState:" + gcState);
        if (TextUtils.isEmpty(gcState)) {
            return;
        }
        try {
            JSONObject state = new JSONObject(gcState);
            new CollectBuilder.Builder()
                    .setAppId(AppInfoData.getAppId())
                    .mainXlogSwitch(state.optString("mainXlogSwitch"))
                    .behaviourSwitchForInitApi(state.optString("openBehaviourSwitchForInitApi"))
                    .sdkBehaviourSwitch(state.optString("openSdkBehaviourSwitch"))
                    .gameBehaviourCollect(state.optString("openGameBehaviourList"))
                    .gameStartCollect(state.optString("openGameStartAppList"))
                    .gameDownloadCollect(state.optString("openGameDownloadAppList"))
                    .xlogCreateTaskRule(state.optString("xlogTimeTaskRule"))
                    .sdkLayoutCollect(state.optString("layoutNames"))
                    .requestInterfaceCollect(state.optString("apiNames"))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkDomain(Context context, String flag, String domain, String sdkVersion) {
        Utils.checkDomainV2(context, flag, domain, sdkVersion);
    }

    public void onResume(Context context) {
        UpLoadUtils.getInstance().openXLog(context);
    }

    /**
     * The game leaves the foreground: the behaviour log collected so far is closed and uploaded.
     */
    public void onPause(Context context) {
        UpLoadUtils.getInstance().closeXLog();
    }

    public void onDestroy(Context context) {
        UpLoadUtils.getInstance().closeXLog();
    }

    public void setLocalEnvConstants(LocalEnvConstants localEnvConstants) {
        this.localEnvConstants = localEnvConstants;
    }

    public LocalEnvConstants getLocalEnvConstants() {
        return localEnvConstants;
    }

    public NetWorkEnvConstants getNetWorkEnvConstants() {
        return netWorkEnvConstants;
    }

    public void collectActivate(Context context, ActivateInfo info) {
        // the first install is marked with this process's id, so later starts no longer count
        if (Utils.getIsFirstInstall(context)) {
            Utils.setFirstInstallFlag(context);
        }
        Utils.writeData(context, info);
        httpUtils.setInfo(context, info, ApiConstants.Suffix_activate);
    }

    public void collectStart(Context context, StartInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_start);
    }

    public void collectSDKLogin(Context context, SDKLoginInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_login);
    }

    public void collectGameLogin(Context context, GameLoginInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_login);
    }

    public void collectCreateRole(Context context, CreateInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_create_role);
    }

    public void collectEvent(Context context, EventInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_event_page);
    }

    public void collectUserDefined(Context context, UserDefinedInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_user_defined);
    }

    public void collectNetWorkError(Context context, NetWorkErrorInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.Suffix_network_error);
        collectGameBehaviour(context, Utils.exceptionInfoToMap(context, info));
    }

    public void collectGameStart(Context context, GameStartInfo info) {
        if (isOpenGameStart) {
            httpUtils.setInfo(context, info, ApiConstants.SUFFIX_GAME_START);
        }
        collectGameBehaviour(context, Utils.gameStartInfoToMap(context, info));
    }

    public void collectGameDownload(Context context, GameDownloadInfo info) {
        if (isOpenGameDownload) {
            httpUtils.setInfo(context, info, ApiConstants.SUFFIX_GAME_DOWNLOAD);
        }
    }

    public void collectDomainInfo(Context context, CheckDomainResultInfo info) {
        httpUtils.setInfo(context, info, ApiConstants.SUFFIX_CHECK_DOMAIN);
    }

    /**
     * Game behaviour goes into the xlog with the base data of the last login; it is uploaded when
     * the game pauses or ends, or by the task rule.
     */
    public void collectGameBehaviour(Context context, Map<String, String> params) {
        if (params == null || !isOpenCollect || !isOpenMainXlogSwitch || !isOpenGameBehaviour) {
            return;
        }
        UpLoadUtils.getInstance().writeXLog(context, Utils.getBaseDataForGameBehaviour(context, params));
    }
}
