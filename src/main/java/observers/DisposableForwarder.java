/*
 * A SingleObserver that writes its upstream Disposable into an AtomicReference supplied by the
 * caller and forwards success and error unchanged to the downstream observer. Whoever holds that
 * reference can therefore cancel this subscription. The downstream's own onSubscribe is never
 * called from here.
 */
package observers;

import reactive.SingleObserver;
import disposables.Disposable;
import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 把disposable交接给downstream来管理，即让downstream能间接管理当前Observer的disposable
 */
public final class DisposableForwarder<T> implements SingleObserver<T> {
    public final AtomicReference<Disposable> disposable;
    public final SingleObserver<? super T> downstream;

    public DisposableForwarder(AtomicReference<Disposable> disposable, SingleObserver<? super T> downstream) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // DisposableHelper.replace puts the new Disposable into the shared reference held by the
        // caller.
        DisposableHelper.replace(this.disposable, disposable);
    }

    @Override
    public void onSuccess(T t) {
        // Values and errors pass straight through without any done-flag check.
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
