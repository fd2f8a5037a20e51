/*
 * Declares the channel calls for login, logout, payment, exit and splash images, with update URLs
 * delivered through a CheckVersionListener.
 */
package com.dratetor.router.protocol.lifecycle;

import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ZhifuInfo;

public interface ChannelComponentLifecycleProtocol {

    void login();

    void logout();

    void zhifu(ZhifuInfo zhifuInfo);

    String getImei();

    String omCode();

    void exitGame();

    /**
     * ext takes the same ZhifuInfo as zhifu but returns a String.
     */
    String ext(ZhifuInfo zhifuInfo);

    boolean requestCreateOrder();

    String[] portraitSplash();

    String[] landscapeSplash();

    void getUpdateDownloadUrl(CheckVersionListener checkVersionListener);

}
