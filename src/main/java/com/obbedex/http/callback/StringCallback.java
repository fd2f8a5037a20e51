/*
 * Callback whose result is the whole response body, read as a string on the network thread.
 */
package com.obbedex.http.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
