/*
 * Registers a token with the server by sending the device id, the token and an MD5 sign to
 * xinge_notify.do; the reply is only logged.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PushRequest {

    private PushRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(String token) {
        try {
            Map<String, String> params = new HashMap<>(3);
            params.put("mac", Proxyer.getInstance().getImei());
            params.put("token", token);
            // The sign source is channel, appTitle plus extraSign, serverVersion and appKey, with
            // no per-call values, so every token sent from the same project carries the same sign.
            StringBuffer signSB = new StringBuffer();
            signSB.append(ProxyPool.getInstance().getProjectInfo().getChannel())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppTitle() + ProxyPool.getInstance().getProjectInfo().getExtraSign())
                    .append(ProxyPool.getInstance().getProjectInfo().getServerVersion())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppKey());
            String sign = signSB.toString();
            // URLDecoder.decode throws IllegalArgumentException on a malformed percent escape; the
            // outer catch logs it, and no request is sent.
            sign = ToolHelper.stringTool().MD5(URLDecoder.decode(sign, "UTF-8"));
            params.put("sign", sign);
            RequestUtil.request("xinge_notify.do", params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    Debugger.i(String.format("push response : %s", response));
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }
}
