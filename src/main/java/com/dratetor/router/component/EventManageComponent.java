/*
 * Turns channel results into state on the shared channel component and callbacks on ProxyPool's
 * basic event listener. Null results are swapped for empty model objects, so initFinish, login and
 * zhifuFinish never hand the listener a null model. Login judges success by whether any credential
 * field is set; logout clears account, role and helper state before notifying; a successful
 * payment also goes through ChannelHelper. The request and push methods forward to the listener
 * unchanged.
 */
package com.dratetor.router.component;

import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.lifecycle.EventManageProtocol;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

public class EventManageComponent extends ExtendServiceComponent
        implements EventManageProtocol {

    private ProxyPool proxyPool;

    public EventManageComponent() {
        proxyPool = ProxyPool.getInstance();
    }

    @Override
    public void initFinish(Params params, boolean success) {
        if (params == null) {
            params = new Params();
        }

        // Init state is stored before the listener runs, so a listener reading it sees the new
        // value.
        Util.getChannelComponent().setInit(success);

        if (success) {
            proxyPool.getComponentBasicEventListener().initSuccess(params);
        } else {
            proxyPool.getComponentBasicEventListener().initError(params);
        }
    }

    @Override
    public void login(ChannelInfo channelInfo) {
        if (channelInfo == null) {
            channelInfo = new ChannelInfo();
        }

        // Login fails only when passport, password, uid and token are all empty; any one of them
        // set, for example a token alone, counts as success.
        if (stringTool().isEmpty(channelInfo.getPassport()) && stringTool().isEmpty(channelInfo.getPassword())
                && stringTool().isEmpty(channelInfo.getUid()) && stringTool().isEmpty(channelInfo.getToken())) {

            Util.getChannelComponent().setLogin(false);

            // 网络异常
            Map<String, String> params = new HashMap<>(3);
            params.put("errorCode", channelInfo.getErrorCode());
            params.put("askType", "3");
            params.put("errorInfo", channelInfo.getMsg());
            // The network-error report goes out before loginFail, so it is sent even if the
            // listener throws.
            CollectionUtil.networkError(params);

            proxyPool.getComponentBasicEventListener().loginFail(channelInfo.getMsg());
        } else {

            // The flag is set before loginSuccess, so the listener already sees the user as logged
            // in.
            Util.getChannelComponent().setLogin(true);

            proxyPool.getComponentBasicEventListener().loginSuccess(channelInfo);
        }
    }

    @Override
    public void logout() {
        // The login flag and account data are cleared before the listener's logout callback, so
        // that callback observes a logged-out state.
        ChannelServiceComponent channel = Util.getChannelComponent();
        channel.setLogin(false);
        if (channel.getAccountInfo() != null) {
            channel.getAccountInfo().clearAll();
        }
        // Registers the same, now cleared, instance with ComponentPool again.
        ComponentPool.getInstance().setChannelComponent(channel);
        proxyPool.getRoleInfo().clearAll();
        ChannelHelper.getInstance().sdkLogoutFinish();
        proxyPool.getComponentBasicEventListener().logout();
    }

    @Override
    public void zhifuFinish(PurchaseInfo purchaseInfo, boolean success) {
        if (purchaseInfo == null) {
            purchaseInfo = new PurchaseInfo();
        }
        if (success) {
            // ChannelHelper handles the purchase before the success callback; a failed payment
            // skips ChannelHelper entirely.
            ChannelHelper.getInstance().zhifuFinish(purchaseInfo);
            proxyPool.getComponentBasicEventListener().zhifuSuccess(purchaseInfo);
        } else {
            proxyPool.getComponentBasicEventListener().zhifuFail(purchaseInfo);
        }
    }

    @Override
    public void exitGame() {
        proxyPool.getComponentBasicEventListener().exitGame();
    }

    @Override
    public void certAuth(AuthStatus status) {
        // Only ADULT, YOUNG and NONAGE have callbacks; any other value is ignored, and a null
        // status throws NullPointerException at the switch.
        switch (status) {
            case ADULT:
                proxyPool.getComponentBasicEventListener().onCertSuccessAdult();
                break;
            case YOUNG:
                proxyPool.getComponentBasicEventListener().onCertSuccessYoung();
                break;
            case NONAGE:
                proxyPool.getComponentBasicEventListener().onCertSuccessNonage();
                break;
        }
    }

    @Override
    public void loginRequest(Map<String, String> params, RequestListener listener) {
        proxyPool.getComponentBasicEventListener().loginRequest(params, listener);
    }

    @Override
    public void zhifuRequest(Map<String, String> params, RequestListener listener) {
        // Payment requests reach the listener's payRequest, whose name differs from this method's.
        proxyPool.getComponentBasicEventListener().payRequest(params, listener);
    }

    @Override
    public void registerPush(String token) {
        proxyPool.getComponentBasicEventListener().registerPush(token);
    }

    @Override
    public void roleInfoRequest(String params, RequestListener listener) {
        proxyPool.getComponentBasicEventListener().roleInfoRequest(params, listener);
    }
}
