/* Stand-in: Twitter Kit (com.twitter.sdk.android.core.DefaultLogger): logs at or above a level. */
package com.twitter.sdk.android.core;

public class DefaultLogger {
    final int level;

    public DefaultLogger(int level) {
        this.level = level;
    }
}
