package com.dratetor.event.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadExecutors {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "dratetor-background");
            thread.setDaemon(true);
            return thread;
        }
    });

    private ThreadExecutors() {
    }

    /**
     * UI: inline when already on the main thread (keeps lifecycle order), else posted to the main looper.
     * BACKGROUND: on the shared worker pool. DEFAULT: inline on the caller's thread.
     */
    public static void run(ExecRunnable task, ThreadToken token) {
        if (token == ThreadToken.UI) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                new Handler(Looper.getMainLooper()).post(task);
            }
        } else if (token == ThreadToken.BACKGROUND) {
            BACKGROUND.execute(task);
        } else {
            task.run();
        }
    }
}
