/*
 * Login result with seven string fields fixed by the constructor and read through getters, with no
 * setters.
 */
package sdk.roundtable.entity;

/**
 * 渠道登录结果
 */
public class LoginInfo {
    private String passport;
    private String password;
    private String uid;
    private String token;
    private String loginType;
    private String pp;
    private String serverId;

    /**
     * All seven parameters are Strings, so passing them out of order still compiles; keep the
     * order passport, password, uid, token, loginType, pp, serverId.
     */
    public LoginInfo(String passport, String password, String uid, String token, String loginType, String pp, String serverId) {
        this.passport = passport;
        this.password = password;
        this.uid = uid;
        this.token = token;
        this.loginType = loginType;
        this.pp = pp;
        this.serverId = serverId;
    }

    public String getPassport() {
        return passport;
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPp() {
        return pp;
    }

    public String getServerId() {
        return serverId;
    }

    @Override
    public String toString() {
        // Lists every field except password.
        return "LoginInfo{passport='" + passport + "', uid='" + uid + "', token='" + token
                + "', loginType='" + loginType + "', pp='" + pp + "', serverId='" + serverId + "'}";
    }
}
