package com.dratetor.event;

import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A fixed run of items, taken when the Flow is made, passed through filter/map steps to a Consumer.
 * Null items and null map results are dropped. just returns a raw Flow so that callers can chain
 * typed steps on untyped sources (a JSONArray, a component list).
 */
public final class Flow<T> {

    private final List<T> items;

    private Flow(List<T> items) {
        this.items = items;
    }

    /**
     * Emits exactly one placeholder item, for a consumer that only needs to run once.
     */
    public static Flow just() {
        return new Flow<>(Collections.singletonList(new Object()));
    }

    /**
     * One Iterable argument gives its elements; an array gives its elements; anything else is one item.
     */
    public static Flow just(Object... items) {
        List<Object> list = new ArrayList<>();
        if (items.length == 1 && items[0] instanceof Iterable) {
            for (Object item : (Iterable<?>) items[0]) {
                list.add(item);
            }
        } else {
            list.addAll(Arrays.asList(items));
        }
        list.removeAll(Collections.singleton(null));
        return new Flow<>(list);
    }

    public Flow<T> filter(Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (predicate.apply(item)) {
                list.add(item);
            }
        }
        return new Flow<>(list);
    }

    public <R> Flow<R> map(Function<? super T, ? extends R> function) {
        List<R> list = new ArrayList<>();
        for (T item : items) {
            R result = function.apply(item);
            if (result != null) {
                list.add(result);
            }
        }
        return new Flow<>(list);
    }

    /**
     * Hands each item to the consumer on the calling thread; a FlowTaskNode hands its value on the
     * thread its token names.
     */
    @SuppressWarnings("unchecked")
    public void subscribe(final Consumer<? super T> consumer) {
        for (T item : items) {
            if (item instanceof FlowTaskNode) {
                final FlowTaskNode<?> node = (FlowTaskNode<?>) item;
                ThreadExecutors.run(new ExecRunnable() {
                    @Override
                    public void execute() {
                        ((Consumer<Object>) consumer).accept(node.getValue());
                    }
                }, node.getToken());
            } else {
                consumer.accept(item);
            }
        }
    }
}
