// Stand-in for a DI-wired type used only by name (no members called).
package i5;

public class c_2 {
}
