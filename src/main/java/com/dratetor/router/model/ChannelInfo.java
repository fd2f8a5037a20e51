/*
 * Mutable holder for a channel login result: account identity, token, error code and message,
 * server, and login and channel descriptors. Every field is a String, unchecked and null until its
 * setter runs. ChannelHelper.sdkAccountRegister passes an instance unchanged to every extension
 * component, so a value set here reaches all of them.
 */
package com.dratetor.router.model;

/**
 * 渠道登录结果
 */
public class ChannelInfo {
    private String passport;
    private String password;
    private String uid;
    private String token;
    /**
     * Stored as a String, so comparisons against codes must be string comparisons.
     */
    private String errorCode;
    private String msg;
    private String serverId;
    private String rzType;
    private String loginType;
    private String channel;
    private String accountsType;
    /**
     * Only a setter exists, so the stored value cannot be read back through this class.
     */
    private String pp;

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRzType() {
        return rzType;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAccountsType() {
        return accountsType;
    }

    public void setAccountsType(String accountsType) {
        this.accountsType = accountsType;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

}
