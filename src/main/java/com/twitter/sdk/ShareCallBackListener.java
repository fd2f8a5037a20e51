package com.twitter.sdk;

/**
 * 推特分享结果回调
 */
public interface ShareCallBackListener {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
