/*
 * Records one SDK network failure: the request type and URL, error code, SDK version, user id and
 * error message, each starting as an empty string. Every getter returns its value through
 * Utils.getString. The overridden errorCode, sdkVersion and userId accessors use private fields
 * declared here, which shadow the ParamsInfo fields of the same names, so code that reads those
 * inherited fields directly does not see values set through these setters.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * SDK网络异常定义的事件
 *
 */
public class NetWorkErrorInfo extends ParamsInfo {
    private String askType   = "";
    private String askUrl    = "";
    private String errorCode = "";
    private String sdkVersion = "";
    private String userId = "";
    private String errorMsg = "";
    public NetWorkErrorInfo() {

    }
    /**
     * errorMsg comes last, after userId, and is not next to errorCode, so callers must keep this
     * argument order.
     */
    public NetWorkErrorInfo(String askType, String askUrl, String errorCode, String sdkVersion, String userId, String errorMsg) {
        this.askType = askType;
        this.askUrl = askUrl;
        this.errorCode = errorCode;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.errorMsg = errorMsg;
    }

    public String getAskType() {
        return Utils.getString(askType);
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getAskUrl() {
        return Utils.getString(askUrl);
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    @Override
    public String getErrorCode() {
        return Utils.getString(errorCode);
    }

    @Override
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getSdkVersion() {
        return Utils.getString(sdkVersion);
    }

    @Override
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String getUserId() {
        return Utils.getString(userId);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setErrorMsg(String errorMsg){
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg(){
        return Utils.getString(errorMsg);
    }
}
