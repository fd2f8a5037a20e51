/*
 * A callback that takes no arguments and returns nothing.
 */
package com.dratetor.router.event.function;

public interface Action {
    void call();
}
