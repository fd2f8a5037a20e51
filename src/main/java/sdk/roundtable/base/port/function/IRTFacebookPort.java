package sdk.roundtable.base.port.function;

/**
 * facebook interface.
 */
public interface IRTFacebookPort {
    /**
     * login facebook.
     * fbLogin
     */
    void fbLogin();

    /**
     * share function.
     *
     * @param cType    caption
     * @param cTitle   subject
     * @param contentUrl url
     */
    void facebookShare(String cType, String cTitle, String contentUrl);

    /***************************** 韩国Facebook接口添加     *********************************************/

    /**
     * request facebook friendslist.
     * Facebook加入
     * requestFbFriendList
     */
    void requestFbFriendList();

    /**
     * facebook invite.
     *
     * @param title   title
     * @param message message
     */
    void inviteFbFriends(String title, String message);
}
