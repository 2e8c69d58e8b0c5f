/*
 * Callback that receives a subscription handle, then an error or a completion signal.
 */
package reactive;

import disposables.Disposable;

public interface Observer<T> {
    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();
}
