package com.jalvivel.foundation.event;

/** Result of a third-party login or of an account bind. */
public interface AccountBindAndLoginCallback {
    void onSuccess(String type);

    void onError(String code, String msg);

    void onCancel();
}
