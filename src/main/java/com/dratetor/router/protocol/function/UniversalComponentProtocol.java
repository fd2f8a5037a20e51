/*
 * Declares a component that reports a domain string and accepts Params messages.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.utils.Params;

public interface UniversalComponentProtocol {

    String getDomain();

    void sendMessage(Params params);
}
