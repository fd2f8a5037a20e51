/*
 * Mutable holder for a channel account's uid, passport and token strings, each null until set.
 */
package com.dratetor.router.model;

/**
 * 渠道账号信息
 */
public class AccountInfo {
    private String uid;
    private String passport;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * One chained assignment sets all three fields to null.
     */
    public void clearAll() {
        uid = passport = token = null;
    }
}
