// Stand-in for a DI-wired type used only by name (no members called).
package r6;

public class m_2 {
}
