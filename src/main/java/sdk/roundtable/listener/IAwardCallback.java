package sdk.roundtable.listener;

/**
 * Reward and invite callbacks. Event, role and server ids are passed back as strings.
 */
public interface IAwardCallback {
    /**
     * 领取奖励成功
     * @param eventId 领取奖励id
     */
    void onTakeAwardSuccess(String eventId,String roldId,String serverId,String msg);

    /**
     *  邀请信息
     * @param inviteCode 邀请所生成的code
     * @param openIds openids
     */
    void onInviteInfoSuccess(String inviteCode,String openIds,String roldId,String serverId);

    /**
     * 邀请活动信息
     * @param msg 邀请活动信息
     */
    void onInviteActiveSuccess(String msg);

    /**
     * 奖励领取记录
     * @param eventId 领取奖励id
     */
    void onAwardIndoSuccess(String eventId,String roldId,String serverId,String msg);
}
