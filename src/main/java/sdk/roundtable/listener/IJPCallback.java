/*
 * Callbacks for looking up and binding lead codes, reporting errors to the game, and sending mail
 * or fetching mail templates; every method passes only string data.
 */
package sdk.roundtable.listener;

public interface IJPCallback {
    /**
     * 查询领取码成功回调
     */
    public void findLeadCodeSuccess(String status, String msg);
    /**
     * 查询领取码失败回调
     */
    public void findLeadCodeFail(String msg);

    /**
     * 绑定领取码成功回调
     */
    public void bindLeadCodeSuccess(String code);


    /**
     * 绑定领取码失败回调
     */
    public void bindLeadCodeFail(String code);


    /**
     * 错误信息回调给游戏
     */
    public void errorInfoToGame(String code);

    /**
     * 发送邮件结果回调
     */
    public void sendMailResult(String code);
    /**
     * 获取邮箱模板失败回调
     */
    public void getMailTempFail(String code);
    
}
