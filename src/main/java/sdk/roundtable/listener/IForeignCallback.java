package sdk.roundtable.listener;

/**
 * Callbacks for Facebook, Naver, bind and invite flows. Most results are a success flag plus a
 * JSON string.
 */
public interface IForeignCallback {

    /**
     * Fb登录成功后返回，data 为json格式字符串信息
     */
    void fbLoginSuccess(String data);

    /**
     * Fb登陆失败后返回，data 为失败信息
     */
    void fbLoginFail(String data);

    /**
     * 显示界面返回，data 为json格式字符串信息
     */
    void showBind(String data);

    /**
     * 绑定结果返回，data 为json格式字符串信息
     */
    void bind(boolean isSuccess, String data);

    /**
     * 解绑结果返回，data 为json格式字符串信息
     */
    void unbind(boolean isSuccess, String data);

    /**
     * 显示替换Uid界面，data 为json格式字符串信息
     */
    void showReplaceBindMessage(String data);

    /**
     * 替换Uid结果，data 为json格式字符串信息
     */
    void onReplaceBind(boolean isSuccess, String data);

    /**
     * 清空Uid结果，data 为json格式字符串信息
     */
    void onCleanAllBind(boolean isSuccess, String data);

    /**
     * 渠道活动-检测可领取奖励结果返回，isSuccess 成功为true，失败为false ， 失败返回错误码
     */

    void onInviteCheck(boolean isSuccess, String data);


    /**
     * 渠道活动-邀请信息返回，isSuccess 成功为true，失败为false ， 错误码同onInviteCheck 回调
     */
    void onInviteInfo(boolean isSuccess, String data);

    /**
     * 渠道活动-领奖返回，isSuccess 成功为true，失败为false ， 错误码同上
     */
    void onInvitePrize(boolean isSuccess, String data);

    /**
     * 渠道活动-Active信息返回 ， 错误码同上
     */
    void onInviteActive(boolean isSuccess, String data);

    /**
     * 查询Naver绑定状态返回 , 为json格式字符串信息
     */
    void queryNaverBindStatus(String data);

    /**
     * Reports only an int code, whose values are set by the sender.
     */
    void onPostedArticle(int code);

    void onPostedComment(int code);

    /**
     * Receives a file path as a string.
     */
    void onNaverScreenshots(String path);

    /**
     * Carries no data and signals only that the event happened.
     */
    void onJoined();

    //游戏区域数据返回
    public void sendGameAreaData(String msg);

    /**
     * FB邀请朋友 取消
     */
    public void inviteFbFriendsCancel();

    /**
     * FB邀请朋友 成功
     * @param msg
     */
    public void inviteFbFriendsSuccess(String msg);

    /**
     * FB邀请朋友 失败
     * @param errorMsg
     */
    public void inviteFbFirendsFail(String errorMsg);

    /**
     * 游戏回调获取FB可邀请的朋友
     * @param result
     */
    public void requestFbFriendListCompleted(String result);

}
