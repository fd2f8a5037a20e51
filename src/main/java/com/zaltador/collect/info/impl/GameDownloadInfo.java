/*
 * Holds one game or patch download log entry: the shared ParamsInfo fields plus an event type, a
 * process state and a patch id. It travels through an Android Parcel by extending the superclass's
 * parcel format, with ParamsInfo handling its own part first and this class appending its three
 * fields after it. CREATOR rebuilds instances from such a parcel through the protected Parcel
 * constructor.
 */
package com.zaltador.collect.info.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltador.collect.info.ParamsInfo;

/**
 * 类描述： 游戏下载Log实体类，非bean
 */

public class GameDownloadInfo extends ParamsInfo {
    public static final Parcelable.Creator<GameDownloadInfo> CREATOR = new Parcelable.Creator<GameDownloadInfo>() {
        @Override
        public GameDownloadInfo createFromParcel(Parcel source) {
            return new GameDownloadInfo(source);
        }

        @Override
        public GameDownloadInfo[] newArray(int size) {
            return new GameDownloadInfo[size];
        }
    };
    public String eventType = "";    //事件类型 正常的流程编号为1，异常的流程编号为2，如暂停,取消这些为3

    public String processState = "";  //流程状态 START(0)开始Download(1)下载成功(网络请求返回的流程状态)客户端解析补丁列表成功(1)

    /**
     * Has no initializer, so it starts as null, while eventType and processState start as empty
     * strings.
     */
    public String patchId;           //ado_resbuilder 表的id

    /**
     * Assigns the inherited fields directly; userId is not a parameter, so it keeps whatever
     * ParamsInfo's no-argument constructor gives it.
     */
    public GameDownloadInfo(String productId, String sdkChannel, String sdkVersion, String appVersion, String adId, String eventType, String processState,
                            String patchId, String extraParams, String errorCode, String errorInfo, String URL) {
        this.productId = productId;
        this.sdkChannel = sdkChannel;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.adId = adId;
        this.eventType = eventType;
        this.processState = processState;
        this.patchId = patchId;
        this.extraParams = extraParams;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.URL = URL;
    }

    public GameDownloadInfo() {

    }

    protected GameDownloadInfo(Parcel in) {
        // The superclass has to read first because writeToParcel writes the superclass part first;
        // after it come eventType, processState and patchId, and any change in this order shifts
        // every later value.
        super(in);
        this.eventType = in.readString();
        this.processState = in.readString();
        this.patchId = in.readString();
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.eventType);
        dest.writeString(this.processState);
        dest.writeString(this.patchId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
