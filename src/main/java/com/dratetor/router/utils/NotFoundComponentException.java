/*
 * Checked exception signalling that a requested component could not be found.
 */
package com.dratetor.router.utils;

/**
 * 组件没找到
 */

public class NotFoundComponentException extends Exception {
    public NotFoundComponentException() {
        this("not found component");
    }

    public NotFoundComponentException(String message) {
        super(message);
    }
}
