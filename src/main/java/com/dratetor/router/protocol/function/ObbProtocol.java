/*
 * Declares checkObb, plus a setter that takes a public key string.
 */
package com.dratetor.router.protocol.function;

public interface ObbProtocol {

    void checkObb();

    void setPublicKey(String publicKey);
}
