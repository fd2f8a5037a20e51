/*
 * Runs a repeating task on a daemon java.util.Timer that calls onExecute each tick until a
 * deadline, then cancels the timer and calls onTimeout; startPolling sets the deadline and cancels
 * any earlier timer first.
 */
package com.obbedex.sdk.global.utils.pollingtask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls onExecute every period ms (after delay ms) until max ms have passed, then onTimeout once.
 * The listener runs on the timer's thread.
 */
public class PollingTimeoutTask {

    public interface PollingListener {
        void onTimeout();

        void onExecute();
    }

    private final int period;
    private final int delay;
    private final int max;
    private final PollingListener listener;
    private Timer timer;

    public PollingTimeoutTask(int period, int delay, int max, PollingListener listener) {
        this.period = period;
        this.delay = delay;
        this.max = max;
        this.listener = listener;
    }

    public void startPolling() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(true);
        // The deadline counts from now, so the delay is part of it: with delay 1000 and max 5000,
        // onTimeout comes on the first tick at or after 6000 ms.
        final long end = System.currentTimeMillis() + delay + max;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() >= end) {
                    cancel();
                    timer.cancel();
                    listener.onTimeout();
                } else {
                    listener.onExecute();
                }
            }
        }, delay, period);
    }
}
