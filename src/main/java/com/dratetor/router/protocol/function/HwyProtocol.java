/*
 * Declares one method, uid, which takes no arguments and returns a String.
 */
package com.dratetor.router.protocol.function;

public interface HwyProtocol {

    String uid();
}
