/*
 * Handles the JSON result of a login. On success it writes uid, passport and token into the
 * channel component's AccountInfo and marks the channel logged in. It then reports the same
 * values, plus serverId, to the game listener as a ChannelInfo. On failure the game listener gets
 * only the exception message.
 */
package com.GF.framework.observer;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.YCBasic;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ChannelInfo;

/**
 * login.do 的结果: 账号记入渠道组件, 再通知游戏
 */
public class LoginObserver implements Observer<JSONObject> {

    @Override
    public void onNext(JSONObject data) {
        ChannelServiceComponent channel = Util.getChannelComponent();
        AccountInfo accountInfo = channel.getAccountInfo();
        accountInfo.setUid(data.getString("uid"));
        accountInfo.setPassport(data.getString("passport"));
        accountInfo.setToken(data.getString("token"));
        // The login flag is set before loginSuccess runs, so a listener that reads the channel
        // state during that call already sees it logged in.
        channel.setLogin(true);

        ChannelInfo info = new ChannelInfo();
        info.setUid(data.getString("uid"));
        info.setPassport(data.getString("passport"));
        info.setToken(data.getString("token"));
        info.setServerId(data.getString("serverId"));
        YCBasic.getInstance().getListener().loginSuccess(info);
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage can be null, so loginFail may receive null.
        YCBasic.getInstance().getListener().loginFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
