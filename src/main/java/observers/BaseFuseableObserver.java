/*
 * Base for operators that sit between an upstream source and a downstream Observer and can fuse
 * queues in both directions. onSubscribe stores the upstream Disposable and keeps it as a queue if
 * it is a QueueDisposable, then hands this object downstream so the downstream can ask it for
 * fusion. transitiveBoundaryFusion passes such a request upstream and records any granted mode in
 * sourceMode. The done flag lets only one terminal signal through. isEmpty and clear delegate to
 * the upstream queue, dispose goes to the upstream Disposable, and onNext, poll and requestFusion
 * are left to subclasses.
 */
package observers;

import plugins.RxPlugins;
import reactive.Observer;
import disposables.Disposable;
import helpers.DisposableHelper;
import fuseable.QueueDisposable;
import fuseable.QueueFuseable;

public abstract class BaseFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    /**
     * Set once in onSubscribe; dispose() dereferences it, so dispose must not be called before
     * subscription.
     */
    public Disposable upstream;
    /**
     * 为不为null代表上游实现了QueueDisposable
     */
    public QueueDisposable<T> queue;
    /**
     * Set by the first terminal event; later onError or onComplete calls are filtered by it.
     */
    public boolean done;
    /**
     * Keeps its previous value unless transitiveBoundaryFusion gets a mode other than NONE from
     * upstream.
     */
    public int sourceMode;

    public BaseFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Proceeds only when DisposableHelper.validate accepts d against the current upstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof QueueDisposable) {
                queue = (QueueDisposable<T>) d;
            }
            /**
             * 让下游拿到QueueFuseable
             */
            downstream.onSubscribe(this);
        }
    }


    @Override
    public final void onError(Throwable t) {
        if (done) {
            // An error after termination cannot go downstream again, so it is routed to the global
            // RxPlugins handler instead of being lost.
            RxPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }


    /**
     * Checks if the source is a QueueDisposable and requests the specified
     * fusion mode from it.
     *
     * @param mode the mode to request
     * @return the established mode (could be NONE)
     */
    public final int transitiveBoundaryFusion(int mode) {
        QueueFuseable<T> qs = queue;
        // 上游支持融合且未设置BOUNDARY时才请求融合
        if (qs != null && (mode & BOUNDARY) == 0) {
            // For example, a request for ASYNC that upstream grants returns ASYNC and stores it in
            // sourceMode. If upstream answers NONE, sourceMode is left as it was.
            int m = qs.requestFusion(mode);
            // m != NONE，代表融合成功
            if (m != NONE) {
                sourceMode = m;
            }
            return m;
        }
        return NONE;
    }


    @Override
    public final boolean offer(R r) {
        // Downstream may only read from this fused queue; any attempt to push a value into it
        // throws.
        throw new UnsupportedOperationException("Should not be called!");
    }


    @Override
    public final boolean isEmpty() {
        // isEmpty and clear both dereference queue, so they are valid only when the upstream was a
        // QueueDisposable.
        return queue.isEmpty();
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }


    @Override
    public final void clear() {
        queue.clear();
    }

}
