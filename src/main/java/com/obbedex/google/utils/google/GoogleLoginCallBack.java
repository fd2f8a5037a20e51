package com.obbedex.google.utils.google;

/** The result of a Google sign-in, and of the game login made with it. */
public interface GoogleLoginCallBack {
    void onGoogleLoginSuccess(String token);

    void onGoogleLoginFail(String message);

    void onGameLoginSuccess();

    void onGameLoginFail(String message);
}
