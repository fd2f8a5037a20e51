/*
 * Callbacks that a component uses to report init, login, logout, zhifu, exit and age-verification
 * outcomes. It also hands login, pay and role-info requests to the implementer, which answers
 * through a RequestListener.
 */
package com.dratetor.router.listener;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

public interface ComponentBasicEventListener {

    void initSuccess(Params params);

    void initError(Params params);

    void loginSuccess(ChannelInfo channelInfo);

    void loginFail(String msg);

    void logout();

    void zhifuSuccess(PurchaseInfo purchaseInfo);

    void zhifuFail(PurchaseInfo purchaseInfo);

    void exitGame();

    void onCertSuccessAdult();

    void onCertSuccessYoung();

    void onCertSuccessNonage();

    /**
     * The implementer sends the request and delivers the response text to listener.callback.
     */
    void loginRequest(Map<String, String> params, RequestListener listener);

    void payRequest(Map<String, String> params, RequestListener listener);

    void registerPush(String token);

    void roleInfoRequest(String params, RequestListener listener);
}
