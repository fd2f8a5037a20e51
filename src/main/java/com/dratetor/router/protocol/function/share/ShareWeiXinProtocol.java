/*
 * Declares two share calls, shareFriends and shareMoments, each taking a ShareInfo and reporting
 * to a ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareWeiXinProtocol {

    void shareFriends(ShareInfo shareInfo, ShareListener listener);

    void shareMoments(ShareInfo shareInfo, ShareListener listener);
}
