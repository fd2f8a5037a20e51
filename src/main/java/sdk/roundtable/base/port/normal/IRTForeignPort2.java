/*
 * Declares hooks grouped under the kr marker: Kakao login state and player id, invites and friend
 * lists, sharing and game messages, the clipboard, quitting or cancelling a quit, event tracking,
 * update prompts and evaluation.
 */
package sdk.roundtable.base.port.normal;

public interface IRTForeignPort2 {
    //----kr----
    void kakaoLoggedIn();

    void kakaoPlayerId();

    void sendGoodsInfo(String info);

    void quitApp();

    void gameLoginInfo(String info);

    void inviteEvent(String reward, String loginData);

    void krKakaoInvite(String extra);

    void krShare(String reward, String charactor, String extra);

    void sendKakaoGameMsg(String extra);

    void sendToClipboard(String text);

    void cancelQuit();

    void requestKakaoInviteFriendsList();

    void requestKakaoGameFriendslist();

    void krShowAllowMessageSettingView();

    void krDaq(String eventName, String eventValue);

    void gameUpdate(String confirm);

    void goEvaluate();

    void krFbEvent(String eventName, String value);

}
