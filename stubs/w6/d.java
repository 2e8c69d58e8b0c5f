// Stand-in for a DI-wired type used only by name (no members called).
package w6;

public class d {
}
