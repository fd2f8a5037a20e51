package com.obbedex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of an HttpUtility request. parseNetworkResponse runs on the network thread; onResponse
 * and onError run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onResponse(T response);

    /**
     * The request failed before an answer came (no connection, time-out, unreadable body).
     */
    public void onError(Call call, Exception e) {
    }

    /**
     * The server answered with a status outside 200..299.
     */
    public void onError(Call call, Response response, Exception e) {
    }
}
