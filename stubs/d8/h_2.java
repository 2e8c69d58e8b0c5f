// Stand-in for a DI-wired type used only by name (no members called).
package d8;

public class h_2 {
}
