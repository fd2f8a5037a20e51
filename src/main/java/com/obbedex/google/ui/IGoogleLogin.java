package com.obbedex.google.ui;

/** The result of the game login made with a Google sign-in. */
public interface IGoogleLogin {
    void onSuccess();

    void onError(String message);
}
