// Stand-in for a DI-wired type used only by name (no members called).
package z2;

public class a_2 {
}
