// Stand-in for a DI-wired type used only by name (no members called).
package x1;

public class g_2 {
}
