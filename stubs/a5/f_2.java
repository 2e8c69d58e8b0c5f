// Stand-in for the Play task's listener wrapper: runs the listener on its executor.
package a5;

public class f_2 implements b_2 {
    private final l executor;
    private final b_2 listener;

    public f_2(l executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(m_2 task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
