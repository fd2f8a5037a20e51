/*
 * A domain check result event: holds the checked domain, its resolved IP, the ping delay and the
 * traceroute hop IPs and times as strings, each starting empty and read back through
 * Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 域名检测结果: ping 与路由跟踪
 *
 */
public class CheckDomainResultInfo extends ParamsInfo {
    private String domain = "";
    /**
     * Kept as a string, so its unit and format are whatever the setter was given.
     */
    private String delayTime = "";
    private String domainIP = "";
    private String tracertIps = "";
    private String tracertTimes = "";

    public CheckDomainResultInfo() {

    }

    public String getDomain() {
        return Utils.getString(domain);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDelayTime() {
        return Utils.getString(delayTime);
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getDomainIP() {
        return Utils.getString(domainIP);
    }

    public void setDomainIP(String domainIP) {
        this.domainIP = domainIP;
    }

    public String getTracertIps() {
        return Utils.getString(tracertIps);
    }

    public void setTracertIps(String tracertIps) {
        this.tracertIps = tracertIps;
    }

    public String getTracertTimes() {
        return Utils.getString(tracertTimes);
    }

    public void setTracertTimes(String tracertTimes) {
        this.tracertTimes = tracertTimes;
    }
}
