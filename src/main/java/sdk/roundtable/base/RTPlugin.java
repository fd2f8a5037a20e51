/*
 * Base class for channel plugins. Subclasses must implement init, and the other channel and splash
 * hooks shown here default to doing nothing, so a plugin overrides only what its SDK supports.
 */
package sdk.roundtable.base;

import sdk.roundtable.base.port.function.IRTSplashPort;
import sdk.roundtable.base.port.normal.IRTBaseChannelPort;
import sdk.roundtable.entity.AccountInfo;
import sdk.roundtable.entity.PurchaseInfo;
import sdk.roundtable.entity.TryChangeInfo;
import sdk.roundtable.util.Params;

/**
 * 功 能：插件需要继承并实现的类
 */
public abstract class RTPlugin extends RTBasePlugin implements IRTBaseChannelPort, IRTSplashPort {

    /**
     * 是否需要重新登陆
     */
    @Override
    public boolean isNeedReLogin() {
        // By default a plugin never asks for a fresh login.
        return false;
    }

    /**
     * 初始化方法
     */
    @Override
    public abstract void init(Params params);

    /**
     * 插件初始化完成后的回调方法
     */
    @Override
    public void inited(Params params) {
    }

    /**
     * 游戏通知登录成功
     */
    @Override
    public void gameLoginFinish(Params params) {
    }

    /**
     * 分享成功
     */
    public void shareFinish(String msg) {
        // Share results are routed through rtManageEvent.shareFinish with a success flag;
        // shareFail makes the same call with false.
        rtManageEvent.shareFinish(msg, true);
    }

    /**
     * 分享失败
     */
    public void shareFail(String msg) {
        rtManageEvent.shareFinish(msg, false);
    }

    @Override
    public void openSplash() {
    }

    @Override
    public void closeSplash() {
    }

    @Override
    public void updateToken(String str) {
    }

    // ===============================交易型上报以下函数内执行==================================

    @Override
    public void sdkLoginFinish(String str) {
    }

    @Override
    public void sdkAccountRegister(AccountInfo aInfo) {
    }

    @Override
    public void rechargeFinish(PurchaseInfo pInfo) {
    }

    @Override
    public void tryChange(TryChangeInfo tInfo) {
    }
}
