/*
 * Holds one game start log entry: the shared ParamsInfo fields plus a start-up type and an event
 * id. Unlike GameDownloadInfo, its parcel code calls neither super(in) nor super.writeToParcel.
 * Instead it writes and reads its own fields and the inherited ones itself, as one flat sequence
 * of strings. CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.zaltador.collect.info.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltador.collect.info.ParamsInfo;

/**
 * 类描述： 游戏启动Log实体类，非bean
 */

public class GameStartInfo extends ParamsInfo implements Parcelable {
    public String startUpType = "";  //类型，目前只有一种启动设备为Android的 传Android
    public String eventId = "";   //eventId   必传   同一设备增加一个标识，只有首次才为 1,每启动一次+1

    public static final Parcelable.Creator<GameStartInfo> CREATOR = new Parcelable.Creator<GameStartInfo>() {
        @Override
        public GameStartInfo createFromParcel(Parcel source) {
            return new GameStartInfo(source);
        }

        @Override
        public GameStartInfo[] newArray(int size) {
            return new GameStartInfo[size];
        }
    };

    public GameStartInfo() {

    }

    /**
     * Takes eventId before startUpType, the reverse of the parcel order; userId is not a parameter
     * and is left as ParamsInfo sets it.
     */
    public GameStartInfo(String productId, String sdkChannel, String sdkVersion, String appVersion, String adId, String eventId, String startUpType, String extraParams, String errorCode, String errorInfo, String URL) {
        this.productId = productId;
        this.sdkChannel = sdkChannel;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.adId = adId;
        this.eventId = eventId;
        this.startUpType = startUpType;
        this.extraParams = extraParams;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.URL = URL;
    }

    /**
     * Reads these twelve fields. The order must match writeToParcel, so move both methods
     * together.
     */
    protected GameStartInfo(Parcel in) {
        // Assigns fields directly, with no super(in), so any ParamsInfo field not read here keeps
        // what the no-argument superclass constructor gives it after unparcelling.
        this.startUpType = in.readString();
        this.eventId = in.readString();
        this.URL = in.readString();
        this.errorCode = in.readString();
        this.extraParams = in.readString();
        this.errorInfo = in.readString();
        this.productId = in.readString();
        this.sdkChannel = in.readString();
        this.sdkVersion = in.readString();
        this.appVersion = in.readString();
        this.adId = in.readString();
        this.userId = in.readString();
    }

    public String getStartUpType() {
        return startUpType;
    }

    public void setStartUpType(String startUpType) {
        this.startUpType = startUpType;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * These twelve fields are written, including productId, sdkChannel, sdkVersion, appVersion,
     * adId and userId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with this class's own two fields and puts URL and the error fields before the
        // product fields, so the order differs from the constructor's parameter order.
        dest.writeString(this.startUpType);
        dest.writeString(this.eventId);
        dest.writeString(this.URL);
        dest.writeString(this.errorCode);
        dest.writeString(this.extraParams);
        dest.writeString(this.errorInfo);
        dest.writeString(this.productId);
        dest.writeString(this.sdkChannel);
        dest.writeString(this.sdkVersion);
        dest.writeString(this.appVersion);
        dest.writeString(this.adId);
        dest.writeString(this.userId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
