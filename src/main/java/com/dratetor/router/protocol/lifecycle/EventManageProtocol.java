/*
 * Declares init and zhifu completion with a success flag, login with ChannelInfo, logout,
 * exitGame, certAuth with an AuthStatus, and registerPush with a token. It also declares three
 * requests, login, zhifu and role info, each answered through a RequestListener.
 */
package com.dratetor.router.protocol.lifecycle;

import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

public interface EventManageProtocol {

    void initFinish(Params params, boolean success);

    void login(ChannelInfo channelInfo);

    void logout();

    void zhifuFinish(PurchaseInfo purchaseInfo, boolean success);

    void exitGame();

    void certAuth(AuthStatus status);

    void loginRequest(Map<String, String> params, RequestListener listener);

    void zhifuRequest(Map<String, String> params, RequestListener listener);

    void registerPush(String token);

    void roleInfoRequest(String params, RequestListener listener);
}
