/*
 * A fusable queue that holds at most one value, with its state kept as an int in the inherited
 * atomic. poll and isEmpty treat only state 16 as holding an item. poll and clear move the state
 * to 32. Granting ASYNC fusion sets state 8.
 */
package observers;

import reactive.Observer;

/**
 * 只保存单个值的可融合队列
 */
public class ValueQueueSubscription<T> extends IntQueueDisposable<T> {

    public final Observer<? super T> downstream;

    public T item;

    public ValueQueueSubscription(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void clear() {
        lazySet(32);
        item = null;
    }

    @Override
    public final boolean isEmpty() {
        // The queue counts as empty in every state except 16, which includes the state 8 set by
        // requestFusion.
        return get() != 16;
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            T v = item;
            // The item is nulled once it is taken, so the queue stops referencing it and a second
            // poll returns null.
            item = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override
    public final int requestFusion(int mode) {
        // Only the ASYNC bit of the requested mode is checked; a request without it gets NONE and
        // the state is left unchanged.
        if ((mode & ASYNC) != 0) {
            lazySet(8);
            return ASYNC;
        }
        return NONE;
    }
}
