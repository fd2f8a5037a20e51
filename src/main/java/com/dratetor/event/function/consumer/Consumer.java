package com.dratetor.event.function.consumer;

/**
 * Receives each item a Flow hands out.
 */
public interface Consumer<T> {
    void accept(T t);
}
