package com.dratetor.event;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;

/**
 * Runs an ObserverSource for an Observer. The source's results reach the observer on the thread the
 * source emits them from; after onError nothing more reaches it.
 */
public final class Observable<T> {

    private final ObserverSource<T> source;
    private ThreadToken token = ThreadToken.DEFAULT;

    private Observable(ObserverSource<T> source) {
        this.source = source;
    }

    public static <T> Observable<T> create(ObserverSource<T> source) {
        return new Observable<>(source);
    }

    /**
     * The thread the source runs on (default: the subscribing thread).
     */
    public Observable<T> subscribeOn(ThreadToken token) {
        this.token = token;
        return this;
    }

    /**
     * A source that throws counts as one onError.
     */
    public void subscribe(final Observer<? super T> observer) {
        final ObserverEmitter<T> emitter = new ObserverEmitter<T>() {
            private boolean done;

            @Override
            public synchronized void onNext(T t) {
                if (!done) {
                    observer.onNext(t);
                }
            }

            @Override
            public synchronized void onError(Throwable e) {
                if (!done) {
                    done = true;
                    observer.onError(e);
                }
            }
        };
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                try {
                    source.subscribe(emitter);
                } catch (Throwable t) {
                    emitter.onError(t);
                }
            }
        }, token);
    }
}
