/*
 * Queue contract with fusion mode constants; ANY equals SYNC | ASYNC (1 | 2 = 3).
 */
package fuseable;

public interface QueueFuseable<T> {
    int NONE = 0;
    int SYNC = 1;
    int ASYNC = 2;
    int ANY = 3;
    int BOUNDARY = 4;

    int requestFusion(int mode);

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
