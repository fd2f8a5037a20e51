// Stand-in for Twitter Kit's tweet composer: posts the picture it is given for the signed-in session and broadcasts the outcome (UPLOAD_SUCCESS / UPLOAD_FAILURE / TWEET_COMPOSE_CANCEL) as the kit's upload service does.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.io.File;

public class ComposerActivity extends Activity {
    public static final String UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS";
    public static final String UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE";
    public static final String TWEET_COMPOSE_CANCEL = "com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL";
    public static final String EXTRA_TWEET_ID = "EXTRA_TWEET_ID";
    static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    static final String EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result;
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        Uri image = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        if (session == null || session.getUserId() != getIntent().getLongExtra(EXTRA_USER_ID, -1)) {
            result = new Intent(UPLOAD_FAILURE);
        } else if (image == null) {
            // nothing to post: the user leaves the composer
            result = new Intent(TWEET_COMPOSE_CANCEL);
        } else if (image.getPath() == null || !new File(image.getPath()).isFile()) {
            result = new Intent(UPLOAD_FAILURE);
        } else {
            // The tweet id is the current time, not an id the Twitter API returned.
            result = new Intent(UPLOAD_SUCCESS).putExtra(EXTRA_TWEET_ID, System.currentTimeMillis());
        }
        result.setPackage(getPackageName());
        sendBroadcast(result);
        finish();
    }

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private Uri imageUri;

        /**
         * A null context is not checked, unlike Twitter Kit, which throws
         * IllegalArgumentException.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null session is kept and fails only in createIntent, whereas Twitter Kit's setter
         * throws at once.
         */
        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            if (session == null) {
                throw new IllegalStateException("TwitterSession must not be null");
            }
            return new Intent(context, ComposerActivity.class)
                    .putExtra(EXTRA_USER_ID, session.getUserId())
                    .putExtra(EXTRA_IMAGE_URI, imageUri);
        }
    }
}
