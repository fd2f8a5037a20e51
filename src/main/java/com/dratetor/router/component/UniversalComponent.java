/*
 * Handles game-side requests. It supplies the proxy domain and, on enterGame, saves the current
 * area, server and role, plus a seconds timestamp, to project storage keyed by the account uid. It
 * answers permission checks through an optional PermissionProtocol component, and when that
 * component is missing it reports success to Unity through gameProxyTool events. mArea, set by
 * gameArea, is its only instance state and is read by enterGame, so gameArea must run first for
 * the area to be saved.
 */
package com.dratetor.router.component;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.PermissionProtocol;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

public class UniversalComponent extends ExtendServiceComponent implements UniversalComponentProtocol {

    /**
     * These are the event names sent to Unity; each check method reports under its own name.
     */
    private static final String DO_CHECK_REQ_PERMISSIONS = "doCheckRequisitePermissions";

    private static final String DO_CHECK_PERMISSIONS = "doCheckPermissions";

    public static final String PROXY_AREA = "area";

    public static final String PROXY_SERVER_NAME = "serverName";

    public static final String PROXY_ROLE_ID = "roleId";

    public static final String PROXY_SERVER_ID = "serverId";

    public static final String PROXY_LAST_ENTER_GAME_TIME = "";

    /**
     * Prefix of the storage key; enterGame appends the account uid to it.
     */
    public static final String PROXY_INFO = "sdk.proxy.gameinfo.";


    /**
     * Until gameArea is called, enterGame saves this initial value as the area.
     */
    private String mArea = "";

    @Override
    public String getDomain() {
        return projectInfo().getProxyDomain();
    }

    @Override
    public void sendMessage(Params params) {

    }

    @Override
    public void enterGame(Params params) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(PROXY_AREA, mArea);
        jsonObject.put(PROXY_SERVER_ID, roleInfo().getServerId());
        jsonObject.put(PROXY_SERVER_NAME, roleInfo().getServerName());
        jsonObject.put(PROXY_ROLE_ID, roleInfo().getId());
        // Integer division by 1000L gives whole seconds, so 5999 ms is stored as "5".
        jsonObject.put(PROXY_LAST_ENTER_GAME_TIME, String.valueOf(System.currentTimeMillis() / 1000L));

        // The key is the prefix plus the uid, so uid "42" gives "sdk.proxy.gameinfo.42", which
        // makes one record per account.
        projectTool().saveProxyInfo(PROXY_INFO + accountInfo().getUid(), jsonObject.toString());
    }

    /**
     * 检查游戏所需权限是否有效, 无权限组件时直接回调成功
     */
    public void checkRequisitePermissions() {
        try {
            // When a PermissionProtocol component is found, this method sends nothing; only its
            // absence produces the success event.
            ComponentPool.getInstance().getComponent(PermissionProtocol.class);
        } catch (NotFoundComponentException e) {
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
        }

    }

    /**
     * 检查游戏缺省权限, 无权限组件时直接回调成功
     */
    public void doCheckPermissions(Params params) {
        try {
            ComponentPool.getInstance().getComponent(PermissionProtocol.class);
        } catch (NotFoundComponentException e) {
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_PERMISSIONS, "").toString());
        }
    }

    /**
     * 游戏权限是否检测成功
     *
     * @return "0" - 已拥有所需权限, 或未配置权限, 或无权限组件
     * "1" - 缺少所需权限
     */
    public String gameHasRequisiteSelfPermissions() {
        String result = "0";
        try {
            PermissionProtocol permissionServiceComponent = ComponentPool.getInstance().getComponent(PermissionProtocol.class);
            // The metadata value lists permissions separated by backticks, so "a`b" is checked as
            // two entries, "a" and "b".
            String mPermissions = appTool().getMetaData("bjm_permission");

            if (!stringTool().isEmpty(mPermissions)) {
                if (permissionServiceComponent.hasSelfPermissions(mPermissions.split("`"))) {
                    result = "0";
                } else {
                    result = "1";
                }
            } else {
                result = "0";
            }

            // A success event is sent only for "0"; a "1" result sends nothing to Unity from here.
            if ("0".equals(result)) {
                gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
            }

            // Runs for both results when the permission component exists, but is skipped when it
            // is missing.
            CollectionUtil.activateAndStart(result);

        } catch (NotFoundComponentException e) {
            result = "0";
            gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess(DO_CHECK_REQ_PERMISSIONS, "").toString());
        }
        return result;
    }

    /**
     * 游戏权限是否检测成功
     *
     * @param permissions 需要检测的权限, 以 ` 分隔, 示例: permission1`permission2`permission3
     * @return "0" - 已拥有权限或无权限组件
     * "1" - 缺少权限
     */
    public String gameHasSelfPermissions(String permissions) {
        // Starts as "1" and becomes "0" only if every check passes or the component is missing. No
        // Unity event is sent here, and a null argument makes split throw a NullPointerException
        // that is not caught.
        String result = "1";

        try {
            PermissionProtocol permissionServiceComponent = ComponentPool.getInstance().getComponent(PermissionProtocol.class);

            if (permissionServiceComponent.hasSelfPermissions(permissions.split("`"))) {
                result = "0";
            }

        } catch (NotFoundComponentException e) {
            result = "0";
        }

        return result;
    }

    /**
     * 设置当前SDK语言
     */
    public void setLanguage(Params params) {
        // Stores the name read from params in ProxyPool as the current language; nothing here
        // checks its value.
        String currentLanguage = params.getString("language", "game_language");
        ProxyPool.getInstance().setCurrentLanguageName(currentLanguage);
    }

    /**
     * 从游戏中获取Area
     *
     * @param area Area
     */
    public void gameArea(String area) {
        mArea = area;
    }
}
