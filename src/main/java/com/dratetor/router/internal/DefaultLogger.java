/*
 * Logger that writes to Android's Log under Debugger.LOG_TAG, only while Debugger logging is
 * enabled and the format is non-empty. As an enum it has exactly one instance.
 */
package com.dratetor.router.internal;

import android.util.Log;

public enum DefaultLogger implements Debugger.Logger {
    INSTANCE;

    @Override
    public void d(String format, Object... args) {
        // All three conditions must hold, so null or empty formats are dropped before formatting.
        if (Debugger.isEnableLog() && format != null && format.length() > 0) {
            Log.d(Debugger.LOG_TAG, format(format, args));
        }
    }

    @Override
    public void i(String format, Object... args) {
        if (Debugger.isEnableLog() && format != null && format.length() > 0) {
            Log.i(Debugger.LOG_TAG, format(format, args));
        }
    }

    @Override
    public void w(String format, Object... args) {
        if (Debugger.isEnableLog() && format != null && format.length() > 0) {
            Log.w(Debugger.LOG_TAG, format(format, args));
        }
    }

    @Override
    public void e(String format, Object... args) {
        if (Debugger.isEnableLog() && format != null && format.length() > 0) {
            Log.e(Debugger.LOG_TAG, format(format, args));
        }
    }

    /**
     * String.format runs only when arguments exist. If formatting throws, the message is logged
     * and the raw format string is returned unchanged.
     */
    protected String format(String format, Object... args) {
        if (args != null && args.length > 0) {
            try {
                format = String.format(format, args);
            } catch (Exception e) {
                Debugger.i(e.getMessage());
            }
        }
        return format;
    }
}
