/*
 * Static logging front end that forwards d, i, w and e calls to a pluggable Logger and drops them
 * while no logger is set. The enable flag is only stored here, and each Logger decides whether to
 * honour it, as DefaultLogger does.
 */
package com.dratetor.router.internal;

public class Debugger {

    public final static String LOG_TAG = "HWY_LOGGER";

    /**
     * Defaults to off. DefaultLogger reads it before every write.
     */
    private static boolean sEnableLog = false;
    /**
     * Null until setLogger is called, and while it is null every log call does nothing.
     */
    private static Debugger.Logger sLogger;

    public static void setLogger(Debugger.Logger logger) {
        sLogger = logger;
    }

    public static void setEnableLog(boolean enable) {
        sEnableLog = enable;
    }

    public static boolean isEnableLog() {
        return sEnableLog;
    }

    /**
     * d log.
     *
     * @param format format string. This string will pass to String#format(String, Object...).
     * @param args   args
     */
    public static void d(String format, Object... args) {
        // Reading the field into a local once means a setLogger(null) on another thread between
        // the check and the call cannot cause a NullPointerException.
        Debugger.Logger logger = sLogger;
        if (logger != null) {
            logger.d(format, args);
        }
    }

    public static void i(String format, Object... args) {
        Debugger.Logger logger = sLogger;
        if (logger != null) {
            logger.i(format, args);
        }
    }

    public static void w(String format, Object... args) {
        Debugger.Logger logger = sLogger;
        if (logger != null) {
            logger.w(format, args);
        }
    }

    public static void e(String format, Object... args) {
        Debugger.Logger logger = sLogger;
        if (logger != null) {
            logger.e(format, args);
        }
    }

    /**
     * A custom logger that takes over all logging jobs.
     */
    public interface Logger {
        void d(String format, Object... args);

        void i(String format, Object... args);

        void w(String format, Object... args);

        void e(String format, Object... args);
    }
}
