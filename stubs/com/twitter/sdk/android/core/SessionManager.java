/* Stand-in: Twitter Kit (com.twitter.sdk.android.core.SessionManager): the active session. */
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T active;

    public T getActiveSession() {
        return active;
    }

    /**
     * Held only in memory; Twitter Kit's session manager persists sessions.
     */
    public void setActiveSession(T session) {
        active = session;
    }

    public void clearActiveSession() {
        active = null;
    }
}
