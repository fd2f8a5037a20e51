/*
 * Carries one SDK event record: current and previous page ids, the page action, the package name,
 * SDK version, user id and channel code, plus three extra fields used by the ad SDK constructor.
 * Every field starts as an empty string. Getters for the page, action, package, version, user and
 * channel fields go through Utils.getString, but getPpi, getEone and getAu return the stored value
 * as it is, so a null set on one of those three comes back as null.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * Sdk事件
 *
 */
public class EventInfo extends ParamsInfo {
    private String ed = ""; // 当前界面的唯一标示，这里使用类名+方法+界面标题
    private String ep = ""; // 上一个界面的唯一标示，这里使用类名+方法+界面标题
    private String eb = ""; // 界面的行为 InitSdk(初始化SDK) /LoginSdk(登录);
    private String pd = ""; // 当前界面的所在的包名
    /**
     * These private fields shadow the ParamsInfo fields with the same names, and the overridden
     * accessors below use these, so code that reads the inherited fields directly does not see
     * values set here.
     */
    private String sdkVersion = "";
    private String userId = "";
    private String sdkChannelCode = "";
    private String ppi = "";
    private String eone = "";
    private String au = "";
    public EventInfo() {

    }

    /**
     * Leaves ppi, eone and au at their empty-string defaults.
     */
    public EventInfo(String ed, String ep, String eb, String pd, String sdkVersion, String userId, String sdkChannelCode) {
        this.ed = ed;
        this.ep = ep;
        this.eb = eb;
        this.pd = pd;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.sdkChannelCode = sdkChannelCode;
    }

    // 第三方广告SDK的所需要的字段
    public EventInfo(String ed, String ep, String eb, String pd, String ppi,String eone,
                     String au,String sdkVersion, String userId, String sdkChannelCode) {
        // Does the same work as the seven-argument constructor, but takes ppi, eone and au as the
        // fifth to seventh parameters, so sdkVersion is the eighth argument here, not the fifth.
        this.ed = ed;
        this.ep = ep;
        this.eb = eb;
        this.pd = pd;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.sdkChannelCode = sdkChannelCode;
        this.ppi = ppi;
        this.eone = eone;
        this.au = au;
    }

    /**
     * Returns the raw field without Utils.getString, unlike getEd and the other wrapped getters.
     */
    public String getPpi() {
        return ppi;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public String getEone() {
        return eone;
    }

    public void setEone(String eone) {
        this.eone = eone;
    }

    public String getAu() {
        return au;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public String getEd() {
        return Utils.getString(ed);
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getEp() {
        return Utils.getString(ep);
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getEb() {
        return Utils.getString(eb);
    }

    public void setEb(String eb) {
        this.eb = eb;
    }

    public String getPd() {
        return Utils.getString(pd);
    }

    public void setPd(String pd) {
        this.pd = pd;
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

    public String getSdkChannelCode() {
        return Utils.getString(sdkChannelCode);
    }

    public void setSdkChannelCode(String sdkChannelCode) {
        this.sdkChannelCode = sdkChannelCode;
    }
}
