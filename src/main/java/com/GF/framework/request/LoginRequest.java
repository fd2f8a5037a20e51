/*
 * Sends a caller-built parameter map to login.do through RequestUtil and passes the raw response
 * body to a ResponseListener; the error callbacks are not overridden here, so the listener is
 * called only when a response arrives.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.internal.Debugger;

import java.util.Map;

public class LoginRequest {

    private LoginRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(Map<String, String> map, final ResponseListener listener) {
        try {
            RequestUtil.request("login.do", map, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    listener.callback(s);
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }

    public interface ResponseListener {
        void callback(String response);
    }
}
