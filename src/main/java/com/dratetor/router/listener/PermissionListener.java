/*
 * Reports a permission request's success or failure with its permissions string.
 */
package com.dratetor.router.listener;

public interface PermissionListener {

    void requestSuccess(String permissions);

    void requestError(String permissions);
}
