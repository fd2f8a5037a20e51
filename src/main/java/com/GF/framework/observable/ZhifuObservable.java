/*
 * Creates an order on createOrder.do from a ZhifuInfo when the channel component asks for it;
 * otherwise it hands the ZhifuInfo to Proxyer.zhifu without touching the emitter. The request
 * carries order, account and device fields plus an MD5 sign. The same params map is recorded
 * through Proxyer before sending and later extended into the error report. On code "0" the reply
 * is enriched with display and role fields from the ZhifuInfo and emitted with onNext; any other
 * code, a parse failure or a transport error ends in onError.
 */
package com.GF.framework.observable;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.request.RequestUtil;
import okhttp3.Call;
import com.obbedex.http.callback.StringCallback;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;

import java.util.HashMap;
import java.util.Map;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class ZhifuObservable extends ObserverSource<JSONObject> {

    /**
     * Set by AutowiredProcess.inject in the constructor; subscribe uses appTool and stringTool
     * without null checks.
     */
    private AppToolProtocol appTool;
    private StringToolProtocol stringTool;
    private ZhifuInfo info;

    public ZhifuObservable(ZhifuInfo info) {
        AutowiredProcess.inject(this);
        this.info = info;
    }

    @Override
    public void subscribe(final ObserverEmitter<JSONObject> observerEmitter) {
        // requestCreateOrder decides where the order is created: true runs the request below, and
        // false delegates to Proxyer.zhifu in the else branch, where this source emits nothing.
        if (ComponentPool.getInstance().getChannelComponent().requestCreateOrder()) {
            final Map<String, String> params = new HashMap<>(14);
            params.put("prodNo", info.getGameOrderNo());
            // uid and passport are read from the channel component's current account info with no
            // null check, so an account has to be set before subscribe runs.
            params.put("uid", Util.getChannelComponent().getAccountInfo().getUid());
            params.put("passport", Util.getChannelComponent().getAccountInfo().getPassport());
            params.put("shopId", info.getGameProductId());
            params.put("num", String.valueOf(info.getGameCount()));
            params.put("cash", info.getGameCash());
            params.put("sid", info.getServerId());
            params.put("notifyUrl", info.getGameCallbackUrl());
            params.put("metadata", info.getGameCallbackInfo());
            params.put("mac", Proxyer.getInstance().getImei());
            params.put("model", appTool.getModel());
            params.put("ext", Proxyer.getInstance().getExt(info)); //支付扩展字段
            params.put("adId", Proxyer.getInstance().getAdCode());

            // The sign source is channel, appTitle, extraSign, serverVersion, cash, product id,
            // count and order number, then appKey, concatenated without separators and hashed as
            // is; unlike the login sign, it is not URL-decoded first.
            StringBuilder signSB = new StringBuilder();
            signSB.append(ProxyPool.getInstance().getProjectInfo().getChannel())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppTitle())
                    .append(ProxyPool.getInstance().getProjectInfo().getExtraSign())
                    .append(ProxyPool.getInstance().getProjectInfo().getServerVersion())
                    .append(info.getGameCash())
                    .append(info.getGameProductId())
                    .append(info.getGameCount())
                    .append(info.getGameOrderNo())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppKey());

            String sign = signSB.toString();
            sign = stringTool.MD5(sign);
            params.put("sign", sign);

            //记录充值信息
            Proxyer.getInstance().zhifuRequestParams(params);

            RequestUtil.request("createOrder.do", params, new StringCallback() {
                @Override
                public void onResponse(String s) {
                    Debugger.i(String.format("pay request response : %s", s));
                    // errorInfo joins the raw body and the map's current contents with a backtick;
                    // unlike the login report, nothing is removed from the map first.
                    params.put("errorInfo", String.format("%s`%s", s, params.toString()));
                    params.put("errorCode", "001");
                    params.put("askType", "104");
                    params.put("url", RequestUtil.getUrl());
                    try {
                        // errorCode stays "001" unless the reply parses and its code is not "0",
                        // in which case that code replaces it before networkError is called.
                        JSONObject data = JSON.parseObject(s);
                        String code = data.getString("code");
                        if ("0".equals(code)) {
                            //OK
                            Debugger.i("create order success");
                            // The reply is extended with these ZhifuInfo fields so subscribers get
                            // them alongside the server's data; a key the reply already has is
                            // overwritten.
                            data.put("gameCallbackInfo", info.getGameCallbackInfo());
                            data.put("gameShopImageName", info.getGameShopImageName());
                            data.put("gameYuanbao", info.getGameYuanbao());
                            data.put("gameProductName", info.getGameProductName());
                            data.put("serverId", info.getServerId());
                            data.put("serverName", info.getServerName());
                            data.put("roleId", info.getRoleId());
                            data.put("roleName", info.getRoleName());
                            data.put("roleLevel", info.getRoleLevel());
                            observerEmitter.onNext(data);
                        } else {
                            //创建订单错误
                            params.put("errorCode", code);
                            CollectionUtil.networkError(params);
                            String msg = data.getString("msg");
                            Toast.makeText(Proxyer.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                            // The message combines code and msg; for example, code "5" and msg "x"
                            // give "response fail, code: 5, msg: x".
                            observerEmitter.onError(new Throwable(String.format("response fail, code: %s, msg: %s", code, msg)));
                        }
                    } catch (Exception e) {
                        Debugger.i(e.getMessage());
                        CollectionUtil.networkError(params);
                        observerEmitter.onError(new Throwable("response error: " + s));
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Reached only once RequestUtil has no domain left or could not start the
                    // call; the exception is forwarded as is.
                    observerEmitter.onError(e);
                }
            });
        } else {
            Proxyer.getInstance().zhifu(info);
        }
    }
}
