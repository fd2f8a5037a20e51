package com.twitter.sdk;

/** The result of a Twitter login. */
public interface TwitterCallBackListener {
    void loginSuccess(String userId, String userName, String token, String secret);

    void loginError(String message);
}
