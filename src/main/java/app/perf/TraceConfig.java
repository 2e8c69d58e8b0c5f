/*
 * Holds one int mode that means two different things: create() reads it as a selector, and
 * trimStackTrace reads it as the maximum trace length. When mode is 4, create returns a new
 * ObjectHolder. Any other mode gives a single-thread executor that is built with Threads.factory
 * and passed to Policy.check before it is returned. The static instance field is the shared config
 * that PerfLogger creates under this class's lock.
 */
package app.perf;

import app.concurrent.ObjectHolder;
import app.concurrent.Threads;
import app.crash.StackTraceTrimmer;
import app.factory.ObjectFactory;
import app.settings.Configurable;
import app.support.Policy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TraceConfig implements StackTraceTrimmer, ObjectFactory, Configurable {

    public int mode;

    public TraceConfig(int mode) {
        this.mode = mode;
    }

    public TraceConfig() {
        // The no-argument form uses 1024, which trimStackTrace treats as a 1024-frame cap.
        this.mode = 1024;
    }

    @Override
    public final void flush() {

    }

    @Override
    public final int getMode() {
        return this.mode;
    }

    public static TraceConfig instance;

    @Override
    public final Object create() {
        switch (this.mode) {
            case 4:
                return new ObjectHolder();
            default:
                {
                    ExecutorService pool = Executors.newSingleThreadExecutor(Threads.factory);
                    Policy.check(pool);
                    return pool;
                }
        }
    }

    // Keeps the first and last frames of an over-long trace, dropping the middle
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        int length = elements.length;
        int max = this.mode;
        // With mode 0, as PerfLogger creates it, every non-empty trace is cut to an empty array.
        if(length <= max) {
            return elements;
        } else {
            // Worked example for mode 7 and a 20-frame trace: start is 3 and end is 4, so the
            // result keeps frames 0 to 3 and then frames 17 to 19.
            int start = max / 2;
            int end = max - start;
            StackTraceElement[] result = new StackTraceElement[max];

            System.arraycopy(elements, 0, result, 0, end);
            System.arraycopy(elements, elements.length - start, result, end, start);

            return result;
        }
    }
}
