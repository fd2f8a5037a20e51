package com.dratetor.router.component;

/**
 * Each setter writes into the RoleInfo held by ProxyPool, not a copy. Values set here are seen by
 * every component that calls roleInfo(), such as UniversalComponent.enterGame.
 */
public class SetInformationComponent extends ServiceComponent {

    /**
     * VIP等级
     *
     * @param vip VIP等级
     */
    public void roleVIP(String vip) {
        roleInfo().setVip(vip);
    }

    /**
     * 角色ID
     *
     * @param id ID
     */
    public void roleID(String id) {
        roleInfo().setId(id);
    }

    /**
     * 角色名称
     *
     * @param name 角色名称
     */
    public void roleName(String name) {
        roleInfo().setName(name);
    }

    /**
     * 区服ID
     *
     * @param serverId 区服ID
     */
    public void serverID(String serverId) {
        roleInfo().setServerId(serverId);
    }

    /**
     * 等级
     *
     * @param level 等级
     */
    public void roleLevel(String level) {
        roleInfo().setLevel(level);
    }

    /**
     * 区服名称
     *
     * @param serverName 区服名称
     */
    public void serverName(String serverName) {
        roleInfo().setServerName(serverName);
    }

    /**
     * 游戏货币
     *
     * @param balance 游戏货币
     */
    public void roleBalance(String balance) {
        roleInfo().setBalance(balance);
    }

    /**
     * 仙盟/帮派
     *
     * @param party 仙盟/帮派
     */
    public void roleParty(String party) {
        roleInfo().setParty(party);
    }

    /**
     * 仙盟/帮派ID
     *
     * @param partyId 仙盟/帮派ID
     */
    public void rolePartyId(String partyId) {
        roleInfo().setPartyId(partyId);
    }

    /**
     * 职业
     *
     * @param profession 职业
     */
    public void roleProfession(String profession) {
        roleInfo().setProfession(profession);
    }

    /**
     * 实名验证
     *
     * @param rzType 实名认证状态
     */
    public void roleRealNameAuth(String rzType) {
        // The status string is stored as given, with no check of its value.
        roleInfo().setRzType(rzType);
    }
}
