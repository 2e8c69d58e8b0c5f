/*
 * Routes Android log calls through one lazily created, process-wide logger whose output is
 * switched by the enabled flag. getInstance uses double-checked locking on the volatile instance
 * field, so concurrent first callers still end up with a single logger. The constructor takes
 * TraceConfig's class lock to create or reuse TraceConfig.instance, so every logger shares the
 * same config object. The format variants call String.format with Locale.ENGLISH, and only after
 * the enabled check passes.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    public static volatile PerfLogger instance = null;
    public final TraceConfig config;

    /**
     * Starts false, so every method drops its message until a caller sets this to true.
     */
    public boolean enabled = false;

    public static PerfLogger getInstance() {
        if(instance == null) {
            synchronized (PerfLogger.class) {
                if(instance == null) {
                    // Assigning through a local returns the new logger without a second read of
                    // the volatile field.
                    PerfLogger logger = instance = new PerfLogger();
                    return logger;
                }
            }
        }
        return instance;
    }

    public PerfLogger() {
        TraceConfig shared;
        // The shared config is created lazily with mode 0
        synchronized (TraceConfig.class) {
            if (TraceConfig.instance == null) {
                TraceConfig.instance = new TraceConfig(0);
            }
            shared = TraceConfig.instance;
        }
        config = shared;
    }

    public void errorFormat(String message, Object... args) {
        // Formatting happens only when enabled, so a disabled logger never builds the string; a
        // format string that does not match its args throws only when logging is on.
        if(enabled) Log.e("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
    }

    public void infoFormat(String message, Object... args) {
        if(enabled) Log.i("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
    }

    public void warn(String message) {
        if(enabled) Log.w("FirebasePerformance", message);
    }

    public void warnFormat(String message, Object... args) {
        if(enabled) Log.w("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
    }

    public void debug(String message) {
        if(enabled) Log.d("FirebasePerformance", message);
    }

    public void debugFormat(String message, Object... args) {
        if(enabled) Log.d("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
    }
}
