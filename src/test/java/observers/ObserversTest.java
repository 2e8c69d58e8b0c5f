/*
 * Tests the observer building blocks through recorded events. Each fake disposable and downstream
 * writes what happened into ev, and errors that can't be delivered reach errs through the global
 * error handler. The handler is installed on construction and cleared after each test, because
 * RxPlugins is global state shared by all tests.
 */
package observers;

import disposables.Disposable;
import exceptions.OnErrorNotImplementedException;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.*;
import plugins.RxPlugins;
import reactive.Observer;
import reactive.SingleObserver;
import static fuseable.QueueFuseable.*;
import static helpers.DisposableHelper.DISPOSED;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class ObserversTest {
    final List<Object> ev = new ArrayList<>();
    final List<Throwable> errs = new ArrayList<>();

    /**
     * A disposable that records "<name> disposed" into ev when disposed, so the test can see which
     * upstreams were disposed.
     */
    Disposable d(String name) {
        return () -> ev.add(name + " disposed");
    }

    {
        RxPlugins.setErrorHandler(errs::add);
    }

    @After
    public void reset() {
        RxPlugins.setErrorHandler(null);
    }

    /**
     * The downstream records its onSubscribe argument, errors and completion; requestFusion is
     * left to transitiveBoundaryFusion.
     */
    BaseFuseableObserver<Integer, Integer> base() {
        return new BaseFuseableObserver<Integer, Integer>(new Observer<Integer>() {
            public void onSubscribe(Disposable x) { ev.add(x); }
            public void onError(Throwable e) { ev.add(e); }
            public void onComplete() { ev.add("complete"); }
        }) {
            public int requestFusion(int mode) { return transitiveBoundaryFusion(mode); }
            public Integer poll() { return null; }
        };
    }

    @Test
    public void baseSubscribesOnceFusesAndPassesOneTerminalEvent() {
        BaseFuseableObserver<Integer, Integer> o = base(), plain = base();
        ValueQueueSubscription<Integer> q = new ValueQueueSubscription<>(null);
        // The observer passes itself downstream; that is why o is the first entry in ev.
        o.onSubscribe(q);
        // A second subscribe disposes the new disposable and reports "Disposable already set!" to
        // the handler.
        o.onSubscribe(d("second"));
        assertEquals("Disposable already set!", errs.remove(0).getMessage());
        // A request that includes BOUNDARY, or a SYNC request against this queue, gives NONE. ANY
        // gives ASYNC, and the mode stays in sourceMode after the later failed SYNC request.
        assertEquals(NONE, o.requestFusion(ASYNC | BOUNDARY));
        assertEquals(NONE, o.requestFusion(SYNC));
        assertEquals(ASYNC, o.requestFusion(ANY));
        assertEquals(NONE, o.requestFusion(SYNC));
        assertEquals(ASYNC, o.sourceMode);
        q.item = 1;
        q.set(16);
        assertFalse(o.isEmpty());
        o.clear();
        assertTrue(o.isEmpty());
        plain.onSubscribe(d("plain"));
        // An upstream that is not a queue subscription cannot fuse, so even ANY gives NONE.
        assertEquals(NONE, plain.requestFusion(ANY));
        plain.dispose();
        Throwable e1 = new Throwable(), e2 = new Throwable(), e3 = new Throwable();
        // Only the first terminal event reaches downstream. The extra error goes to the handler,
        // and the extra completion is silently dropped; plain shows the same rules in the other
        // order.
        o.onError(e1);
        o.onError(e2);
        o.onComplete();
        plain.onComplete();
        plain.onComplete();
        plain.onError(e3);
        assertEquals(asList(o, "second disposed", plain, "plain disposed", e1, "complete"), ev);
        assertEquals(asList(e2, e3), errs);
    }

    @Test
    public void callbackEndsDisposedAndReportsErrors() {
        CallbackDisposable c = new CallbackDisposable(), e = new CallbackDisposable();
        // The second subscribe disposes "again" and reports to the handler; "up" is never
        // disposed, as ev shows.
        c.onSubscribe(d("up"));
        c.onSubscribe(d("again"));
        c.onComplete();
        assertSame(DISPOSED, c.get());
        assertEquals("Disposable already set!", errs.get(0).getMessage());
        Throwable t = new Throwable();
        e.onSubscribe(d("up2"));
        // An error with no consumer ends disposed and reaches the handler wrapped in
        // OnErrorNotImplementedException, with the original as cause.
        e.onError(t);
        assertSame(DISPOSED, e.get());
        assertTrue(errs.get(1) instanceof OnErrorNotImplementedException);
        assertSame(t, errs.get(1).getCause());
        assertEquals(asList("again disposed"), ev);
        assertEquals(2, errs.size());
    }

    @Test
    public void forwarderSharesUpstreamAndForwards() {
        AtomicReference<Disposable> ref = new AtomicReference<>();
        DisposableForwarder<Integer> f = new DisposableForwarder<>(ref, new SingleObserver<Integer>() {
            public void onSubscribe(Disposable x) { ev.add(x); }
            public void onSuccess(Integer v) { ev.add(v); }
            public void onError(Throwable e) { ev.add(e); }
        });
        Disposable up = d("up");
        // The forwarder only stores into the shared reference: "first" is replaced without being
        // disposed, and downstream's onSubscribe is not called.
        f.onSubscribe(d("first"));
        f.onSubscribe(up);
        assertSame(up, ref.get());
        Throwable t = new Throwable();
        // Success and error are both forwarded with no guard against a second terminal event.
        f.onSuccess(4);
        f.onError(t);
        // Once the shared reference holds DISPOSED, a late subscribe disposes the incoming
        // disposable.
        ref.getAndSet(DISPOSED).dispose();
        f.onSubscribe(d("late"));
        assertEquals(asList(4, t, "up disposed", "late disposed"), ev);
        assertTrue(errs.isEmpty());
    }

    @Test
    public void valueQueueGivesValueOnceUnderAsyncOnly() {
        ValueQueueSubscription<Integer> q = new ValueQueueSubscription<>(null);
        q.item = 5;
        // SYNC is refused, and the value is not readable before ASYNC is granted.
        assertEquals(NONE, q.requestFusion(SYNC));
        assertNull(q.poll());
        assertEquals(ASYNC, q.requestFusion(ASYNC));
        assertTrue(q.isEmpty());
        assertNull(q.poll());
        // The queue stays empty under ASYNC until set(16); then poll gives the value once and null
        // afterwards.
        q.set(16);
        assertFalse(q.isEmpty());
        assertEquals(5, (int) q.poll());
        assertNull(q.poll());
    }
}
