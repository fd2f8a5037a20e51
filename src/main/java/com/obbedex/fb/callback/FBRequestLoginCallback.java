package com.obbedex.fb.callback;

/** The result of a Facebook login: the access token, or why not ("user cancel" when cancelled). */
public interface FBRequestLoginCallback {
    void onSuccess(String token);

    void onFail(String msg);

    void beforeRequest();
}
