/*
 * Mutable holder for a game role's identity, server, vip, balance, party, profession and creation
 * time. All twelve fields are Strings with no checks. clearAll returns the object to the same
 * all-null state a new instance starts in.
 */
package com.dratetor.router.model;

/**
 * 游戏角色信息
 */
public class RoleInfo {
    private String id;
    private String name;
    /**
     * Level, vip and balance are Strings, so ordering them as text would put "10" before "9".
     */
    private String level;
    private String serverId;
    private String serverName;
    private String vip;
    private String balance;
    private String party;
    private String partyId;
    private String profession;
    private String rzType;
    /**
     * Stored as given, with no format imposed or checked.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getRzType() {
        return rzType;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * One chained assignment nulls all twelve fields, matching a freshly built instance.
     */
    public void clearAll() {
        id = name = level = serverId = serverName = vip = balance = party = partyId = profession = rzType = createTime = null;
    }
}
