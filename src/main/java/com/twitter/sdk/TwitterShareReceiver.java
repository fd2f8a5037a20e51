/*
 * Turns the tweet composer's broadcast actions into calls on the share listener held by
 * TwitterLoginUtil: upload success, upload failure or compose cancel. With no listener set, or
 * with any other action, nothing happens.
 */
package com.twitter.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 推特发推结果广播 -> 分享回调
 */
public class TwitterShareReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ShareCallBackListener listener = TwitterLoginUtil.getInstance().getShareCallBackListener();
        if (listener == null) {
            return;
        }
        String action = intent.getAction();
        if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(action)) {
            listener.shareSuccess();
        } else if ("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(action)) {
            listener.shareError();
        } else if ("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL".equals(action)) {
            listener.shareCancel();
        }
    }
}
