package sdk.roundtable.base.port.function;

public interface IRTJPEventPort {
    /**
     * Two-argument login, separate from IRTEventPort.login, which takes a single string.
     */
    void login(String gameGid, String serial);

    /**
     * 邀请码输入
     * Input invitation code.
     *
     * @param userID   用户id User ID
     * @param userName 用户名 User name
     */
    void bindLeadCode(String userID, String userName);

    /**
     * 查看被绑定邀请码
     * Find bound invitation code.
     */
    void findLeadCode();

    /**
     * send feedback email.
     *
     * @param email email for use feedback
     */
    void sendEmail(int email);
}
