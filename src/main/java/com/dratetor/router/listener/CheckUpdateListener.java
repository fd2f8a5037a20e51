/*
 * Callback pair that reports whether an update check succeeded or failed.
 */
package com.dratetor.router.listener;

public interface CheckUpdateListener {

    void onSuccess();

    void onFail();
}
