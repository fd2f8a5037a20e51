/*
 * Holds the game project's settings: app identity, domains, versions, plugin lists and operators.
 * It decides the access mode through enterType compared against the nested ProxyType values. isYc
 * and getChannel build on that comparison: the mode selects which operator field is the channel.
 * Plain getters and setters do no checks, and String fields stay null until set.
 */
package com.dratetor.router.model;

/**
 * 游戏工程信息, 由 sdk.xml 得来
 */
public class ProjectInfo {
    private String appId;
    private String appKey;
    private String appTitle;
    private String area;
    private String buglyId;
    private String crcValue;
    private String extraSign;
    private String proxyDomain;
    private String firstReportTime;
    private String languageName;
    private String operator;
    private String otherOperator;
    private String permissionTipsType;
    private String plugins;
    private String sdkVersion;
    private String serverVersion;
    private String ycPlugins;
    private String proDomain;
    private String sitDomain;
    /**
     * Defaults to 0, which equals ProxyType.oldProxy(), so a new instance is not in yc mode until
     * setEnterType(1).
     */
    private int enterType;
    /**
     * Starts as an empty array, so reading it before any set gives length 0 rather than null.
     */
    private String[] currentPlugins = new String[0];
    /**
     * Final and created per instance, so getProxyType always returns this same object.
     */
    private final ProxyType proxyType = new ProxyType();

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public String getCrcValue() {
        return crcValue;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public String getExtraSign() {
        return extraSign;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public String getProxyDomain() {
        return proxyDomain;
    }

    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    public String getFirstReportTime() {
        return firstReportTime;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOtherOperator() {
        return otherOperator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    public String getPlugins() {
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getYcPlugins() {
        return ycPlugins;
    }

    public void setYcPlugins(String ycPlugins) {
        this.ycPlugins = ycPlugins;
    }

    public String getProDomain() {
        return proDomain;
    }

    public void setProDomain(String proDomain) {
        this.proDomain = proDomain;
    }

    public String getSitDomain() {
        return sitDomain;
    }

    public void setSitDomain(String sitDomain) {
        this.sitDomain = sitDomain;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up here.
     */
    public String[] getCurrentPlugins() {
        return currentPlugins;
    }

    public void setCurrentPlugins(String[] currentPlugins) {
        this.currentPlugins = currentPlugins;
    }

    public ProxyType getProxyType() {
        return proxyType;
    }

    public boolean isYc() {
        // True only when enterType is exactly 1. For example, a value of 0 or 2 both give false.
        return enterType == proxyType.ycProxy();
    }

    /**
     * 渠道号: 走 yc 接入时为 ycPlugins 的第一项, 否则为 sdk.xml 的 Operator
     */
    public String getChannel() {
        // Returns otherOperator when isYc() is true and operator otherwise. For example, enterType
        // 1 gives otherOperator, while enterType 0 gives operator.
        return isYc() ? otherOperator : operator;
    }

    /**
     * 接入方式: gameAssetsType 0 为旧代理(Plugins), 1 为 yc(ycPlugins)
     */
    public static class ProxyType {
        /**
         * Instance methods returning fixed values, 0 here and 1 in ycProxy, which isYc compares
         * against.
         */
        public int oldProxy() {
            return 0;
        }

        public int ycProxy() {
            return 1;
        }
    }
}
