/* Stand-in: Twitter Kit tweet composer (com.twitter.sdk.android.tweetcomposer.ComposerActivity): builds the intent that opens the composer with an image. */
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.twitter.sdk.android.core.TwitterSession;

public class ComposerActivity {

    public static class Builder {
        private final Context context;
        private TwitterSession session;
        private Uri image;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder session(TwitterSession session) {
            this.session = session;
            return this;
        }

        public Builder image(Uri image) {
            this.image = image;
            return this;
        }

        public Intent createIntent() {
            return new Intent("com.twitter.sdk.COMPOSE").setPackage(context.getPackageName())
                    .putExtra("user_id", session.getUserId()).putExtra("image", image);
        }
    }
}
