/*
 * A CompletableObserver with no callbacks, used only to hold and cancel a subscription.
 * onSubscribe stores the upstream Disposable once. Completion or error replaces it with DISPOSED
 * without disposing it. An error has nowhere to go, so it is wrapped in
 * OnErrorNotImplementedException and sent to RxPlugins.onError.
 */
package observers;

import plugins.RxPlugins;
import reactive.CompletableObserver;
import disposables.Disposable;
import exceptions.OnErrorNotImplementedException;
import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDisposable extends AtomicReference<Disposable> implements CompletableObserver, Disposable {


    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void dispose() {
        // Disposal goes through DisposableHelper on this reference, which is the same slot
        // onSubscribe filled.
        DisposableHelper.dispose(this);
    }
}
