package com.dratetor.event.task;

import android.util.Log;

/**
 * A task for ThreadExecutors. A failure inside execute is logged and ends only this task, so it cannot
 * stop the main looper or a worker thread.
 */
public abstract class ExecRunnable implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            Log.e("ExecRunnable", "task failed", t);
        }
    }
}
