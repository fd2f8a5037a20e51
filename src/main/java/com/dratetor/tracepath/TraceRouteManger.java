/*
 * Lazily creates one manager that runs each TraceRoute on its own new daemon thread. The listener
 * is called on that thread, not the caller's.
 */
package com.dratetor.tracepath;

import android.content.Context;

/**
 * Starts trace routes, each on its own background thread.
 */
public class TraceRouteManger {
    private static TraceRouteManger instance;

    public static synchronized TraceRouteManger getInstance() {
        if (instance == null) {
            instance = new TraceRouteManger();
        }
        return instance;
    }

    public void startTracepath(Context context, String host, TraceRoute.TracepathListener listener) {
        // Every call starts a fresh thread, even for a host that is already being traced.
        Thread thread = new Thread(new TraceRoute(host, listener), "tracepath-" + host);
        // A daemon thread, so an unfinished trace does not keep the process's JVM alive.
        thread.setDaemon(true);
        thread.start();
    }
}
