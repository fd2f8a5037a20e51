/* Stand-in: okhttp3.Call (com.squareup.okhttp3:okhttp 3.14.9) under the relocated name com.mistyrain.okhttp; hands on to it. */
package com.mistyrain.okhttp;

public final class Call {

    private final okhttp3.Call call;

    public Call(okhttp3.Call call) {
        this.call = call;
    }

    public okhttp3.Request request() {
        return call.request();
    }
}
