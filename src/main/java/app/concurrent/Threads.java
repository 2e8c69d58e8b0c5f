/*
 * Shared ThreadFactory making daemon threads, which do not keep the process from exiting.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class Threads {
    public static final ThreadFactory factory = runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    };
}
