package com.dratetor.event.function;

/**
 * Keeps (true) or drops (false) one item of a Flow.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
