/*
 * Routes errors to one process-wide handler: setErrorHandler stores it in a volatile field, and
 * onError passes each error to it or, when none is set, to the current thread's uncaught-exception
 * handler.
 */
package plugins;

import java.util.function.Consumer;

public final class RxPlugins {
    private static volatile Consumer<Throwable> errorHandler;

    public static void setErrorHandler(Consumer<Throwable> handler) {
        errorHandler = handler;
    }

    public static void onError(Throwable error) {
        Consumer<Throwable> handler = errorHandler;
        if (handler != null) {
            handler.accept(error);
            return;
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
