/*
 * Callback for a source that ends with completion or an error and carries no values.
 */
package reactive;

import disposables.Disposable;

public interface CompletableObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
