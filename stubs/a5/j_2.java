// Stand-in for the Play task's listener queue: b() queues a listener, c() hands the task to each queued one once.
package a5;

import java.util.ArrayDeque;

public class j_2 {
    private final ArrayDeque<f_2> queue = new ArrayDeque<>();

    public void b(f_2 listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    public void c(m_2 task) {
        while (true) {
            f_2 next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            next.onComplete(task);
        }
    }
}
