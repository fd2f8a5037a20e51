/*
 * Declares one share operation that takes a ShareInfo and returns nothing.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.model.ShareInfo;

public interface ShareProtocol {

    void share(ShareInfo shareInfo);

}
