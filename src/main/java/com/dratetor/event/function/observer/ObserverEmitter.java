package com.dratetor.event.function.observer;

/**
 * Handed to an ObserverSource; passes its results on to the subscribed Observer.
 */
public interface ObserverEmitter<T> {
    void onNext(T t);

    void onError(Throwable e);
}
