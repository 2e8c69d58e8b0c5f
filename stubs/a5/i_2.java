// Stand-in for the Play task completion source: `a` is its task.
package a5;

public class i_2 {
    public final m_2 a = new m_2<>();
}
