package com.jalvivel.foundation.event;

/** The result of an init step posted on the EventBus: flag 1 success, 2 failure, with a value. */
public class BaseReceiveEvent<T> {

    private final int flag;
    private final T value;

    public BaseReceiveEvent(int flag, T value) {
        this.flag = flag;
        this.value = value;
    }

    public int getFlag() { return flag; }
    public T getValue() { return value; }
}
