package com.dratetor.event.function.observer;

/**
 * Receives what an Observable's source emits.
 */
public interface Observer<T> {
    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
