/*
 * Stand-in: Twitter Kit login (com.twitter.sdk.android.core.identity.TwitterAuthClient). Starts the
 * authorise screen (action com.twitter.sdk.AUTHORIZE, request code 140); a RESULT_OK carrying the
 * extras "token", "secret", "user_id" and "user_name" logs in, anything else fails.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    static final int REQUEST_CODE = 140;

    private Callback<TwitterSession> callback;

    /**
     * A null activity or callback is not checked here, unlike Twitter Kit, which throws
     * IllegalArgumentException.
     */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        this.callback = callback;
        activity.startActivityForResult(new Intent("com.twitter.sdk.AUTHORIZE"), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        Callback<TwitterSession> cb = callback;
        callback = null;
        String token = data == null ? null : data.getStringExtra("token");
        if (resultCode != Activity.RESULT_OK || token == null) {
            // Fails with a plain TwitterException, where Twitter Kit passes its
            // TwitterAuthException subclass.
            cb.failure(new TwitterException(resultCode == Activity.RESULT_CANCELED ? "Authorization failed, request was canceled." : "Authorization failed."));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken(token, data.getStringExtra("secret")),
                data.getLongExtra("user_id", 0), data.getStringExtra("user_name"));
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        cb.success(new Result<TwitterSession>(session));
    }
}
