/*
 * Declares showSplash, which takes a float time, and dissmissSplash, which takes nothing.
 */
package com.dratetor.router.protocol.function;

public interface SplashProtocol {

    void showSplash(float time);

    void dissmissSplash();
}
