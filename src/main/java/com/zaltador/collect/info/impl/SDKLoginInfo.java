/*
 * An SDK account login event: adds loginType and extendE5 to the shared event fields, both
 * starting empty and read back through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * SDK登录事件
 *
 */
public class SDKLoginInfo extends ParamsInfo {
    private String loginType = "";
    private String extendE5 = "";

    public SDKLoginInfo() {

    }

    public String getLoginType() {
        return Utils.getString(loginType);
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getExtendE5() {
        return Utils.getString(extendE5);
    }

    public void setExtendE5(String extendE5) {
        this.extendE5 = extendE5;
    }
}
