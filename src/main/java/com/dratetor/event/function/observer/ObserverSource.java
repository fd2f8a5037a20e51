package com.dratetor.event.function.observer;

/**
 * The work behind an Observable: it runs once per subscriber and reports through the emitter, at once
 * or later from any thread.
 */
public abstract class ObserverSource<T> {
    public abstract void subscribe(ObserverEmitter<T> emitter);
}
