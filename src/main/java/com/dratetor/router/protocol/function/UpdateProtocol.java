/*
 * Declares an update check whose result goes to a CheckUpdateListener instead of being returned.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.listener.CheckUpdateListener;

public interface UpdateProtocol {

    void checkUpdate(CheckUpdateListener listener);

}
