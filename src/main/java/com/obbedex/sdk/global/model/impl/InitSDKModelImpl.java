/*
 * Sends the three init-time requests through HttpUtility and passes each answer, as raw text, to
 * the listener, tagged with its request code and URL. The configuration file is fetched by GET
 * from the CDN root chosen by the main flag; init and app check POST the foundation parameter map
 * to the account server. Transport failures are reported with error code "001", and HTTP error
 * statuses with the status number as a string.
 */
package com.obbedex.sdk.global.model.impl;

import android.content.Context;

import com.jalvivel.foundation.utils.BaseDomainUtility;
import okhttp3.Call;
import okhttp3.Response;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.sdk.global.api.BaseApi;
import com.obbedex.sdk.global.config.ParamsTools;
import com.obbedex.sdk.global.model.IInitSDKModel;

import java.util.HashMap;
import java.util.Map;

public class InitSDKModelImpl implements IInitSDKModel {

    private final String TAG = InitSDKModelImpl.class.getSimpleName();

    @Override
    public void getAppCollocation(Context context, boolean main, BaseResultCallbackListener listener) {
        String root = main ? BaseApi.APP_COLLOCATION_INFO_ROOT_PRODUCE : BaseApi.APP_COLLOCATION_INFO_ROOT_PRODUCE_BACKUP;
        // An empty map, so the GET carries no query string.
        request(HttpMethod.GET, BaseDomainUtility.getInstance().getCdnRoot(root) + BaseApi.APP_COLLOCATION_INFO_SUFFIX,
                new HashMap<String, String>(), 37, listener);
    }

    @Override
    public void initSDK(Context context, BaseResultCallbackListener listener) {
        request(HttpMethod.POST, BaseDomainUtility.getInstance().getServiceSDKDomain(context) + BaseApi.INIT,
                ParamsTools.getInstance().getFoundationParamsMap(context), 1, listener);
    }

    @Override
    public void appCheck(Context context, BaseResultCallbackListener listener) {
        request(HttpMethod.POST, BaseDomainUtility.getInstance().getServiceSDKDomain(context) + BaseApi.BASE_INIT_AND_CHECK_ROOT + "appCheck.do",
                ParamsTools.getInstance().getFoundationParamsMap(context), 2, listener);
    }

    /**
     * Exceptions thrown while the request is built, such as a malformed URL, are caught below and
     * reported like a transport failure.
     */
    private void request(HttpMethod method, final String url, Map<String, String> params, final int code,
                         final BaseResultCallbackListener listener) {
        try {
            HttpUtility.getInstance().execute(method, url, params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    // The raw body is passed on unparsed; the listener decodes it.
                    listener.onSuccess(response, code, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, code, url);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // For example, a 404 status is reported as error code "404".
                    listener.onError(call, String.valueOf(response.code()), e, code, url);
                }
            });
        } catch (Exception e) {
            LogProxy.e(TAG, e.getMessage());
            // The call is null here because no request was created.
            listener.onError(null, "001", e, code, url);
        }
    }
}
