/*
 * Listener for Kakao friend lists, invitations, message-permission settings, the player id and
 * game messages, mostly as Success and Fail pairs.
 */
package sdk.roundtable.listener;

public interface IKRCallback {

    /**
     * 受邀好友列表回调 err!=null 调用失败
     * @param invitableFriends
     */
    public void kakaoInvitableFriendsListSuccess(String invitableFriends);
    /**
     * Fail counterpart of the list callback above; err carries the failure text.
     */
    public void kakaoInvitableFriendsListFail(String err);
    /**
     * 邀请玩家成功回调
     */
    public void kakaoInvitableFriendsSuccess();
    public void kakaoInvitableFriendsFail(String err);

    /**
     * 好友登录信息
     * @param targetHtml
     */
    public void kakaoLoggedInResult(String targetHtml);
    /**
     * 是否允许发送推送信息
     */
    public void kakaoAllowedMessageSuccess();
    /**
     * Takes no argument, so a refusal or failure comes with no reason attached.
     */
    public void kakaoAllowedMessageFail();

    /**
     * 消息设置界面展示结果
     */
    public void showKakaoAllowMessageSettingViewSuccess();
    /**
     * Also takes no argument, so no failure detail reaches the listener.
     */
    public void showKakaoAllowMessageSettingViewFail();

    /**
     * 回收玩家id
     * @param kakaoId
     */
    public void kakaoPlayerId(String kakaoId);
    /**
     * 游戏用户好友列表回调
     * @param friendList
     */
    public void kakaoGameFriendsListSuccess(String friendList);
    /**
     * Fail counterpart for the game friend list; err holds the failure text.
     */
    public void kakaoGameFriendsListFail(String err);

    /**
     * 发送消息
     */
    public void kakaoSendGameMsgSuccess();
    public void kakaoSendGameMsgFail(String err);

}
