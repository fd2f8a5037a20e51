package com.dratetor.router.event;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.event.function.Action;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 保存最新值的事件流: 每个新值交给所有已关联的条件, 条件成立则执行其动作.
 * 关联时也用当前值试一次, 初始的占位值除外.
 */
public class BehaviorFlow {
    private final Object initial;
    private volatile Object current;
    private final List<Binding> bindings = new CopyOnWriteArrayList<>();

    private BehaviorFlow(Object initial) {
        this.initial = initial;
        this.current = initial;
    }

    public static BehaviorFlow createDefault(Object initial) {
        return new BehaviorFlow(initial);
    }

    public void onNext(Object value) {
        current = value;
        for (Binding binding : bindings) {
            binding.offer(value);
        }
    }

    public <T> BehaviorFlow relevance(Predicate<T> predicate, Action action) {
        Binding binding = new Binding(predicate, action);
        bindings.add(binding);
        Object value = current;
        if (value != initial) {
            binding.offer(value);
        }
        return this;
    }

    private static final class Binding {
        private final Predicate predicate;
        private final Action action;

        Binding(Predicate predicate, Action action) {
            this.predicate = predicate;
            this.action = action;
        }

        void offer(Object value) {
            if (predicate.apply(value)) {
                action.call();
            }
        }
    }
}
