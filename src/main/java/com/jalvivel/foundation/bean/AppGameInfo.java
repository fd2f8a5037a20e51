package com.jalvivel.foundation.bean;

/**
 * The role the player entered the game with (from enterGame). The server id decides whether
 * logins carry the "bl" parameter and how a bind changes the current account.
 */
public class AppGameInfo {

    private static final AppGameInfo instance = new AppGameInfo();

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String professionId;
    private String unionId;
    private String unionName;

    public static AppGameInfo getInstance() {
        return instance;
    }

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setProfessionId(String professionId) { this.professionId = professionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public void setUnionName(String unionName) { this.unionName = unionName; }

    /** The area the player is in: the server id. */
    public String getCurrAreaId() { return serverId; }
}
