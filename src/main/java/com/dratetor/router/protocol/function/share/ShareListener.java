/*
 * Receives a share's outcome as success, error or cancel, each with the ShareInfo and the
 * SharePlatformType involved.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareListener {

    void shareSuccess(ShareInfo shareInfo, SharePlatformType platformType);

    void shareError(ShareInfo shareInfo, SharePlatformType platformType);

    void shareCancel(ShareInfo shareInfo, SharePlatformType platformType);
}
