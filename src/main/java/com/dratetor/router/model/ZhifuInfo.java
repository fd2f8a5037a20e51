/*
 * Mutable holder for a zhifu request from the game: callback URL and info, price and yuanbao
 * amount, product, order number, count, shop image, and server and role details. All fourteen
 * fields are Strings with no validation, and each stays null until set. Unlike RoleInfo, it has no
 * clearAll, so reuse means setting every field again.
 */
package com.dratetor.router.model;

/**
 * 游戏发起支付的信息
 */
public class ZhifuInfo {
    private String gameCallbackUrl;
    /**
     * Amounts and counts are Strings, so the class does no numeric parsing, rounding or range
     * checks. A value such as "6.00" is kept exactly as written.
     */
    private String gameCash;
    private String gameYuanbao;
    private String gameProductId;
    /**
     * Stored as given, so a duplicate or empty order number is not rejected here.
     */
    private String gameOrderNo;
    private String gameCount;
    private String gameProductName;
    private String gameCallbackInfo;
    /**
     * Server and role fields repeat data a RoleInfo holds but are set separately, so the two can
     * differ.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String gameShopImageName;

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public String getGameCash() {
        return gameCash;
    }

    public void setGameCash(String gameCash) {
        this.gameCash = gameCash;
    }

    public String getGameYuanbao() {
        return gameYuanbao;
    }

    public void setGameYuanbao(String gameYuanbao) {
        this.gameYuanbao = gameYuanbao;
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
    }

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public String getGameProductName() {
        return gameProductName;
    }

    public void setGameProductName(String gameProductName) {
        this.gameProductName = gameProductName;
    }

    public String getGameCallbackInfo() {
        return gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        this.gameCallbackInfo = gameCallbackInfo;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        this.gameShopImageName = gameShopImageName;
    }

}
