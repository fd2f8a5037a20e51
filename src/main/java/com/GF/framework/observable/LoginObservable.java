/*
 * Builds a signed login request from a ChannelInfo and device data, sends it to login.do through
 * RequestUtil, and turns the JSON reply into emitter events. Nothing is sent until subscribe is
 * called; the constructor only injects the tool fields and keeps the ChannelInfo. One params map
 * is shared by the request, Proxyer's record of it and the error report, which the response
 * handler fills in after sending. Code "0" emits the parsed data with serverId added, and "80200"
 * shows the message and logs out. Any other code, an unparseable body or a transport failure ends
 * in onError.
 */
package com.GF.framework.observable;

import android.os.Build;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.request.RequestUtil;
import okhttp3.Call;
import com.obbedex.http.callback.StringCallback;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class LoginObservable extends ObserverSource<JSONObject> {

    /**
     * Filled by AutowiredProcess.inject in the constructor; subscribe calls appTool, stringTool
     * and screenTool with no null check.
     */
    private AppToolProtocol appTool;
    private StringToolProtocol stringTool;
    private ScreenToolProtocol screenTool;
    private ChannelInfo channelInfo;

    public LoginObservable(ChannelInfo channelInfo) {
        AutowiredProcess.inject(this);
        this.channelInfo = channelInfo;
    }

    @Override
    public void subscribe(final ObserverEmitter<JSONObject> emitter) {
        // This map is written to after the request is sent: the response handler adds errorInfo,
        // errorCode, askType and url to this same instance before reporting it.
        final Map<String, String> params = new HashMap<>(20);
        params.put("pport", channelInfo.getPassport());
        params.put("pword", channelInfo.getPassword());
        params.put("mac", Proxyer.getInstance().getImei());
        params.put("sysVersion", Build.VERSION.RELEASE);
        params.put("model", appTool.getModel());
        params.put("adId", Proxyer.getInstance().getAdCode());
        params.put("screen", screenTool.getScreen());
        params.put("netType", appTool.getCurNetworkType());
        params.put("sid", channelInfo.getServerId());
        params.put("ycVersion", "");
        params.put("gameVersion", appTool.getAppVersionName());
        params.put("rzType", channelInfo.getRzType());

        // The sign source is channel, appTitle, extraSign, serverVersion, passport, password and
        // appKey, joined with no separators, then URL-decoded as UTF-8 and hashed with
        // stringTool.MD5; if decoding throws UnsupportedEncodingException, the raw concatenation
        // is sent as sign.
        StringBuilder signSB = new StringBuilder();
        signSB.append(ProxyPool.getInstance().getProjectInfo().getChannel());
        signSB.append(ProxyPool.getInstance().getProjectInfo().getAppTitle()).append(ProxyPool.getInstance().getProjectInfo().getExtraSign());
        signSB.append(ProxyPool.getInstance().getProjectInfo().getServerVersion());
        signSB.append(channelInfo.getPassport());
        signSB.append(channelInfo.getPassword());
        signSB.append(ProxyPool.getInstance().getProjectInfo().getAppKey());
        String sign = signSB.toString();
        try {
            sign = stringTool.MD5(URLDecoder.decode(sign, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Debugger.i(e.getMessage());
        }
        params.put("sign", sign);
        Debugger.i(String.format("request params %s", params.keySet().toString()));

        //记录登录参数
        Proxyer.getInstance().loginRequestParams(params);
        RequestUtil.request("login.do", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                Debugger.i("login onResponse: " + response);
                // The error report carries the request params without the password.
                Map<String, String> reported = new HashMap<>(params);
                reported.remove("pword");
                params.put("errorInfo", String.format("%s`%s", response, reported.toString()));
                // errorCode starts as "001" and is replaced by the reply's code once parsing
                // succeeds, so a body that is not JSON is reported with "001".
                params.put("errorCode", "001");
                params.put("askType", "103");
                params.put("url", RequestUtil.getUrl());
                try {
                    JSONObject data = JSON.parseObject(response);
                    final String code = data.getString("code");
                    params.put("errorCode", code);
                    // A reply with no code field makes code null, and switching on null throws, so
                    // it lands in the catch below the same way a parse failure does.
                    switch (code) {
                        case "0": //ok
                            data.put("serverId", channelInfo.getServerId());
                            emitter.onNext(data);
                            Proxyer.getInstance().sdkLoginFinish(channelInfo);
                            break;
                        // Shows msg, reports params and calls logout; this branch calls neither
                        // onNext nor onError on the emitter.
                        case "80200":
                            String msg = data.getString("msg");
                            Toast.makeText(Proxyer.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            CollectionUtil.networkError(params);
                            Proxyer.getInstance().logout();
                            break;
                        default:
                            CollectionUtil.networkError(params);
                            Debugger.i("login error : " + params.get("errorCode"));
                            msg = data.getString("msg");
                            emitter.onError(new Throwable(msg));
                            Toast.makeText(Proxyer.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Debugger.i(e.getMessage());
                    CollectionUtil.networkError(params);
                    emitter.onError(new Throwable("json 格式错误 response: " + response));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure reaches this point only after RequestUtil has run out of
                // domains or could not start the call, and the exception is passed on unchanged.
                emitter.onError(e);
            }
        });
    }
}
