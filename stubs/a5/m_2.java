// Stand-in for the Play task: lock `a`, listener queue `b`, complete flag `c`, result `d`, failure `e`.
package a5;

public class m_2<T> {
    public final Object a = new Object();
    public final j_2 b = new j_2();
    public boolean c;
    public T d;
    public Exception e;

    // Completes the task with a result and runs the listeners queued so far.
    public void setResult(T result) {
        synchronized (a) {
            if (c) {
                throw new IllegalStateException("Task is already complete");
            }
            c = true;
            d = result;
        }
        b.c(this);
    }

    // Runs the queued listeners when the task is complete (listeners added after completion included).
    public void c() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.c(this);
    }
}
