/*
 * Utilities over an AtomicReference<Disposable> slot whose terminal value is the DISPOSED
 * singleton; once dispose stores it, setOnce and replace refuse new values and dispose them
 * instead. Errors are reported through RxPlugins.onError rather than thrown.
 */
package helpers;

import disposables.Disposable;
import plugins.RxPlugins;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    @Override
    public void dispose() {
    }

    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            RxPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        if (field.compareAndSet(null, d)) {
            return true;
        }
        d.dispose();
        // A setOnce that loses to dispose is expected and stays silent; only a second real set is
        // reported.
        if (field.get() != DISPOSED) {
            RxPlugins.onError(new IllegalStateException("Disposable already set!"));
        }
        return false;
    }

    public static void dispose(AtomicReference<Disposable> field) {
        Disposable old = field.getAndSet(DISPOSED);
        if (old != null) {
            old.dispose();
        }
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        // Loops because another thread may change the slot between get and compareAndSet; unlike
        // setOnce, the value being replaced is not disposed.
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }
}
