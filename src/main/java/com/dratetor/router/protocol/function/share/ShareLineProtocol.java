/*
 * Declares one share call taking a ShareInfo and a ShareListener for the outcome.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareLineProtocol {

    void share(ShareInfo shareInfo, ShareListener listener);
}
