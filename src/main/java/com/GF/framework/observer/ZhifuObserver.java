/*
 * Turns a server order result into a ZhifuInfo and passes it to the channel payment through
 * Proxyer. If placing the order fails, the game listener's zhifuFail is called instead.
 */
package com.GF.framework.observer;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.YCBasic;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.model.ZhifuInfo;

/**
 * createOrder.do 的结果: 以服务器订单号交渠道支付; 下单失败通知游戏
 */
public class ZhifuObserver implements Observer<JSONObject> {

    @Override
    public void onNext(JSONObject data) {
        ZhifuInfo info = new ZhifuInfo();
        // Server keys map to differently named fields: orderNo to game order number, cash to
        // amount, shopId to product id, num to count; the remaining keys keep their names.
        info.setGameOrderNo(data.getString("orderNo"));
        info.setGameCash(data.getString("cash"));
        info.setGameProductId(data.getString("shopId"));
        info.setGameCount(data.getString("num"));
        info.setGameCallbackInfo(data.getString("gameCallbackInfo"));
        info.setGameShopImageName(data.getString("gameShopImageName"));
        info.setGameYuanbao(data.getString("gameYuanbao"));
        info.setGameProductName(data.getString("gameProductName"));
        info.setServerId(data.getString("serverId"));
        info.setServerName(data.getString("serverName"));
        info.setRoleId(data.getString("roleId"));
        info.setRoleName(data.getString("roleName"));
        info.setRoleLevel(data.getString("roleLevel"));
        // The order number is recorded before the channel payment starts, so the record exists
        // even if zhifu fails.
        CollectionUtil.collectZhifuBehavior(info.getGameOrderNo());
        Proxyer.getInstance().zhifu(info);
    }

    @Override
    public void onError(Throwable e) {
        // Only the error message is passed on, inside a PurchaseInfo; the other fields are left
        // unset.
        PurchaseInfo info = new PurchaseInfo();
        info.setMsg(e.getMessage());
        YCBasic.getInstance().getListener().zhifuFail(info);
    }

    @Override
    public void onComplete() {
    }
}
