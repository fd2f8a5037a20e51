/*
 * A plain holder of the user and role strings used as base data for game behaviour records; it
 * does not extend ParamsInfo and is not Parcelable.
 */
package com.zaltador.collect.info.impl;

/**
 * 游戏行为采集的基础参数: 最近一次激活/启动/登录/建角事件留下的用户与角色信息
 *
 */
public class BaseParamsForGameBehaviour {
    /**
     * No initial values, so each field is null until set; the getters return it unchanged, without
     * the Utils.getString pass the event beans use.
     */
    private String sdkVersion;
    private String userId;
    private String serverId;
    private String roleId;
    private String roleLevel;
    private String roleVocation;
    private String unionId;

    public BaseParamsForGameBehaviour() {

    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVocation() {
        return roleVocation;
    }

    public void setRoleVocation(String roleVocation) {
        this.roleVocation = roleVocation;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
