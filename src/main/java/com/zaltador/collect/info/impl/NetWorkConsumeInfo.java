/*
 * A timing event for one SDK request: its type, its URL and the time taken, all as strings read
 * back through Utils.getString; it relies on the default constructor.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * SDK网络请求耗时事件
 *
 */
public class NetWorkConsumeInfo extends ParamsInfo {
    private String askType = "";
    private String askUrl = "";
    private String time = "";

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

    public String getTime() {
        return Utils.getString(time);
    }

    public void setTime(String time) {
        this.time = time;
    }
}
