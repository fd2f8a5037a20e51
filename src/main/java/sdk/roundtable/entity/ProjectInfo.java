/*
 * Holds the game, device and channel settings the SDK is configured with as strings, and carries
 * them between Android components as a Parcelable. Setters store values as given, except the pay
 * rate setter, and most getters log the value through LogProxy before returning it. The channel
 * code and current plugins are not stored values: they are picked from the official or
 * other-channel pair according to the enter type held by the shared RTGlobal instance.
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order,
 * because Parcel strings are read back by position.
 */
package sdk.roundtable.entity;

import android.os.Parcel;
import android.os.Parcelable;

import sdk.roundtable.base.RTGlobal;
import sdk.roundtable.util.Constant;
import sdk.roundtable.util.LogProxy;
import sdk.roundtable.util.StringUtil;

/**
 * 游戏参数
 */

public class ProjectInfo implements Parcelable {

    /**
     * Android uses this static field to rebuild instances; createFromParcel hands the parcel to
     * the protected constructor, which restores the fields in the order they were written.
     */
    public static final Parcelable.Creator<ProjectInfo> CREATOR = new Parcelable.Creator<ProjectInfo>() {
        @Override
        public ProjectInfo createFromParcel(Parcel source) {
            return new ProjectInfo(source);
        }

        @Override
        public ProjectInfo[] newArray(int size) {
            return new ProjectInfo[size];
        }
    };
    /**
     * Read on every call to getChannelCode and getCurrentPlugins, so a change of enter type in the
     * shared RTGlobal changes their results without any setter here being called.
     */
    private RTGlobal rtGlobal = RTGlobal.INSTANCE;
    private String doMain = "";
    private String device = "";
    private String mac = "";
    private String model = "";
    private String ver = "";
    private String channel = "";
    private String apnsDoMain = "";
    private String pc = "";
    /**
     * batteryLevel, isPhoneGroove and isPhoneCircular are neither written to nor read from a
     * Parcel, so a copy rebuilt from a parcel keeps these "0" defaults whatever the sender held.
     */
    private String batteryLevel = "0";//设备电量
    private String imei = "";//设备唯一标志
    private String isPhoneGroove = "0";//手机凹槽
    private String isPhoneCircular = "0";//手机是否圆形
    private String operator = "";//官方渠道code
    private String otherOperator = "";//其他渠道Code
    private String channelCode = "";
    private String appTitle = "";
    private String appKey = "";
    private String serverVersion = "";
    private String adCode = "";
    private String appId = "";
    private String plugins = "";//官方渠道插件
    private String otherPlugins = "";//其他渠道插件
    private String languageName = "";
    private String area = "";
    private String sdkVersion = "";
    private String extraSign = "";
    private String ycDomain = "";
    private String buglyId = "";
    private String cOfficial = "";
    private String isCharging = "0";
    private String crcValue = "0";
    private String publicKey = "";
    private String gameShareFlag = "";
    private String firstReportTime = "";
    /**
     * Starts empty, so getGamePayRate throws NumberFormatException until setGamePayRate has stored
     * a value.
     */
    private String gamePayRate = "";//游戏充值比例

    public ProjectInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field. A
     * field that was written as null comes back as null here, replacing its declared default.
     */
    protected ProjectInfo(Parcel in) {
        this.doMain = in.readString();
        this.device = in.readString();
        this.mac = in.readString();
        this.model = in.readString();
        this.ver = in.readString();
        this.channel = in.readString();
        this.apnsDoMain = in.readString();
        this.pc = in.readString();
        this.operator = in.readString();
        this.otherOperator = in.readString();
        this.appTitle = in.readString();
        this.appKey = in.readString();
        this.serverVersion = in.readString();
        this.adCode = in.readString();
        this.appId = in.readString();
        this.plugins = in.readString();
        this.otherPlugins = in.readString();
        this.languageName = in.readString();
        this.area = in.readString();
        this.sdkVersion = in.readString();
        this.extraSign = in.readString();
        this.channelCode = in.readString();
        this.ycDomain = in.readString();
        this.buglyId = in.readString();
        this.cOfficial = in.readString();
        this.isCharging = in.readString();
        this.crcValue = in.readString();
        this.publicKey = in.readString();
        this.gameShareFlag = in.readString();
        this.firstReportTime = in.readString();
        this.gamePayRate = in.readString();
        this.imei = in.readString();
    }

    /**
     * Getters written like this one log the current value through LogProxy at info level on every
     * call before returning it.
     */
    public String getDoMain() {
        LogProxy.i( "doMain : " + doMain);
        return doMain;
    }

    /**
     * 设置服务器域名
     *
     * @param doMain
     */
    public void setDoMain(String doMain) {
        this.doMain = doMain;
    }

    public String getDevice() {
        LogProxy.i("device : " + device);
        return device;
    }

    /**
     * 设置设备标识
     *
     * @param device
     */
    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac() {
        LogProxy.i("mac : " + mac);
        return mac;
    }

    /**
     * 设置mac地址
     *
     * @param mac
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        LogProxy.i("model : " + model);
        return model;
    }

    /**
     * 设置手机型号
     *
     * @param model
     */
    public void setModel(String model) {
        this.model = model;
    }

    public String getVer() {
        LogProxy.i("ver : " + ver);
        return ver;
    }

    /**
     * 设置手机系统版本号
     *
     * @param ver
     */
    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getChannel() {
        LogProxy.i("channel : " + channel);
        return channel;
    }

    /**
     * 设置渠道
     *
     * @param channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getApnsDoMain() {
        LogProxy.i("apnsDoMain : " + apnsDoMain);
        return apnsDoMain;
    }

    public void setApnsDoMain(String apnsDoMain) {
        this.apnsDoMain = apnsDoMain;
    }

    public String getPc() {
        LogProxy.i("pc : " + pc);
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getAppKey() {
        LogProxy.i("appKey : " + appKey);
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerVersion() {
        LogProxy.i("serverVersion : " + serverVersion);
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getAdCode() {
        LogProxy.i("adCode : " + adCode);
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAppId() {
        LogProxy.i("appId : " + appId);
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Deprecated
    public String getOperator() {
        LogProxy.i("operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppTitle() {
        LogProxy.i("appTitle : " + appTitle);
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    @Deprecated
    public String getOtherOperator() {
        LogProxy.i("otherOperator : " + otherOperator);
        return otherOperator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public String getPlugins() {
        LogProxy.i("plugins : " + plugins);
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public String getOtherPlugins() {
        LogProxy.i("otherPlugins : " + otherPlugins);
        return otherPlugins;
    }

    public void setOtherPlugins(String otherPlugins) {
        this.otherPlugins = otherPlugins;
    }

    public String getLanguageName() {
        LogProxy.i("languageName : " + languageName);
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getArea() {
        LogProxy.i("area : " + area);
        return area;
    }

    /**
     * 获取游戏区别码（extraSign 中 "_" 后的第二段）
     *
     * @return
     */
    public String getGameArea() {
        // Splits on underscores and takes the second piece: "a_12_b" gives "12". A value with no
        // underscore, including the empty default, or one ending in a single underscore such as
        // "a_", yields a one-element array, so indexing [1] throws ArrayIndexOutOfBoundsException.
        // getExtraSign also logs the full value first.
        String gameArea = getExtraSign().split("_")[1];
        LogProxy.i("game area : " + gameArea);
        return gameArea;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSdkVersion() {
        LogProxy.i("sdkVersion : " + sdkVersion);
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getExtraSign() {
        LogProxy.i("extraSign : " + extraSign);
        return extraSign;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public String getBatteryLevel() {
        LogProxy.i( "batteryLevel : " + batteryLevel);
        return batteryLevel;
    }

    /**
     * 当前电量
     *
     * @param batteryLevel
     */
    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * 动态返回 channelCode
     *
     * @return
     */
    public String getChannelCode() {
        // Enter type 1 returns the other-channel code; any other value, such as 0, returns the
        // official operator code. The fields are read directly, so the deprecated getters are
        // bypassed and nothing is logged.
        if (rtGlobal.getEnterType() == 1)//第三方
            return otherOperator;
        else //官方
            return operator;
    }

    /**
     * 设置 channelCode
     *
     * @param channelCode
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * @return 当前的plugin
     */
    public String getCurrentPlugins() {
        String currentPlugins;
        // Only enter type 0 selects the official plugins, while getChannelCode switches only on 1;
        // for an enter type of 2 this returns otherPlugins while getChannelCode returns operator.
        if (rtGlobal.getEnterType() == 0) {
            currentPlugins = plugins;
        } else {
            currentPlugins = otherPlugins;
        }
        LogProxy.i("currentPlugins : " + currentPlugins);
        return currentPlugins;
    }


    public String getYcDomain() {
        LogProxy.i("ycDomain : " + ycDomain);
        return ycDomain;
    }

    public void setYcDomain(String ycDomain) {
        this.ycDomain = ycDomain;
    }


    public String getBuglyId() {
        LogProxy.i("buglyId : " + buglyId);
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public boolean getcOfficial() {
        // A null field gives false; otherwise only the exact string "1" counts as true, so the
        // empty default, "true" or " 1" all give false.
        if (cOfficial == null) return false;
        if (cOfficial.equals("1"))
            return true;
        else
            return false;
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
        LogProxy.i("crcValue : " + crcValue);
        return crcValue;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public String getPublicKey() {
        LogProxy.i("publicKey : " + publicKey);
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * 分享标志（按逗号拆分）
     * @return
     */
    public String[] getGameShareFlag() {
        // A blank value, including the empty default, gives an empty array; otherwise the raw
        // string is split on commas without trimming the pieces, so "a, b" gives "a" and " b". A
        // null value throws at trim.
        if (gameShareFlag.trim().length() > 0)
            return gameShareFlag.split(",");
        return new String[]{};
    }

    public String getFirstReportTime() {
        // Returns the shared value from Constant.Collection rather than the firstReportTime field,
        // which has no setter and only travels through the parcel.
        return Constant.Collection.firstReportTime;
    }

    public void setGameShareFlag(String gameShareFlag) {
        this.gameShareFlag = gameShareFlag;
    }

    /**
     * 获取游戏充值比例
     *
     * @return
     */
    public float getGamePayRate() {
        // Parses the stored string on each call: after setGamePayRate("0") this returns 100.0, and
        // a non-numeric value throws NumberFormatException.
        return Float.parseFloat(gamePayRate);
    }

    /**
     * 设置游戏充值比例（"0" 或空时为 100）
     *
     * @param gamePayRate
     */
    public void setGamePayRate(String gamePayRate) {
        // equals runs before the emptiness check, so a null argument throws NullPointerException
        // instead of defaulting. Only the exact string "0" is replaced, so "0.0" is kept and later
        // parses to 0.0.
        if (gamePayRate.equals("0") || StringUtil.isEmpty(gamePayRate))
            gamePayRate = "100";
        this.gamePayRate = gamePayRate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field; on both sides
        // channelCode comes after extraSign and imei comes last.
        dest.writeString(this.doMain);
        dest.writeString(this.device);
        dest.writeString(this.mac);
        dest.writeString(this.model);
        dest.writeString(this.ver);
        dest.writeString(this.channel);
        dest.writeString(this.apnsDoMain);
        dest.writeString(this.pc);
        dest.writeString(this.operator);
        dest.writeString(this.otherOperator);
        dest.writeString(this.appTitle);
        dest.writeString(this.appKey);
        dest.writeString(this.serverVersion);
        dest.writeString(this.adCode);
        dest.writeString(this.appId);
        dest.writeString(this.plugins);
        dest.writeString(this.otherPlugins);
        dest.writeString(this.languageName);
        dest.writeString(this.area);
        dest.writeString(this.sdkVersion);
        dest.writeString(this.extraSign);
        dest.writeString(this.channelCode);
        dest.writeString(this.ycDomain);
        dest.writeString(this.buglyId);
        dest.writeString(this.cOfficial);
        dest.writeString(this.isCharging);
        dest.writeString(this.crcValue);
        dest.writeString(this.publicKey);
        dest.writeString(this.gameShareFlag);
        dest.writeString(this.firstReportTime);
        dest.writeString(this.gamePayRate);
        dest.writeString(this.imei);
    }
}
