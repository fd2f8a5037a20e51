package com.dratetor.event.node;

import com.dratetor.event.task.ThreadToken;

/**
 * An item of a Flow tagged with the thread its consumer must run on.
 */
public class FlowTaskNode<T> {

    private final T value;
    private final ThreadToken token;

    public FlowTaskNode(T value, ThreadToken token) {
        this.value = value;
        this.token = token;
    }

    public T getValue() {
        return value;
    }

    public ThreadToken getToken() {
        return token;
    }
}
