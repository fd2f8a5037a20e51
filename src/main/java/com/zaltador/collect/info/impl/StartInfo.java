/*
 * The SDK start event: adds SDKVersion and user_id, kept apart from the inherited sdkVersion and
 * userId, so setting one of a pair leaves the other unchanged.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * SDK启动(初始化)事件
 *
 */
public class StartInfo extends ParamsInfo {
    private String SDKVersion = "";
    private String user_id = "";

    public StartInfo() {

    }

    public String getSDKVersion() {
        return Utils.getString(SDKVersion);
    }

    public void setSDKVersion(String SDKVersion) {
        this.SDKVersion = SDKVersion;
    }

    public String getUser_id() {
        return Utils.getString(user_id);
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
