package com.twitter.sdk;

/** The result of a share to Twitter. */
public interface ShareCallBackListener {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
