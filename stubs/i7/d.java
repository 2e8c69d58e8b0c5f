// Stand-in for a DI-wired type used only by name (no members called).
package i7;

public class d {
}
