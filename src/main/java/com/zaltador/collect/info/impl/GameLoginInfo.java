/*
 * A role's entry into the game: adds eleven string fields for login type, server, role, union and
 * extension values to the shared event fields. Each starts as an empty string, its setter stores
 * the value unchanged and its getter returns it through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 进入游戏(角色登录)事件
 *
 */
public class GameLoginInfo extends ParamsInfo {
    /**
     * loginType also exists on SDKLoginInfo; the two beans share nothing, so each must be filled
     * on its own.
     */
    private String loginType = "";
    private String serverId = "";
    private String roleId = "";
    private String roleName = "";
    private String unionId = "";
    private String unionName = "";
    /**
     * Level is a string, so any numeric use is up to the reader: compared as text, "10" sorts
     * before "9".
     */
    private String roleLevel = "";
    private String roleProfession = "";
    private String extendE3 = "";   // 游戏区域
    private String extendE5 = "";
    /**
     * A second server id held apart from serverId; setting one leaves the other unchanged, so both
     * may need filling.
     */
    private String serverIdFromHelper = "";

    public GameLoginInfo() {

    }

    public String getLoginType() {
        return Utils.getString(loginType);
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getServerId() {
        return Utils.getString(serverId);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return Utils.getString(roleId);
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return Utils.getString(roleName);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUnionId() {
        return Utils.getString(unionId);
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionName() {
        return Utils.getString(unionName);
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getRoleLevel() {
        return Utils.getString(roleLevel);
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleProfession() {
        return Utils.getString(roleProfession);
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
    }

    public String getExtendE3() {
        return Utils.getString(extendE3);
    }

    public void setExtendE3(String extendE3) {
        this.extendE3 = extendE3;
    }

    public String getExtendE5() {
        return Utils.getString(extendE5);
    }

    public void setExtendE5(String extendE5) {
        this.extendE5 = extendE5;
    }

    public String getServerIdFromHelper() {
        return Utils.getString(serverIdFromHelper);
    }

    public void setServerIdFromHelper(String serverIdFromHelper) {
        this.serverIdFromHelper = serverIdFromHelper;
    }
}
