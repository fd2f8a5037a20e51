package com.dratetor.event.task;

/**
 * Where ThreadExecutors runs a task: DEFAULT on the calling thread, UI on the main looper, BACKGROUND on
 * a shared worker thread.
 */
public enum ThreadToken {
    DEFAULT, UI, BACKGROUND
}
