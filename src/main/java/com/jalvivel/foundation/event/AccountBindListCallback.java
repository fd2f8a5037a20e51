package com.jalvivel.foundation.event;

/** Result of the bind-list query: the server's JSON array of bound accounts. */
public interface AccountBindListCallback {
    void onSuccess(String json);

    void onError(String code, String msg);
}
