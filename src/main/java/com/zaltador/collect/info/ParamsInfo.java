/*
 * Holds ten string fields with getters and setters and writes them to, and reads them from, a
 * Parcel in one fixed order.
 */
package com.zaltador.collect.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields every collected event shares. HttpUtils.setInfo picks the event by its subclass.
 */
public class ParamsInfo implements Parcelable {
    /**
     * Every field starts as an empty string rather than null, so a bean made with the no-argument
     * constructor reports empty values until set; setters store whatever they are given, null
     * included.
     */
    protected String productId = "";
    protected String sdkChannel = "";
    protected String sdkVersion = "";
    protected String appVersion = "";
    protected String adId = "";
    protected String extraParams = "";
    protected String errorCode = "";
    protected String errorInfo = "";
    protected String URL = "";
    protected String userId = "";

    public ParamsInfo() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one method
     * must go in at the same place in the other, or every later field reads the wrong value.
     */
    protected ParamsInfo(Parcel in) {
        this.productId = in.readString();
        this.sdkChannel = in.readString();
        this.sdkVersion = in.readString();
        this.appVersion = in.readString();
        this.adId = in.readString();
        this.extraParams = in.readString();
        this.errorCode = in.readString();
        this.errorInfo = in.readString();
        this.URL = in.readString();
        this.userId = in.readString();
    }

    /**
     * The parcel carries no field names, only values in sequence from productId to userId, so this
     * order is the whole format.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.sdkChannel);
        dest.writeString(this.sdkVersion);
        dest.writeString(this.appVersion);
        dest.writeString(this.adId);
        dest.writeString(this.extraParams);
        dest.writeString(this.errorCode);
        dest.writeString(this.errorInfo);
        dest.writeString(this.URL);
        dest.writeString(this.userId);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSdkChannel() {
        return sdkChannel;
    }

    public void setSdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
