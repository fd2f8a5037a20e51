/*
 * Sends each request of this package as an HTTP GET to a URL built from the first domain in a list
 * plus project info, and moves on to later domains when one fails. The domain list and the last
 * URL are static state shared by all callers. The list is loaded lazily from the universal
 * component's domain string, and failed hosts are removed from its head. The three methods are
 * synchronized on the class, so list changes and retries from different callbacks do not
 * interleave.
 */
package com.GF.framework.request;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RequestUtil {
    /**
     * Candidate domains in order; index 0 is the one in use, and an empty list is reloaded on the
     * next request.
     */
    private static List<String> urlList = new ArrayList<>();
    /**
     * URL of the most recently built request, read back through getUrl for error reports.
     */
    private static String url = "";

    private RequestUtil() {
        throw new IllegalStateException();
    }

    public static synchronized void request(final String suffix, final Map<String, String> params, final StringCallback callback) {
        try {
            if (urlList.isEmpty()) {
                UniversalComponentProtocol component = Util.getComponent(UniversalComponentProtocol.class);
                String domain = component.getDomain();
                // Domains are separated by backticks; for example, "hostA`hostB" gives [hostA,
                // hostB], and hostA is tried first.
                String[] split = domain.split("`");
                // mutable copy: failed domains are removed in requestError
                urlList = new ArrayList<>(Arrays.asList(split));
            }
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
        // HTTPS is used when the component param is_use_https is "1" or the channel contains
        // "vng"; otherwise plain HTTP is used.
        boolean is_use_https = false;

        Params component = (Params) Util.getChannelComponent().getParams("component.params");
        String is_use_https_str = component.getString("is_use_https");
        if (is_use_https_str.equals("1")) {
            is_use_https = true;
        } else if (ProxyPool.getInstance().getProjectInfo().getChannel().contains("vng")) {
            is_use_https = true;
        }

        String protocol = is_use_https ? "https" : "http";
        // host is captured so that a failing callback can tell whether its domain is still at the
        // head of the list.
        final String host = urlList.get(0);
        url = String.format("%s://%s/rest/%s/%s/%s/%s", protocol, urlList.get(0), ProxyPool.getInstance().getProjectInfo().getChannel(),
                ProxyPool.getInstance().getProjectInfo().getServerVersion(), ProxyPool.getInstance().getProjectInfo().getAppTitle() + ProxyPool.getInstance().getProjectInfo().getExtraSign(),
                suffix);
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    Debugger.i("http request success :" + response);
                    callback.onResponse(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Debugger.i("http request error :" + e.getMessage());
                    onHostFailed(host, suffix, params, callback);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    Debugger.i("http request error 1:" + e.getMessage());
                    onHostFailed(host, suffix, params, callback);
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            // If execute itself throws, the caller gets onError with a null Call, and no other
            // domain is tried.
            callback.onError(null, e);
        }
    }

    // drops the failed domain and retries with the next one
    private static synchronized void requestError(String suffix, Map<String, String> params, StringCallback callback) {
        if (urlList.size() > 0) {
            urlList.remove(0);
        }
        // When the removal empties the list, the caller gets "all domains failed"; the empty list
        // is reloaded from the component on the next request.
        if (urlList.isEmpty()) {
            callback.onError(null, new Exception("all domains failed"));
            return;
        }
        request(suffix, params, callback);
    }

    // retries directly when the failed domain was already dropped by another request
    private static synchronized void onHostFailed(String host, String suffix, Map<String, String> params, StringCallback callback) {
        // For example, two requests on hostA both fail: the first removes hostA, and the second
        // sees hostB at the head and retries directly instead of removing hostB too.
        if (!urlList.isEmpty() && !urlList.get(0).equals(host)) {
            request(suffix, params, callback);
            return;
        }
        requestError(suffix, params, callback);
    }

    public static String getUrl() {
        return url;
    }

}
