/*
 * Declares two share calls, shareFriends and shareZone, each reporting to a ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareQQProtocol {

    void shareFriends(ShareInfo shareInfo, ShareListener listener);

    void shareZone(ShareInfo shareInfo, ShareListener listener);
}
