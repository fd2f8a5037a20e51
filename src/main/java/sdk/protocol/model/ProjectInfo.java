/*
 * Holds project, device and server settings as mutable strings, and most getters log the value
 * through LogUtil.i before returning it. A few getters derive their result instead of returning a
 * field. getChannelCode and getCurrentPlugins pick between paired fields by enterType, getGameArea
 * splits extraSign, getGameShareFlag splits a comma list, and getGamePayRate parses the stored
 * rate. setAdCode ignores empty input, so clearAdCode is the only way shown to reset it. Setters
 * store whatever they are given apart from setAdCode and setGamePayRate.
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

public class ProjectInfo {

    /**
     * String fields start as empty strings rather than null, so their getters do not return null
     * unless a setter stored null.
     */
    private String doMain = "", device = "", mac = "", model = "", ver = "", apnsDoMain = "";
    /**
     * batteryLevel starts at "0" rather than empty, so it reads as a number before any setter
     * runs.
     */
    private String pc = "", batteryLevel = "0", channel = "", operator = "", otherOperator = "";
    private String appTitle = "", appKey = "", serverVersion = "", adCode = "";
    private String appId = "", plugins = "", otherPlugins = "", languageName = "";
    private String area = "", sdkVersion = "", extraSign = "", ycDomain = "";
    private String ycGame2Domain = "";
    /**
     * isCharging and crcValue likewise start at "0", while cOfficial starts empty and so reads as
     * false in getcOfficial.
     */
    private String buglyId = "", cOfficial = "", isCharging = "0", crcValue = "0";
    /**
     * gamePayRate stays empty until setGamePayRate runs, and getGamePayRate on that empty string
     * throws NumberFormatException, so the setter must be called first.
     */
    private String publicKey = "", gameShareFlag = "", firstReportTime = "", gamePayRate = "";
    private String proDomain = "", sitDomain = "", permissionTipsType = "";
    /**
     * preStatus starts at "-1", which differs from every other default here.
     */
    private String preStatus = "-1";
    /**
     * enterType defaults to 0, which selects operator in getChannelCode and plugins in
     * getCurrentPlugins.
     */
    private int enterType;
    /**
     * 全局使用SDK的退出
     */
    private boolean isUseSdkExit;

    /**
     * OFFICIAL is the only cOfficial value getcOfficial treats as true.
     */
    private final String OFFICIAL = "1";
    /**
     * RATE is the stored pay rate that setGamePayRate replaces with "100", the same as an empty
     * value.
     */
    private final String RATE = "0";

    public String getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        this.preStatus = preStatus;
    }

    public String getDoMain() {
        // This getter, like most in the class, writes the value to the info log on every call
        // before returning it.
        LogUtil.i("doMain : " + doMain);
        return doMain;
    }

    public void setDoMain(String doMain) {
        this.doMain = doMain;
    }

    public String getDevice() {
        LogUtil.i("device : " + device);
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac() {
        LogUtil.i("mac : " + mac);
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getModel() {
        LogUtil.i("model : " + model);
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVer() {
        LogUtil.i("ver : " + ver);
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getApnsDoMain() {
        LogUtil.i("apnsDoMain : " + apnsDoMain);
        return apnsDoMain;
    }

    public void setApnsDoMain(String apnsDoMain) {
        this.apnsDoMain = apnsDoMain;
    }

    public String getPc() {
        LogUtil.i("pc : " + pc);
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getAppKey() {
        LogUtil.i("appKey : " + appKey);
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerVersion() {
        LogUtil.i("serverVersion : " + serverVersion);
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getAdCode() {
        LogUtil.i("adCode : " + adCode);
        return adCode;
    }

    public void setAdCode(String adCode) {
        // Input that StringUtil.isEmpty reports as empty leaves the previous adCode unchanged;
        // clearAdCode below is what resets it to empty.
        if (StringUtil.isEmpty(adCode))
            return;

        this.adCode = adCode;
    }

    public String getAppId() {
        LogUtil.i("appId : " + appId);
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Although deprecated, operator is still read directly by getChannelCode, so setOperator still
     * matters.
     */
    @Deprecated
    public String getOperator() {
        LogUtil.i("operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppTitle() {
        LogUtil.i("appTitle : " + appTitle);
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    /**
     * otherOperator is also read directly by getChannelCode when enterType is 1.
     */
    @Deprecated
    public String getOtherOperator() {
        LogUtil.i("otherOperator : " + otherOperator);
        return otherOperator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public String getPlugins() {
        LogUtil.i("plugins : " + plugins);
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public String getOtherPlugins() {
        LogUtil.i("otherPlugins : " + otherPlugins);
        return otherPlugins;
    }

    public void setOtherPlugins(String otherPlugins) {
        this.otherPlugins = otherPlugins;
    }

    public String getLanguageName() {
        LogUtil.i("languageName : " + languageName);
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getArea() {
        LogUtil.i("area : " + area);
        return area;
    }

    public String getGameArea() {
        // Returns the second underscore-separated part of extraSign, e.g. "cn_asia_x" gives
        // "asia"; an extraSign with no underscore, including the empty default, gives a
        // one-element array and index 1 throws ArrayIndexOutOfBoundsException.
        String gameArea = getExtraSign().split("_")[1];
        LogUtil.i("game area : " + gameArea);
        return gameArea;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSdkVersion() {
        LogUtil.i("sdkVersion : " + sdkVersion);
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getExtraSign() {
        LogUtil.i("extraSign : " + extraSign);
        return extraSign;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public String getBatteryLevel() {
        LogUtil.i("batteryLevel : " + batteryLevel);
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getChannelCode() {
        // Only enterType 1 selects otherOperator; 0 and every other value select operator. The
        // fields are read directly, so nothing is logged here.
        return getEnterType() == 1 ? otherOperator : operator;
    }

    public String getCurrentPlugins() {
        // Here the test is the reverse of getChannelCode: only enterType 0 selects plugins, and
        // any other value selects otherPlugins. With enterType 2, for example, getChannelCode
        // returns operator while this returns otherPlugins.
        String plugins = getEnterType() == 0 ? this.plugins : otherPlugins;
        LogUtil.i("currentPlugins : " + plugins);
        return plugins;
    }

    public String getYcDomain() {
        LogUtil.i("ycDomain : " + ycDomain);
        return ycDomain;
    }

    public void setYcDomain(String ycDomain) {
        this.ycDomain = ycDomain;
    }

    public String getBuglyId() {
        LogUtil.i("buglyId : " + buglyId);
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public boolean getcOfficial() {
        // A null value gives false, and only an exact "1" gives true, so " 1" or "01" also give
        // false.
        if (cOfficial == null)
            return false;

        return cOfficial.equals(OFFICIAL);
    }

    public void setcOfficial(String cOfficial) {
        this.cOfficial = cOfficial;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public String getCrcValue() {
        LogUtil.i("crcValue : " + crcValue);
        return crcValue;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public String getPublicKey() {
        LogUtil.i("publicKey : " + publicKey);
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String[] getGameShareFlag() {
        // A blank value gives an empty array. Otherwise the untrimmed string is split on commas,
        // so "a, b" gives "a" and " b" with the space kept, and String.split drops trailing empty
        // parts, so "a,b," gives two elements.
        return gameShareFlag.trim().length() > 0 ? gameShareFlag.split(",") : new String[0];
    }

    public String getFirstReportTime() {
        LogUtil.i(String.format("firstReportTime is %s", firstReportTime));
        return firstReportTime;
    }

    public void setGameShareFlag(String gameShareFlag) {
        this.gameShareFlag = gameShareFlag;
    }

    public float getGamePayRate() {
        // Parses the stored text each call, e.g. "100" gives 100.0f; non-numeric text throws
        // NumberFormatException because setGamePayRate does not validate it.
        return Float.parseFloat(gamePayRate);
    }

    public void setGamePayRate(String payRate) {
        // Empty input or "0" is stored as "100", so "0" and "" both read back as 100.0f; any other
        // text, such as "50", is stored unchanged.
        gamePayRate = StringUtil.isEmpty(payRate) || payRate.equals(RATE) ? "100" : payRate;
    }

    public String getYcGame2Domain() {
        LogUtil.i("get ycGame2Domain : " + ycGame2Domain);
        return ycGame2Domain;
    }

    public void setYcGame2Domain(String ycGame2Domain) {
        this.ycGame2Domain = ycGame2Domain;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public boolean isUseSdkExit() {
        return isUseSdkExit;
    }

    public void setUseSdkExit(boolean useSdkExit) {
        isUseSdkExit = useSdkExit;
    }

    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    public void clearAdCode() {
        // Assigns the field directly because setAdCode ignores empty input.
        adCode = "";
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
}
