/*
 * Declares the sdkAccountRegister, sdkLogoutFinish and zhifuFinish callbacks, taking ChannelInfo
 * or PurchaseInfo.
 */
package com.dratetor.router.protocol;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;

public interface ChannelExtendProtocol {

    void sdkAccountRegister(ChannelInfo channelInfo);

    void sdkLogoutFinish();

    void zhifuFinish(PurchaseInfo purchaseInfo);
}
