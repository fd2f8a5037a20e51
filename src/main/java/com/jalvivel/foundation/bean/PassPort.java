package com.jalvivel.foundation.bean;

/**
 * An account as the account server returns it (the "obj" of a login answer) and as the local
 * account stores keep it. The passport name's suffix tells the kind: "@t" guest, "@gg" Google,
 * "@fb" Facebook, "@nv" Naver, none an e-mail (wish) account.
 */
public class PassPort {

    private String pp;
    private String uid;
    private String token;
    private String passWord;
    private String isFirst;

    public String getPp() { return pp; }
    public void setPp(String pp) { this.pp = pp; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPassWord() { return passWord; }
    public void setPassWord(String passWord) { this.passWord = passWord; }
    public String getIsFirst() { return isFirst; }
    public void setIsFirst(String isFirst) { this.isFirst = isFirst; }
}
