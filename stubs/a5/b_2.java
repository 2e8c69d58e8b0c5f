// Stand-in for the Play task's on-complete listener.
package a5;

public interface b_2 {
    void onComplete(m_2 task);
}
