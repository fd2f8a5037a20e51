package com.dratetor.router.component;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.observable.ZhifuObservable;
import com.GF.framework.observer.ZhifuObserver;
import com.dratetor.event.Observable;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import sdk.roundtable.Cocos2dFunction;

/**
 * yc 接入(Unity)的事件: 事件中控, 存取值插件, 以及 BRIVADEX 发来的命令.
 * 命令按 {@link Cocos2dFunction} 中对应的 cocos2d 事件处理.
 */
public class YcComponent {
    private static final String VALUE_PREFIX = "controll.value.";

    /**
     * 事件中控: 只记录, 不拦截(拦截须返回非空字符串)
     */
    public void controllEvent(String event) {
        Debugger.i("controllEvent %s", event);
    }

    /**
     * 存值插件: Params{key, value}
     */
    public void controllSetValue(Params params) {
        ProxyPool.getInstance().putField(VALUE_PREFIX + params.getString("key"), params.getString("value"));
    }

    /**
     * 取值插件, 未存过的 key 为 ""
     */
    public String controllGetValueBykey(String key) {
        return ProxyPool.getInstance().getField(String.class, VALUE_PREFIX + key, "");
    }

    public void doInit(Params params) {
        Cocos2dFunction.init_plugins_lua.exec(toJson(params));
    }

    public void doLogin() {
        Cocos2dFunction.event_login.exec("");
    }

    public void doLogout() {
        Cocos2dFunction.event_logout.exec("");
    }

    /**
     * Name 为 EnterGame / CreateRole / statistic_level_event, 同 cocos2d 的 event_statistic
     */
    public void updateRoleInfo(Params params) {
        Cocos2dFunction.event_statistic.exec(toJson(params));
    }

    public void doExit() {
        Proxyer.getInstance().exitGame();
    }

    /**
     * 同 cocos2d 的 event_pay, 字段为 BRIVADEX.zhifu 的
     */
    public void doPay(Params params) {
        if (params == null || ToolHelper.projectTool().isFastClick()) {
            return;
        }
        ZhifuInfo info = new ZhifuInfo();
        info.setGameCash(params.getString("cash"));
        info.setGameCallbackInfo(params.getString("callbackInfo"));
        info.setGameCallbackUrl(params.getString("callbackUrl"));
        info.setGameCount(params.getString("count"));
        info.setGameYuanbao(params.getString("count"));
        info.setGameOrderNo(params.getString("orderNo"));
        info.setGameProductId(params.getString("prodcutId"));
        info.setGameShopImageName(params.getString("shopImageName"));
        info.setRoleId(params.getString("roleId"));
        info.setRoleName(params.getString("roleName"));
        info.setRoleLevel(params.getString("roleLevel"));
        info.setServerId(params.getString("serverId"));
        info.setServerName(params.getString("serverName"));
        Observable.create(new ZhifuObservable(info)).subscribe(new ZhifuObserver());
    }

    /**
     * 渠道给出更新地址后回传游戏
     */
    public void doCheckVersion() {
        Proxyer.getInstance().getUpdateDownloadUrl(new CheckVersionListener() {
            @Override
            public void callback(String url) {
                ToolHelper.gameProxyTool().callUnity(
                        ToolHelper.gameProxyTool().createEventWithSuccess("doCheckVersion", url, "").toString());
            }
        });
    }

    private String toJson(Params params) {
        return params == null ? "" : new JSONObject(params.getMaps()).toString();
    }
}
