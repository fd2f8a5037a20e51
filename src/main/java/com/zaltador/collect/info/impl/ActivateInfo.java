/*
 * An activation event: adds five string fields to the shared event fields, each starting empty,
 * stored unchanged by its setter and, where a getter exists, read back through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 激活事件
 *
 */
public class ActivateInfo extends ParamsInfo {
    private String advertisementId = "";
    private String sdkChannelCode = "";
    /**
     * SDKVersion is a field apart from the inherited sdkVersion; setting one leaves the other as
     * it was, so a caller must fill the one the reader expects.
     */
    private String SDKVersion = "";
    private String oldVersion = "";
    private String appflyerId = "";

    public ActivateInfo() {

    }

    public String getAdvertisementId() {
        return Utils.getString(advertisementId);
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getSdkChannelCode() {
        return Utils.getString(sdkChannelCode);
    }

    public void setSdkChannelCode(String sdkChannelCode) {
        this.sdkChannelCode = sdkChannelCode;
    }

    public String getSDKVersion() {
        return Utils.getString(SDKVersion);
    }

    public void setSDKVersion(String SDKVersion) {
        this.SDKVersion = SDKVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public String getAppflyerId() {
        return Utils.getString(appflyerId);
    }

    public void setAppflyerId(String appflyerId) {
        this.appflyerId = appflyerId;
    }
}
