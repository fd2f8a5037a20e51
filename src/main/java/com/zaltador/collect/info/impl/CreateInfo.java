/*
 * A role-creation event: adds serverId, roleId and appflyerId to the shared event fields, each
 * starting empty and read back through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 创建角色事件
 *
 */
public class CreateInfo extends ParamsInfo {
    private String serverId = "";
    private String roleId = "";
    private String appflyerId = "";

    public CreateInfo() {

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

    public String getAppflyerId() {
        return Utils.getString(appflyerId);
    }

    public void setAppflyerId(String appflyerId) {
        this.appflyerId = appflyerId;
    }
}
