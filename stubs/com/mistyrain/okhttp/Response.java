/* Stand-in: okhttp3.Response (com.squareup.okhttp3:okhttp 3.14.9) under the relocated name com.mistyrain.okhttp; hands on to it. */
package com.mistyrain.okhttp;

public final class Response {

    private final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public okhttp3.Request request() {
        return response.request();
    }

    public okhttp3.ResponseBody body() {
        return response.body();
    }
}
