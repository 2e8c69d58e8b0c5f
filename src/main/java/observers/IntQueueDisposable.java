package observers;

import fuseable.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IntQueueDisposable<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    // 32 is the consumed state: poll gives nothing after it.
    @Override
    public void dispose() {
        lazySet(32);
    }
}
