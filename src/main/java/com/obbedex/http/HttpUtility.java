/*
 * Builds OkHttp requests from a method, a URL and a string map (or an object map sent as JSON),
 * and sends them through one lazily created shared client. Each outcome becomes one Callback call.
 * Network I/O and parseNetworkResponse run on the client's daemon worker threads, and every other
 * callback method is posted to the main looper. Transport failures and exceptions go to
 * onError(call, e); statuses outside 2xx go to onError(call, response, e) with the body already
 * buffered.
 */
package com.obbedex.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The SDK's HTTP client. Requests run on a background thread: GET sends the params as the query
 * string, POST as a form body, jsonRequest posts the map as JSON. The callback's
 * parseNetworkResponse runs there too; onResponse and onError are posted to the main thread.
 */
public class HttpUtility {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built client.
     */
    private static volatile HttpUtility instance;

    public Context context;

    private final OkHttpClient client;

    private HttpUtility() {
        // Daemon threads, so in-flight requests don't keep the process alive; the cached pool adds
        // a thread per concurrent request, named HttpUtility.
        ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "HttpUtility");
                thread.setDaemon(true);
                return thread;
            }
        });
        // Connect, read and write each time out after 10 seconds; a time-out reaches the caller as
        // onError(call, e).
        client = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(executor))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtility getInstance() {
        if (instance == null) {
            synchronized (HttpUtility.class) {
                if (instance == null) {
                    instance = new HttpUtility();
                }
            }
        }
        return instance;
    }

    public <T> void execute(HttpMethod method, String url, Map<String, String> params, Callback<T> callback) {
        Request.Builder builder = new Request.Builder();
        if (method == HttpMethod.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's
            // thread and before any callback runs.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value is sent as an empty string, because FormBody does not take
                    // null; for example, {"ext": null} posts ext=.
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            // Any method other than GET posts a form body.
            builder.url(url).post(form.build());
        }
        send(builder.build(), callback);
    }

    public <T> void jsonRequest(String url, Map<String, Object> params, Callback<T> callback) {
        // org.json wraps nested org.json values (the callers copy them out of an org.json object)
        RequestBody body = RequestBody.create(JSON_TYPE, new JSONObject(params).toString());
        // Request.Builder.url also throws on the caller's thread for a malformed URL.
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    private <T> void send(Request request, final Callback<T> callback) {
        // Kept so that every callback receives the original Call.
        final Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Connection errors, time-outs and cancellation arrive here.
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response okResponse) {
                try {
                    // the body is read here, off the main thread, so callbacks may read it again
                    ResponseBody body = okResponse.body();
                    // Rebuilt around an in-memory copy, because an OkHttp body can be read only
                    // once; bytes() consumes the original.
                    final Response response = okResponse.newBuilder()
                            .body(ResponseBody.create(body.contentType(), body.bytes())).build();
                    // Checked after buffering, so error handlers can still read the body; for
                    // example, status 500 gives "request failed, response's code is : 500".
                    if (!okResponse.isSuccessful()) {
                        final Exception e = new IOException("request failed, response's code is : " + okResponse.code());
                        onMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, response, e);
                            }
                        });
                        return;
                    }
                    // If parsing throws, the catch below reports onError(call, e) and onResponse
                    // is never called.
                    final T result = callback.parseNetworkResponse(response);
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    onMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }
            }
        });
    }

    /**
     * A new main-looper Handler for each post; this may be called from any thread.
     */
    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
