/*
 * Connects game-side requests to optional plugin services that are looked up through FTMediator,
 * and reports some results back to Unity as success events built by GameProxyUtil. Permission
 * checks return "0" for granted and "1" for not granted, and treat permissions as granted when no
 * permission plugin is registered. enterGame saves the area, server, role and a timestamp under a
 * key tied to the user id. loginSuccessParams later reads that record back and copies it into a
 * login event as last_* fields. setGameArea must run before enterGame for the area to be saved,
 * and the isNeedCollect flag keeps data collection from starting more than once per instance.
 */
package sdk.proxy.mediator;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.JsonTool;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.util.FTMediator;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IPermissionProtocol;
import sdk.protocol.IRTCommonProtocol;
import sdk.protocol.base.RTPlugin;
import sdk.protocol.model.Params;

/*
*  Roundtable介质层实现
* */
public class BJMRTMediator extends RTPlugin implements IRTCommonProtocol {

    /**
     * Result code for granted; every not-granted result in this class is the literal "1".
     */
    private final String PERMISSION_GRANT = "0";
    /**
     * Prefix joined with the user id, so each account has its own saved record, e.g. uid "42"
     * gives "sdk.proxy.gameinfo.42".
     */
    private final String PROXY_INFO = "sdk.proxy.gameinfo.";

    private final String PROXY_AREA = "area";
    private final String PROXY_SERVER_ID = "serverId";
    private final String PROXY_SERVER_NAME = "serverName";
    private final String PROXY_ROLE_ID = "roleId";
    private final String PROXY_LAST_ENTER_GAME_TIME = "";

    /**
     * Stays empty until setGameArea runs; enterGame saves whatever value it holds at that moment.
     */
    private String mArea = "";
    /**
     * Set to true the first time collection is started, so later granted checks do not activate
     * and start the collector again.
     */
    private boolean isNeedCollect;
    private boolean isOnCreate;
    private String cnDomain = "sdk.vendor-a.example`brivadex.vendor-a.example`brivadex.vendor-b.example";
    private String twDomain = "brivadex.vendor-c.example";
    private String usDomain = "brivadex.vendor-d.example";
    private String krDomain = "brivadex.vendor-e.example";
    private String thDomain = "brivadex-th.vendor-f.example";
    private String vnDomain = "brivadex-vn.vendor-f.example";
    private String jaDomain = "brivadex.vendor-d.example";
    private String mysDomain = "brivadex.vendor-d.example";

    /**
     * 获取域名信息
     *
     * @return String
     */
    @Override
    public String getDomain() {
        // Comes straight from the project info held in mGlobal; the domain fields of this class
        // are not used here.
        String ycDomain = mGlobal.getProjectInfo().getYcDomain();
        LogUtil.i("BJMRTMediator|getDomain|" + ycDomain);
        return ycDomain;
    }

    /**
     * 进入游戏
     */

    @Override
    public void enterGame() {
        // Written with the same keys that loginSuccessParams reads, so a change to a key must be
        // made on both sides.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(PROXY_AREA, mArea);
        jsonObject.put(PROXY_SERVER_ID, gameInfo().getServerID());
        jsonObject.put(PROXY_SERVER_NAME, gameInfo().getServerName());
        jsonObject.put(PROXY_ROLE_ID, gameInfo().getRoleId());
        // Whole seconds, e.g. 12345678 ms becomes "12345".
        jsonObject.put(PROXY_LAST_ENTER_GAME_TIME, String.valueOf(System.currentTimeMillis() / 1000));
        // Each call overwrites the record for this uid, so only the latest entry per account is
        // kept.
        ApplicationUtil.saveProxyInfo(getContext(), PROXY_INFO + gameInfo().getUid(), jsonObject.toString());
    }

    /**
     * 游戏内事件记录
     */
    public void eventStatistic(Params params) {
        if (params.getString("Name").equalsIgnoreCase("set_game_exit")) {
        }
    }

    public void checkRequisitePermissions() {
        // Success is sent to Unity here only when no permission plugin exists; when a plugin is
        // present, nothing is sent from this method.
        IPermissionProtocol protocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (protocol == null) {
            JSONObject jsonObject = GameProxyUtil.createEventWithSuccess("doCheckRequisitePermissions", "");
            GameProxyUtil.callUnity(jsonObject.toString());
        }
    }

    public void checkPermissions(Params params) {
        // Same rule as checkRequisitePermissions, but reports the doCheckPermissions event.
        IPermissionProtocol protocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (protocol == null) {
            JSONObject jsonObject = GameProxyUtil.createEventWithSuccess("doCheckPermissions", "");
            GameProxyUtil.callUnity(jsonObject.toString());
        }
    }

    public String gameHasRequisiteSelfPermissions() {
        IPermissionProtocol protocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        ICollectProtocol collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        // Starts as granted, so a missing plugin or missing meta-data both give "0".
        String result = PERMISSION_GRANT;
        if (protocol != null) {
            // The meta-data value is a list split on backticks, e.g. "A`B" gives the two
            // permissions "A" and "B".
            String requesetPermission = AppUtil.getMetaData(getActivity(), "bjm_permission");
            if (StringUtil.isEmpty(requesetPermission)) {
                LogUtil.i("没有找到需要请求的权限");
            } else {
                LogUtil.i("需要检测的权限:" + requesetPermission);
                String[] requesetPermissions = requesetPermission.split("`");
                if (requesetPermissions != null && requesetPermissions.length > 0) {
                    result = protocol.hasSelfPermissions(requesetPermissions) ? PERMISSION_GRANT : "1";
                }
            }
        }
        // Collection starts only when permissions are granted and the app's target SDK is at least
        // Android M (API 23).
        if (PERMISSION_GRANT.equals(result)) {
            // 权限已授予时启动一次信息收集
            if (AppUtil.getTargetSdkVersion(getContext()) >= Build.VERSION_CODES.M) {
                // The flag is set before activate and start are called.
                if (collectProtocol != null && !isNeedCollect) {
                    isNeedCollect = true;
                    collectProtocol.activate();
                    collectProtocol.start();
                }
            }
        }
        // Unity is told only on a grant; when the result is "1", the caller gets only the returned
        // value.
        if (PERMISSION_GRANT.equals(result)) {
            JSONObject jsonObject = GameProxyUtil.createEventWithSuccess("doCheckRequisitePermissions", "");
            GameProxyUtil.callUnity(jsonObject.toString());
        }
        return result;
    }

    /**
     * The argument is a backtick-separated list; a null argument makes split throw, and that
     * exception gives "1".
     */
    public String gameHasSelfPermissions(String permissions) {
        IPermissionProtocol protocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (protocol == null) {
            // With no permission plugin, any request counts as granted.
            return PERMISSION_GRANT;
        }
        try {
            String[] requesetPermissions = permissions.split("`");
            return protocol.hasSelfPermissions(requesetPermissions) ? PERMISSION_GRANT : "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "1";
        }
    }

    public String getGaid() {
        ICollectProtocol protocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        if (protocol != null) {
            LogUtil.i("gaid : " + protocol.gaid());
            return protocol.gaid();
        }
        return "";
    }

    public void setGameArea(String area) {
        mArea = area;
    }

    public String getPackageName() {
        return AppUtil.getCurrentAppPackageName(getContext());
    }

    public String getResolution() {
        return ScreenUtil.getScreen(getActivity());
    }

    public void loginSuccessParams(JSONObject jsonObject) {
        try {
            // Reads the record saved by enterGame for the current uid.
            String info = ApplicationUtil.getProxyInfoByKey(getContext(), PROXY_INFO + gameInfo().getUid());
            JsonTool jsonTool = new JsonTool(info);

            String lastArea = jsonTool.getString(PROXY_AREA);
            String lastServerId = jsonTool.getString(PROXY_SERVER_ID);
            String lastServerName = jsonTool.getString(PROXY_SERVER_NAME);
            String lastRoleId = jsonTool.getString(PROXY_ROLE_ID);
            String lastEnterTime = jsonTool.getString(PROXY_LAST_ENTER_GAME_TIME);
            // Expects eventData.obj to be nested JSONObjects; a missing or mistyped level throws
            // here, before any field is added, and the catch below leaves the event unchanged.
            JSONObject dataObject = (JSONObject) ((JSONObject) jsonObject.get("eventData")).get("obj");
            dataObject.put("last_area", lastArea);
            dataObject.put("last_server_id", lastServerId);
            dataObject.put("last_server_name", lastServerName);
            dataObject.put("last_role_id", lastRoleId);
            dataObject.put("last_enter_time", lastEnterTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 开放日志输出
     */
    private void setDebugLog(boolean isDebug) {
        // Forwards the debug flag only when a collection plugin is registered.
        ICollectProtocol collectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        if (collectProtocol != null) {
            collectProtocol.setDebugLog(isDebug);
        }
    }
}
