package com.jalvivel.foundation.bean;

/** The appCheck answer: whether an update is offered or forced, where, and which version. */
public class UpdateBean {

    private int isForceUpdate;
    private String forceUpdateUrl;
    private String version;

    public int getIsForceUpdate() { return isForceUpdate; }
    public void setIsForceUpdate(int isForceUpdate) { this.isForceUpdate = isForceUpdate; }
    public String getForceUpdateUrl() { return forceUpdateUrl; }
    public void setForceUpdateUrl(String forceUpdateUrl) { this.forceUpdateUrl = forceUpdateUrl; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
