/*
 * Queries role info for a uid on queryHorsewarRoleInfo.do, using the server id of the role already
 * stored in ProxyPool, and hands the raw reply to a RequestListener.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.pool.ProxyPool;
import okhttp3.Call;
import okhttp3.Response;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RequestRoleInfoRequest {
    private RequestRoleInfoRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(String uid, final RequestListener listener) {
        try {
            Map<String, String> map = new HashMap<>(3);
            String serverId = ProxyPool.getInstance().getRoleInfo().getServerId();
            map.put("sid", serverId);
            map.put("uid", uid);
            // The sign source is serverId, uid and appKey concatenated, URL-decoded as UTF-8 and
            // then MD5-hashed; for example, serverId "3" and uid "77" give "377" followed by the
            // appKey.
            String signSource = serverId + uid + ProxyPool.getInstance().getProjectInfo().getAppKey();
            map.put("sign", ToolHelper.stringTool().MD5(URLDecoder.decode(signSource, "UTF-8")));
            RequestUtil.request("queryHorsewarRoleInfo.do", map, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    listener.callback(response);
                }

                // Both error overloads only log, so on failure the listener is never called and
                // the caller gets no signal.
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
}
