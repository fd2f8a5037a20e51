/*
 * Sends a caller-built parameter map to createOrder.do through RequestUtil and passes the raw
 * response body to a Listener; the map is sent as given, with no sign added here.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.internal.Debugger;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

public class ZhifuRequest {

    private ZhifuRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(Map<String, String> params, final Listener listener) {
        try {
            RequestUtil.request("createOrder.do", params, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    listener.callback(s);
                }

                // Errors, including RequestUtil's "all domains failed", are only logged, so the
                // listener is not called on failure.
                @Override
                public void onError(Call call, Exception e) {
                    Debugger.i(e.getMessage());
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    Debugger.i(e.getMessage());
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }

    public interface Listener {
        void callback(String response);
    }
}
