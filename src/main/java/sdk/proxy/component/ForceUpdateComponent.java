/*
 * Holds the first plugin init until a version check allows it to continue. interceptInit reads the
 * https flag from the init JSON, splits the domain list on backticks and, when domains exist,
 * starts checkUpdate and returns "1" to hold init. checkUpdate builds signed parameters and sends
 * one GET to checkVersion.do per domain; the first good answer stores the returned uuid, releases
 * init for update levels 0, 2 and 4, and hands the level and a download URL to ResponseHandler.
 * Each failure is reported, and once failures equal the domain count, onFail runs and a retry
 * dialog starts the check again.
 */
package sdk.proxy.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.listener.CheckUpdateListener;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.protocol.function.UpdateProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.roundtable.Cocos2dFunction;
import sdk.roundtable.InitHelper;

public class ForceUpdateComponent extends ExtendServiceComponent implements UpdateProtocol {

    private static final String CODE_SUCCESS = "0";
    private static final String FLAG_TRUE = "1";
    private static final String SUFFIX = "checkVersion.do";
    private static final String IS_USE_HTTPS = "is_use_https";

    private Map<String, String> mParams;
    private String protocol;
    private CheckUpdateListener updateListener;
    /**
     * Counts failed requests across all domains; only handleError changes it, under its lock, and
     * it goes back to 0 only when it reaches the domain count.
     */
    private int errorCount;
    /**
     * Recreated at each checkUpdate, so every round, including a retry, has its own first winner.
     */
    private AtomicBoolean succeed;
    /**
     * Stays empty until interceptInit finds a domain; while empty, checkUpdate fails at once
     * without any request.
     */
    private String listBaseUrl[] = {};

    @Override
    public void checkUpdate(CheckUpdateListener listener) {
        updateListener = listener;
        succeed = new AtomicBoolean(false);
        packageParams();
        if (listBaseUrl.length > 0) {
            for (String baseUrl : listBaseUrl) {
                requestUpdate(String.format("%s://%s/rest/%s/%s/%s/%s", protocol, baseUrl,
                        projectInfo().getChannel(), projectInfo().getServerVersion(),
                        projectInfo().getAppTitle() + projectInfo().getExtraSign(), SUFFIX));
            }
        } else {
            updateListener.onFail();
        }
    }

    /**
     * Holds the init call that starts init (a non-empty answer stops the event) until
     * checkVersion.do lets it go on; the later calls (plugins' init callbacks) pass.
     */
    public String interceptInit(final String params) {
        String pt = "";
        // Returning "" lets init continue, so only the very first call, before any InitHelper
        // count and before Proxyer is initialised, can be held.
        if (InitHelper.getInstance().getCount() > 0 || Proxyer.getInstance().isInit()) {
            return pt;
        }
        Params data = new Params();
        try {
            // A parse failure is only logged; the raw params string is still passed to plugin init
            // later.
            data.setParams(JSON.parseObject(params, Map.class));
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
        boolean isUseHttps = FLAG_TRUE.equals(data.getString(IS_USE_HTTPS));
        protocol = isUseHttps ? "https" : "http";

        String baseUrl = "";
        try {
            baseUrl = ComponentPool.getInstance().getComponent(UniversalComponentProtocol.class).getDomain();
        } catch (NotFoundComponentException e1) {
            e1.printStackTrace();
        }
        // With no domain, pt stays "" and init is not held.
        if (!stringTool().isEmpty(baseUrl)) {
            listBaseUrl = baseUrl.split("`");
            pt = FLAG_TRUE;
            // onSuccess resumes the held init with the original params; onFail does nothing here,
            // so init stays held and the retry dialog is the only way on.
            checkUpdate(new CheckUpdateListener() {
                @Override
                public void onSuccess() {
                    Cocos2dFunction.init_plugins_lua.exec(params);
                }

                @Override
                public void onFail() {
                }
            });
        }
        return pt;
    }

    // 打包请求参数
    private void packageParams() {
        // The sign is an MD5 of channel, app title, extra sign, server version, version code and
        // app key, in that order, which differs from the order used in the URL path.
        mParams = new HashMap<>(4);
        mParams.put("gv", appTool().getAppVersionCode());
        mParams.put("adId", ComponentPool.getInstance().getChannelComponent().adCode());
        mParams.put("uuid", spTool().getString("yc_proxy_uuid"));
        mParams.put("sign", stringTool().MD5(projectInfo().getChannel() + projectInfo().getAppTitle() +
                projectInfo().getExtraSign() + projectInfo().getServerVersion() +
                appTool().getAppVersionCode() + projectInfo().getAppKey()));
    }

    // 请求地址
    private void requestUpdate(final String url) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, mParams, new Callback<String>() {

                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    // A code other than "0", or a body that is not JSON, counts as a failure and
                    // returns "", which onResponse ignores.
                    String url = response.request().url().toString();
                    String result = response.body().string();
                    String obj = "";
                    try {
                        JSONObject objJson = JSON.parseObject(result);
                        String code = objJson.getString("code");
                        obj = objJson.getString("obj");
                        if (!CODE_SUCCESS.equals(code)) {
                            obj = "";
                            handleError(url, result);
                        }
                    } catch (Exception e) {
                        Debugger.i(e.getMessage());
                        obj = "";
                        handleError(url, result);
                    }
                    return obj;
                }

                @Override
                public void onError(Call call, Exception e) {
                    String url = call.request().url().toString();
                    handleError(url, e.toString());
                }

                @Override
                public void onResponse(final String result) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            final JSONObject objJson = JSON.parseObject(result);
                            // Only the first good answer of a round acts; later ones are dropped.
                            if (!succeed.get()) {

                                Debugger.i("友财强更并行请求最早成功的obj: " + result);

                                succeed.set(true);
                                String uuid = objJson.getString("uuid");
                                spTool().setString("yc_proxy_uuid", uuid);
                                final String isUpdate = objJson.getString("isForceUpdate");
                                // Levels 0, 2 and 4 release init; any other level leaves init held
                                // and only starts the update flow. A missing isForceUpdate throws,
                                // and the catch below then releases init.
                                if (isUpdate.equals("0") || isUpdate.equals("2") || isUpdate.equals("4")) {
                                    updateListener.onSuccess();
                                }
                                // A download URL from the channel component wins; an empty one
                                // falls back to forceUpdateUrl from the response.
                                ComponentPool.getInstance().getChannelComponent().getUpdateDownloadUrl(new CheckVersionListener() {
                                    @Override
                                    public void callback(String url) {
                                        // 渠道未提供地址时使用接口返回的强更地址
                                        String defaultUrl = objJson.getString("forceUpdateUrl");
                                        if (!stringTool().isEmpty(url)) {
                                            Debugger.d("友财强更-渠道特殊处理的强更地址:" + url);
                                        } else {
                                            url = defaultUrl;
                                        }
                                        ResponseHandler.getInstance().startUpdate(isUpdate, url);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Debugger.i(e.getMessage());
                            // Any error while handling a winning answer releases init instead of
                            // holding it.
                            updateListener.onSuccess();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    String url = call.request().url().toString();
                    String msg = e.toString();
                    try {
                        // The server's error body replaces the exception text when it can be read.
                        msg = response.body().string();
                    } catch (Exception exception) {
                        Debugger.i("友财强更 onError: " + e.toString());
                    }
                    handleError(url, msg);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void handleError(String url, String msg) {

        Debugger.i("友财强更 handleError: " + url + " ,last errorCount: " + errorCount + " ,msg: " + msg);

        errorCount ++;
        collectError(url, msg, mParams);
        // With two domains, the first failure is only reported; the second calls onFail, shows the
        // dialog and resets the count. Successes never add to the count, so one success and one
        // failure never reach it.
        if (errorCount == listBaseUrl.length) {
            updateListener.onFail();
            showRetryDialog();
            errorCount = 0;
        }
    }

    // 重试
    private void showRetryDialog() {
        // Posting to the main looper lets the dialog be built from whatever thread reported the
        // last failure.
        Handler mainHandler = new Handler(getContext().getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(getString("yc_update_error_desc"));
                // The dialog cannot be dismissed; its single button runs a whole new round with
                // the same listener.
                builder.setCancelable(false);
                builder.setNegativeButton(getString("yc_update_error_button1"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkUpdate(updateListener);
                    }
                });
                builder.show();
            }
        });
    }

    // 错误收集
    private void collectError(String url, String msg, Map<String, String> params) {
        CollectInfo collectInfo = new CollectInfo();
        collectInfo.setErrorCode("124");
        collectInfo.setAskType("124");
        collectInfo.setUrl(url);
        // The error text is the message, a backtick, then the request parameters map as text.
        collectInfo.setErrorInfo(String.format("%s`%s", msg, params.toString()));
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(collectInfo);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

}
