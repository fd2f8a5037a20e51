/*
 * Declares a boolean check on a permission array and a second check that reports to a
 * PermissionListener.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.listener.PermissionListener;

public interface PermissionProtocol {

    boolean hasSelfPermissions(String[] permissions);

    void checkPermissions(String[] permissions, PermissionListener listener);
}
